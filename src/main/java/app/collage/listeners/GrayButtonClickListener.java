/*
 * Switches the colour-splash screen into mode 2, showing a filtered copy of the image. Clicks are
 * ignored while busyState is nonzero.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityColorSplash;

public class GrayButtonClickListener implements View.OnClickListener {
    public final Bird_ActivityColorSplash splash;

    public GrayButtonClickListener(Bird_ActivityColorSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        if (this.splash.busyState != 0) {
            System.out.println(" grayBtnClicked return");
            return;
        }
        // A new filtered bitmap is built only when entering mode 2 from another mode.
        if(this.splash.currentMode != 2) {
            if (this.splash.grayBitmap != null) {
                // The old bitmap is recycled to free its pixel memory before a replacement is
                // made. The field is nulled so it is never left pointing at a recycled bitmap.
                this.splash.grayBitmap.recycle();
                this.splash.grayBitmap = null;
            }
            this.splash.grayBitmap = this.splash.createFilteredBitmap(-1);
            this.splash.colorImageView.setImageBitmap(this.splash.grayBitmap);
            this.splash.colorImageView.invalidate();
            // The drawing view draws on the same bitmap that is shown.
            this.splash.drawingView.bitmap = this.splash.grayBitmap;
        }
        // Panning is turned off on both views and in the flag together.
        this.splash.imageSurfaceView.setPan(false);
        this.splash.colorImageView.setPan(false);
        this.splash.panEnabled = false;
        this.splash.currentMode = 2;
        this.splash.selectMode(2);
    }
}
