/*
 * Toggles pan mode on the colour splash screen, and ignores taps while busyState is non-zero.
 * Turning pan on saves the current mode and shows mode 4 without changing currentMode. Turning pan
 * off restores the saved mode.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityColorSplash;

public class ColorSplashPanClickListener implements View.OnClickListener {
    private final Bird_ActivityColorSplash activity;

    public ColorSplashPanClickListener(Bird_ActivityColorSplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.busyState!= 0)
            System.out.println(" colorBtnClicked return");
        else{
            if (activity.panEnabled) {
                // previousMode holds the mode saved when pan was turned on, e.g. turning pan on
                // from mode 3 and off again returns to 3.
                activity.currentMode = activity.previousMode;
                activity.selectMode(activity.previousMode);
                activity.imageSurfaceView.setPan(false);
                activity.colorImageView.setPan(false);
                activity.panEnabled = false;
            } else {
                // Saved before mode 4 is shown so that the branch above can return to it.
                activity.previousMode = activity.currentMode;
                activity.imageSurfaceView.setPan(true);
                activity.colorImageView.setPan(true);
                activity.panEnabled = true;
                activity.selectMode(4);
            }
        }

    }
}
