/*
 * Called with a new plus-ones count, it shows the value in the fragment's note text and then sends
 * it to the server on the main thread. A reply with a status other than 1 shows the formatted
 * server errors. An exception shows the generic network error, if an activity is still attached.
 */
package com.garroro.android.ui.fragment.dashboard

import com.garroro.android.MainApp
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.util.formatErrors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlusOneCallback(frag: GuestsStatFragment) : (Int) -> Unit {


    private val fragment = frag

    override fun invoke(it: Int) {
        // The request below parses the count back from this text, so this assignment must come
        // first.
        fragment.binding.noteText.text = it.toString()
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Only the plus-ones count is sent; every other field keeps its default
                val mainEvent = MainApp.requireInstance().network.eventModifyAsync2(UsersRepository.email, fragment.baseActivity!!.mainEvent.id, plusOne = fragment.binding.noteText.text.toString().toInt())
                if (mainEvent.status != 1) {
                    fragment.baseActivity?.showMessage(mainEvent.errors.formatErrors())
                }
            } catch (e: Exception) {
                fragment.baseActivity?.let { BaseActivity.showNetworkError(it) }
            }
        }
    }

}
