/*
 * Waits, one timer tick at a time, for any interstitial ad to finish before opening the editor
 * screen. The ad state is read from static flags on FB_Google_Intertitial. Once no ad is showing,
 * or the showing one has closed, the task resets both flags, cancels its timer and starts
 * Bird_ActivityEditor from the host fragment.
 */
package app.editor.text;

import android.content.Intent;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;
import com.photoGrid.editor.collageapp.Utils.FB_Google_Intertitial;

import app.util.AdUtils;

import java.util.Timer;
import java.util.TimerTask;

public class DelayedLaunchTask extends TimerTask {
    public final Timer timer;
    public final HostFragment host;
    public DelayedLaunchTask(HostFragment host, Timer timer) {
        this.host=host;
        this.timer=timer;
    }

    public void run() {

        if (FB_Google_Intertitial.adShowing) {

            if (FB_Google_Intertitial.adClosed) {

                AdUtils.appendAndLog(AdUtils.newBuilder(""), FB_Google_Intertitial.adClosed, "jjjjjjjjjjjj");
                FB_Google_Intertitial.adClosed = false;
                FB_Google_Intertitial.adShowing = false;
                // Cancelling the timer stops later ticks from running this task, so one timer
                // launches the editor only once.
                timer.cancel();
                host.startActivity(new Intent(host.getActivity(), Bird_ActivityEditor.class));

            } else {

                AdUtils.appendAndLog(AdUtils.newBuilder(""), FB_Google_Intertitial.adClosed, "jjjjjjjjjjjjjjj");
            }




        } else {
            FB_Google_Intertitial.adClosed = false;
            FB_Google_Intertitial.adShowing = false;
            timer.cancel();
            host.startActivity(new Intent(host.getActivity(), Bird_ActivityEditor.class));

        }
    }
}
