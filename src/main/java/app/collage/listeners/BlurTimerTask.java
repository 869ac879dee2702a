/*
 * Waits on a Timer thread for the shared interstitial-ad flags in FB_Google_Intertitial to allow
 * moving on, then opens SLBlurActivity from the owner's main activity. It moves on at once when no
 * ad is showing, or when the showing ad has been closed. Before launching it clears both flags and
 * cancels the timer.
 */
package app.collage.listeners;

import android.content.Intent;

import com.photoGrid.editor.collageapp.Activity.Bird_MainActivity.MainBlurTimerOwner;
import com.photoGrid.editor.collageapp.Touchblur.SLBlurActivity;
import com.photoGrid.editor.collageapp.Utils.FB_Google_Intertitial;
import app.util.AdUtils;

import java.util.Timer;
import java.util.TimerTask;

public class BlurTimerTask extends TimerTask {
    public final MainBlurTimerOwner owner;
    public final Timer timer;

    public BlurTimerTask(MainBlurTimerOwner owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    @Override
    public void run() {

        // No ad on screen: launch at once and skip the logging branch below.
        if (!FB_Google_Intertitial.adShowing) {
            FB_Google_Intertitial.adClosed = false;
            FB_Google_Intertitial.adShowing = false;
            // Cancelling before startActivity stops later ticks from opening the blur screen a
            // second time.
            timer.cancel();
            Intent intent = new Intent(owner.mainActivity, SLBlurActivity.class);
            owner.mainActivity.startActivity(intent);
            return;
        }
        if (FB_Google_Intertitial.adClosed) {
            AdUtils.appendAndLog(AdUtils.newBuilder(""), FB_Google_Intertitial.adClosed, "jjjjjjjjjjjj");
            FB_Google_Intertitial.adClosed = false;
            FB_Google_Intertitial.adShowing = false;
            timer.cancel();
            Intent intent = new Intent(owner.mainActivity, SLBlurActivity.class);
            owner.mainActivity.startActivity(intent);
        } else {
            AdUtils.appendAndLog(AdUtils.newBuilder(""), FB_Google_Intertitial.adClosed, "jjjjjjjjjjjjjjj");
        }
    }

}
