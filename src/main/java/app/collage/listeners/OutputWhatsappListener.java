/*
 * Click handler on the output screen that calls activity.shareTo with the code "2"; the binder
 * argument is not stored.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.ActivityOutput;

/**
 * Shares the output image to WhatsApp.
 */
public class OutputWhatsappListener implements View.OnClickListener {
    private final ActivityOutput activity;

    public OutputWhatsappListener(OutputViewBinder binder, ActivityOutput activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The code differs from the generic share handler only in its string.
        activity.shareTo("2");
    }
}
