/*
 * Binds a Facebook native banner ad into ActivityPipCamera once its load completes. onAdLoaded
 * acts only when the loaded ad is the activity's nativeBannerAd. It inflates the banner into the
 * activity's container and installs an AdOptionsView in the ad-choices slot. It then fills
 * advertiser name, social context and call-to-action, and registers the banner with tap targets
 * gathered by AdUtils. The activity's bannerAdLayout and bannerAdView fields are overwritten on
 * each load. Errors, impressions, clicks and media downloads are ignored.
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
import com.photoGrid.editor.collageapp.Activity.ActivityPipCamera;
import com.photoGrid.editor.collageapp.R;
import app.util.AdUtils;

import java.util.ArrayList;

public class PipCameraAdListener implements NativeAdListener {
    public final ActivityPipCamera activity;


    public PipCameraAdListener(ActivityPipCamera pipCamInstance) {

        this.activity = pipCamInstance;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad)
    {

        // Reference equality skips callbacks for any other ad object, and a null nativeBannerAd
        // skips them as well.
        if (this.activity.nativeBannerAd != null && this.activity.nativeBannerAd == ad) {
            // Removes any earlier registration so the ad can be bound to the view inflated below.
            this.activity.nativeBannerAd.unregisterView();

            // This id must be a NativeAdLayout in the layout.
            this.activity.bannerAdLayout = this.activity.findViewById(R.id.native_ad_containerbanner);

            // attachToRoot false gives the view the container's layout params without attaching
            // it; the addView that follows does the attaching.
            this.activity.bannerAdView = (LinearLayout) LayoutInflater
                    .from(this.activity)
                    .inflate(R.layout.native_banner_ad_unitmitron,
                            this.activity.bannerAdLayout,
                            false);

            this.activity.bannerAdLayout.addView(this.activity.bannerAdView);

            LinearLayout linearLayout = this.activity.findViewById(R.id.ad_choices_container);

            AdOptionsView adOptionsView = new AdOptionsView(this.activity, this.activity.nativeBannerAd, this.activity.bannerAdLayout);

            // Emptying the container first keeps a single AdOptionsView at index 0 across repeated
            // loads.
            linearLayout.removeAllViews();
            linearLayout.addView(adOptionsView, 0);

            MediaView nativeAdIcon = this.activity.bannerAdView.findViewById(R.id.native_icon_view);
            TextView nativeAdTitle = this.activity.bannerAdView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = this.activity.bannerAdView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdSponsoredLabel = this.activity.bannerAdView.findViewById(R.id.native_ad_sponsored_label);

            Button nativeAdCallToAction = this.activity.bannerAdView.findViewById(R.id.native_ad_call_to_action);
            nativeAdTitle.setText(this.activity.nativeBannerAd.getAdvertiserName());


            nativeAdSocialContext.setText(this.activity.nativeBannerAd.getAdSocialContext());


            // INVISIBLE keeps the button's layout space when the ad has no call to action.
            nativeAdCallToAction.setVisibility(this.activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(this.activity.nativeBannerAd.getAdCallToAction());


            // AdUtils turns the ad, the sponsored label, the title and the button into the list of
            // views that respond to taps.
            ArrayList<View> clickableViews = AdUtils.collectClickableViews(
                    this.activity.nativeBannerAd,
                    nativeAdSponsoredLabel,
                    nativeAdTitle,
                    nativeAdCallToAction
            );

            // The icon MediaView serves as the ad's icon; the whole inflated banner is the
            // registered ad view.
            this.activity.nativeBannerAd.registerViewForInteraction(
                    this.activity.bannerAdView,
                    nativeAdIcon,
                    clickableViews
            );

        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

}
