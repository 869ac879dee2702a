/*
 * Exit button handler for a drip editor dialog: it finishes the activity and then closes the
 * dialog.
 */
package app.collage.listeners;

import android.app.Dialog;
import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_DripPhotoEditorActivity;

public class DripExitClickListener implements View.OnClickListener {
    private final Bird_DripPhotoEditorActivity activity;
    private final Dialog dialog;

    public DripExitClickListener(Bird_DripPhotoEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // finish() does not close dialogs the activity is showing, so this one is dismissed
        // explicitly.
        dialog.dismiss();
    }
}
