/*
 * Fills the eraser screen's native banner slot once an Audience Network banner ad finishes
 * loading. The load callback first checks that the ad is still the activity's current
 * nativeBannerAd. It then inflates a banner row into the activity's container, adds the AdChoices
 * control, copies the advertiser name, social context and call-to-action text into the row, and
 * registers the row for clicks. It writes the activity's nativeAdLayout and adView fields, so
 * those hold the views from the latest handled load. The error, click, impression and media
 * callbacks do nothing.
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
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEraser;
import com.photoGrid.editor.collageapp.R;
import app.util.AdUtils;

import java.util.ArrayList;

public class BannerAdListener implements NativeAdListener {
    /**
     * Activity whose nativeBannerAd each callback is compared against, and whose view fields the
     * load handler fills in.
     */
    public final Bird_ActivityEraser eraser;

    public BannerAdListener(Bird_ActivityEraser eraser) {
        this.eraser = eraser;
    }
    @Override
    public void onAdLoaded(Ad ad) {
        // Ignore callbacks for any ad other than the current one
        if (this.eraser.nativeBannerAd == null || this.eraser.nativeBannerAd != ad) {
            return;
        }
        // Inflate Native Banner Ad into Container
        {
            Bird_ActivityEraser activity = eraser;
            // Read after the identity check, so this is the same object as the ad parameter.
            NativeAdBase nativeBannerAd = activity.nativeBannerAd;

            // Unregister last ad
            nativeBannerAd.unregisterView();

            // Add the Ad view into the ad container.
            activity.nativeAdLayout = activity.findViewById(R.id.native_ad_containerbanner);
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Inflate the Ad view.
            activity.adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unitmitron, activity.nativeAdLayout, false);
            // The row is inflated with attachToRoot false and added here by hand, so it gets
            // layout parameters from the container without the inflater attaching it.
            activity.nativeAdLayout.addView(activity.adView);

            // Add the AdChoices icon
            LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, activity.nativeAdLayout);
            // Clearing the container first means a repeated load leaves a single options icon,
            // placed at index 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            MediaView nativeAdIcon = activity.adView.findViewById(R.id.native_icon_view);
            TextView nativeAdTitle = activity.adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = activity.adView.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = activity.adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = activity.adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space in the row, so the layout does
            // not shift when an ad has no call to action.
            nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());

            // Register the Title and CTA button to listen for clicks.
            ArrayList<View> clickableViews = AdUtils.collectClickableViews(activity.nativeBannerAd, sponsoredLabel, nativeAdTitle, nativeAdCallToAction);
            // Binds the whole row to the ad, with nativeAdIcon as the media view the SDK fills
            // with the ad's icon.
            nativeBannerAd.registerViewForInteraction(activity.adView, nativeAdIcon, clickableViews);
        }
    }

    /**
     * Load failures are ignored, so nothing is added to the container when an ad fails to load.
     */
    @Override
    public void onError(Ad ad, AdError adError) { }
    @Override
    public void onAdClicked(Ad ad) { }
    @Override
    public void onLoggingImpression(Ad ad) { }
    @Override
    public void onMediaDownloaded(Ad ad) { }
}
