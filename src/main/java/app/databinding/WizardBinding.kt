/*
 * Binds the multi-stage wizard screen. It maps 38 slots from the layout and passes them to
 * WizardBindingBase, and init creates four click callbacks (ids 1 to 4) and three checked-change
 * callbacks (ids 5 to 7). Marking bit 0x2 dirty makes the first executeBindings attach these to
 * the contacts background, the next, skip and plus-ones views, and three switches. onClick and
 * onCheckedChanged then dispatch on the id to the fragment given by setFragment. That fragment
 * drives stage changes, contacts import, RSVP and second-guest state, and the permission
 * description text. Every handler does nothing while the fragment is null.
 */
package app.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import androidx.navigation.fragment.findNavController
import com.garroro.android.generated.callback.CheckedCallback
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.R
import com.garroro.android.ui.fragment.mainScreen.WizardFragment
import com.kyleduo.switchbutton.SwitchButton

class WizardBinding private constructor(
                      d: DataBindingComponent?,
                      view: View,
                      bindings: Array<Any?>
                      ) : WizardBindingBase(
  d,
  view,
  bindings[8] as ImageView?,
  bindings[3] as AppCompatImageView?,
  bindings[35] as AppCompatTextView?,
  bindings[0] as ConstraintLayout?,
  bindings[10] as EditText?,
  bindings[36] as AppCompatTextView?,
  bindings[16] as ImageView?,
  bindings[15] as ImageView?,
  bindings[34] as View?,
  bindings[28] as TextView?,
  bindings[27] as TextView?,
  bindings[11] as ImageView?,
  bindings[17] as TextView?,
  bindings[25] as TextView?,
  bindings[18] as TextView?,
  bindings[14] as ImageView?,
  bindings[4] as AppCompatTextView?,
  bindings[1] as TextView?,
  bindings[23] as TextView?,
  bindings[37] as RecyclerView?,
  bindings[2] as TextView?,
  bindings[6] as SwitchButton?,
  bindings[24] as TextView?,
  bindings[26] as TextView?,
  bindings[5] as SwitchButton?,
  bindings[22] as TextView?,
  bindings[7] as SwitchButton?,
  bindings[20] as TextView?,
  bindings[21] as TextView?,
  bindings[13] as ImageView?,
  bindings[33] as View?,
  bindings[19] as TextView?,
  bindings[12] as ImageView?,
  bindings[32] as View?,
  bindings[31] as View?,
  bindings[30] as View?,
  bindings[9] as AutoCompleteTextView?,
  bindings[29] as TextView?
),
                                 ClickCallback.ClickHandler,
                           CheckedCallback.CheckedHandler {
  /**
   * Bit 0x1 marks a fragment change and bit 0x2 marks listeners as needing to be attached. init
   * replaces the starting -1 with exactly 0x2.
   */
  var dirtyFlags: Long = -1
  val permissionCheckedCallback: CheckedCallback
  val nextClickCallback: ClickCallback
  val plusOnesCheckedCallback: CheckedCallback
  val plusOnesClickCallback: ClickCallback
  val finishClickCallback: ClickCallback
  val sectionsCheckedCallback: CheckedCallback
  val contactsClickCallback: ClickCallback

  /**
   * There are 38 slots, indices 0 to 37. Slots 0 to 7 have no entry in VIEW_IDS, and init clears
   * the tags on eight views.
   */
  constructor(d: DataBindingComponent?, view: View) : this(d, view, ViewDataBinding.mapBindings(d, view, 38, null, VIEW_IDS))
  
  init {
    this.contactsBg.setTag(null)
    this.layoutRoot.setTag(null)
    this.next.setTag(null)
    this.plusOnes.setTag(null)
    this.skip.setTag(null)
    this.switcher.setTag(null)
    this.switcherRsvp.setTag(null)
    this.switcherSecond.setTag(null)
    view.setTag(androidx.databinding.library.R.id.dataBinding, this)
    // Each id here is the first argument the matching handler receives. Which view a callback ends
    // up on is decided in executeBindings, not by the field name.
    permissionCheckedCallback = CheckedCallback(this, 6)
    nextClickCallback = ClickCallback(this, 2)
    plusOnesCheckedCallback = CheckedCallback(this, 5)
    plusOnesClickCallback = ClickCallback(this, 1)
    finishClickCallback = ClickCallback(this, 4)
    sectionsCheckedCallback = CheckedCallback(this, 7)
    contactsClickCallback = ClickCallback(this, 3)
    synchronized(this) {
        dirtyFlags = 0x2L
    }
    requestRebind()
  }
  
  override fun hasPendingBindings(): Boolean = synchronized(this) {
      dirtyFlags != 0L
  }

  override fun invalidateAll() {
    // This assigns rather than ORs, so a pending 0x1 bit is dropped. The next pass still
    // re-attaches all seven listeners.
    synchronized(this) { dirtyFlags = 0x2L }
    requestRebind()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // Any id other than BR.fragment is refused with false. A value of the wrong type throws from
    // the cast.
    if (variableId != com.garroro.android.BR.fragment) return false
    setFragment(variable as WizardFragment?)
    return true
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Go by these lines, not by the names. The next view gets the id-4 callback, which calls
        // goNext. The skip view gets the id-2 callback, which advances one stage. The contacts
        // background gets id 3.
        if ((dirtyFlags and 0x2L) != 0L) {
            contactsBg.setOnClickListener(contactsClickCallback)
            next.setOnClickListener(finishClickCallback)
            plusOnes.setOnClickListener(plusOnesClickCallback)
            skip.setOnClickListener(nextClickCallback)
            switcher.setOnCheckedChangeListener(permissionCheckedCallback)
            switcherRsvp.setOnCheckedChangeListener(plusOnesCheckedCallback)
            switcherSecond.setOnCheckedChangeListener(sectionsCheckedCallback)
        }
    }

  override fun setFragment(fragment: WizardFragment?) {
    this.fragment = fragment
    synchronized(this) {
        // ORing keeps a pending 0x2 bit, so a fragment set before the first pass still lets every
        // listener be attached.
        dirtyFlags = dirtyFlags or 0x1L
    }
    notifyPropertyChanged(com.garroro.android.BR.fragment)
    requestRebind()
  }
  override fun onClick(callbackArg: Int) {
    when(callbackArg) {
      1 -> {
        val callbackFragment = fragment
        // fragment != null
        if (callbackFragment != null) {
          callbackFragment.onPlusOne()
        }
      }
      2 -> {
        val callbackFragment = fragment
        // fragment != null
        if (callbackFragment != null) {
          // This advances exactly one stage from the fragment's current stage; for example, stage
          // 2 becomes changeStage(3, true).
          callbackFragment.changeStage(callbackFragment.stage + 1, true)
        }
      }
      3 -> {
        val callbackFragment = fragment
        // fragment != null
        if (callbackFragment != null) {
          // The !! throws if the fragment is not attached to a context.
          val context = callbackFragment.context!!
          // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held. Any
          // other result requests READ_CONTACTS with request code 1, and this tap does not
          // navigate.
          if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") != 0) {
            callbackFragment.requestPermissions(arrayOf("android.permission.READ_CONTACTS"), 1)
          } else {
            val controller = callbackFragment.findNavController()
            val bundle = Bundle()
            // The contacts import destination is opened with isMultipleChoice set to true and no
            // navigation options.
            bundle.putBoolean("isMultipleChoice", true)
            controller.navigate(R.id.action_wizardFragment_to_contactsImportFragment, bundle, null)
          }
        }
      }
      4 -> {
        val callbackFragment = fragment
        // fragment != null
        if (callbackFragment != null) {
          callbackFragment.goNext()
        }
      }
    }
  }
  /**
   * callbackArg selects the switch (5 RSVP, 6 permission, 7 second guest), and callbackArg_1 is
   * its new checked state.
   */
  override fun onCheckedChanged(callbackArg: Int, callbackArg_1: Boolean) {
    when(callbackArg) {
      5 -> {
        val callbackFragment = fragment
        // fragment != null
        if (callbackFragment != null) {
          callbackFragment.updateRsvpState(callbackArg_1)
        }
      }
      6 -> {
        val callbackFragment = fragment
        // fragment != null
        if (callbackFragment != null) {
          // The delayed transition starts on the fragment binding's root before the text changes,
          // so the description swap is animated with the fragment's transition. A checked switch
          // shows the yes text and an unchecked one the no text.
          TransitionManager.beginDelayedTransition(callbackFragment.binding.layoutRoot, callbackFragment.transition)
          if (callbackArg_1) {
            callbackFragment.binding.switcherDesc.setText(R.string.wizard_permission_yes)
          } else {
            callbackFragment.binding.switcherDesc.setText(R.string.wizard_permission_no)
          }
        }
      }
      7 -> {
        val callbackFragment = fragment
        // fragment != null
        if (callbackFragment != null) {
          // The second switch's new state goes straight to the fragment; like the other cases, it
          // is ignored while no fragment is set.
          callbackFragment.updateSecondGuestState(callbackArg_1)
        }
      }
    }
  }
  companion object {
    // View id -> index in the mapped bindings array
    @JvmField
    val VIEW_IDS = SparseIntArray().apply {
      put(R.id.bg_alt, 8)
      put(R.id.venue, 9)
      put(R.id.editor, 10)
      put(R.id.icon, 11)
      put(R.id.time_start_clear, 12)
      put(R.id.time_end_clear, 13)
      put(R.id.icon_second, 14)
      put(R.id.finish_icon_edit, 15)
      put(R.id.finish_icon_dash, 16)
      put(R.id.icon_desc, 17)
      put(R.id.icon_desc_sub, 18)
      put(R.id.time_start, 19)
      put(R.id.time_delimiter, 20)
      put(R.id.time_end, 21)
      put(R.id.switcher_rsvp_desc, 22)
      put(R.id.plus_ones_title, 23)
      put(R.id.switcher_desc, 24)
      put(R.id.icon_desc_second, 25)
      put(R.id.switcher_desc_second, 26)
      put(R.id.finish_text_edit, 27)
      put(R.id.finish_text_dash, 28)
      put(R.id.warning_later, 29)
      put(R.id.upper_line_part, 30)
      put(R.id.upper_line_full, 31)
      put(R.id.time_start_underline, 32)
      put(R.id.time_end_underline, 33)
      put(R.id.finish_line, 34)
      put(R.id.contacts_text, 35)
      put(R.id.editor_desc, 36)
      put(R.id.sections, 37)
    }
  }
}
