package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.ActivityOutput;

/**
 * Passes option "2" to the output activity.
 */
public class OutputOptionTwoListener implements View.OnClickListener {
    private final ActivityOutput activity;

    public OutputOptionTwoListener(OutputViewBinder binder, ActivityOutput activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareTo("2");
    }
}
