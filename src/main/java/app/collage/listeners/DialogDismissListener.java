/*
 * Click handler that closes the one dialog it was built with; the activity argument is not stored.
 */
package app.collage.listeners;

import android.app.Dialog;
import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_DripPhotoEditorActivity;

public class DialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    public DialogDismissListener(Bird_DripPhotoEditorActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses this stored dialog, whichever view was clicked.
        dialog.dismiss();
    }
}
