/*
 * Back button handler on the output screen that passes the tap to the activity's onBackPressed;
 * the binder argument is not kept.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.ActivityOutput;

public class OutputBackClickListener implements View.OnClickListener {
    private final ActivityOutput activity;

    public OutputBackClickListener(OutputViewBinder binder, ActivityOutput activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
