/*
 * Redo button handler for the eraser screen. It takes the last entry off each of the four parallel
 * redo lists (paints, paths, brush sizes, modes), appends it to the matching undo list, and
 * redraws.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEraser;

/**
 * Moves the most recently undone eraser stroke from the redo stacks back to the undo stacks.
 */
public class EraserRedoListener implements View.OnClickListener {
    public final Bird_ActivityEraser eraserActivity;

    public EraserRedoListener(EraserViewBinder viewBinder, Bird_ActivityEraser eraserAct) {
        this.eraserActivity = eraserAct;
    }

    @Override
    public void onClick(View v) {
        Bird_ActivityEraser activity = eraserActivity;
        // The four redo lists grow and shrink together, so the path count stands for all of them;
        // zero means nothing to redo, and the click does nothing.
        int draw = activity.redoPaths.size();
        if (draw != 0) {
            // Taking the only remaining entry empties the list, so redo is turned off first.
            if (draw == 1) {
                activity.redoButton.setEnabled(false);
            }
            activity.undoPaints.add(activity.redoPaints.remove(draw - 1));
            activity.undoPaths.add(activity.redoPaths.remove(draw - 1));
            activity.undoBrushSizes.add(activity.redoBrushSizes.remove(draw - 1));
            activity.undoModes.add(activity.redoModes.remove(draw - 1));
            // The moved stroke can now be undone.
            activity.undoButton.setEnabled(true);
            activity.redrawCanvas(false);
        }
    }
}
