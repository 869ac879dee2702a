/*
 * Shows one tab of a thumbnail grid. It takes the EmojiItem at the "position" argument from the
 * "items" argument, reads the "url" of each object in that item's thumbnailJson array, and hands
 * those URLs to an EditorMenuAdapter laid out in a three-column grid.
 */
package app.editor.text;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.photoGrid.editor.collageapp.R;

import app.launch.adapter.EditorMenuAdapter;
import app.launch.model.EmojiItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ThumbnailTabFragment extends Fragment {
    public RecyclerView thumbnailList;
    public ArrayList<EmojiItem> items=new ArrayList<>();


    public ThumbnailTabFragment() {
    }

    /**
     * onCreateView replaces this list with the "items" argument, so a tab built with this
     * constructor still needs that argument set.
     */
    public ThumbnailTabFragment(ArrayList<EmojiItem> item) {
        this.items=item;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView =inflater.inflate(R.layout.fragment_tab1,container,false);

        int position= getArguments().getInt("position");
        // The list comes from the arguments too, so a tab that the system re-creates has it.
        items = (ArrayList<EmojiItem>) getArguments().getSerializable("items");
        ArrayList<String > list = new ArrayList<>();
        try {
            // thumbnailJson must be a JSON array of objects that each have a "url" key. On a parse
            // error the grid shows only the URLs read before it, which may be none. position must
            // be a valid index into items.
            JSONArray array = new JSONArray(items.get(position).thumbnailJson);
            for (int i = 0; i < array.length(); i++) {
                list.add( array.getJSONObject(i).getString("url"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        thumbnailList= (RecyclerView) rootView.findViewById(R.id.Rvthumbnails);
        thumbnailList.setLayoutManager(new GridLayoutManager(getActivity(),3));
        thumbnailList.setHasFixedSize(true);
        thumbnailList.setAdapter(new  EditorMenuAdapter(getActivity(),list));



        return rootView;
    }
}
