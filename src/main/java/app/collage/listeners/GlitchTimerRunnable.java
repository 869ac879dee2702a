/*
 * Hands the glitch result to the editor flow behind an interstitial. The bitmap is stored in
 * EditorData, the interstitial is shown, and InterstitialWaitTask polls until the editor can be
 * opened.
 */
package app.collage.listeners;

import android.graphics.Bitmap;

import com.photoGrid.editor.collageapp.Activity.ActivityGlitch;
import com.photoGrid.editor.collageapp.Utils.FB_Google_Intertitial;
import app.collage.data.EditorData;

import java.util.Timer;

public class GlitchTimerRunnable implements Runnable {
    public final ActivityGlitch glitch;
    public final Bitmap bitmap;

    public GlitchTimerRunnable(ActivityGlitch glitch, Bitmap bitmap) {
        this.glitch = glitch;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // Stored before the ad appears, so it is already in place whenever the editor is started.
        EditorData.getInstance().bitmap = bitmap;
        FB_Google_Intertitial.show(glitch);
        Timer timer = new Timer();
        // Polls every 3 ms starting at once. The task gets the timer so it can cancel it itself.
        timer.scheduleAtFixedRate(new InterstitialWaitTask(glitch, timer), 0, 3);
    }
}
