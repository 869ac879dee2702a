package app.collage.listeners;

import android.content.DialogInterface;

import com.photoGrid.editor.collageapp.Activity.MyFileActivity;

/**
 * Deletes the first selected file and then returns to the previous screen.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MyFileActivity activity;

    public DeleteConfirmListener(MyFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int i = 0;
        while (i < this.activity.fileList.size()) {
            try {
                if (this.activity.fileList.get(i).selected) {
                    this.activity.fileList.get(i).file.delete();
                    // Clearing and reloading the list inside the loop means the loop sees the
                    // fresh list after a deletion, not the old one.
                    this.activity.fileList.clear();
                    this.activity.reloadFiles();
                    this.activity.onBackPressed();
                }
                i++;
            } catch (Exception e) {
                // On failure the method returns without dismissing the dialog.
                e.printStackTrace();
                return;
            }
        }
        dialog.dismiss();
    }
}
