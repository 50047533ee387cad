/*
 * Lists typefaces, one row each, every row showing the same sample text drawn in the typeface at
 * its position. The position also serves as the item id.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class TypefaceListAdapter extends BaseAdapter {

    Context context;
    ArrayList<Typeface> typefaces;
    private LayoutInflater inflater;
    /**
     * Each getView call overwrites this field, so it only refers to the last row bound.
     */
    TextView label;

    private final String sampleText;


    public TypefaceListAdapter(Context context, ArrayList<Typeface> typefaces, String sampleText) {

        this.context = context;
        this.typefaces = typefaces;
        this.sampleText = sampleText;
        // The inflater is fetched once here and reused by every getView call.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        return typefaces.size();
    }

    @Override
    public Object getItem(int i) {
        return typefaces.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A null view gets a new row inflated with no parent; a recycled row is reused and only
        // gets new text and a new typeface.
        if (view == null) {
            view = inflater.inflate(R.layout.font_labels, null);
        }

        label = view.findViewById(R.id.label);

        label.setText(sampleText);
        // Text and typeface are both set on every bind, so a reused row never keeps the previous
        // row's font.
        label.setTypeface(typefaces.get(i));

        System.gc();

        return view;
    }


}
