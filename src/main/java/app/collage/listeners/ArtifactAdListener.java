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
import com.facebook.ads.NativeAdListener;
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityArtifact;
import com.photoGrid.editor.collageapp.R;

import app.util.AdUtils;

import java.util.ArrayList;

/**
 * Fills the artifact screen's native banner slot when the matching ad loads; click, error,
 * impression and media events are ignored.
 */
public class ArtifactAdListener implements NativeAdListener {
    public final Bird_ActivityArtifact artifact;

    public ArtifactAdListener(Bird_ActivityArtifact artifact) {
        this.artifact = artifact;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for a different or already cleared ad, so a stale load cannot
        // overwrite the current banner.
        if (artifact.nativeBannerAd == null || artifact.nativeBannerAd != ad) {
            return;
        }
        // Drops any earlier view registration before the ad is bound to a new view.
        artifact.nativeBannerAd.unregisterView();
        artifact.nativeAdLayout = artifact.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater from = LayoutInflater.from(artifact);
        // Inflated without attaching (false), then added on the next line, so it is added exactly
        // once.
        artifact.adView = (LinearLayout) from.inflate(R.layout.native_banner_ad_unitmitron, artifact.nativeAdLayout, false);
        artifact.nativeAdLayout.addView(artifact.adView);
        LinearLayout linearLayout2 = (LinearLayout) artifact.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(artifact, artifact.nativeBannerAd, artifact.nativeAdLayout);
        // The choices container is cleared first, so repeated loads do not stack several options
        // views.
        linearLayout2.removeAllViews();
        linearLayout2.addView(adOptionsView, 0);
        MediaView mediaView = artifact.adView.findViewById(R.id.native_icon_view);
        TextView textView = artifact.adView.findViewById(R.id.native_ad_title);
        TextView textView2 = artifact.adView.findViewById(R.id.native_ad_social_context);
        TextView textView3 = artifact.adView.findViewById(R.id.native_ad_sponsored_label);
        Button button = artifact.adView.findViewById(R.id.native_ad_call_to_action);
        textView.setText(artifact.nativeBannerAd.getAdvertiserName());
        textView2.setText(artifact.nativeBannerAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        button.setVisibility(artifact.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        button.setText(artifact.nativeBannerAd.getAdCallToAction());
        ArrayList<View> list = AdUtils.collectClickableViews(artifact.nativeBannerAd, textView3, textView, button);
        NativeAdBase nativeAdBase = artifact.nativeBannerAd;
        LinearLayout linearLayout3 = artifact.adView;
        // Registration comes last, after all text is set, with the icon as media view and the
        // listed views as clickable.
        nativeAdBase.registerViewForInteraction(linearLayout3, mediaView, list);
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
