/*
 * Shows a yes/no confirmation before deleting images on the file list screen. "yes" is handled by
 * DeleteConfirmListener and "No" by DismissDialogListener, both tied to the same activity.
 */
package app.collage.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.photoGrid.editor.collageapp.Activity.MyFileActivity;
import com.photoGrid.editor.collageapp.R;

public class DeleteAlertClickListener implements View.OnClickListener {
    public final MyFileActivity activity;

    public DeleteAlertClickListener(MyFileViewBinder binder, MyFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click builds and shows a new dialog. The delete work happens only in the positive
        // button's listener.
        new AlertDialog.Builder(this.activity).setTitle("Alert!!").setMessage("Are you sure to delete selected image ?").setPositiveButton("yes", new DeleteConfirmListener(this.activity)).setNegativeButton("No", new DismissDialogListener(this.activity)).setIcon(R.mipmap.ic_launcher).show();
    }
}
