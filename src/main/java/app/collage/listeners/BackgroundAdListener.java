/*
 * Shows a native banner ad on the background list screen once that ad has loaded. It works
 * directly on the activity's nativeBannerAd, nativeAdLayout and adView fields. It checks the
 * loaded ad against the field, inflates a new ad view into the container, fills the text and
 * button from the ad, and registers the ad for clicks. The other four callbacks are empty, so a
 * failed load leaves the container as it was.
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
import com.photoGrid.editor.collageapp.Activity.ActivityListofBackground;
import com.photoGrid.editor.collageapp.R;

import app.util.AdUtils;

import java.util.ArrayList;

// Native ad load listener
public class BackgroundAdListener implements NativeAdListener {
    private final ActivityListofBackground activity;

    public BackgroundAdListener(ActivityListofBackground activity) {
        this.activity = activity;
    }

    @Override public void onMediaDownloaded(Ad ad) {}
    @Override public void onError(Ad ad, AdError adError) {}
    @Override public void onAdClicked(Ad ad) {}
    @Override public void onLoggingImpression(Ad ad) {}

    @Override
    public void onAdLoaded(Ad ad) {
        // Acts only when the callback's ad is the same object the activity holds now, so a
        // callback for an ad the activity has since dropped or replaced is ignored.
        if (activity.nativeBannerAd != null && activity.nativeBannerAd == ad) {
            // Clears any earlier registration before the ad is bound to the new view below.
            activity.nativeBannerAd.unregisterView();

            activity.nativeAdLayout = (NativeAdLayout) activity.findViewById(R.id.native_ad_containerbanner);
            LayoutInflater from = LayoutInflater.from(activity);
            // attachToRoot false gives the view the container's layout params without adding it;
            // the next line adds it.
            activity.adView = (LinearLayout) from.inflate(R.layout.native_banner_ad_unitmitron, activity.nativeAdLayout, false);
            activity.nativeAdLayout.addView(activity.adView);

            LinearLayout adChoicesContainer = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.nativeAdLayout);
            // Emptying the container first leaves a single options view, at index 0, if a load
            // happens again.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            MediaView nativeAdIcon = (MediaView) activity.adView.findViewById(R.id.native_icon_view);
            TextView nativeAdTitle = (TextView) activity.adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = (TextView) activity.adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = (TextView) activity.adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = (Button) activity.adView.findViewById(R.id.native_ad_call_to_action);

            nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());

            // INVISIBLE keeps the button's space when the ad has no call to action.
            nativeAdCallToAction.setVisibility(activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());

            ArrayList<View> clickable = AdUtils.collectClickableViews(
                    activity.nativeBannerAd, sponsoredLabel, nativeAdTitle, nativeAdCallToAction
            );
            // The whole ad view is registered with the icon as its media view, and clicks are
            // taken on the views in the list built from the label, title and button.
            activity.nativeBannerAd.registerViewForInteraction(activity.adView, nativeAdIcon, clickable);
        }
    }
}
