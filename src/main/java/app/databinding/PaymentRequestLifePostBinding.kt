/*
 * Binds a payment screen that offers a lifetime purchase or a subscription. The secondary
 * constructor maps 34 view slots out of the inflated layout and hands them to
 * PaymentRequestBindingBase. The init block registers this binding on the root view, creates the
 * one click callback and marks bit 0x2 dirty, so the first executeBindings attaches that callback
 * to the pay button. A tap then buys whichever option's checkbox is checked, using the fragment
 * last given to setFragment.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.ui.fragment.startup.PaymentRequestLifePostFragment

class PaymentRequestLifePostBinding private constructor(
                                     d: DataBindingComponent?,
                                     view: View,
                                     bindings: Array<Any?>
                                     ) : PaymentRequestBindingBase(
  d,
  view,
  bindings[1] as AppCompatTextView?,
  bindings[5] as View?,
  bindings[0] as ConstraintLayout?,
  bindings[28] as View?,
  bindings[29] as CheckBox?,
  bindings[30] as TextView?,
  bindings[6] as CheckBox?,
  bindings[7] as TextView?,
  bindings[3] as AppCompatTextView?,
  bindings[33] as TextView?
),
                                 ClickCallback.ClickHandler {
  /**
   * Bit 0x1 marks a fragment change and bit 0x2 marks the click listener as needing to be
   * attached. The starting -1 is replaced by exactly 0x2 in init.
   */
  var dirtyFlags: Long = -1

  // Slot 1, the pay button, is held by the base binding under the name captionText.
  private val payButton: AppCompatTextView
    get() = captionText

  // Slot 29 (once_checkbox) and slot 6 (subscription_checkbox) are checkFirst and checkSecond in
  // the base binding.
  private val PaymentRequestBindingBase.onceCheckbox: CheckBox
    get() = checkFirst
  private val PaymentRequestBindingBase.subscriptionCheckbox: CheckBox
    get() = checkSecond
  val clickCallback: ClickCallback

  /**
   * 34 is the slot count, so indices run from 0 to 33. Slots 0 and 1 have no entry in VIEW_IDS,
   * and they are the two views whose tags init clears.
   */
  constructor(d: DataBindingComponent?, view: View) : this(d, view, ViewDataBinding.mapBindings(d, view, 34, null, VIEW_IDS))
  
  init {
    this.payButton.setTag(null)
    this.layoutRoot.setTag(null)
    // Storing this binding under the library's dataBinding tag lets the data binding library find
    // it again from the root view.
    view.setTag(androidx.databinding.library.R.id.dataBinding, this)
    clickCallback = ClickCallback(this, 1)
    synchronized(this) {
        dirtyFlags = 0x2L
    }
    requestRebind()
  }
  
  override fun hasPendingBindings(): Boolean = synchronized(this) {
      dirtyFlags != 0L
  }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Only bit 0x2 does any work here. The 0x1 bit from setFragment is cleared without
        // touching a view, because onClick reads the fragment itself at click time.
        if ((dirtyFlags and 0x2L) != 0L) {
            payButton.setOnClickListener(clickCallback)
        }
    }

  override fun setFragment(fragment: PaymentRequestLifePostFragment?) {
    this.fragment = fragment
    synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
    }
    notifyPropertyChanged(com.garroro.android.BR.fragment)
    requestRebind()
  }

  override fun invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so a pending 0x1 bit is dropped. The next pass still
        // re-attaches the pay button listener.
        dirtyFlags = 0x2L
    }
    requestRebind()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // Only BR.fragment is accepted, and any other id returns false. A value of another type throws
    // from the cast.
    if (variableId == com.garroro.android.BR.fragment) {
        setFragment(variable as PaymentRequestLifePostFragment?)
        return true
    }
    return false
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
  override fun onClick(callbackArg: Int) {
    val callbackFragment = fragment
    // fragment != null
    if (callbackFragment != null) {
      val activity = callbackFragment.baseActivity
      // The once checkbox is tested first, so if both boxes are checked the lifetime purchase
      // wins. If neither is checked the tap does nothing. The !! throws when baseActivity is null.
      if (callbackFragment.binding.onceCheckbox.isChecked) {
        MainApp.requireInstance().buyLifetime(activity!!)
      } else if (callbackFragment.binding.subscriptionCheckbox.isChecked) {
        MainApp.requireInstance().buySubscription(activity!!)
      }
    }
  }
  companion object {
    // View id -> index in the mapped bindings array
    @JvmField
    val VIEW_IDS = SparseIntArray().apply {
      put(R.id.background, 2)
      put(R.id.subtitle, 3)
      put(R.id.crown, 4)
      put(R.id.features_bg, 5)
      put(R.id.subscription_checkbox, 6)
      put(R.id.subscription_desc, 7)
      put(R.id.subscription_small, 8)
      put(R.id.checkmark_1, 9)
      put(R.id.feature_1, 10)
      put(R.id.checkmark_2, 11)
      put(R.id.feature_2, 12)
      put(R.id.checkmark_3, 13)
      put(R.id.feature_3, 14)
      put(R.id.checkmark_4, 15)
      put(R.id.feature_4, 16)
      put(R.id.checkmark_5, 17)
      put(R.id.feature_5, 18)
      put(R.id.checkmark_6, 19)
      put(R.id.feature_6, 20)
      put(R.id.checkmark_7, 21)
      put(R.id.feature_7, 22)
      put(R.id.checkmark_8, 23)
      put(R.id.feature_8, 24)
      put(R.id.checkmark_9, 25)
      put(R.id.feature_9, 26)
      put(R.id.features_end, 27)
      put(R.id.once_bg, 28)
      put(R.id.once_checkbox, 29)
      put(R.id.once_desc, 30)
      put(R.id.once_end, 31)
      put(R.id.ad_free, 32)
      put(R.id.terms, 33)
    }
  }
}
