/*
 * A timer task that opens the editor once the interstitial from FB_Google_Intertitial is over. It
 * reads and resets that class's static adShowing and adClosed flags.
 */
package app.collage.listeners;

import android.content.Intent;

import com.photoGrid.editor.collageapp.Activity.ActivityGlitch;
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;
import com.photoGrid.editor.collageapp.Utils.FB_Google_Intertitial;
import app.util.AdUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs on the Timer's own thread, once per period, until it cancels the timer.
 */
public class InterstitialWaitTask extends TimerTask {
    public final ActivityGlitch glitch;
    public final Timer timer;

    public InterstitialWaitTask(ActivityGlitch glitch, Timer timer) {
        this.glitch = glitch;
        this.timer = timer;
    }

    // Polled until the interstitial has been dismissed or was not shown at all
    @Override
    public void run() {
        // There are three cases. If adShowing is false, the ad was not shown, so the task moves on
        // at once. If both flags are true, the ad was closed. If the ad is showing but not closed,
        // the task logs and waits for the next run.
        if (FB_Google_Intertitial.adShowing) {
            if (FB_Google_Intertitial.adClosed) {
                AdUtils.appendAndLog( AdUtils.newBuilder(""),  FB_Google_Intertitial.adClosed, "jjjjjjjjjjjj");
                // Both flags are reset so the next interstitial starts from a clear state.
                FB_Google_Intertitial.adClosed = false;
                FB_Google_Intertitial.adShowing = false;
                // Cancelling stops later runs, so the editor is started only once.
                timer.cancel();
                glitch.startActivity(new Intent(glitch, Bird_ActivityEditor.class));
                this.glitch.finish();
                return;
            }
            AdUtils.appendAndLog( AdUtils.newBuilder(""),  FB_Google_Intertitial.adClosed, "jjjjjjjjjjjjjjj");
            return;
        }
        FB_Google_Intertitial.adClosed = false;
        FB_Google_Intertitial.adShowing = false;
        timer.cancel();
        glitch.startActivity(new Intent(glitch, Bird_ActivityEditor.class));
        this.glitch.finish();
    }
}
