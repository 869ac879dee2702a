package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.ActivityOutput;

/**
 * Passes option "1" to the output activity.
 */
public class OutputOptionOneListener implements View.OnClickListener {
    private final ActivityOutput activity;

    public OutputOptionOneListener(OutputViewBinder binder, ActivityOutput activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareTo("1");
    }
}
