/*
 * Runs once sticker data has finished loading: it always calls EditorData.init and
 * EditorData.prepare, and only on success attaches a pager over the sticker categories and links
 * the tab strip to it.
 */
package app.collage.listeners;

import com.photoGrid.editor.collageapp.Activity.ActivityStickerCategory;
import app.collage.adapters.EmojiPagerAdapter;
import app.collage.data.EditorData;
import app.collage.data.EditorData.EditorReadyCallback;

public class StickerTabsCallback implements EditorReadyCallback {
    public final ActivityStickerCategory activity;

    public StickerTabsCallback(ActivityStickerCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(boolean failed) {
        // Called before the failure check, so it runs whether or not loading succeeded.
        EditorData.init();
        EditorData.prepare();
        if (!failed) {
            activity.pagerAdapter = new EmojiPagerAdapter(activity.getSupportFragmentManager(), EditorData.stickerCategoryList);
            // The adapter is assigned before setupWithViewPager so tabs are built from its pages;
            // unlike the emoji callback, no view is made visible here.
            activity.viewPager.setAdapter(activity.pagerAdapter);
            activity.tabLayout.setupWithViewPager(activity.viewPager);
        }
    }
}
