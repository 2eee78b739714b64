/*
 * Binds one sub-event row for guest access: public sub-events show a label instead of the switch,
 * and switch changes reach the adapter's access listener through SubEventCheckedListener2.
 */
package com.garroro.android.ui.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.ui.adapter.dashboard.GuestAccessAdapter
import com.garroro.datalayer.db.dto.SubEvent
import app.databinding.AccessSettingsBindingBase

class SubEventViewHolder2(
    val binding: AccessSettingsBindingBase,
    val listener: GuestAccessAdapter.AccessChangeListener,
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(subEvent: SubEvent, hasAccess: Boolean) {
        binding.run {
            hasAccessSwitch.visibility = if (subEvent.isPublic) View.GONE else View.VISIBLE
            publicLabel.visibility = if (subEvent.isPublic) View.VISIBLE else View.GONE
            // Detach the listener of a previous bind so setting the state does not report it
            hasAccessSwitch.setOnCheckedChangeListener(null)
            hasAccessSwitch.isChecked = hasAccess
            titleText.text = subEvent.name

            // A new listener is built on each bind so that it carries this row's sub-event, not
            // the one a recycled holder showed before.
            hasAccessSwitch.setOnCheckedChangeListener(SubEventCheckedListener2(this@SubEventViewHolder2, subEvent))
        }
    }

}
