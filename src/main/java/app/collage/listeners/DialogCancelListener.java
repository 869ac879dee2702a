/*
 * Dialog button handler that cancels the dialog it belongs to; the activity argument is ignored.
 */
package app.collage.listeners;

import android.content.DialogInterface;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityColorSplash;

public class DialogCancelListener implements DialogInterface.OnClickListener{

    public DialogCancelListener(Bird_ActivityColorSplash activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() also runs any cancel listener set on the dialog before it is dismissed.
        dialog.cancel();
    }
}
