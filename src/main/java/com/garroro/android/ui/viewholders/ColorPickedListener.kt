/*
 * Applies a color picked in the dialog to the owning row by painting the swatch, writing the hex
 * into the label and reporting it to the listener.
 */
package com.garroro.android.ui.viewholders

import android.content.DialogInterface
import com.flask.colorpicker.builder.ColorPickerClickListener

class ColorPickedListener(val owner: ColorPickerViewHolder): ColorPickerClickListener {
    override fun onClick(d: DialogInterface?, color: Int, allColors: Array<Int>?) {
        // Masking drops the alpha byte, so 0xFF12AB34 becomes #12AB34; the label then receives
        // 12ab34 without the leading #.
        val hex = String.format("#%06X", (0xFFFFFF and color))
        owner.binding.run {
            colorView.setBackgroundColor(color)
            editLabel.setText(hex.substring(1).lowercase())
        }
        owner.listener.onColorEdited(owner.adapterPosition, hex)
    }

}
