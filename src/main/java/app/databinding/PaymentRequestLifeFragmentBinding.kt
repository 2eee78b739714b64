/*
 * Binds the payment-choice screen. The companion maps the view tree into 38 slots, and twelve of
 * them go to AbstractPaymentRequestLifeBinding. init clears the tags on titleText and rootLayout,
 * registers this binding on the root view, creates one click callback and asks for a rebind.
 * mDirtyFlags keeps the same rule as the other bindings here: bit 2, from init or invalidateAll,
 * makes executeBindings attach the listener to titleText, while bit 1, from setFragment, only
 * forces a pass. A click reaches onClick, which reads the fragment's checkboxes and the activity's
 * wizard flag to choose where to navigate.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.garroro.android.generated.callback.ClickCallback as ClickHandler2
import com.garroro.android.R
import com.garroro.android.ui.fragment.startup.PaymentRequestLifeFragment

/**
 * Slots 0 and 1 come from binding tags, and the rest follow sViewsWithIds. For example, terms at
 * 37 becomes the last TextView, and features_bg at 5 is passed as a plain View. Of the 36
 * id-mapped slots, only ten reach the base binding.
 */
class PaymentRequestLifeFragmentBinding(
    bindingComponent: DataBindingComponent?,
    view: View
) : AbstractPaymentRequestLifeBinding(bindingComponent, view,
        views(view)[1] as AppCompatTextView,
        views(view)[5] as View,
        views(view)[0] as ConstraintLayout,
        views(view)[32] as View,
        views(view)[33] as CheckBox,
        views(view)[28] as View,
        views(view)[29] as CheckBox,
        views(view)[30] as TextView,
        views(view)[6] as CheckBox,
        views(view)[7] as TextView,
        views(view)[37] as TextView,
        views(view)[3] as AppCompatTextView),
        ClickHandler2.ClickHandler {
    // fields
    val mCallback1: ClickHandler2
    // 1 = fragment set, 2 = click listeners still to be bound
    var mDirtyFlags: Long = -1

    /**
     * clickId is never read, because only titleText carries mCallback1. The checkbox states come
     * from fr.binding, the fragment's own binding, at the moment of the click.
     */
    override fun onClick(clickId: Int) {
        fragment?.let { fr ->
            fr.let {
                if (it.binding.checkboxOne.isChecked) {
                    // When checkboxOne is checked, isShowWizard picks the target: true goes to the
                    // let-the-party-begin action and false to the global main loop. A null
                    // baseActivity throws here, outside the try blocks.
                    if (it.baseActivity!!.mainEvent.isShowWizard) {
                        val controller = NavHostFragment.findNavController(it)
                        // Any exception from navigate is caught and dropped, so a failed
                        // navigation leaves the screen as it is with no message.
                        try {
                            controller.navigate(
                                R.id.action_paymentRequestFragment_to_letThePartyBeginFragment,
                                null,
                                null
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        val controller = NavHostFragment.findNavController(it)
                        try {
                            controller.navigate(R.id.action_global_mainLoopFragment, null, null)
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    it.baseActivity
                    if (it.binding.checkboxTwo.isChecked) {
                        it.baseActivity
                    } else if (it.binding.checkboxThree.isChecked) {
                        it.baseActivity
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Only bit 2 counts here. A pass started by setFragment alone brings flags 0x1, so this
        // test gives 0 and the listener is left alone.
        if (dirtyFlags and 2L != 0L) {
            this.titleText.setOnClickListener(mCallback1)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Bit 1 changes no views. onClick reads fragment and the checkbox states at click time.
     */
    override fun setFragment(fragment: PaymentRequestLifeFragment?) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(com.garroro.android.BR.fragment)
        requestRebind()
    }

    override fun invalidateAll() {
        // Assigning 0x2 discards a pending bit 1, and the next pass attaches the listener again.
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Any other variable id returns false, which tells the caller the variable was not taken
        // here.
        if (variableId == com.garroro.android.BR.fragment) {
            setFragment(variable as PaymentRequestLifeFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        val sViewsWithIds: SparseIntArray?

        init {
            // The indices start at 2 because slots 0 and 1 belong to rootLayout and titleText,
            // which are found through their tags. The size 38 passed to mapBindings must stay one
            // above the highest index, 37.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.background, 2)
            sViewsWithIds.put(R.id.title, 3)
            sViewsWithIds.put(R.id.subtitle, 4)
            sViewsWithIds.put(R.id.features_bg, 5)
            sViewsWithIds.put(R.id.subscription_checkbox, 6)
            sViewsWithIds.put(R.id.subscription_desc, 7)
            sViewsWithIds.put(R.id.subscription_small, 8)
            sViewsWithIds.put(R.id.checkmark_1, 9)
            sViewsWithIds.put(R.id.feature_1, 10)
            sViewsWithIds.put(R.id.checkmark_2, 11)
            sViewsWithIds.put(R.id.feature_2, 12)
            sViewsWithIds.put(R.id.checkmark_3, 13)
            sViewsWithIds.put(R.id.feature_3, 14)
            sViewsWithIds.put(R.id.checkmark_4, 15)
            sViewsWithIds.put(R.id.feature_4, 16)
            sViewsWithIds.put(R.id.checkmark_5, 17)
            sViewsWithIds.put(R.id.feature_5, 18)
            sViewsWithIds.put(R.id.checkmark_6, 19)
            sViewsWithIds.put(R.id.feature_6, 20)
            sViewsWithIds.put(R.id.checkmark_7, 21)
            sViewsWithIds.put(R.id.feature_7, 22)
            sViewsWithIds.put(R.id.checkmark_8, 23)
            sViewsWithIds.put(R.id.feature_8, 24)
            sViewsWithIds.put(R.id.checkmark_9, 25)
            sViewsWithIds.put(R.id.feature_9, 26)
            sViewsWithIds.put(R.id.features_end, 27)
            sViewsWithIds.put(R.id.once_bg, 28)
            sViewsWithIds.put(R.id.once_checkbox, 29)
            sViewsWithIds.put(R.id.once_desc, 30)
            sViewsWithIds.put(R.id.once_end, 31)
            sViewsWithIds.put(R.id.free_bg, 32)
            sViewsWithIds.put(R.id.free_checkbox, 33)
            sViewsWithIds.put(R.id.free_desc, 34)
            sViewsWithIds.put(R.id.free_info, 35)
            sViewsWithIds.put(R.id.ad_free, 36)
            sViewsWithIds.put(R.id.terms, 37)
        }

        private fun views(view: View): Array<Any?> {
            return ViewDataBinding.mapBindings(
                null, view,
                38, null,
                sViewsWithIds
            )
        }
    }

    init {
        this.titleText.setTag(null)
        this.rootLayout.setTag(null)
        // Storing this binding under the dataBinding tag lets the library find it again from the
        // root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        mCallback1 = ClickHandler2(this, 1)
        // The initial -1 had every bit set. This narrows it to bit 2, so the first pass attaches
        // the listener.
        synchronized(this) {
            mDirtyFlags = 0x2
        }
        requestRebind()
    }
}
