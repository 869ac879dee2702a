package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEraser;

/**
 * Switches the eraser to the target area tool, which clears the touched colour within the threshold.
 */
public class EraserTargetAreaListener implements View.OnClickListener {
    public final Bird_ActivityEraser eraserActivity;

    public EraserTargetAreaListener(EraserViewBinder viewBinder, Bird_ActivityEraser eraserAct) {
        this.eraserActivity = eraserAct;
    }

    @Override
    public void onClick(View v) {
        // Mode 2. Mode 0 is pan and zoom, and mode 1 is the clearing brush.
        eraserActivity.setMode(2);
    }
}
