package app.collage.listeners;

import android.content.DialogInterface;

import com.photoGrid.editor.collageapp.Activity.MyFileActivity;

/**
 * Deletes every selected file, then reloads the list and goes back.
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
                }
                i++;
            } catch (Exception e) {
                // On failure the method returns without dismissing the dialog.
                e.printStackTrace();
                return;
            }
        }
        // Reloaded once, after the loop, so every selected file is seen.
        this.activity.fileList.clear();
        this.activity.reloadFiles();
        this.activity.onBackPressed();
        dialog.dismiss();
    }
}
