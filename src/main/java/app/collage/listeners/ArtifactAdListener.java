/*
 * Fills the native banner ad slot on the Bird_ActivityArtifact screen once the ads SDK reports a
 * load. The listener reads and writes the activity's nativeBannerAd, nativeAdLayout and adView
 * fields directly, so the activity must assign nativeBannerAd to the ad it is loading before this
 * callback fires. onAdLoaded inflates the banner layout into the activity's container, fills its
 * text and button from the ad, and registers the views for interaction. Errors, clicks,
 * impressions and media downloads are ignored.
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
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityArtifact;
import com.photoGrid.editor.collageapp.R;

import app.util.AdUtils;

import java.util.ArrayList;

public class ArtifactAdListener implements NativeAdListener {
    public final Bird_ActivityArtifact artifact;

    public ArtifactAdListener(Bird_ActivityArtifact artifact) {
        this.artifact = artifact;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores a callback for any ad other than the activity's current one, such as an older
        // request that finished late, and does nothing when no ad is set.
        if (artifact.nativeBannerAd == null || artifact.nativeBannerAd != ad) {
            return;
        }
        // Drops the previous view binding before a fresh layout is registered at the end of this
        // method.
        artifact.nativeBannerAd.unregisterView();
        artifact.nativeAdLayout = artifact.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater from = LayoutInflater.from(artifact);
        // The inflate call passes attachToRoot false, so the container only supplies layout params
        // and the next line adds the view explicitly.
        artifact.adView = (LinearLayout) from.inflate(R.layout.native_banner_ad_unitmitron, artifact.nativeAdLayout, false);
        artifact.nativeAdLayout.addView(artifact.adView);
        LinearLayout adChoicesContainer = artifact.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(artifact, artifact.nativeBannerAd, artifact.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        // Emptying the container first means a repeated load leaves a single options view at index
        // 0.
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = artifact.adView.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = artifact.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = artifact.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = artifact.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = artifact.adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(artifact.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(artifact.nativeBannerAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space reserved when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(artifact.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(artifact.nativeBannerAd.getAdCallToAction());
        ArrayList<View> clickableViews = AdUtils.collectClickableViews(artifact.nativeBannerAd, sponsoredLabel, nativeAdTitle, nativeAdCallToAction);
        // Binds the inflated ad view, with the icon as its MediaView, to the clickable list built
        // above.
        artifact.nativeBannerAd.registerViewForInteraction(artifact.adView, nativeAdIcon, clickableViews);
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
