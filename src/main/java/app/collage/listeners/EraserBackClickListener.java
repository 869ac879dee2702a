/*
 * Click handler for the eraser screen's back button that forwards the tap to the activity's back
 * handling.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEraser;

public class EraserBackClickListener implements View.OnClickListener {
    public final Bird_ActivityEraser eraser;

    public EraserBackClickListener(EraserViewBinder eraserViewBinder, Bird_ActivityEraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onClick(View v) {
        // Follows the same path as the system back key.
        eraser.onBackPressed();
    }
}
