/*
 * Row holder for a color setting, keeping the row binding and the listener that
 * ColorPickedListener reports edits to.
 */
package com.garroro.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.ui.adapter.editor.ColorSettingsAdapter
import com.garroro.android.ui.adapter.editor.ColorSettingsListenerForwarder
import app.databinding.ColorItemBaseBinding

class ColorPickerViewHolder(val binding: ColorItemBaseBinding,
                            listener: ColorSettingsListenerForwarder) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The forwarder passed in is stored under the ColorSettingsAdapter.ColorSelectListener type.
     */
    val listener: ColorSettingsAdapter.ColorSelectListener = listener
}
