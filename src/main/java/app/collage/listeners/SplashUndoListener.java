package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityColorSplash;

/**
 * Steps the color-splash image back by one history entry; taps are ignored while busyState is non-zero.
 */
public class SplashUndoListener implements View.OnClickListener {

    public final Bird_ActivityColorSplash splashActivity;

    public SplashUndoListener(Bird_ActivityColorSplash splashAct) {

        this.splashActivity = splashAct;
     }
      @Override
    public void onClick(View v) {

        try {
            int size = this.splashActivity.historyBitmaps.size();
            // Keeps at least one entry; with a single item there is nothing earlier to return to.
            if (this.splashActivity.busyState != 0 || size == 1) {
                return;
            }
            // Recycles and then removes; the bitmap cannot be used once recycled.
            this.splashActivity.historyBitmaps.get(size - 1).recycle();
            this.splashActivity.historyBitmaps.remove(size - 1);

            this.splashActivity.historyMasks.get(size - 1).recycle();
            this.splashActivity.historyMasks.remove(size - 1);

            try {
                // Redraws the previous entry, now the last one, at index size - 2.
                this.splashActivity.drawCanvas.drawBitmap(this.splashActivity.historyBitmaps.get(size - 2), 0.0f, 0.0f, null);
                this.splashActivity.drawView.invalidate();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            if (this.splashActivity.currentMask != null) {
                this.splashActivity.currentMask.recycle();
                this.splashActivity.currentMask = null;
            }
            // The working mask is a mutable copy, so the next stroke can draw into it and the stored
            // history mask itself is never recycled through currentMask.
            this.splashActivity.currentMask = this.splashActivity.historyMasks.get(size - 2).copy(this.splashActivity.historyMasks.get(size - 2).getConfig(), true);
            // Reaching index 0 means only the base entry remains.
            if (size - 2 == 0) {
                this.splashActivity.undoButton.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
