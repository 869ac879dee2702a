package app.editor.text;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Applies the picked colour to the part of the selected text the current colour tool names.
 */
public class StickerColorListener implements ColorSeekBar.OnColorChangeListener {
    public final TextEditorFragment fragment;

    public StickerColorListener(TextEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
        Bird_ActivityEditor editor = (Bird_ActivityEditor) fragment.getActivity();
        // currentAction decides which part of the text gets the colour. The alpha bar position is
        // ignored, and the colour is used as delivered.
        editor.applyStickerColor(color, editor.currentAction);
    }
}
