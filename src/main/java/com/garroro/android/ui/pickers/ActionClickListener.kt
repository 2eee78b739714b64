/*
 * Routes a click to a target object by an integer code, casting target and payload to match. Code
 * 0 handles a timezone row, codes 1 to 4 hand a Section's type to one of four menu view holders,
 * and any other code dismisses an AlertDialog and then fires its builder's positive callback. A
 * code paired with the wrong target or payload type throws ClassCastException when clicked.
 */
package com.garroro.android.ui.pickers

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.model.Section
import app.ui.AlertBuilder
import com.garroro.android.hideSoftInput
import com.garroro.android.ui.viewholders.menu.MenuDefaultViewHolder
import com.garroro.android.ui.viewholders.menu.MenuEditingViewHolder
import com.garroro.android.ui.viewholders.menu.MenuGalleryViewHolder
import com.garroro.android.ui.viewholders.menu.MenuStoriesViewHolder

// Shared click listener; actionType decides how target and payload are interpreted.
class ActionClickListener(
    val actionType: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        val type = actionType
        val p = payload
        val t = target
        when (type) {
            0 -> {
                val vh = t as TimezonePickerViewHolder
                val tzId = p as String
                // The keyboard is hidden before the selection is passed on, so it does not stay
                // over the list.
                vh.binding.textView.context.hideSoftInput(vh.binding.textView.windowToken)
                // The gray shows at once; the adapter's rebind after onItemClick then recolors
                // every row from selectedTimezone.
                vh.binding.root.setBackgroundColor(android.graphics.Color.LTGRAY)
                vh.onItemClick(tzId)
            }
            1 -> {
                (t as MenuDefaultViewHolder).onMenuClick((p as Section).type)
            }
            2 -> {
                (t as MenuGalleryViewHolder).onMenuClick((p as Section).type)
            }
            3 -> {
                val section = p as Section
                (t as MenuEditingViewHolder).listener(section.type)
            }
            4 -> {
                (t as MenuStoriesViewHolder).onMenuClick((p as Section).type)
            }
            else -> {
                val builder = p as AlertBuilder
                (t as AlertDialog).dismiss()
                // A null listener means the click only dismisses the dialog.
                builder.listener?.onPositive()
            }
        }
    }
}
