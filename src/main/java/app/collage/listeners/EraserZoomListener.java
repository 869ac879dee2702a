package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEraser;

/**
 * Lets touches pan and zoom the image instead of erasing.
 */
public class EraserZoomListener implements View.OnClickListener {
    public final Bird_ActivityEraser eraserActivity;

    public EraserZoomListener(EraserViewBinder viewBinder, Bird_ActivityEraser eraserAct) {
        this.eraserActivity = eraserAct;
    }

    @Override
    public void onClick(View v) {
        // Mode 0. Mode 1 is the clearing brush, and mode 2 is the target area tool.
        eraserActivity.setMode(0);
    }
}
