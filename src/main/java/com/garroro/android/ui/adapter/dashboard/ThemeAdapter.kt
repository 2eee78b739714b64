/*
 * Shows theme colors as pairs of nested circles, with each outer circle filled from the theme's
 * color string. Each SectionViewHolder gets the admin section color, the listener, innerSize and
 * outerSize. onBindViewHolder then reads the holder's itemIndex, padding and columnCount for the
 * inner color and the two circle sizes. A tap on the outer circle goes through EditorClickListener
 * with the holder.
 */
package com.garroro.android.ui.adapter.dashboard

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.ui.fragment.editor.EditorClickListener
import com.garroro.android.ui.viewholders.SectionViewHolder
import com.garroro.datalayer.db.dto.Theme
import app.databinding.CircleBindingBase

class ThemeAdapter(
    val items: List<Theme>,
    val themeSelectListener: ThemeSelectListener?,
    val innerSize: Int,
    val outerSize: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SectionViewHolder
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
        // IllegalArgumentException otherwise. For example, "#FF0000" gives opaque red.
        val outerColor = Color.parseColor(items[position].color)

        with(viewHolder.binding) {
            //set inner color
            val innerDrawable = circle.background.mutate() as GradientDrawable
            innerDrawable.setColor(viewHolder.itemIndex)
            //set inner circle size
            circle.layoutParams.apply {
                height = viewHolder.padding
                width = viewHolder.padding
            }

            //set outer color
            circleOuter.run {
                val outerDrawable = background.mutate() as GradientDrawable
                outerDrawable.setColor(outerColor)
                //set outer circle size
                layoutParams.apply {
                    height = viewHolder.columnCount
                    width = viewHolder.columnCount
                }

                setOnClickListener(EditorClickListener(viewHolder, 10))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: CircleBindingBase = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.list_item_round_color, parent, false)
        return SectionViewHolder(binding,
            ContextCompat.getColor(parent.context, R.color.admin_section_color),
            themeSelectListener, innerSize, outerSize)
    }

    interface ThemeSelectListener {
        fun onThemeSelected(position: Int)
    }
}
