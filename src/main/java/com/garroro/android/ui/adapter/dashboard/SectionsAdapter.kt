/*
 * Shows reorderable sections, each row being a text field holding the section title, with an icon,
 * a crown, and edit and reorder controls. onBindViewHolder switches each row between two modes by
 * section.allowed: allowed rows are editable and draggable, while other rows show a crown and
 * route a row tap through ActionClickDispatcher. Drag moves arrive through the ItemTouchCallback2
 * methods. onItemMove swaps sections in the shared list and reports the whole list to
 * SectionsChangeListener.
 */
package com.garroro.android.ui.adapter.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.getMenuTitle
import com.garroro.android.hide
import com.garroro.android.show
import com.garroro.android.ui.fragment.dashboard.ActionClickDispatcher
import com.garroro.android.ui.fragment.dashboard.ClickDispatcher
import com.garroro.android.ui.viewholders.ClickOnTouchListener
import com.garroro.android.ui.viewholders.ClickActionListener2 as HolderActionListener
import com.garroro.android.ui.viewholders.PerformClickTouchListener
import com.garroro.android.ui.viewholders.TextInputViewHolder
import com.garroro.datalayer.enums.MenuTypes
import app.databinding.EditBindingBase
import app.model.Section
import app.ui.adapter.ItemTouchCallback2
import java.util.Collections

class SectionsAdapter(
    val sections: List<Section>,
    val onStartDrag: (RecyclerView.ViewHolder) -> Unit,
    val sectionsListener: SectionsChangeListener,
    val menuListener: SectionMenuListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchCallback2 {

    override fun getItemCount(): Int = sections.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TextInputViewHolder
        val section = sections[position]

        with(viewHolder.binding) {

            editText.run {
                // The watcher is detached before setText, so loading the title into a recycled row
                // is not reported as an edit. It is attached again only for allowed sections.
                removeTextChangedListener(viewHolder.textWatcher)
                val context = context

                setText(section.title)
                hint = section.type.getMenuTitle(context)

                // Only enabled == 1 shows the closed lock; 0 or any other value shows the guest
                // list icon.
                val iconRes = when (section.enabled) {
                    1 -> R.drawable.ic_lock_closed
                    else -> R.drawable.ic_guest_list
                }

                imageSecond.setImageResource(iconRes)
                // only allowed sections can be edited and reordered
                if (section.allowed) {
                    crown.hide()
                    edit.show()
                    reorder.show()

                    editText.addTextChangedListener(viewHolder.textWatcher)

                    reorder.setOnTouchListener(ClickOnTouchListener(viewHolder))
                    imageSecond.setOnClickListener(HolderActionListener(viewHolder, 2))
                    edit.setOnClickListener(ClickDispatcher(7, viewHolder, section))
                    layoutRoot.setOnClickListener(null)
                }else {
                    // Every listener is reset in both branches because a recycled holder may still
                    // carry listeners from a section in the other mode. INVISIBLE keeps the space
                    // of the hidden controls in the layout.
                    crown.show()
                    edit.visibility = View.INVISIBLE
                    reorder.visibility = View.INVISIBLE

                    reorder.setOnTouchListener(PerformClickTouchListener())
                    imageSecond.setOnClickListener(null)
                    edit.setOnClickListener(null)
                    layoutRoot.setOnClickListener(ActionClickDispatcher(viewHolder, 12))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: EditBindingBase = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.list_item_section, parent, false)
        return TextInputViewHolder(binding, FontsSelectionBridge(this), menuListener)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        //will not allow to drag up non allowed items
        if (fromPosition < sections.size && toPosition < sections.size) {
            // Example: with sections [A allowed, B not allowed, C allowed], dragging C from 2 to 1
            // returns here and the order is unchanged.
            if (!sections[toPosition].allowed) return

            //swap on list
            Collections.swap(sections, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)

            // notify listener
            sectionsListener.onSectionsReordered(sections)
        }
    }

    override fun onItemHover(fromPosition: Int, toPosition: Int) {}

    override fun onDragStart() {}

    interface SectionsChangeListener {
        fun onSectionsReordered(sections: List<Section>)
    }

    interface SectionEditListener {
        fun onSectionRenamed(position: Int, name: String?)
        fun onEditStarted(holder: TextInputViewHolder)
        fun onSectionDeleted(position: Int)
    }

    interface SectionMenuListener {
        fun onMenuSelected(menuType: MenuTypes)
    }
}
