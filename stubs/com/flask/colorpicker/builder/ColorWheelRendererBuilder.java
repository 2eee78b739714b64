// Stand-in for the flask colour picker's renderer factory (com.github.QuadFlask:colorpicker): the
// renderer of a wheel type. FLOWER dots grow towards the rim; CIRCLE dots are all one size.
package com.flask.colorpicker.builder;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.renderer.ColorWheelRenderer;

public final class ColorWheelRendererBuilder {

    private ColorWheelRendererBuilder() {
    }

    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE wheelType) {
        if (wheelType == ColorPickerView.WHEEL_TYPE.FLOWER) {
            return (distance, maxSize) -> maxSize * (0.4f + 0.6f * distance);
        }
        return (distance, maxSize) -> maxSize * 0.7f;
    }
}
