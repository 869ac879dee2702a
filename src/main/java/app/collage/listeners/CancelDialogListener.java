/*
 * A dialog button handler that cancels the dialog it belongs to.
 */
package app.collage.listeners;

import android.content.DialogInterface;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEraser;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // cancel() rather than dismiss() also runs the dialog's OnCancelListener, if one is set.
        dialog.cancel();
    }

    public CancelDialogListener(Bird_ActivityEraser eraser) {

    }
}
