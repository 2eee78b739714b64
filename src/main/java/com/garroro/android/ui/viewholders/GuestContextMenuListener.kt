/*
 * Builds a guest's context menu offering only the attendance choices that differ from the guest's
 * current attend code; the maybe option is added only for admin users. Item ids 1 to 4 stand for
 * accept, decline, maybe and reset.
 */
package com.garroro.android.ui.viewholders

import android.view.ContextMenu
import android.view.View
import com.garroro.android.R
import com.garroro.android.ui.base.BaseActivity
import app.model.GuestAccess

class GuestContextMenuListener(
    val guest: GuestAccess,
    val activity: BaseActivity
) : View.OnCreateContextMenuListener {

    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {

        // With a null menu, every add is skipped and nothing happens.
        if (guest.attend != "Y") {
            menu?.add(0, 1, 0, R.string.accept)
        }
        if (guest.attend != "N") {
            menu?.add(0, 2, 0, R.string.decline)
        }
        if (activity.user.isAdmin && guest.attend != "M") {
            menu?.add(0, 3, 0, R.string.maybe_admin_only)
        }
        if (guest.attend != "x") {
            menu?.add(0, 4, 0, R.string.reset)
        }
    }
}
