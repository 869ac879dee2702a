/*
 * Dialog button handler that resets the eraser screen to the original image and clears its undo
 * and redo state.
 */
package app.collage.listeners;

import android.content.DialogInterface;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEraser;

public class EraserResetDialogListener implements DialogInterface.OnClickListener {
    private final Bird_ActivityEraser activity;

    public EraserResetDialogListener(Bird_ActivityEraser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearHistory();
        // Drawing the original at 0,0 overwrites what the canvas holds with the untouched image.
        activity.canvas.drawBitmap(activity.originalBitmap, 0.0f, 0.0f, null);
        if (activity.editedBitmap != null) {
            activity.editedBitmap.recycle();
            activity.editedBitmap = null;
        }
        // A mutable copy in the original's config, so erasing on editedBitmap leaves
        // originalBitmap as it is.
        activity.editedBitmap = activity.originalBitmap.copy(
                activity.originalBitmap.getConfig(), true
        );
        activity.drawView.invalidate();
        // Both buttons are disabled and hasChanges cleared, to match the history that clearHistory
        // emptied.
        activity.undoButton.setEnabled(false);
        activity.redoButton.setEnabled(false);
        activity.hasChanges = false;
    }
}
