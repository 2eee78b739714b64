// Stand-in for the flask colour picker's dialog builder (com.github.QuadFlask:colorpicker), which
// the registry here does not serve. Builds an AlertDialog holding a ColorPickerView (the stand-in
// beside it) and, when asked for, a lightness slider, an alpha slider and a hex field; the
// positive button passes the selected colour.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {

    private final AlertDialog.Builder builder;
    private final Context context;
    private final ColorPickerView colorPickerView;
    private boolean lightnessSlider = true;
    private boolean alphaSlider = true;
    private boolean colorEdit = false;
    private int initialColor = Color.WHITE;

    private ColorPickerDialogBuilder(Context context, int theme) {
        this.context = context;
        builder = new AlertDialog.Builder(context, theme);
        colorPickerView = new ColorPickerView(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context, 0);
    }

    public static ColorPickerDialogBuilder with(Context context, int theme) {
        return new ColorPickerDialogBuilder(context, theme);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColor = color;
        return this;
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        colorPickerView.setRenderer(ColorWheelRendererBuilder.getRenderer(wheelType));
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        colorPickerView.setDensity(density);
        return this;
    }

    public ColorPickerDialogBuilder showLightnessSlider(boolean show) {
        lightnessSlider = show;
        return this;
    }

    public ColorPickerDialogBuilder showAlphaSlider(boolean show) {
        alphaSlider = show;
        return this;
    }

    public ColorPickerDialogBuilder showColorEdit(boolean show) {
        colorEdit = show;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        colorPickerView.addOnColorSelectedListener(listener);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) -> {
            int color = colorPickerView.getSelectedColor();
            listener.onClick(dialog, color, new Integer[]{color});
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        colorPickerView.setColor(initialColor);
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        int wheelSize = Math.round(240 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, 0);
        layout.addView(colorPickerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wheelSize));

        EditText edit = colorEdit ? new EditText(context) : null;
        if (lightnessSlider) {
            layout.addView(slider(Math.round(hsv[2] * 100), value -> colorPickerView.setLightness(value / 100f), edit));
        }
        if (alphaSlider) {
            layout.addView(slider(Math.round(Color.alpha(initialColor) / 2.55f), value -> colorPickerView.setAlphaValue(value / 100f), edit));
        }
        if (edit != null) {
            edit.setSingleLine();
            edit.setText(hex(colorPickerView.getSelectedColor()));
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        int color = Color.parseColor(s.toString());
                        if (color != colorPickerView.getSelectedColor()) {
                            colorPickerView.setColor(color);
                        }
                    } catch (IllegalArgumentException ignored) {
                        // Not a colour yet while the user types.
                    }
                }
            });
            colorPickerView.addOnColorSelectedListener(color -> edit.setText(hex(color)));
            layout.addView(edit);
        }
        builder.setView(layout);
        return builder.create();
    }

    private interface SliderChange {
        void onChange(int value);
    }

    /** A 0..100 slider that applies its value to the wheel and refreshes the hex field. */
    private SeekBar slider(int value, SliderChange change, EditText edit) {
        // A plain SeekBar from 0 to 100 stands in for the library's lightness and alpha sliders.
        // Those sliders draw a colour gradient behind their handle, while this bar shows no
        // colours.
        SeekBar bar = new SeekBar(context);
        bar.setMax(100);
        bar.setProgress(value);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    change.onChange(progress);
                    if (edit != null) {
                        edit.setText(hex(colorPickerView.getSelectedColor()));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return bar;
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }
}
