/*
 * Fills a list view with one row per ResourceItem. Each row shows the bitmap decoded from that
 * item's resource id, and the item's position also serves as its id.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class BitmapListAdapter extends BaseAdapter {

    Context context;
    /**
     * The caller's list is stored by reference, so items added or removed there show up in
     * getCount and getView on the next refresh.
     */
    ArrayList<ResourceItem> items;

    public BitmapListAdapter(Context context, ArrayList<ResourceItem> items) {

        this.context = context;
        this.items = items;

    }

    @Override
    public int getCount() {

        return items.size();

    }

    @Override
    public Object getItem(int i) {

        return items.get(i);

    }

    @Override
    public long getItemId(int i) {

        return i;

    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only a null view gets a new row inflated, with no parent; a recycled row keeps its
        // layout and just receives a new bitmap.
        if (view == null) {

            view = inflater.inflate(R.layout.photo_list_row_item, null);

        }

        ImageView image = view.findViewById(R.id.bitmap_image);

        // The resource is decoded on every bind, reused rows included, so a row scrolled back into
        // view decodes its bitmap again.
        Bitmap result = BitmapFactory.decodeResource(context.getResources(), items.get(i).getResourceId());

        image.setImageBitmap(result);

        return view;

    }

}
