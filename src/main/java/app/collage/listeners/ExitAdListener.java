/*
 * Populates the native banner ad on the ActivityExit screen when the ads SDK finishes loading it.
 * The listener works through the exit activity's nativeBannerAd, nativeAdLayout and adView fields,
 * so the activity has to store the ad it requested in nativeBannerAd first. On load it inflates
 * the banner layout into the container, sets the advertiser name, social context and
 * call-to-action text, and registers the clickable views with the ad. The error, click, impression
 * and media callbacks are left empty.
 */
package app.collage.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.photoGrid.editor.collageapp.Activity.ActivityExit;
import com.photoGrid.editor.collageapp.R;

import app.util.AdUtils;

import java.util.ArrayList;

public class ExitAdListener implements NativeAdListener {
    public final ActivityExit exit;

    public ExitAdListener(ActivityExit exit) {
        this.exit = exit;
    }


    @Override
    public void onAdLoaded(Ad ad) {
        // Any callback whose ad is not the one currently stored, or arriving when none is stored,
        // is skipped.
        if (exit.nativeBannerAd == null || exit.nativeBannerAd != ad) {
            return;
        }
        // Unbinds the ad from any earlier view before it is bound to the newly inflated one.
        exit.nativeBannerAd.unregisterView();
        exit.nativeAdLayout = exit.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater from = LayoutInflater.from(exit);
        // Inflated unattached so the container sets only its layout params; the next line attaches
        // the view.
        exit.adView = (LinearLayout) from.inflate(R.layout.native_banner_ad_unitmitron, exit.nativeAdLayout, false);
        exit.nativeAdLayout.addView(exit.adView);
        LinearLayout adChoicesContainer = exit.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(exit, exit.nativeBannerAd, exit.nativeAdLayout);
        // Clearing first means each load leaves exactly one options view at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = exit.adView.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = exit.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = exit.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = exit.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = exit.adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(exit.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(exit.nativeBannerAd.getAdSocialContext());
        // Hidden with INVISIBLE so the layout does not shift when the ad lacks a call to action.
        nativeAdCallToAction.setVisibility(exit.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(exit.nativeBannerAd.getAdCallToAction());
        ArrayList<View> clickableViews = AdUtils.collectClickableViews(exit.nativeBannerAd, sponsoredLabel, nativeAdTitle, nativeAdCallToAction);
        // Hooks the ad up to the inflated view, its icon media view and the clickable list.
        exit.nativeBannerAd.registerViewForInteraction(exit.adView, nativeAdIcon, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
