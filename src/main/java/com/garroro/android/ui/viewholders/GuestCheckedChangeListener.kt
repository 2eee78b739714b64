/*
 * Forwards a row checkbox's checked state, with the bound guest's id and group id, to the
 * dashboard holder's selection listener.
 */
package com.garroro.android.ui.viewholders

import android.widget.CompoundButton
import app.model.Guest

class GuestCheckedChangeListener(
    val viewHolder: DashboardViewHolder,
    val guest : Guest
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        viewHolder.adapterListener.onGuestToggled(guest.id, guest.groupId, isChecked)
    }
}
