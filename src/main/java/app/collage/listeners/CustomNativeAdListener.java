/*
 * Renders a full Facebook native ad into Bird_ActivityCustomAd when its load completes. Unlike the
 * banner listener, it uses the activity's nativeAd, nativeAdLayout and nativeAdView, and inflates
 * the vigonativeads layout. It also fills a body text, a media view and the SDK's sponsored
 * translation. It builds the tap-target list itself from only the title and call-to-action.
 * Errors, impressions, clicks and media downloads are ignored, because those callbacks are empty.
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

import java.util.ArrayList;

public class CustomNativeAdListener  implements NativeAdListener {
    public final Bird_ActivityCustomAd activity;

    public CustomNativeAdListener(Bird_ActivityCustomAd customAd) {
        this.activity = customAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad)
    {

        // Only the ad currently held in nativeAd is rendered; a null field or any other ad object
        // is ignored.
        if (this.activity.nativeAd != null && this.activity.nativeAd == ad) {
            // Drops any earlier registration, so the same ad can be bound to the newly inflated
            // view.
            this.activity.nativeAd.unregisterView();
            this.activity.nativeAdLayout = this.activity.findViewById(R.id.native_ad_container);
            // Inflated with attachToRoot false, so it gets the container's layout params and is
            // added only by the addView that follows.
            this.activity.nativeAdView = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.vigonativeads, this.activity.nativeAdLayout, false);
            this.activity.nativeAdLayout.addView(this.activity.nativeAdView);
            LinearLayout adChoicesContainer = (LinearLayout) this.activity.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(this.activity, this.activity.nativeAd, this.activity.nativeAdLayout);
            // Cleared before adding, so repeated loads keep a single AdOptionsView at position 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            MediaView nativeAdIcon = (MediaView) this.activity.nativeAdView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = (TextView) this.activity.nativeAdView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = (MediaView) this.activity.nativeAdView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = (TextView) this.activity.nativeAdView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = (TextView) this.activity.nativeAdView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = (TextView) this.activity.nativeAdView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = (Button) this.activity.nativeAdView.findViewById(R.id.native_ad_call_to_action);
            nativeAdTitle.setText(this.activity.nativeAd.getAdvertiserName());


            nativeAdBody.setText(this.activity.nativeAd.getAdBodyText());

            nativeAdSocialContext.setText(this.activity.nativeAd.getAdSocialContext());


            // INVISIBLE rather than GONE, so space is kept when there is no call to action.
            nativeAdCallToAction.setVisibility(this.activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(this.activity.nativeAd.getAdCallToAction());


            // The sponsored label text comes from the SDK's translated string rather than from the
            // layout.
            sponsoredLabel.setText(this.activity.nativeAd.getSponsoredTranslation());


            // Only the title and the call-to-action button go in the tap list; body, social
            // context and sponsored label are left out.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // The media view and the icon view are passed separately, so the SDK fills both the
            // large media area and the icon.
            this.activity.nativeAd.registerViewForInteraction(this.activity.nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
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
