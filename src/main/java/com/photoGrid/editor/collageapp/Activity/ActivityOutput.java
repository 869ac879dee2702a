/*
 * Displays the image file currently held by the EditorData singleton and lets the user send it to
 * other apps. onCreate decodes that file into the image view, shows its file name as the title,
 * and requests a native banner ad through the base class. shareTo builds a send intent whose
 * stream is a FileProvider uri for the same file, so the file must still be set and readable when
 * sharing.
 */
package com.photoGrid.editor.collageapp.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.R;

import app.collage.data.EditorData;
import app.collage.listeners.OutputAdListener;
import app.collage.listeners.OutputViewBinder;

import java.io.File;

/** Shows the saved image and shares it. */
public class ActivityOutput extends BaseActivity {
    public ImageView outputImage;
    public TextView titleText;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output);
        // The view fields read on the next lines are not assigned anywhere in this class, so they
        // must be non-null once this constructor returns.
        new OutputViewBinder(this);
        File file = EditorData.getInstance().imageFile;
        // BitmapFactory.decodeFile gives null when the file cannot be decoded, which leaves the
        // view empty instead of failing here.
        outputImage.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        titleText.setText(file.getName());
        nativeBannerAd = loadAd(new NativeBannerAd(this, "native_banner"), new OutputAdListener(this));
    }

    /** "1" any app, "2" WhatsApp, "3" Facebook, "4" Instagram. */
    public void shareTo(String target) {
        // The authority is the package name plus ".fileprovider", which must match the app's
        // declared provider. The read-grant flag lets the receiving app open the uri without
        // holding storage permission.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", EditorData.getInstance().imageFile))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Any other target, "1" included, leaves the package unset, so any app that accepts images
        // can take the intent.
        switch (target) {
            case "2":
                intent.setPackage("com.whatsapp");
                break;
            case "3":
                intent.setPackage("com.facebook.katana");
                break;
            case "4":
                intent.setPackage("com.instagram.android");
                break;
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "App not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
