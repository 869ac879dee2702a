/*
 * Sticker operation listener bound to a Bird_ActivityEditor and holding it for later callbacks.
 */
package app.collage.listeners;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;
import com.xiaopo.flying.sticker.StickerView;

public class EditorStickerListener implements StickerView.OnStickerOperationListener {
    public final Bird_ActivityEditor editor;

    public EditorStickerListener(Bird_ActivityEditor editor) {
        this.editor = editor;
    }
}
