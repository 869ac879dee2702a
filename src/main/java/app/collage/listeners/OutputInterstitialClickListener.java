/*
 * Opens a saved image from the file list, shown behind an interstitial. Outside selection mode, a
 * click stores the chosen file in EditorData, shows the ad, and polls the shared ad flags every 3
 * ms. ActivityOutput is started once the ad is closed or was never shown. The file list activity
 * is not finished, so it stays on the back stack.
 */
package app.collage.listeners;

import android.content.Intent;
import android.view.View;

import com.photoGrid.editor.collageapp.Activity.ActivityOutput;
import com.photoGrid.editor.collageapp.Activity.MyFileActivity;
import com.photoGrid.editor.collageapp.Utils.FB_Google_Intertitial;
import app.util.AdUtils;
import app.collage.data.EditorData;

import java.util.Timer;
import java.util.TimerTask;

public class OutputInterstitialClickListener implements View.OnClickListener {
    public final MyFileActivity.ImageAdapter owner;
    /**
     * Index into the activity's fileList, fixed when the listener is built.
     */
    public final int position;

    public OutputInterstitialClickListener(MyFileActivity.ImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // While selection mode is on, this listener does nothing. SelectionLongClickListener turns
        // that mode on.
        if (!this.owner.activity.selectionMode) {
            EditorData.getInstance().imageFile = this.owner.activity.fileList.get(this.position).file;
            FB_Google_Intertitial.show(this.owner.activity);
            final Timer timer = new Timer();
            // Poll until the interstitial has been dismissed or was not shown at all
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Same three cases as InterstitialWaitTask: not showing means go now, closed
                    // means reset and go, still open means log and wait.
                    if (FB_Google_Intertitial.adShowing) {
                        if (FB_Google_Intertitial.adClosed) {
                            AdUtils.appendAndLog( AdUtils.newBuilder(""),  FB_Google_Intertitial.adClosed, "jjjjjjjjjjjj");
                            FB_Google_Intertitial.adClosed = false;
                            FB_Google_Intertitial.adShowing = false;
                            timer.cancel();
                            owner.activity.startActivity(new Intent(owner.activity, ActivityOutput.class));
                            return;
                        }
                        AdUtils.appendAndLog( AdUtils.newBuilder(""),  FB_Google_Intertitial.adClosed, "jjjjjjjjjjjjjjj");
                        return;
                    }
                    FB_Google_Intertitial.adClosed = false;
                    FB_Google_Intertitial.adShowing = false;
                    // The timer is cancelled before the start, so ActivityOutput is opened only
                    // once per click.
                    timer.cancel();
                    owner.activity.startActivity(new Intent(owner.activity, ActivityOutput.class));
                }
            }, 0, 3);
        }
    }
}
