/*
 * Binds the countdown screen's views and sends a tap on the right arrow to the fragment, which
 * captures the screen as a bitmap and opens the countdown settings. The secondary constructor maps
 * 22 view slots from the root through VIEWS_WITH_IDS and hands them by index to the base class.
 * init then registers this binding on the root, creates the one click callback and requests a
 * rebind. mDirtyFlags is a bit mask guarded by this object's monitor: setFragment ORs in 0x1,
 * while init and invalidateAll set 0x2. executeBindings takes and clears the mask, and it attaches
 * the listener only when 0x2 is present.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.R
import com.garroro.android.ui.fragment.sections.CountdownFragment
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.android.ui.widget.AppyTextView
import com.garroro.android.ui.widget.SquareImageView
import com.garroro.android.viewToBitmap

/**
 * The base constructor receives views picked from bindings by fixed index, and each cast must
 * match that slot's view type. Slots 0 and 1 do not appear in VIEWS_WITH_IDS. Slots 13 and 19 are
 * mapped there but are never passed on.
 */
public class CountdownBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
  ) : CountdownBinding(
    bindingComponent, root, bindings[2] as ImageView?, bindings[4] as
        AppyTextView?, bindings[18] as TextView?, bindings[12] as TextView?, bindings[5] as
        AppCompatImageView?, bindings[1] as AppCompatImageView?, bindings[0] as ConstraintLayout?,
    bindings[6] as SquareImageView?, bindings[20] as TextView?, bindings[14] as TextView?, bindings[7]
        as SquareImageView?, bindings[21] as TextView?, bindings[15] as TextView?, bindings[17] as
        TextView?, bindings[11] as TextView?, bindings[8] as SquareImageView?, bindings[3] as
        AppyTextView?, bindings[9] as View?, bindings[16] as TextView?, bindings[10] as TextView?),
    ClickCallback.ClickHandler {
  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true until init replaces the
   * value with 0x2.
   */
  @JvmField
  public var mDirtyFlags: Long = -1L
  public lateinit var actionListener: ClickCallback

  public constructor(bindingComponent: DataBindingComponent?, root: View) :
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, VIEWS_WITH_IDS))

  init {
    this.rightArrow.setTag(null)
    this.rootLayout.setTag(null)
    // Storing the binding under the dataBinding tag lets data binding look it up later from the
    // root view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this)
    // onClick does not compare sourceView, so id 1 is never checked. rightArrow is the only
    // view wired to it.
    actionListener = ClickCallback(this, 1)
    // Setting 0x2 marks everything stale, so the first executeBindings run attaches actionListener
    // to rightArrow.
    synchronized(this) {
        mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        // Any set bit counts as pending, including a lone 0x1, even though executeBindings does no
        // view work for 0x1.
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun setFragment(fragment: CountdownFragment?) {
    this.mFragment = fragment
    synchronized(this) {
        // The bit is ORed in rather than assigned, so a pending 0x2 survives. onClick reads
        // mFragment only when a tap arrives, so a new fragment takes effect on the next tap
        // without any listener being reattached.
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(com.garroro.android.BR.fragment)
    requestRebind()
  }

  public override fun invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 replaces a pending 0x1, which executeBindings would not act on anyway.
        mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // Any other variable id returns false so the caller knows it was not handled. A non-matching
    // object passed for the fragment id fails the cast with ClassCastException.
    if (variableId == com.garroro.android.BR.fragment) {
        setFragment(variable as CountdownFragment?)
        return true
    }
    return false
  }

  protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

  public override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    synchronized(this) {
        // Copying and clearing the mask inside the lock means a setFragment call arriving during
        // the view work sets a fresh bit and schedules another pass. For example, a mask of 0x3
        // attaches the listener, while 0x1 alone does nothing.
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    if ((dirtyFlags and 0x2L) != 0L) {
        this.rightArrow.setOnClickListener(actionListener)
    }
  }
  public override fun onClick(sourceView: Int) {
      val fragment: CountdownFragment? = mFragment

      if (fragment != null) {
          try {
            // The view model is scoped to the fragment's base activity. The bitmap is taken from
            // the fragment's own binding before navigation, while that layout is still on screen.
            // If baseActivity is null, the !! throws, and the catch below absorbs it.
            var menuViewModel: MenuViewModel = ViewModelProvider(fragment.baseActivity!!).get(MenuViewModel::class.java)
            menuViewModel.setMenuImage(fragment.binding.rootLayout.viewToBitmap())

            NavHostFragment.findNavController(fragment).navigate(R.id.action_global_countSettingsFragment, null, null)
          } catch (e: java.lang.Exception) {
            // Failures while opening the countdown settings are ignored.
          }
      }
  }
  public companion object {
    @JvmField
    public val VIEWS_WITH_IDS: SparseIntArray = SparseIntArray()
    init {
        VIEWS_WITH_IDS.put(R.id.background, 2)
        VIEWS_WITH_IDS.put(R.id.title, 3)
        VIEWS_WITH_IDS.put(R.id.date, 4)
        VIEWS_WITH_IDS.put(R.id.dial, 5)
        VIEWS_WITH_IDS.put(R.id.hours, 6)
        VIEWS_WITH_IDS.put(R.id.minutes, 7)
        VIEWS_WITH_IDS.put(R.id.seconds, 8)
        VIEWS_WITH_IDS.put(R.id.white_background, 9)
        VIEWS_WITH_IDS.put(R.id.years_value, 10)
        VIEWS_WITH_IDS.put(R.id.months_value, 11)
        VIEWS_WITH_IDS.put(R.id.days_value, 12)
        VIEWS_WITH_IDS.put(R.id.value_baseline, 13)
        VIEWS_WITH_IDS.put(R.id.hours_value, 14)
        VIEWS_WITH_IDS.put(R.id.minutes_value, 15)
        VIEWS_WITH_IDS.put(R.id.years_text, 16)
        VIEWS_WITH_IDS.put(R.id.months_text, 17)
        VIEWS_WITH_IDS.put(R.id.days_text, 18)
        VIEWS_WITH_IDS.put(R.id.text_baseline, 19)
        VIEWS_WITH_IDS.put(R.id.hours_text, 20)
        VIEWS_WITH_IDS.put(R.id.minutes_text, 21)
    }
  }
}
