/*
 * Displays one toast, whose id arrives in the ID argument, and lets the user delete it. The view
 * observes that toast in the local database. deleteToast asks the server to remove it and, on
 * success, resets the shared position and reloads toasts from the network.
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
import com.garroro.android.repo.ToastsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.StoriesObserver
import com.garroro.android.ui.viewmodels.PositionViewModel
import app.databinding.ToastFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ToastFragment : BaseFragment() {

    lateinit var binding: ToastFragmentBinding
    private var toastId: Int = INITIAL_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_section_toast_item, container, false)
        // Exposes this fragment to the layout's binding expressions.
        binding.fragment = this
        super.onCreateView(inflater, container, savedInstanceState)

        // Without arguments, the id falls back to INITIAL_ID.
        toastId = arguments?.getInt("ID") ?: INITIAL_ID

        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view does not stack a second observer.
        MainApp.requireInstance().database.toastsDao().observeToast(toastId).observe(viewLifecycleOwner, StoriesObserver(this, 8))

        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_content, "section-toasts-carousel-item", "User opens toasts carousel item screen!")

        return binding.root
    }

    fun deleteToast(view: View) {
        // Captured before launching, so the error toast uses the application context rather than
        // the fragment's view.
        val appContext = view.context.applicationContext
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val network = MainApp.requireInstance().network
                        .toastDeleteAsync(UsersRepository.email, baseActivity!!.mainEvent.id, toastId)
                // Status 1 is treated as success; any other status ends without feedback.
                if (network.status == 1) {
                    // Resets the activity-scoped position to 0 before reloading the list.
                    ViewModelProvider(activity!!).get(PositionViewModel::class.java).setPosition(0)
                    ToastsRepository.loadFromNet()
                }
            } catch (exception: java.lang.Exception) {
                Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        const val INITIAL_ID = 0
    }

}
