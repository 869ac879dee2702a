/*
 * Shows the application's shared bitmap in the blur screen's image view, so that bitmap must be
 * stored after a gallery pick first.
 */
package com.photoGrid.editor.collageapp.Touchblur;

import android.os.Bundle;
import android.widget.ImageView;

import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.R;

public class SLBlurActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sl_blur);
        ((ImageView) findViewById(R.id.blurImage)).setImageBitmap(application.bitmap);
    }
}
