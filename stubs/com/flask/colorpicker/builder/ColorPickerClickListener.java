// Stand-in for the flask colour picker's button listener (com.github.QuadFlask:colorpicker): the
// dialog's positive button passes the selected colour.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {

    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
