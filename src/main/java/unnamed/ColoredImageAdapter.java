package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

/**
 * Like a remote-image list, but each row gets one of the backgroundColors by position and a
 * blinking badge.
 */
public class ColoredImageAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> imageUrls;
    private ArrayList<String> labels;
    private ImageLoader loader;
    /**
     * Four background resources, cycled by position.
     */
    private int[] backgroundColors = {R.drawable.row_background_1, R.drawable.row_background_2, R.drawable.row_background_3, R.drawable.row_background_4};

    public ColoredImageAdapter(Context context, ArrayList<String> imageUrls, ArrayList<String> labels) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.labels = labels;
    }


    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }


    class ViewHolder {
        public NetworkImageView thumbnail;
        public ImageView badge;
        public TextView title;
        public ImageLoader.ImageContainer request;
        public LinearLayout container;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View rowView = convertView;
        if (rowView == null) {
            // Get a new instance of the row layout view
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            rowView = inflater.inflate(R.layout.photo_list_row_item_colored, parent, false);
            // Hold the view objects in an object,
            // so they don't need to be re-fetched

            holder = new ViewHolder();

            holder.container = rowView.findViewById(R.id.row_container);

            holder.thumbnail = rowView.findViewById(R.id.imgbitmap);
            holder.badge = rowView.findViewById(R.id.new_badge);
            holder.title = rowView.findViewById(R.id.name);

            // Cache the view objects in the tag,
            // so they can be re-accessed later

            rowView.setTag(holder);

        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        // The background is chosen on every bind, reused rows included. For example, position 5
        // gives index 1.
        int index = position % backgroundColors.length;
        holder.container.setBackgroundResource(backgroundColors[index]);

        // This gets a reference to the loader assigned to your VolleySingleton
        loader = VolleySingleton.getInstance(context).getImageLoader();
        // A reused row first cancels the request made for its earlier position.
        if (holder.request != null) {
            holder.request.cancelRequest();
        }
        // This requests the URL from the list of urls, for the ListView position requested
        holder.request = loader.get(imageUrls.get(position), ImageLoader.getImageListener(
                // This passes the adapter view item that you want to populate
                holder.thumbnail,
                // This is drawable resource to display before the image is fetched
                R.drawable.new_loading,
                // This is a drawable resource to display if the fetch fails
                android.R.drawable.ic_dialog_alert
        )
        );

        holder.thumbnail.setImageUrl(imageUrls.get(position), loader);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.blink);

        // Attaches the blink animation to the badge on every bind, including reused rows.
        holder.badge.setAnimation(animation);

        // labels must hold an entry for every imageUrls position.
        holder.title.setText(labels.get(position));
        holder.title.setSelected(true);
        return rowView;

    }


}
