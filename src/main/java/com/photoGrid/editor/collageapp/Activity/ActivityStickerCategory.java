/*
 * Shows sticker categories as tabs. onCreate looks up the pager and the tab strip first, then
 * calls EditorData.load with a StickerTabsCallback bound to this activity. pagerAdapter is not
 * assigned in this class.
 */
package com.photoGrid.editor.collageapp.Activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.photoGrid.editor.collageapp.BaseActivity;
import com.photoGrid.editor.collageapp.R;

import app.collage.adapters.EmojiPagerAdapter;
import app.collage.data.EditorData;
import app.collage.listeners.StickerTabsCallback;

/**
 * Sticker categories as tabs of thumbnail grids.
 */
public class ActivityStickerCategory extends BaseActivity {
    public EmojiPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_category);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // The callback is given the whole activity, so the viewPager and tabLayout fields are
        // already set when it receives them.
        EditorData.load(this, new StickerTabsCallback(this));
    }
}
