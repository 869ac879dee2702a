package com.photoGrid.editor.collageapp.Utils;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows an interstitial when one loads. adShowing is set while it is on screen and adClosed once it
 * is dismissed; the screens' timer tasks poll both and clear them.
 */
public class FB_Google_Intertitial {
    /**
     * Static and shared by every screen; each call to show starts a fresh ad.
     */
    public static boolean adShowing, adClosed;

    public static void show(Activity activity) {
        InterstitialAd interstitialAd = new InterstitialAd(activity, "interstitial");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Set on load just before show is called; nothing in this class clears it again.
                adShowing = true;
                interstitialAd.show();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                adClosed = true;
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            // A failed load sets neither flag, so anything waiting on adClosed keeps waiting.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // The listener is set first, so the load result always reaches it.
        interstitialAd.loadAd();
    }
}
