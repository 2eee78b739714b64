/*
 * Gates entry on payment. onCreateView inflates the screen with every offer view hidden, puts both
 * buy buttons in a loading state, and starts fetching the monthly and yearly packages. When
 * onBaseActivityReady runs, it reveals the offer only for an unpaid event whose user has a free
 * participation; otherwise the fragment moves on to the name wizard or the main loop. The buy
 * methods, bound from the layout through binding.fragment, buy the fetched package. On success
 * they record the paid event id and time in session preferences, then open the name wizard.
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
import androidx.transition.TransitionManager
import app.databinding.PaymentRequestBinding
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.isEventPaid
import com.garroro.android.repo.PaymentsRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.revenuecat.purchases.Package
import com.garroro.android.control.session.SessionPrefs

class PaymentRequestFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, and every other member reads it, so they rely on onCreateView
     * having run first.
     */
    lateinit var binding:PaymentRequestBinding
    /**
     * Filled by the products callbacks; while either package is null the buttons stay disabled and
     * the matching buy method does nothing.
     */
    private var monthlyPackage:Package?=null
    private var yearlyPackage:Package?=null

    override fun onBaseActivityReady(activity: BaseActivity, userId:Int) {

        // There are three outcomes: show the offer, go to the name wizard for a brand-new event,
        // or go to the main loop; a paid event, or a user without a free participation, never sees
        // the offer.
        if(!activity.mainEvent.isEventPaid() && activity.user.haveFreeParticipation) {
            // Animates the visibility changes below within the footer instead of switching them at
            // once.
            TransitionManager.beginDelayedTransition(binding.footer, null)
            binding.title.visibility = View.VISIBLE
            binding.subtitle.visibility = View.VISIBLE
            binding.featuresHeight.visibility = View.VISIBLE
            binding.buyMonth.visibility = View.VISIBLE
            binding.buyYear.visibility = View.VISIBLE
            binding.terms.visibility = View.VISIBLE
            binding.exit.visibility = View.VISIBLE
            binding.exitText.visibility = View.VISIBLE
        }else if(activity.mainEvent.isBrandNew){
            val controller = NavHostFragment.findNavController(this)
            // Navigation errors are swallowed, so an action that is not valid from the current
            // destination leaves the user here without a crash.
            try {
                controller.navigate(R.id.action_paymentRequestFragment_to_wizardNameFragment, null, null)
            } catch (e: Exception) {
            }
        }else {
            val controller = NavHostFragment.findNavController(this)
            // The gate's own action: a second call before the gate has stopped (two loads ending together) finds
            // the main loop, or a deep-linked screen, on top, and does not open the main loop over it again.
            try {
                controller.navigate(R.id.action_paymentRequestFragment_to_mainLoopFragment, null, null)
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_request, container, false)
        binding.fragment = this

        super.onCreateView(inflater, container, savedInstanceState)

        binding.terms.movementMethod = LinkMovementMethod.getInstance()

        // The buttons start disabled with the loading text until both packages have arrived.
        updatePurchaseButtons(true)

        // Each callback stores its package and passes whether the other one is still missing: if
        // monthly arrives first, yearlyPackage is null, so the buttons stay loading; when yearly
        // follows, monthlyPackage is set, so loading is false and both prices are shown.
        PaymentsRepository.obtainProducts({
            monthlyPackage = it
            updatePurchaseButtons(yearlyPackage == null)
        }, {
            yearlyPackage = it
            updatePurchaseButtons(monthlyPackage == null)
        })

        // Hidden here and shown only by onBaseActivityReady, so the offer does not appear for
        // users who are sent on.
        binding.title.visibility = View.GONE
        binding.subtitle.visibility = View.GONE
        binding.featuresHeight.visibility = View.GONE
        binding.buyYear.visibility = View.GONE
        binding.buyMonth.visibility = View.GONE
        binding.terms.visibility = View.GONE
        binding.exit.visibility = View.GONE
        binding.exitText.visibility = View.GONE

        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_payment,"payment","User opens payment screen!")

        return binding.root
    }

    /**
     * False is passed only once both packages are set, which the non-null assertions below rely
     * on.
     */
    private fun updatePurchaseButtons(isLoading:Boolean){
        binding.buyMonth.isEnabled = isLoading.not()
        binding.buyYear.isEnabled = isLoading.not()
        if(isLoading) {
            binding.buyMonth.setText(R.string.loading_with_dots)
            binding.buyYear.setText(R.string.loading_with_dots)
        } else {
            val context = binding.buyMonth.context
            binding.buyMonth.text = context.getString(R.string.charge_with_currency_m,monthlyPackage!!.product.price.formatted)
            binding.buyYear.text = context.getString(R.string.charge_with_currency_y,yearlyPackage!!.product.price.formatted)
        }
    }

    fun buyMonthly(){

        val eventId = baseActivity?.mainEvent?.id

        // The event id and the user id both come from the activity's main event; if either is
        // null, the purchase is skipped without any message.
        if(baseActivity != null && monthlyPackage !=null){

            val userId = baseActivity?.mainEvent?.userId

            if(userId == null ||eventId == null)
                return

            // On success it saves the paid event and opens the name wizard; on failure it shows
            // the error text as a long toast and stays on this screen.
            PaymentsRepository.makePurchase(baseActivity!!,monthlyPackage!!,userId,eventId,{
                savePaidEventAndNavigate(eventId)
            },{ error->
                Toast.makeText(baseActivity,error, Toast.LENGTH_LONG).show()
            })

        }

    }

    /**
     * Same flow as buyMonthly, using the yearly package.
     */
    fun buyYearly(){
        val eventId = baseActivity?.mainEvent?.id

        if(baseActivity != null && yearlyPackage !=null) {

            val userId = baseActivity?.mainEvent?.userId

            if(userId == null ||eventId == null)
                return

            PaymentsRepository.makePurchase(baseActivity!!,yearlyPackage!!,userId,eventId,{
                savePaidEventAndNavigate(eventId)
            },{ error->
                Toast.makeText(baseActivity,error, Toast.LENGTH_LONG).show()
            })

        }
    }

    private fun savePaidEventAndNavigate(eventId:Int){
        // Creates a SessionPrefs instance if none is set, before SessionPrefs.pref is read.
        if (SessionPrefs.instance == null) {
            SessionPrefs.instance = SessionPrefs()
        }
        // Stores the paid event id with the current time in milliseconds; apply writes
        // asynchronously, so the navigation below does not wait for disk.
        SessionPrefs.pref.edit()
                .putInt("com.garroro.android.control.session.event_id_paid", eventId)
                .putLong("com.garroro.android.control.session.event_id_paid_time", System.currentTimeMillis())
                .apply()

        val controller = NavHostFragment.findNavController(this)
        try {
            controller.navigate(R.id.action_paymentRequestFragment_to_wizardNameFragment, null, null)
        } catch (e: Exception) {
        }
    }

}
