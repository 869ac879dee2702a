/*
 * Click handler on the output screen that calls activity.shareTo with the code "1"; the binder
 * argument is not stored.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.ActivityOutput;

/**
 * Shares the output image through the generic share sheet.
 */
public class OutputShareListener implements View.OnClickListener {
    private final ActivityOutput activity;

    public OutputShareListener(OutputViewBinder binder, ActivityOutput activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The string code picks the share target inside shareTo.
        activity.shareTo("1");
    }
}
