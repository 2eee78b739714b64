/*
 * Collects the text of a new toast, checks it locally and sends it to the server, then refreshes
 * the toast list and resets the shared position to 0. isSubmitting allows one submission in flight
 * at a time. It is set on entry to onAdd and cleared on every exit, whether validation fails or
 * the network call finishes.
 */
package com.garroro.android.ui.fragment.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.hideKeyboard
import com.garroro.android.repo.ToastsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.viewmodels.PositionViewModel
import app.databinding.ToastsAddBinding
import app.ui.AlertBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.garroro.android.util.formatErrors

class ToastsAddFragment : BaseFragment() {

    private lateinit var binding: ToastsAddBinding
    /**
     * True from the start of onAdd until validation rejects the text or the launched request
     * completes; a second tap in that window returns at once.
     */
    private var isSubmitting = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_section_toasts_add, container, false)
        binding.setFragment(this)
        super.onCreateView(inflater, container, savedInstanceState)

        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_content_edit, "section-toasts-add", "User opens toasts add screen!")

        return binding.root
    }

    @Suppress("unused")
    fun onAdd() {
        if (isSubmitting) return
        isSubmitting = true
        baseActivity?.hideKeyboard()
        // The text is trimmed before the checks, so "  hi " becomes "hi" with length 2 and falls
        // into the too-short branch, which also clears the input.
        val text = binding.input.text.toString().trim()
        if (text.isEmpty()) {
            AlertBuilder(baseActivity!!).apply {
                negativeText = getString(R.string.retry)
                title = getString(R.string.text_is_required)
            }.create().show()
            isSubmitting = false
            return
        }
        if (text.length < 3) {
            AlertBuilder(baseActivity!!).apply {
                negativeText = getString(R.string.retry)
                title = getString(R.string.toast_too_short)
            }.create().show()
            isSubmitting = false
            binding.input.setText("")
            return
        }
        // Taken before launching, so the toasts shown from the coroutine do not depend on the
        // fragment's view.
        val appContext = baseActivity!!.applicationContext
        // Runs on the main thread, so the Toast calls and the isSubmitting reset happen on the UI
        // thread.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val network = MainApp.requireInstance().network
                        .toastAddAsync(UsersRepository.email, baseActivity!!.mainEvent.id, text)
                // Status 1 is success; any other status shows the server's errors, formatted into
                // a short toast.
                if (network.status == 1) {
                    ToastsRepository.loadFromNet()
                    ViewModelProvider(activity!!).get(PositionViewModel::class.java).setPosition(0)
                } else Toast.makeText(appContext, network.errors.formatErrors(), Toast.LENGTH_SHORT).show()
            } catch (exception: java.lang.Exception) {
                Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_SHORT).show()
            } finally {
                // Placed in finally, so the flag clears after success, rejection or an exception
                // alike.
                isSubmitting = false
            }
        }
    }

}
