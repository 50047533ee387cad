/*
 * Fills an adapter view with one bitmap per item, decoded from the item's resource id. The
 * position doubles as the item id.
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

import com.Dralelix.photolabeditor.magicphotolab.Starw_ui.Starw_EditorActivity;

import java.util.ArrayList;

public class EditorItemAdapter extends BaseAdapter {
	private int columns = 4;
	Context context;
	ArrayList<ThumbnailItem> items;
	
	/**
	 * The list is untyped here, but getView reads each element back through getResourceId as a
	 * ThumbnailItem, so every element has to be one.
	 */
	public EditorItemAdapter (Starw_EditorActivity context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return items.get(i);
	}


	@SuppressWarnings("deprecation")
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
			      Context.LAYOUT_INFLATER_SERVICE);
		
		// Only a null view is inflated; a recycled view keeps its layout and only gets a new
		// bitmap.
		if (view == null) {
			view = inflater.inflate(R.layout.imageitem, null);
	    }
		
		ImageView image = view.findViewById(R.id.item_image);
		
		// Decoding runs on each bind, so a row that comes back into view decodes its resource once
		// more.
		Bitmap result = BitmapFactory.decodeResource(context.getResources(),
				items.get(i).getResourceId());
		image.setImageBitmap(result);
		
		return view;
	}

}
