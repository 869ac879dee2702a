/*
 * Builds the home screen with a full setup and walks its decor view depth first. It prints one
 * line per visible view: the class name, the resource entry name if an id is set, and the quoted
 * text for text views, indented two spaces per level. There are no assertions, so the test fails
 * only if setup or printing throws.
 */
package com.photoGrid.editor.collageapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.photoGrid.editor.collageapp.Activity.Bits_HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the program as the device would (the launcher screen) and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Activity home = Robolectric.buildActivity(Bits_HomeActivity.class).setup().get();
        print(home.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName gives the id's name from the resource table; an id with no
            // resource entry would make it throw.
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are printed in child order, each one level deeper.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
