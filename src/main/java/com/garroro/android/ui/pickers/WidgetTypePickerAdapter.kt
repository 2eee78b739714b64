/*
 * Lists widget types as single-select rows, each showing an icon glyph and the type's name,
 * highlighted when equal to selectedWidgetType. Each view holder carries a
 * WidgetTypeAdapterListener that moves the selection and forwards it to listener.
 */
package com.garroro.android.ui.pickers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleTextBinding
import app.icons.IconCatalog
import app.ui.adapter.ClickActionListener
import com.garroro.android.R
import com.garroro.datalayer.db.dto.WidgetType

class WidgetTypePickerAdapter(
    var widgetTypes: List<WidgetType>,
    val listener: WidgetTypeSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedWidgetType: WidgetType? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<TitleTextBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_picker_widget,
            parent,
            false
        )
        return WidgetTypeViewHolder(binding, WidgetTypeAdapterListener(this))
    }

    override fun getItemCount(): Int {
        return widgetTypes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as WidgetTypeViewHolder
        val widgetType = widgetTypes[position]
        // The match uses WidgetType's equals, so a different instance that compares equal is
        // highlighted too.
        val selected = widgetType == selectedWidgetType
        val binding = vh.binding
        binding.subtitleLabel.text = widgetType.name
        // Widgets without an icon get the default one; the icon map is loaded on first use
        val faIcon = widgetType.faIcon
        // Both a null faIcon and an empty faIcon fall back to the star glyph.
        binding.titleText.text = if (faIcon.isNullOrEmpty()) {
            IconCatalog.IconRegistry.star
        } else {
            // The icon table loads only when the first row with a named icon is bound; the !! on
            // the next read throws if icons is still null after this call.
            if (IconCatalog.icons == null) {
                IconCatalog.IconRegistry.initIcons()
            }
            IconCatalog.icons!![faIcon]
        }
        val bgColor = if (selected) Color.LTGRAY else Color.WHITE
        binding.root.setBackgroundColor((bgColor))
        // Click handling is passed to ClickActionListener with code 3, this holder and the row's
        // widget type.
        binding.root.setOnClickListener(
            ClickActionListener(
                3,
                vh,
                widgetType
            )
        )
    }

    interface WidgetTypeSelectionListener {
        fun onWidgetTypeSelected(widgetType: WidgetType)
    }
}
