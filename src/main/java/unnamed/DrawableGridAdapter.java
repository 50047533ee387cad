/*
 * Shows a grid of drawable resources, one square cell per array entry, each cell as wide as half
 * the screen. getCount follows the array length, and getItem and getItemId both return the
 * position itself. getView builds every cell from scratch with the inflater made once in the
 * constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DrawableGridAdapter extends BaseAdapter {
    Context context;

    int[] drawableIds;

    /**
     * The inflater of this adapter's context.
     */
    private LayoutInflater inflater = null;

    public DrawableGridAdapter(Context context, int[] drawableIds) {

        this.context = context;
        this.drawableIds = drawableIds;
        // The inflater is fetched once here and reused by every getView call.
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {

        return drawableIds.length;
    }

    public Object getItem(int position) {

        return position;
    }

    public long getItemId(int position) {

        return position;
    }

    @SuppressWarnings("deprecation")
    public View getView(final int position, View convertView, ViewGroup parent) {

        // convertView is never used: each call inflates a new cell and a new holder, and the
        // holder is not stored as a tag.
        final ViewHolder holder = new ViewHolder();
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
        // Half the display width in pixels, for example 540 on a 1080-pixel-wide screen, becomes
        // both the width and the height of the cell.
        int width = metrics.widthPixels / 2;
        View vi = inflater.inflate(R.layout.gridlistitem, null);
        holder.image = vi.findViewById(R.id.image);
        holder.image.setImageResource(drawableIds[position]);

        holder.container = vi.findViewById(R.id.container);
        // The container is forced square, width by width, replacing any size the layout itself
        // gave it.
        holder.container.setLayoutParams(new LinearLayout.LayoutParams(width,
                width));

        return vi;
    }

    public class ViewHolder {
        ImageView image;
        LinearLayout container;
    }
}
