/*
 * Binds a Facebook native banner ad into ActivityDoubleExpose when its load completes. onAdLoaded
 * returns early unless the loaded ad is the activity's nativeBannerAd. It then inflates the banner
 * into its container, places the ad-choices view and fills advertiser name, social context and
 * call-to-action. Last, it registers the banner with tap targets gathered by AdUtils. The
 * remaining callbacks are empty.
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
import com.photoGrid.editor.collageapp.Activity.ActivityDoubleExpose;
import com.photoGrid.editor.collageapp.R;
import app.util.AdUtils;

import java.util.ArrayList;

public class DoubleExposeAdListener implements NativeAdListener {
    public final ActivityDoubleExpose activity;

    public DoubleExposeAdListener(ActivityDoubleExpose doubleExpose) {
        this.activity = doubleExpose;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        ActivityDoubleExpose outer = activity;
        // A guard clause: a null field or an ad object other than the one stored leaves the screen
        // untouched.
        if (outer.nativeBannerAd == null || outer.nativeBannerAd != ad) return;

        // Unregistering before inflating lets the SDK bind the ad again to the new banner view.
        outer.nativeBannerAd.unregisterView();

        outer.bannerAdLayout = outer.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater layoutInflater = LayoutInflater.from(outer);
        // attachToRoot false keeps the container's layout params without attaching; the following
        // addView attaches it.
        outer.bannerAdView = (LinearLayout) layoutInflater.inflate(R.layout.native_banner_ad_unitmitron, outer.bannerAdLayout, false);
        outer.bannerAdLayout.addView(outer.bannerAdView);

        LinearLayout adChoicesContainer = outer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(outer, outer.nativeBannerAd, outer.bannerAdLayout);
        // Clearing first keeps just one AdOptionsView, at index 0, even after several loads.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = outer.bannerAdView.findViewById(R.id.native_icon_view);
        TextView tv_native_ad_title = outer.bannerAdView.findViewById(R.id.native_ad_title);
        TextView tv_native_ad_social_context = outer.bannerAdView.findViewById(R.id.native_ad_social_context);
        TextView tv_native_ad_sponsored_label = outer.bannerAdView.findViewById(R.id.native_ad_sponsored_label);
        Button btn_native_ad_call_to_action = outer.bannerAdView.findViewById(R.id.native_ad_call_to_action);

        tv_native_ad_title.setText(outer.nativeBannerAd.getAdvertiserName());
        tv_native_ad_social_context.setText(outer.nativeBannerAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        btn_native_ad_call_to_action.setVisibility(outer.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        btn_native_ad_call_to_action.setText(outer.nativeBannerAd.getAdCallToAction());

        // The sponsored label is handed to AdUtils with the title and button when it builds the
        // list of views that respond to taps.
        ArrayList<View> clickableViews = AdUtils.collectClickableViews(
                outer.nativeBannerAd,
                tv_native_ad_sponsored_label,
                tv_native_ad_title,
                btn_native_ad_call_to_action
        );

        // Registers the whole banner with the icon MediaView; the tap list decides which children
        // react.
        outer.nativeBannerAd.registerViewForInteraction(outer.bannerAdView, nativeAdIcon, clickableViews);
    }

    /**
     * Impression, error, click and media callbacks do nothing, so a failed load leaves the
     * container as it was.
     */
    @Override public void onLoggingImpression(Ad ad) {}
    @Override public void onError(Ad ad, AdError adError) {}
    @Override public void onAdClicked(Ad ad) {}
    @Override public void onMediaDownloaded(Ad ad) {}
}
