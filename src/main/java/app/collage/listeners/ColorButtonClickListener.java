/*
 * Switches the colour-splash screen into mode 1, showing the colour bitmap. Clicks are ignored
 * while the activity reports a nonzero busyState.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityColorSplash;

public class ColorButtonClickListener implements View.OnClickListener {
    public final Bird_ActivityColorSplash splash;

    public ColorButtonClickListener(Bird_ActivityColorSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        // A nonzero busyState means other work is in progress, so the click only prints a message.
        if (this.splash.busyState != 0) {
            System.out.println("colorBtnClicked return");
            return;
        }
        // The bitmap is swapped only when entering mode 1 from another mode. The drawing view gets
        // the same bitmap as the image view, so strokes apply to what is shown.
        if(this.splash.currentMode != 1) {
            this.splash.colorImageView.setImageBitmap(this.splash.colorBitmap);
            this.splash.colorImageView.invalidate();
            this.splash.drawingView.bitmap = this.splash.colorBitmap;
        }
        // Panning is turned off on both views and in the panEnabled flag together, so the three
        // stay consistent.
        this.splash.imageSurfaceView.setPan(false);
        this.splash.colorImageView.setPan(false);
        this.splash.panEnabled = false;
        this.splash.currentMode = 1;
        this.splash.selectMode(1);
    }
}
