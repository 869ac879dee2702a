/*
 * Fills a Facebook native banner ad into Bird_ActivityCustomAd once the SDK reports it loaded.
 * onAdLoaded reads and writes the activity's nativeBannerAd, bannerAdLayout and bannerAdView. It
 * inflates the banner layout into its container, puts an AdOptionsView in the ad-choices slot,
 * copies advertiser name, social context and call-to-action into the views, and registers them for
 * interaction. Every other callback is empty, so load errors, impressions and clicks get no
 * handling here.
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
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityCustomAd;
import com.photoGrid.editor.collageapp.R;
import app.util.AdUtils;

import java.util.ArrayList;

public class CustomBannerAdListener implements NativeAdListener {
    public final Bird_ActivityCustomAd activity;

    public CustomBannerAdListener(Bird_ActivityCustomAd customAd) {
        this.activity = customAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad)
    {

        // Reference equality drops callbacks for any ad object other than the one held in
        // nativeBannerAd, and a null field drops them too.
        if (this.activity.nativeBannerAd != null && this.activity.nativeBannerAd == ad) {
            // Unregistering first lets the same ad be registered again against the freshly
            // inflated view further down.
            this.activity.nativeBannerAd.unregisterView();
            // This id must be a NativeAdLayout.
            this.activity.bannerAdLayout = this.activity.findViewById(R.id.native_ad_containerbanner);
            // attachToRoot is false, so the view takes the container's layout params but is
            // attached only by the explicit addView on the next line.
            this.activity.bannerAdView = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.native_banner_ad_unitmitron, this.activity.bannerAdLayout, false);
            this.activity.bannerAdLayout.addView(this.activity.bannerAdView);
            LinearLayout adChoicesContainer = (LinearLayout) this.activity.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(this.activity, this.activity.nativeBannerAd, this.activity.bannerAdLayout);
            // Emptying the container first leaves exactly one AdOptionsView at index 0 when the ad
            // loads again, instead of stacking copies.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            MediaView nativeAdIcon = (MediaView) this.activity.bannerAdView.findViewById(R.id.native_icon_view);
            TextView nativeAdTitle = (TextView) this.activity.bannerAdView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = (TextView) this.activity.bannerAdView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdSponsoredLabel = (TextView) this.activity.bannerAdView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = (Button) this.activity.bannerAdView.findViewById(R.id.native_ad_call_to_action);
            nativeAdTitle.setText(this.activity.nativeBannerAd.getAdvertiserName());


            nativeAdSocialContext.setText(this.activity.nativeBannerAd.getAdSocialContext());


            // INVISIBLE rather than GONE, so the button keeps its space when hidden.
            nativeAdCallToAction.setVisibility(this.activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(this.activity.nativeBannerAd.getAdCallToAction());


            // AdUtils builds the tap-target list from the ad, the sponsored label, the title and
            // the call-to-action button.
            ArrayList<View> clickableViews = AdUtils.collectClickableViews(this.activity.nativeBannerAd, nativeAdSponsoredLabel, nativeAdTitle, nativeAdCallToAction);
            // The icon MediaView is registered as the ad's icon and the whole inflated banner as
            // the ad view, together with the tap targets above.
            this.activity.nativeBannerAd.registerViewForInteraction(this.activity.bannerAdView, nativeAdIcon, clickableViews);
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
