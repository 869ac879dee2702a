/*
 * Polled by a Timer, opens Bird_ActivityEraser from the launcher's main activity once no
 * interstitial ad is blocking the screen. It reads and clears FB_Google_Intertitial's static
 * adShowing and adClosed flags and cancels its own timer once the screen is launched.
 */
package app.collage.listeners;

import android.content.Intent;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEraser;
import com.photoGrid.editor.collageapp.Activity.Bird_MainActivity;
import com.photoGrid.editor.collageapp.Utils.FB_Google_Intertitial;

import app.util.AdUtils;

import java.util.Timer;
import java.util.TimerTask;

public class EraserLaunchTask extends TimerTask {
    /**
     * Provides mainActivity, which serves as both the Intent context and the activity that starts
     * the eraser screen.
     */
    public final Bird_MainActivity.EraserLauncher owner;
    /**
     * Cancelled when the eraser screen is started so later ticks do not launch it again.
     */
    public final Timer timer;

    public EraserLaunchTask(Bird_MainActivity.EraserLauncher launcher, Timer timer) {
        super();
        this.owner = launcher;
        this.timer = timer;
    }

    @Override
    public void run() {
        // While an interstitial is showing, keep polling until it has been closed
        if (FB_Google_Intertitial.adShowing) {
            // The ad was shown and has closed: both flags are reset for the next launch, the timer
            // stops, and the eraser opens.
            if (FB_Google_Intertitial.adClosed) {
                AdUtils.appendAndLog(AdUtils.newBuilder(""), FB_Google_Intertitial.adClosed, "jjjjjjjjjjjj");
                FB_Google_Intertitial.adClosed = false;
                FB_Google_Intertitial.adShowing = false;
                timer.cancel();
                owner.mainActivity.startActivity(new Intent(owner.mainActivity, Bird_ActivityEraser.class));
                return;
            }
            // The ad is still visible, so this tick only logs the adClosed value and waits for the
            // next one.
            AdUtils.appendAndLog(AdUtils.newBuilder(""), FB_Google_Intertitial.adClosed, "jjjjjjjjjjjjjjj");
            return;
        } else {
            // With no ad on screen, the eraser opens at once after the shared flags are cleared.
            FB_Google_Intertitial.adClosed = false;
            FB_Google_Intertitial.adShowing = false;
            timer.cancel();
            owner.mainActivity.startActivity(new Intent(owner.mainActivity, Bird_ActivityEraser.class));
        }
    }
}
