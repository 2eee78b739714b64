/*
 * Serves as one click listener for two unrelated actions chosen by index, with its three untyped
 * arguments cast to what each branch needs. Index 0 expects an InviteEditFragment, a
 * SettingsEditBinding and a Context, and shows a DatePicker whose arguments hold a start date. Any
 * other index expects a BaseActivity, a MenuGalleryViewHolder and a Section, sets the activity's
 * overlay flag and passes the section type to the holder's menu handler.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.os.Bundle
import android.view.View
import app.databinding.SettingsEditBinding
import app.model.Section
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.pickers.DatePicker
import com.garroro.android.ui.viewholders.menu.MenuGalleryViewHolder
import java.util.Date

class DashboardActionClickListener2(val index: Int, val owner: Any, val holder: Any, val data: Any) : View.OnClickListener {
	override fun onClick(v: View) {
		// The casts run inside onClick, so arguments that do not match the index fail with
		// ClassCastException only when the view is clicked.
		when (index) {
			0 -> {
				val fragment: InviteEditFragment = owner as InviteEditFragment
                val binding: SettingsEditBinding = holder as SettingsEditBinding
                val context: Context = data as Context

                var datePicker: DatePicker? = null
                // Open the picker at the invite's date when one is set, else at today
                if (fragment.invite.date.getTime() > 0L) {
                    val date: Date = fragment.invite.date
                    val bundle: Bundle = Bundle()
                    // Both branches store epoch milliseconds under the same "date" key and differ
                    // only in where the date comes from.
                    bundle.putLong("date", date.getTime())
                    datePicker = DatePicker()
                    datePicker!!.setArguments(bundle)
                } else {
                    val dateToday: Date = Date()
                    val bundle: Bundle = Bundle()
                    bundle.putLong("date", dateToday.getTime())
                    datePicker = DatePicker()
                    datePicker!!.setArguments(bundle)
                }
                // The listener is set before show, so the picked date goes to an
                // InviteDateListener holding this binding and context.
                datePicker!!.dateListener = InviteDateListener(binding, context)
                datePicker!!.show(fragment.childFragmentManager, "datePicker")
			}
			else -> {
				val activity: BaseActivity = owner as BaseActivity
                val holder: MenuGalleryViewHolder = this.holder as MenuGalleryViewHolder
                val section: Section = data as Section
                activity.overlayLayout = true
                holder.onMenuClick(section.type)
			}
		}
	}
}
