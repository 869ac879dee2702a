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
import com.photoGrid.editor.collageapp.Activity.Bird_ActivityBackgroundEditor;
import com.photoGrid.editor.collageapp.R;

import app.util.AdUtils;

import java.util.ArrayList;

/**
 * Fills the background editor's native banner slot when the matching ad loads; other ad events are
 * ignored.
 */
public class BackgroundEditorAdListener implements NativeAdListener {
    public final Bird_ActivityBackgroundEditor editor;

    public BackgroundEditorAdListener(Bird_ActivityBackgroundEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for a different or already cleared ad, so a stale load cannot
        // overwrite the current banner.
        if (editor.nativeBannerAd == null || editor.nativeBannerAd != ad) {
            return;
        }
        // Drops any earlier view registration before the ad is bound to a new view.
        editor.nativeBannerAd.unregisterView();
        editor.nativeAdLayout = editor.findViewById(R.id.native_ad_containerbanner);
        LayoutInflater from = LayoutInflater.from(editor);
        // Inflated without attaching (false), then added on the next line, so it is added exactly
        // once.
        editor.adView = (LinearLayout) from.inflate(R.layout.native_banner_ad_unitmitron, editor.nativeAdLayout, false);
        editor.nativeAdLayout.addView(editor.adView);
        LinearLayout linearLayout2 = (LinearLayout) editor.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(editor, editor.nativeBannerAd, editor.nativeAdLayout);
        // The choices container is cleared first, so repeated loads do not stack several options
        // views.
        linearLayout2.removeAllViews();
        linearLayout2.addView(adOptionsView, 0);
        MediaView mediaView = editor.adView.findViewById(R.id.native_icon_view);
        TextView textView = editor.adView.findViewById(R.id.native_ad_title);
        TextView textView2 = editor.adView.findViewById(R.id.native_ad_social_context);
        TextView textView3 = editor.adView.findViewById(R.id.native_ad_sponsored_label);
        Button button = editor.adView.findViewById(R.id.native_ad_call_to_action);
        textView.setText(editor.nativeBannerAd.getAdvertiserName());
        textView2.setText(editor.nativeBannerAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space when there is no call to action.
        button.setVisibility(editor.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        button.setText(editor.nativeBannerAd.getAdCallToAction());
        ArrayList<View> list = AdUtils.collectClickableViews(editor.nativeBannerAd, textView3, textView, button);
        NativeAdBase nativeAdBase = editor.nativeBannerAd;
        LinearLayout linearLayout3 = editor.adView;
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
