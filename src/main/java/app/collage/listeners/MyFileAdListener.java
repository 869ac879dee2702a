/*
 * Renders the native banner ad on the MyFileActivity screen once the ads SDK has loaded it. Shared
 * state lives in the activity's nativeBannerAd, nativeAdLayout and adView fields; the listener
 * only acts when the delivered ad matches nativeBannerAd. It inflates the banner layout into the
 * activity's container, fills in the advertiser name, social context and call-to-action button,
 * and registers the ad for interaction. All other listener callbacks do nothing.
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
import com.photoGrid.editor.collageapp.Activity.MyFileActivity;
import com.photoGrid.editor.collageapp.R;

import app.util.AdUtils;

import java.util.ArrayList;

public class MyFileAdListener implements NativeAdListener {
    public final MyFileActivity activity;

    public MyFileAdListener(MyFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Returns early for a null field or a mismatched ad, so results from superseded requests
        // are not shown.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            return;
        }
        // Removes the old binding before the ad is registered with the new view.
        activity.nativeBannerAd.unregisterView();
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater from = LayoutInflater.from(activity);
        // With attachToRoot false the container only shapes the layout params, and addView on the
        // next line attaches it.
        activity.adView = (LinearLayout) from.inflate(R.layout.native_banner_ad_unitmitron, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adView);
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.nativeAdLayout);
        // The options container is emptied so repeat loads do not accumulate views.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = activity.adView.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = activity.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());
        // INVISIBLE keeps the button's footprint when the ad has no call to action.
        nativeAdCallToAction.setVisibility(activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
        ArrayList<View> clickableViews = AdUtils.collectClickableViews(activity.nativeBannerAd, sponsoredLabel, nativeAdTitle, nativeAdCallToAction);
        // Connects the ad to the inflated view, the icon media view and the views collected above.
        activity.nativeBannerAd.registerViewForInteraction(activity.adView, nativeAdIcon, clickableViews);
    }

    public void onAdClicked(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onMediaDownloaded(Ad ad) {
    }
}
