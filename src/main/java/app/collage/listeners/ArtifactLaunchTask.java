/*
 * Runs on each tick of a Timer, checking whether an interstitial ad is still on screen, and opens
 * Bird_ActivityArtifact from the launcher's main activity once the ad has closed or if none was
 * showing. State is shared through FB_Google_Intertitial's static adShowing and adClosed flags,
 * which the task resets before launching.
 */
package app.collage.listeners;

import android.content.Intent;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityArtifact;
import com.photoGrid.editor.collageapp.Activity.Bird_MainActivity;
import com.photoGrid.editor.collageapp.Utils.FB_Google_Intertitial;

import app.util.AdUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ArtifactLaunchTask extends TimerTask {
    /**
     * Supplies mainActivity, the context used both for the Intent and to start the screen.
     */
    public final Bird_MainActivity.ArtifactLauncher owner;
    /**
     * The timer scheduling this task; it is cancelled at launch so the screen is opened once.
     */
    public final Timer timer;

    public ArtifactLaunchTask(Bird_MainActivity.ArtifactLauncher launcher, Timer timer) {
        super();
        this.owner = launcher;
        this.timer = timer;
    }

    @Override
    public void run() {
        // While an interstitial is showing, keep polling until it has been closed
        if (FB_Google_Intertitial.adShowing) {
            // Closed ad: reset both flags so a later launch does not see a stale close, stop the
            // timer, then start the screen.
            if (FB_Google_Intertitial.adClosed) {
                AdUtils.appendAndLog(AdUtils.newBuilder(""), FB_Google_Intertitial.adClosed, "jjjjjjjjjjjj");
                FB_Google_Intertitial.adClosed = false;
                FB_Google_Intertitial.adShowing = false;
                timer.cancel();
                owner.mainActivity.startActivity(new Intent(owner.mainActivity, Bird_ActivityArtifact.class));
                return;
            }
            // Ad still open: log and return, leaving the timer to repeat the check on its next
            // tick.
            AdUtils.appendAndLog(AdUtils.newBuilder(""), FB_Google_Intertitial.adClosed, "jjjjjjjjjjjjjjj");
            return;
        } else {
            // No ad showing: the flags are cleared anyway and the screen opens on this first tick.
            FB_Google_Intertitial.adClosed = false;
            FB_Google_Intertitial.adShowing = false;
            timer.cancel();
            owner.mainActivity.startActivity(new Intent(owner.mainActivity, Bird_ActivityArtifact.class));
        }
    }
}
