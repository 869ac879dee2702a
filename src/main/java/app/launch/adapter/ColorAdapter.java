/*
 * List of colour swatches, each cell's background one colour from the array. A tap hands that
 * colour and the editor's currentAction to Bird_ActivityEditor.applyStickerColor. The context must
 * be that editor activity, because the tap casts it.
 */
package app.launch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.photoGrid.editor.collageapp.Activity.Bird_ActivityEditor;
import com.photoGrid.editor.collageapp.R;

/**
 * Colour swatches; a tap applies the swatch to what the editor's current colour tool names.
 */
public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final int[] colors;

    public ColorAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; no child
        // views are looked up.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.editor_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int color = colors[position];
        holder.itemView.setBackgroundColor(color);
        holder.itemView.setOnClickListener(v -> {
            // currentAction is read at tap time, so a swatch applies to whichever colour tool is
            // active then.
            Bird_ActivityEditor editor = (Bird_ActivityEditor) context;
            editor.applyStickerColor(color, editor.currentAction);
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }
}
