/*
 * Opens the main screen through AppFlow.openMain and checks that the eraser button is actually on
 * screen.
 */
package com.photoGrid.editor.collageapp;

import static org.junit.Assert.assertTrue;

import com.photoGrid.editor.collageapp.Activity.Bird_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherStartsAndOpensTheMainScreen() {
        Bird_MainActivity main = AppFlow.openMain();
        // isShown is true only when the view and every ancestor are visible and attached to a
        // window.
        assertTrue(main.findViewById(R.id.btnEraser).isShown());
    }
}
