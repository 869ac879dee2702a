/*
 * Turns a tap into toggleMode(false) on Bird_ActivityColorSplash.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityColorSplash;

public class SplashToggleListener implements View.OnClickListener {
    public final Bird_ActivityColorSplash splashActivity;

    public SplashToggleListener(Bird_ActivityColorSplash splashAct) {
        this.splashActivity = splashAct;
     }

    @Override
    public void onClick(View v) {

        // The argument is always false for this button.
        splashActivity.toggleMode(false);

    }
}
