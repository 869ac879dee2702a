/*
 * Click handler that asks the output screen to share using the fixed target code "3"; only the
 * activity is kept, not the binder.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.ActivityOutput;

/**
 * Shares the output image to Facebook.
 */
public class OutputFacebookListener implements View.OnClickListener {
    private final ActivityOutput activity;

    public OutputFacebookListener(OutputViewBinder binder, ActivityOutput activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareTo("3");
    }
}
