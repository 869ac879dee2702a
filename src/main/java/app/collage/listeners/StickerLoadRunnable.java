/*
 * Puts a downloaded image onto the editor canvas as a new sticker, then removes the temporary
 * file.
 */
package app.collage.listeners;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;
import com.photoGrid.editor.collageapp.R;
import app.collage.data.EditorData;
import app.sticker.DrawableSticker;

public class StickerLoadRunnable implements Runnable {
    public final Bird_ActivityEditor.ImageDownloadTask owner;

    public StickerLoadRunnable(Bird_ActivityEditor.ImageDownloadTask task) {
        this.owner = task;
    }

    @Override
    public void run() {
        // EditorData is reset before the new sticker is added.
        EditorData.reset();
        // The temporary file is decoded into memory here, so it is no longer needed once this line
        // has run.
        this.owner.editor.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(this.owner.editor.getResources(), BitmapFactory.decodeFile(this.owner.editor.tempImageFile.getAbsolutePath()))));
        this.owner.editor.hidePanels();
        this.owner.editor.doneButton.setImageResource(R.mipmap.icon_down);
        // The editor panels are hidden and the seek bar row is shown, so the controls are ready
        // for the new sticker.
        this.owner.editor.seekBarLayout.setVisibility(View.VISIBLE);
        // The temporary file is deleted only after decoding and only if it exists.
        if (this.owner.editor.tempImageFile.exists()) {
            this.owner.editor.tempImageFile.delete();
        }
    }
}
