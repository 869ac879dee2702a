/*
 * Runs on a Timer thread and checks the interstitial flags in FB_Google_Intertitial to decide when
 * to open Bird_ActivityColorSplash from the owner's main activity. It launches at once when no ad
 * is showing. If an ad is showing, it launches only after the ad is closed. When it launches, it
 * resets both flags and cancels the timer.
 */
package app.collage.listeners;

import android.content.Intent;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityColorSplash;
import com.photoGrid.editor.collageapp.Activity.Bird_MainActivity.MainSplashTimerOwner;
import com.photoGrid.editor.collageapp.Utils.FB_Google_Intertitial;
import app.util.AdUtils;

import java.util.Timer;
import java.util.TimerTask;

public class SplashTimerTask extends TimerTask {
    public final MainSplashTimerOwner owner;
    public final Timer timer;

    public SplashTimerTask(MainSplashTimerOwner owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public void run() {
        // No ad showing means nothing to wait for; the method returns without reaching the logging
        // branch.
        if (!FB_Google_Intertitial.adShowing) {
            FB_Google_Intertitial.adClosed = false;
            FB_Google_Intertitial.adShowing = false;
            // Cancelling first stops later ticks from starting a second color-splash screen.
            timer.cancel();
            Intent intent = new Intent(owner.mainActivity, Bird_ActivityColorSplash.class);
            owner.mainActivity.startActivity(intent);
            return;
        }
            if (FB_Google_Intertitial.adClosed) {
                AdUtils.appendAndLog(AdUtils.newBuilder(""), FB_Google_Intertitial.adClosed, "jjjjjjjjjjjj");
                // Clearing both flags here lets a later ad flow start from the not-showing state.
                FB_Google_Intertitial.adClosed = false;
                FB_Google_Intertitial.adShowing = false;
                timer.cancel();
                Intent intent = new Intent(owner.mainActivity, Bird_ActivityColorSplash.class);
                owner.mainActivity.startActivity(intent);
            } else {
                AdUtils.appendAndLog(AdUtils.newBuilder(""), FB_Google_Intertitial.adClosed, "jjjjjjjjjjjjjjj");
            }
        }

}
