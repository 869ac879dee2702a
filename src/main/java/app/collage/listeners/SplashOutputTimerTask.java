/*
 * Timer task that moves the colour splash screen on to the output screen once no interstitial is
 * showing. Each run reads the static adShowing and adClosed flags of FB_Google_Intertitial. When
 * it moves on it clears both flags, cancels its own timer, starts ActivityOutput and finishes the
 * splash activity. Otherwise it only logs and waits for a later run.
 */
package app.collage.listeners;

import android.content.Intent;

import com.photoGrid.editor.collageapp.Activity.ActivityOutput;
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityColorSplash;
import com.photoGrid.editor.collageapp.Utils.FB_Google_Intertitial;

import app.util.AdUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SplashOutputTimerTask extends TimerTask {
    private final Bird_ActivityColorSplash activity;
    private final Timer timer;

    public SplashOutputTimerTask(Bird_ActivityColorSplash activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        // While adShowing is set, moving on waits for adClosed; when it is clear it moves on at once.
        if (FB_Google_Intertitial.adShowing) {
            if (FB_Google_Intertitial.adClosed) {
                AdUtils.appendAndLog(
                        AdUtils.newBuilder(""),
                        FB_Google_Intertitial.adClosed,
                        "jjjjjjjjjjjj"
                );
                // Both flags are reset to false so that the next interstitial starts from that
                // state.
                FB_Google_Intertitial.adClosed = false;
                FB_Google_Intertitial.adShowing = false;
                // run() executes on the Timer's own thread, not the UI thread; cancel() called
                // here stops later runs but lets this run finish.
                timer.cancel();
                activity.startActivity(new Intent(activity, ActivityOutput.class));
                activity.finish();
            } else {
                // Ad still open: this run only logs, and the timer keeps firing.
                AdUtils.appendAndLog(
                        AdUtils.newBuilder(""),
                        FB_Google_Intertitial.adClosed,
                        "jjjjjjjjjjjjjjj"
                );
            }
        } else {
            FB_Google_Intertitial.adClosed = false;
            FB_Google_Intertitial.adShowing = false;
            // Cancelled before the launch so that a later run cannot start the output screen a
            // second time.
            timer.cancel();
            activity.startActivity(new Intent(activity, ActivityOutput.class));
            activity.finish();
        }
    }
}
