/*
 * Tests the home screen's offline dialog and the main screen's tool buttons. The first test
 * switches the shadow connectivity manager's active network from none to a connected Wi-Fi
 * network, pressing retry in each state. The second presses four tool buttons, each with and
 * without FB_Google_Intertitial.adShowing set. It checks that a tool starts only once the static
 * adClosed flag is raised, that it starts exactly once, and that both static flags are cleared
 * afterwards. It then opens the last captured intent, the blur screen's, to check it shows the
 * picked image.
 */
package com.photoGrid.editor.collageapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.ImageView;

import com.photoGrid.editor.collageapp.Activity.*;
import com.photoGrid.editor.collageapp.Touchblur.SLBlurActivity;
import com.photoGrid.editor.collageapp.Utils.FB_Google_Intertitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeAndMainTest {
    @Test
    public void offlineHomeKeepsAskingForNetworkUntilOnline() {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // With no active network the app sees itself as offline when the home screen is set up.
        network.setActiveNetworkInfo(null);
        Robolectric.buildActivity(Bits_HomeActivity.class).setup();
        // The dialog is a static field, so it outlives the activity; the second test relies on it
        // being hidden after openMain.
        Dialog dialog = Bits_HomeActivity.connectionDialog;
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btnRetry).performClick();
        // Retrying while still offline shows a toast and leaves the dialog up.
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // A connected Wi-Fi network is installed, so the next retry is expected to dismiss the
        // dialog.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        dialog.findViewById(R.id.btnRetry).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void toolsOpenOnceAfterTheInterstitialIsClosed() throws Exception {
        Uri picked = AppFlow.image(30, 20, Color.RED);
        int[] buttons = {R.id.btnArtifact, R.id.btnEraser, R.id.btnColorSplash, R.id.btnBlur};
        Class<?>[] tools = {Bird_ActivityArtifact.class, Bird_ActivityEraser.class,
                Bird_ActivityColorSplash.class, SLBlurActivity.class};
        Intent intent = null;
        for (int i = 0; i < buttons.length; i++) {
            // Each tool runs twice: once with no ad flagged, where it must start straight away,
            // and once with an ad flagged as showing.
            for (boolean adShowing : new boolean[]{false, true}) {
                Bird_MainActivity main = AppFlow.openMain();
                assertFalse(Bits_HomeActivity.connectionDialog.isShowing());
                FB_Google_Intertitial.adShowing = adShowing;
                main.findViewById(buttons[i]).performClick();
                // The colour splash button is expected to start its tool without going through the
                // image picker.
                if (buttons[i] != R.id.btnColorSplash) {
                    AppFlow.pick(main, picked);
                }
                // While the ad is flagged as showing nothing may start. Raising adClosed stands
                // for the ad being dismissed and must release the pending start.
                if (adShowing) {
                    assertNothingStarted(main);
                    FB_Google_Intertitial.adClosed = true;
                }
                intent = AppFlow.started(main);
                assertEquals(tools[i].getName(), intent.getComponent().getClassName());
                // Both flags must be reset by the code that started the tool, so the next
                // iteration begins from a cleared state.
                assertFalse(FB_Google_Intertitial.adShowing || FB_Google_Intertitial.adClosed);
                // A second started activity would mean the tool was launched twice.
                assertNothingStarted(main);
            }
        }
        // After the loops the intent holds the last one captured: the blur tool, from the run with
        // the ad showing.
        SLBlurActivity blur = Robolectric.buildActivity(SLBlurActivity.class, intent).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) blur.findViewById(R.id.blurImage)).getDrawable()).getBitmap();
        // The picked image is 30×20 and solid red, so its centre pixel (15, 10) must still be red
        // on screen.
        assertEquals(Color.RED, shown.getPixel(15, 10));
    }

    /**
     * Sleeps 60 ms of real time before draining the looper, so work that waits on the wall clock
     * or another thread has a chance to post before the check that nothing was started.
     */
    private static void assertNothingStarted(Activity activity) throws InterruptedException {
        Thread.sleep(60);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
