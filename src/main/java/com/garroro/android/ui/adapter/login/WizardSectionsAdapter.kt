/*
 * Lists Section items through a diffing ListAdapter and tracks which section IDs the user has
 * toggled on. Each holder gets an action that flips the ID in selectedIds and rebinds that
 * position. onBindViewHolder then reads selectedIds to pick the icon and the label color.
 */
package com.garroro.android.ui.adapter.login

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import com.garroro.android.R
import com.garroro.android.getMenuTitle
import com.garroro.android.ui.fragment.dashboard.ClickDispatcher
import com.garroro.android.ui.viewholders.PositionActionViewHolder
import app.databinding.ImageCardBinding2 as ListItemWizardSectionBinding
import app.diff.ListItemCallback
import app.model.Section

class WizardSectionsAdapter :
    ListAdapter<Section, PositionActionViewHolder>(ListItemCallback()) {

    /* ---------- selection ---------- */
    val selectedIds = ArrayList<Int>()   // IDs of the selected sections

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PositionActionViewHolder {
        val binding: ListItemWizardSectionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_wizard_section, parent, false
        )
        return PositionActionViewHolder(
            binding = binding,
            action = { sectionId: Int, position: Int ->
                val id = sectionId
                if (id in selectedIds) selectedIds.remove(id) else selectedIds.add(id)
                notifyItemChanged(position)
            }
        )
    }

    override fun onBindViewHolder(holder: PositionActionViewHolder, position: Int) {
        val item = getItem(position)
        val isSelected = item.sectionId in selectedIds
        with(holder.binding) {
            icon.setImageResource(
                if (!isSelected) R.drawable.ic_add else R.drawable.remove
            )
            label.setTextColor(if (!isSelected) Color.WHITE else Color.BLACK)
            label.text = item.type.getMenuTitle(label.context)
            root.setOnClickListener(ClickDispatcher(13, holder, item))
        }
    }
}
