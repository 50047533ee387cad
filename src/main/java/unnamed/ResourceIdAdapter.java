/*
 * Binds a list of drawable resource ids to rows. Each row's image is set straight from the id at
 * its position, and the position also serves as the item id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public class ResourceIdAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Integer> resourceIds;


    public ResourceIdAdapter(Context context, ArrayList<Integer> resourceIds) {


        this.context = context;
        this.resourceIds = resourceIds;

    }

    @Override
    public int getCount() {
        return resourceIds.size();
    }

    @Override
    public Object getItem(int i) {
        return resourceIds.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating against the parent with attachToRoot false keeps the row's own layout
            // parameters and leaves the list view to add the row.
            view = inflater.inflate(R.layout.photo_list_row_item_new, viewGroup, false);
        }


        ImageView image = view.findViewById(R.id.sticker_image);

        // setImageResource takes the id directly, so no bitmap is decoded here; a null element in
        // the list would fail when it is unboxed.
        image.setImageResource(resourceIds.get(i));

        return view;

    }

}
