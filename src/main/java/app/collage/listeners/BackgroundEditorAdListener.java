/*
 * Builds the native banner ad view for the Bird_ActivityBackgroundEditor screen when the ads SDK
 * delivers an ad. It shares state with the editor through its nativeBannerAd, nativeAdLayout and
 * adView fields, and acts only when the loaded ad is the one the editor currently holds. After
 * inflating the banner into the editor's container, it fills the title, social context and
 * call-to-action button, then registers the view with the ad. Errors, clicks, impressions and
 * media downloads go unhandled.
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
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityBackgroundEditor;
import com.photoGrid.editor.collageapp.R;

import app.util.AdUtils;

import java.util.ArrayList;

public class BackgroundEditorAdListener implements NativeAdListener {
    public final Bird_ActivityBackgroundEditor editor;

    public BackgroundEditorAdListener(Bird_ActivityBackgroundEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A null field or a different ad instance means this callback belongs to a stale request,
        // so nothing is drawn.
        if (editor.nativeBannerAd == null || editor.nativeBannerAd != ad) {
            return;
        }
        // Removes the earlier interaction binding so the ad can be registered against the new view
        // below.
        editor.nativeBannerAd.unregisterView();
        editor.nativeAdLayout = editor.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater from = LayoutInflater.from(editor);
        // Not attached during inflation, so the container only provides layout params and the view
        // is added on the next line.
        editor.adView = (LinearLayout) from.inflate(R.layout.native_banner_ad_unitmitron, editor.nativeAdLayout, false);
        editor.nativeAdLayout.addView(editor.adView);
        LinearLayout adChoicesContainer = editor.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(editor, editor.nativeBannerAd, editor.nativeAdLayout);
        // Cleared before adding, so reloading does not stack several options views in the
        // container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = editor.adView.findViewById(R.id.native_icon_view);
        TextView nativeAdTitle = editor.adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = editor.adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = editor.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = editor.adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(editor.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(editor.nativeBannerAd.getAdSocialContext());
        // An ad without a call to action hides the button but keeps its place in the layout.
        nativeAdCallToAction.setVisibility(editor.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(editor.nativeBannerAd.getAdCallToAction());
        ArrayList<View> clickableViews = AdUtils.collectClickableViews(editor.nativeBannerAd, sponsoredLabel, nativeAdTitle, nativeAdCallToAction);
        // Registers the inflated view, the icon media view and the clickable list with the ad.
        editor.nativeBannerAd.registerViewForInteraction(editor.adView, nativeAdIcon, clickableViews);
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
