/*
 * Font picker list. Each cell is a TextView showing the sample string in one font, loaded by file
 * name from assets/fonts. A tap sets that typeface on the selected StickerText, rebuilds its
 * layout and redraws the sticker view. The context must be Bird_ActivityEditor, because the tap
 * casts it; with no text selected the tap does nothing.
 */
package app.launch.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;
import com.photoGrid.editor.collageapp.R;

import app.sticker.StickerText;

/**
 * Font grid: each cell shows the sample text in a font from assets/fonts; a tap sets that font on
 * the selected text.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final String[] fonts;
    private final String sample;

    public ColorPickerAdapter(Context context, String[] fonts, String sample) {
        this.context = context;
        this.fonts = fonts;
        this.sample = sample;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.editor_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The typeface is created from the asset on every bind, so scrolling reloads it; the tap
        // below reuses this same object.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fonts[position]);
        // The item layout's root must be a TextView for this cast.
        TextView cell = (TextView) holder.itemView;
        cell.setText(sample);
        cell.setTypeface(typeface);
        cell.setOnClickListener(v -> {
            Bird_ActivityEditor editor = (Bird_ActivityEditor) context;
            StickerText text = editor.selectedText();
            if (text != null) {
                text.paint.setTypeface(typeface);
                // The layout width depends on the font's measurements, so it is rebuilt before the
                // redraw.
                text.resizeText();
                editor.stickerView.invalidate();
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }
}
