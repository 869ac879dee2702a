/*
 * Runs once editor data has finished loading: it always calls EditorData.init and
 * EditorData.prepare, and only when loading succeeded does it build the emoji pager, tie the tab
 * strip to it and reveal the emoji panel.
 */
package app.collage.listeners;

import android.view.View;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;
import app.collage.adapters.EmojiPagerAdapter;
import app.collage.data.EditorData;
import app.collage.data.EditorData.EditorReadyCallback;

public class EditorTabsCallback implements EditorReadyCallback {
    public final Bird_ActivityEditor editor;

    public EditorTabsCallback(Bird_ActivityEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onComplete(boolean failed) {
        // Runs before the failure check, so the data is initialised even when loading failed.
        EditorData.init();
        EditorData.prepare();
        if (!failed) {
            editor.emojiAdapter = new EmojiPagerAdapter(editor.getSupportFragmentManager(), EditorData.emojiCategoryList);
            // The adapter is set before setupWithViewPager so the tab layout can build its tabs
            // from the adapter's pages.
            editor.viewPager.setAdapter(editor.emojiAdapter);
            editor.tabLayout.setupWithViewPager(editor.viewPager);
            // The emoji panel stays hidden when loading failed.
            editor.emojiLayout.setVisibility(View.VISIBLE);
        }
    }
}
