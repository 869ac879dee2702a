/*
 * Feeds a ViewPager one ThumbnailTabFragment per category in the list. getCount gives the page
 * count, getItem builds the page for a position, and getPageTitle labels that page's tab with the
 * category's name. Each page receives the whole list plus its own index.
 */
package app.collage.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.editor.text.ThumbnailTabFragment;
import app.launch.model.EmojiItem;

import java.util.ArrayList;

/**
 * One thumbnail tab per category, titled with the category name.
 */
public class EmojiPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<EmojiItem> items;

    public EmojiPagerAdapter(FragmentManager fm, ArrayList<EmojiItem> items) {
        // Only the visible page is resumed; other pages held by the adapter stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        ThumbnailTabFragment fragment = new ThumbnailTabFragment(items);
        Bundle bundle = new Bundle();
        // The index goes under "position" and the full list under "items"; EmojiItem is
        // Serializable so the list fits in the Bundle.
        bundle.putInt("position", position);
        bundle.putSerializable("items", items);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).name;
    }
}
