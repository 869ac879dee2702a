/*
 * Refreshes the eraser preview on a tap. In mode 2 it first redraws the canvas, then composites
 * onto previewCanvas. The layers are the original image, a semi-transparent green wash and a
 * snapshot of resultBitmap on top. In any other mode it only calls updatePreview.
 */
package app.collage.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEraser;

public class EraserPreviewListener implements View.OnClickListener {
    public final Bird_ActivityEraser eraserActivity;

    public EraserPreviewListener(EraserViewBinder viewBinder, Bird_ActivityEraser eraserAct) {
        this.eraserActivity = eraserAct;
    }

    @Override
    public void onClick(View v) {

        // Only mode 2 gets the green overlay; every other mode value takes the plain updatePreview
        // path.
        if (eraserActivity.mode == 2) {
            eraserActivity.redrawCanvas(true);
            eraserActivity.updatePreview();
            Bitmap bitmap = eraserActivity.resultBitmap.copy(eraserActivity.resultBitmap.getConfig(), false);
            eraserActivity.previewCanvas.drawBitmap(eraserActivity.originalBitmap, 0.0f, 0.0f, null);
            // Alpha 150 of 255 tints the original; because resultBitmap is drawn on top, areas it
            // leaves transparent show this green-tinted original.
            eraserActivity.previewCanvas.drawColor(Color.argb(150, 0, 255, 20));
            eraserActivity.previewCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        } else {
            eraserActivity.updatePreview();
        }
    }
}
