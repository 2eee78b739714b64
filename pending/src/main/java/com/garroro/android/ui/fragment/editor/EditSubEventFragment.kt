package com.garroro.android.ui.fragment.editor

import com.garroro.android.MainApp
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseFragment
import com.garroro.datalayer.network.NetEmptyResult
import app.ui.AlertBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Owns the editor's change-tracking and save state, which the listeners below update.
 */
class EditSubEventFragment : BaseFragment() {

    class ReadyCallback(@JvmField val fragment: EditSubEventFragment) :
        AlertBuilder.DialogCallbacks() {

        /**
         * Choosing the negative dialog action still marks the editor as having unsaved changes.
         */
        override fun onNegative() {
            fragment.hasChanges = true
        }
    }

    /**
     * Runs on the IO dispatcher. Any status other than 1, or any exception, clears enabled,
     * including non-numeric label text failing toInt() or a null activity.
     */
    internal fun eventModifyAsync() = GlobalScope.async(Dispatchers.IO) {
        try {
            MainApp.requireInstance().network.eventModifyAsync2(
                authorizationKey = UsersRepository.email,
                eventId = getBaseActivity()!!.mainEvent.id,
                reportAllowed = binding.locationLabel.text.toString().toInt()
            ).let {
                val result: NetEmptyResult = it
                if (result.status != 1) {
                    enabled = false
                }
            }
        } catch (e: Exception) {
            enabled = false
        }
    }

}
