/*
 * Shows a payment request screen for an existing event, or skips past it to the next screen.
 * onCreateView inflates the data-bound layout, sets placeholder texts and click listeners, logs a
 * screen-open event and keeps the root hidden. Once the hosting BaseActivity is ready,
 * onBaseActivityReady reveals the screen only if the main event is unpaid and the user may pay.
 * Otherwise it navigates to the wizard or the main loop, depending on the event's isShowWizard
 * flag.
 */
package com.garroro.android.ui.fragment.startup

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import app.databinding.PaymentRequestBindingBase
import com.garroro.android.AppConstants
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.isEventPaid
import com.garroro.android.ui.adapter.dashboard.DashboardActionClickListener
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.ClickHandler
import com.garroro.android.ui.fragment.dashboard.ClickActionListener
import com.garroro.android.ui.fragment.dashboard.DashboardCheckedListener
import com.garroro.android.ui.fragment.dashboard.SettingsToggleListener
import com.garroro.android.ui.fragment.editor.EditorClickListener

class PaymentRequestLifePostFragment: BaseFragment() {

    /**
     * Assigned in onCreateView and read again in onBaseActivityReady, so the view must be created
     * before the activity-ready callback runs.
     */
    lateinit var binding: PaymentRequestBindingBase

    companion object {
        const val NO_FLAG = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false keeps the inflated view detached; the fragment manager attaches the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_request_life_post, container, false)
        binding.fragment = this
        super.onCreateView(inflater, container, savedInstanceState)

        binding.captionSecond.applyCutoutTopMargin()

        // LinkMovementMethod lets links inside textThird respond to taps instead of rendering as
        // plain text.
        binding.textThird.movementMethod = LinkMovementMethod.getInstance()

        binding.captionText.isEnabled = false
        // When PAYMENT_OPTIONS is 1 only the caption gets a loading string; otherwise both price
        // texts are formatted with "..." until real values are supplied.
        if (AppConstants.PAYMENT_OPTIONS == 1) {
            binding.captionText.setText(R.string.loading_with_dots)
        } else {
            binding.textFirst.text = binding.textFirst.context.getString(R.string.payment_once_text, "...")
            binding.textSecond.text = binding.textFirst.context.getString(R.string.payment_subscription_text, "...")
        }

        // Hidden so nothing flashes before onBaseActivityReady decides between showing the screen
        // and navigating away.
        binding.root.visibility = View.GONE

        binding.dividerTop.setOnClickListener(EditorClickListener(this, 6))
        binding.dividerBottom.setOnClickListener(ClickHandler(this, 15))
        binding.checkSecond.setOnClickListener(ClickActionListener(this, 12))
        binding.checkFirst.setOnClickListener(DashboardActionClickListener(this, 15))

        binding.checkSecond.setOnCheckedChangeListener(DashboardCheckedListener(this, 4))

        binding.checkFirst.setOnCheckedChangeListener(SettingsToggleListener(this, 5))

        // Runs on every view creation, so recreating the view logs the open event again.
        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_payment, "payment-existing", "User opens payment on existing event screen!")
        return binding.root
    }

    override fun onBaseActivityReady(activity: BaseActivity, viewId: Int) {
        // An unpaid event is not enough to show the screen; the user must also have
        // isPaymentAllowed.
        if (!activity.mainEvent.isEventPaid() && activity.user.isPaymentAllowed) {
            binding.root.visibility = View.VISIBLE
        } else {
            if (activity.mainEvent.isShowWizard) {
                val controller = NavHostFragment.findNavController(this)
                // A failed navigation is swallowed, which leaves this screen in place with its
                // root still hidden.
                try {
                    controller.navigate(R.id.action_paymentRequestFragment_to_wizardNameFragment, null, null)
                } catch (e: Exception) {
                    // Navigation failures are ignored
                }
            } else {
                val controller = NavHostFragment.findNavController(this)
                try {
                    controller.navigate(R.id.action_global_mainLoopFragment, null, null)
                } catch (e: Exception) {
                    // Navigation failures are ignored
                }
            }
        }
    }
}
