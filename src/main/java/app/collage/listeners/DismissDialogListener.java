/*
 * A dialog button handler that closes its dialog without running any cancel listener.
 */
package app.collage.listeners;

import android.content.DialogInterface;

import com.photoGrid.editor.collageapp.Activity.MyFileActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(MyFileActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
