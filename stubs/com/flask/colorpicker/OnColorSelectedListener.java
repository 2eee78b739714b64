// Stand-in for the flask colour picker's selection listener (com.github.QuadFlask:colorpicker, not
// served by the registry here): told the colour a tap on the wheel selects.
package com.flask.colorpicker;

public interface OnColorSelectedListener {

    void onColorSelected(int selectedColor);
}
