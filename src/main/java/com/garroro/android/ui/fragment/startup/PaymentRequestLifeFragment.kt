/*
 * Shows a one-time or subscription offer to users whose main event is brand new and who have a
 * free participation, and sends everyone else to the main loop. onCreateView builds the screen
 * hidden and wires its controls; onBaseActivityReady then either makes the root visible or
 * navigates away. The checkboxes act as one-shot buttons: each checked-change listener starts an
 * app-level action and unchecks the box again, while separate click listeners on all three boxes
 * start further actions.
 */
package com.garroro.android.ui.fragment.startup

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractPaymentRequestLifeBinding
import com.garroro.android.AppConstants
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment

class PaymentRequestLifeFragment : BaseFragment() {

    lateinit var binding:AbstractPaymentRequestLifeBinding

    override fun onBaseActivityReady(activity: BaseActivity, userId:Int) {

        // Both conditions must hold; otherwise the global main-loop action runs, with navigation
        // errors swallowed so that a rejected action leaves this screen in place.
        if((activity.mainEvent.isBrandNew && activity.user.haveFreeParticipation)) {
            binding.root.visibility = View.VISIBLE
        }else{
            val controller = NavHostFragment.findNavController(this)
            try {
                controller.navigate(R.id.action_global_mainLoopFragment, null, null)
            } catch (e: Exception) {
            }
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_request_life, container, false)
        binding.fragment = this

        super.onCreateView(inflater, container, savedInstanceState)

        binding.headerText.applyCutoutTopMargin()

        binding.labelThree.movementMethod = LinkMovementMethod.getInstance()

        binding.titleText.isEnabled = false

        // A null ONE is treated like any value other than 1: both labels get a placeholder price,
        // while for 1 the title shows the loading text instead.
        if(AppConstants.ONE == null || AppConstants.ONE != 1){
            binding.labelOne.text = binding.labelOne.context.getString(R.string.payment_once_text,"...")
            binding.labelTwo.text = binding.labelOne.context.getString(R.string.payment_subscription_text,"...")
        } else {
            binding.titleText.setText(R.string.loading_with_dots)
        }

        // Kept hidden until onBaseActivityReady decides whether to show it.
        binding.root.visibility = View.GONE

        // All three dividers leave for the main loop through the same global action.
        binding.divider.setOnClickListener {
            val controller = NavHostFragment.findNavController(this)
            try {
                controller.navigate(R.id.action_global_mainLoopFragment, null, null)
            } catch (e: Exception) {
            }
        }

        binding.divider2.setOnClickListener {
            val controller = NavHostFragment.findNavController(this)
            try {
                controller.navigate(R.id.action_global_mainLoopFragment, null, null)
            } catch (e: Exception) {
            }
        }

        binding.divider3.setOnClickListener {
            val controller = NavHostFragment.findNavController(this)
            try {
                controller.navigate(R.id.action_global_mainLoopFragment, null, null)
            } catch (e: Exception) {
            }
        }

        // Besides this click listener, the same box also has a checked-change listener set further
        // down.
        binding.checkboxThree.setOnClickListener {
            MainApp.requireInstance()
                .openSubscriptionManagementPage()
        }

        binding.checkboxOne.setOnClickListener {
            MainApp.requireInstance()
                .restorePurchases()
        }

        // Sets the never-remind flag in the default preferences and confirms it with a long toast.
        binding.checkboxTwo.setOnClickListener { view ->
            defaultPrefs().edit().putBoolean("NEVER_REMIND_APPY_LIFE", true)
                    .apply()

            Toast.makeText(view.context, R.string.payment_disable_never_remind, Toast.LENGTH_LONG).show()
        }

        // Unchecking the box fires this listener again with isChecked false, which the guard
        // skips, so each check runs the action once and the box returns to unchecked.
        binding.checkboxThree.setOnCheckedChangeListener{ buttonView, isChecked ->
            if(isChecked) {
                MainApp.instance!!.contactUs()

                if(buttonView.isChecked)
                    buttonView.isChecked = false
            }
        }

        binding.checkboxOne.setOnCheckedChangeListener{ buttonView, isChecked ->
            if(isChecked) {
                // Requires the fragment to be attached to a BaseActivity, since baseActivity!!
                // throws otherwise.
                MainApp.instance!!.buyLifetime(baseActivity!!)

                if(buttonView.isChecked)
                    buttonView.isChecked = false
            }
        }

        binding.checkboxTwo.setOnCheckedChangeListener{ buttonView, isChecked ->
            if(isChecked) {
                // Same one-shot pattern, this time starting the subscription purchase.
                MainApp.instance!!.buySubscription(baseActivity!!)
                if(buttonView.isChecked)
                    buttonView.isChecked = false
            }
        }

        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_payment,"payment","User opens payment screen!")

        return binding.root
    }

    companion object{
        const val STATE_NONE = 0

    }


}
