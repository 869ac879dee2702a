/*
 * Switches the colour splash screen to colour mode (mode 3) on a tap, and ignores the tap while
 * busyState is non-zero. Outside mode 3 it rebuilds the colour bitmap from the source bitmap and
 * gives it to both the colour image view and the drawing view. It then turns panning off and
 * selects mode 3.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityColorSplash;

public class ColorSplashColorClickListener implements View.OnClickListener {
    private final Bird_ActivityColorSplash activity;

    public ColorSplashColorClickListener(Bird_ActivityColorSplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.busyState!= 0)
            System.out.println(" colorBtnClicked return");
        else{
            // The loader dialog shows while the colour bitmap is built and closes on every path.
            activity.loader.dialog.show();
            switch (activity.currentMode) {
                // Already in mode 3, the existing colour bitmap is kept, so a repeat tap only
                // resets panning.
                case 3:
                    break;
                default:
                    if (activity.colorBitmap != null) {
                        // The old bitmap is recycled before it is replaced, so both of its
                        // holders, the image view and drawingView, are given the new one below.
                        activity.colorBitmap.recycle();
                        activity.colorBitmap = null;
                    }
                    activity.colorBitmap = activity.buildColorBitmap(activity.sourceBitmap);
                    activity.colorImageView.setImageBitmap(activity.colorBitmap);
                    activity.colorImageView.invalidate();
                    activity.drawingView.bitmap=activity.colorBitmap;
                    break;
            }
            // The views and the panEnabled flag are set together so that the pan toggle sees pan
            // as off.
            activity.imageSurfaceView.setPan(false);
            activity.colorImageView.setPan(false);
            activity.panEnabled = false;
            activity.currentMode = 3;
            activity.selectMode(3);
            activity.loader.dialog.dismiss();
        }

    }
}
