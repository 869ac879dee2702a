/*
 * RxJava consumer that shows each emitted image Uri in the editor and records it as the current
 * image in EditorData.
 */
package app.collage.listeners;

import android.net.Uri;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;
import app.collage.data.EditorData;
import io.reactivex.functions.Consumer;

public class EditorUriConsumer implements Consumer<Object> {
    public final Bird_ActivityEditor editor;

    public EditorUriConsumer(Bird_ActivityEditor editor) {
        this.editor = editor;
    }

    @Override
    public void accept(Object value) throws Exception {
        // Sits outside the try block, so a value that is not a Uri throws a ClassCastException
        // back into the Rx pipeline.
        Uri uri = (Uri) value;
        try {
            // If showing the fragment throws, the catch skips the next two lines and the Uri is
            // not stored.
            editor.showImageFragment(uri);
            EditorData.init();
            EditorData.imageUri = uri;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
