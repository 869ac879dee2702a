/*
 * Fills the exit screen's native ad slot once an Audience Network native ad finishes loading. Like
 * the banner version, it checks that the ad is still the activity's current nativeAd. It then
 * inflates a full ad unit into the activity's container, adds the options control, fills in the
 * title, body, social context, call-to-action and sponsored label, and registers the unit with
 * separate media and icon views. It writes the activity's nativeAdLayout and adView fields. Every
 * other callback does nothing.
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
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.photoGrid.editor.collageapp.Activity.ActivityExit;
import com.photoGrid.editor.collageapp.R;

import java.util.ArrayList;

public class ExitNativeAdListener implements NativeAdListener {
    /**
     * Activity whose nativeAd field each callback is compared against, and whose view fields are
     * filled in.
     */
    public final ActivityExit exit;

    public ExitNativeAdListener(ActivityExit exit) {
        this.exit = exit;
    }
    @Override
    public void onAdLoaded(Ad ad) {
        // Ignore callbacks for any ad other than the current one
        if (exit.nativeAd == null || exit.nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        {
            ActivityExit activity = exit;
            // Read after the identity check, so this is the same object as the ad parameter.
            NativeAd nativeAd = activity.nativeAd;

            // Unregister last ad
            nativeAd.unregisterView();

            // Add the Ad view into the ad container.
            activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Inflate the Ad view.
            activity.adView = (LinearLayout) inflater.inflate(R.layout.vigonativeads, activity.nativeAdLayout, false);
            // Inflated without attaching and then added by hand, so the container supplies the
            // layout parameters.
            activity.nativeAdLayout.addView(activity.adView);

            // Add the AdOptionsView
            LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, activity.nativeAdLayout);
            // Clearing before adding leaves a single options view at index 0, even after repeated
            // loads.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            MediaView nativeAdIcon = activity.adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = activity.adView.findViewById(R.id.native_ad_title);
            // This media view receives the ad's main image or video, while nativeAdIcon receives
            // only the icon.
            MediaView nativeAdMedia = activity.adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = activity.adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = activity.adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = activity.adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = activity.adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // INVISIBLE keeps the button's space, so the layout stays the same when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            // The label text comes from the SDK's own sponsored wording rather than a fixed
            // string.
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Create a list of clickable views
            ArrayList<View> clickableViews = new ArrayList<>();
            // Only the title and the call-to-action button are passed as clickable. The body,
            // social context and sponsored label are not.
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            // Register the Title and CTA button to listen for clicks.
            nativeAd.registerViewForInteraction(
                    activity.adView,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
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
