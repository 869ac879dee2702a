/*
 * Undoes the last eraser stroke by moving its entry from four parallel undo lists (paints, paths,
 * brush sizes, modes) to the matching redo lists. It then redraws the canvas.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEraser;

public class EraserUndoListener implements View.OnClickListener {
    public final Bird_ActivityEraser eraserActivity;

    public EraserUndoListener(EraserViewBinder viewBinder, Bird_ActivityEraser eraserAct) {
        this.eraserActivity = eraserAct;
    }

    @Override
    public void onClick(View v)
    {
        Bird_ActivityEraser activity = eraserActivity;

        // Clears isRestoring on every tap, even when there is nothing to undo.
        activity.isRestoring = false;
        // Only undoPaths is measured, so all four undo lists must stay the same length for the
        // shared index size - 1 to remove matching entries.
        int size = activity.undoPaths.size();
        if (size != 0) {

            // Example: with one stroke left (size 1), the undo button is disabled, the entry at
            // index 0 moves to redo, and redo is enabled.
            if (activity.undoPaths.size() == 1) {

                activity.undoButton.setEnabled(false);

            }

            // move the last step from the undo lists to the redo lists
            activity.redoPaints.add(activity.undoPaints.remove(size - 1));
            activity.redoPaths.add(activity.undoPaths.remove(size - 1));
            activity.redoBrushSizes.add(activity.undoBrushSizes.remove(size - 1));
            activity.redoModes.add(activity.undoModes.remove(size - 1));
            if (!activity.redoButton.isEnabled()) {
                activity.redoButton.setEnabled(true);
            }
            // false is passed to redrawCanvas, unlike the preview listener's true, after the lists
            // have changed.
            activity.redrawCanvas(false);
        }
    }
}
