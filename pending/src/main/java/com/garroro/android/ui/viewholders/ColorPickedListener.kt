package com.garroro.android.ui.viewholders

import colorpicker.OnColorPickedListener

class ColorPickedListener(val owner: ColorPickerViewHolder): OnColorPickedListener {
    override fun onColorPicked(color: Int) {
        // The mask drops alpha: 0xFF336699 gives "#336699". The label shows "336699" in lowercase,
        // while the listener gets the "#" form.
        val hex = String.format("#%06X", (0xFFFFFF and color))
        owner.binding.run {
            colorView.setBackgroundColor(color)
            editLabel.setText(hex.substring(1).toLowerCase())
        }
        owner.listener.onColorEdited(owner.adapterPosition, hex)
    }

}
