/*
 * Shows a native banner ad on the output screen once that ad has loaded. It works directly on the
 * activity's nativeBannerAd, nativeAdLayout and adView fields: the ad is matched against the
 * field, a new ad view is inflated into the container, and the ad is bound to it. Errors, clicks,
 * impressions and media downloads are ignored, so a failed load leaves the container empty.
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
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.photoGrid.editor.collageapp.Activity.ActivityOutput;
import com.photoGrid.editor.collageapp.R;

import app.util.AdUtils;

import java.util.ArrayList;

public class OutputAdListener implements NativeAdListener {

    private final ActivityOutput activity;

    public OutputAdListener(ActivityOutput activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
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
    public void onAdLoaded(Ad ad) {
        // Proceeds only when the loaded ad is the same object the activity currently holds, so a
        // callback for an ad it has since replaced or dropped does nothing.
        if (activity.nativeBannerAd != null && activity.nativeBannerAd == ad) {
            // Clears any earlier registration before the ad is bound to the new view.
            activity.nativeBannerAd.unregisterView();

            // Add the ad view to the activity layout
            activity.nativeAdLayout = (NativeAdLayout) activity.findViewById(R.id.native_ad_containerbanner);
            LayoutInflater inflater = LayoutInflater.from(activity);

            // attachToRoot false takes layout params from the container but leaves the adding to
            // the next line.
            activity.adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron, activity.nativeAdLayout, false);
            activity.nativeAdLayout.addView(activity.adView);

            // Add the AdOptionsView
            LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.nativeAdLayout);
            // Emptying the container first keeps one options view, at index 0, if this callback
            // runs again.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            MediaView nativeAdIcon = (MediaView) activity.adView.findViewById(R.id.native_icon_view);
            TextView nativeAdTitle = (TextView) activity.adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = (TextView) activity.adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = (TextView) activity.adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = (Button) activity.adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());

            // INVISIBLE keeps the button's space when the ad has no call to action.
            nativeAdCallToAction.setVisibility(activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());

            // Register the sponsored label, title and CTA button to listen for clicks.
            ArrayList<View> clickableViews = AdUtils.collectClickableViews(activity.nativeBannerAd, sponsoredLabel, nativeAdTitle, nativeAdCallToAction);
            // The ad view is registered with the icon as its media view, and clicks are taken on
            // the views in the collected list.
            activity.nativeBannerAd.registerViewForInteraction(activity.adView, nativeAdIcon, clickableViews);
        }
    }
}
