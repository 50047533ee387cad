// Stand-in for the colour picker library's dialog builder, written from its callers here.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a dialog that offers density colours spaced evenly round the hue circle as round
 * swatches. A tap chooses one; when asked, an edit field shows the chosen colour's hex and typed
 * hex chooses that colour.
 */
public class ColorPickerBuilder {

    private static final int SWATCHES_PER_ROW = 6;

    private final Context context;
    private int color = Color.WHITE;
    private int density = 12;
    private ColorChangeListener changeListener;
    private String positiveText;
    private ColorSelectListener selectListener;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private boolean showColorEdit;
    private int editTextColor = Color.BLACK;

    private final List<View> swatches = new ArrayList<>();
    private EditText colorEdit;

    private ColorPickerBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerBuilder with(Context context) {
        return new ColorPickerBuilder(context);
    }

    public ColorPickerBuilder initialColor(int color) {
        this.color = color;
        return this;
    }

    /** Swatches are drawn as circles, the only shape. */
    public ColorPickerBuilder wheelType(ColorShape.Shape shape) {
        return this;
    }

    public ColorPickerBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerBuilder setOnColorChangedListener(ColorChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    public ColorPickerBuilder setPositiveButton(String text, ColorSelectListener listener) {
        this.positiveText = text;
        this.selectListener = listener;
        return this;
    }

    public ColorPickerBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public ColorPickerBuilder showColorEdit(boolean show) {
        this.showColorEdit = show;
        return this;
    }

    public ColorPickerBuilder setColorEditTextColor(int color) {
        this.editTextColor = color;
        return this;
    }

    public AlertDialog build() {
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(size / 2, size / 2, size / 2, 0);

        LinearLayout row = null;
        for (int i = 0; i < density; i++) {
            if (i % SWATCHES_PER_ROW == 0) {
                row = new LinearLayout(context);
                content.addView(row);
            }
            final int swatchColor = Color.HSVToColor(new float[]{i * 360f / density, 1f, 1f});
            View swatch = new View(context);
            swatch.setTag(swatchColor);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(swatchColor);
                    showHex();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            row.addView(swatch, params);
            swatches.add(swatch);
        }

        if (showColorEdit) {
            colorEdit = new EditText(context);
            colorEdit.setTextColor(editTextColor);
            colorEdit.setSingleLine();
            colorEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        int typed = Color.parseColor(s.toString().trim());
                        if (typed != color) {
                            choose(typed);
                        }
                    } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                        // not a whole colour yet: the choice stays
                    }
                }
            });
            content.addView(colorEdit);
            showHex();
        }
        ringChoice();

        return new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectListener.onColorSelected(dialog, color, new Integer[]{color});
                    }
                })
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }

    private void choose(int chosen) {
        color = chosen;
        ringChoice();
        changeListener.onColorChanged(chosen);
    }

    /** Rings the chosen swatch. */
    private void ringChoice() {
        for (View swatch : swatches) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor((Integer) swatch.getTag());
            if ((Integer) swatch.getTag() == color) {
                circle.setStroke(swatch.getLayoutParams().width / 10, Color.DKGRAY);
            }
            swatch.setBackground(circle);
        }
    }

    /** Puts the chosen colour's hex in the edit field, when there is one. */
    private void showHex() {
        if (colorEdit != null) {
            colorEdit.setText(String.format("#%08X", color));
        }
    }
}
