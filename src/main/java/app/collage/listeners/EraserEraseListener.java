package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEraser;

/**
 * Switches the eraser to the brush that clears the pixels it touches.
 */
public class EraserEraseListener implements View.OnClickListener {
    public final Bird_ActivityEraser eraserActivity;

    public EraserEraseListener(EraserViewBinder viewBinder, Bird_ActivityEraser eraserAct) {
        this.eraserActivity = eraserAct;
    }

    @Override
    public void onClick(View v) {
        // Mode numbers shared by the eraser buttons: 0 pans and zooms, 1 is the clearing brush, 2
        // is the target area tool.
        eraserActivity.setMode(1);
    }
}
