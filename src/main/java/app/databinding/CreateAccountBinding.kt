/*
 * Binds the create-account form and handles two taps. Submit calls the fragment's signIn, and the
 * login label switches between the create-account and login layouts with an animated constraint
 * change. Construction maps 18 slots, and init registers the binding on the root, creates
 * callbacks 1 and 2, sets dirty bit 0x2 and requests a rebind. executeBindings then attaches those
 * callbacks to submitText and loginLabel. The fragment is stored in the base binding, and onClick
 * reads it at tap time. The current mode lives in fragment.isLoginMode, which onClick both reads
 * and flips.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.transition.ChangeBounds
import androidx.transition.ChangeClipBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.R
import com.garroro.android.ui.fragment.startup.CreateAccountFragment

/**
 * Views are picked from bindings by fixed index, and each cast must match that slot's type. Slots
 * 1 and 2 do not appear in VIEWS_WITH_IDS. Slot 16 (reset) is mapped there but is not passed to
 * the base constructor.
 */
public class CreateAccountBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
  ) : CreateAccountFragmentBinding(
    bindingComponent, root, bindings[3] as
        ImageView?, bindings[4] as View?, bindings[0] as ConstraintLayout?, bindings[12] as EditText?,
    bindings[6] as EditText?, bindings[8] as EditText?, bindings[17] as TextView?, bindings[10] as
        EditText?, bindings[14] as EditText?, bindings[1] as AppCompatTextView?, bindings[2] as
        TextView?, bindings[5] as AppCompatTextView?, bindings[13] as View?, bindings[7] as View?,
    bindings[9] as View?, bindings[11] as View?, bindings[15] as View?), ClickCallback.ClickHandler {
  /**
   * Starts with every bit set, so bindings count as pending until init assigns 0x2. Bit 0x1
   * records a fragment change and 0x2 a full rebind.
   */
  @JvmField
  public var mDirtyFlags: Long = -1L
  /**
   * Attached to submitText; taps reach onClick as id 1.
   */
  public lateinit var actionListener: ClickCallback
  /**
   * Attached to loginLabel; taps reach onClick as id 2.
   */
  public lateinit var toggleListener: ClickCallback

  // The fragment is held by the base binding; setFragment and onClick use this name.
  private var mFragment: CreateAccountFragment?
    get() = fragment
    set(value) {
        // Writes straight through to the base binding's field, so this class and its base never
        // hold different fragments.
        fragment = value
    }

  /**
   * 18 is the size of the bindings array, one above the largest slot index, 17.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) :
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEWS_WITH_IDS))

  init {
    this.rootLayout.setTag(null)
    this.submitText.setTag(null)
    this.loginLabel.setTag(null)
    root.setTag(androidx.databinding.library.R.id.dataBinding, this)
    // The ids 1 and 2 come back as sourceView in onClick and must match its branches. Both
    // listeners are created before requestRebind, so executeBindings never reads an unset
    // lateinit.
    actionListener = ClickCallback(this, 1)
    toggleListener = ClickCallback(this, 2)
    synchronized(this) {
        // Bit 0x2 makes the first executeBindings run attach both listeners.
        mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun setFragment(fragment: CreateAccountFragment?) {
    this.mFragment = fragment
    synchronized(this) {
        // ORing keeps a pending 0x2. onClick reads the fragment only when a tap arrives, so no
        // listener needs to be reattached.
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(com.garroro.android.BR.fragment)
    requestRebind()
  }

  public override fun invalidateAll() {
    synchronized(this) {
        // Assignment drops a pending 0x1, which executeBindings does not act on.
        mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (variableId == com.garroro.android.BR.fragment) {
        // Other ids return false. A wrong object type for the fragment id throws
        // ClassCastException at the cast.
        setFragment(variable as CreateAccountFragment?)
        return true
    }
    return false
  }

  protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

  public override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    synchronized(this) {
        // The lock only guards the swap of the mask, so a change made during the listener work
        // schedules a fresh pass instead of being lost.
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    if ((dirtyFlags and 0x2L) != 0L) {
        this.submitText.setOnClickListener(actionListener)
        this.loginLabel.setOnClickListener(toggleListener)
    }
  }
  public override fun onClick(sourceView: Int) {
      val fragment: CreateAccountFragment? = mFragment

      // Ids other than 1 and 2 do nothing, and a null fragment makes either id do nothing.
      if (sourceView == 1) {
        if (fragment != null) {
            fragment.signIn()
        }
      } else if (sourceView == 2) {
        if (fragment != null) {
            // Switches between the create-account and login layouts with an animated transition.
            if (!fragment.isLoginMode) {
                val constraintSet = ConstraintSet()
                // clone inflates the login layout only to copy its constraints. They are matched
                // by view id, so that layout must reuse the ids of the views on screen.
                constraintSet.clone(fragment.binding.rootLayout.context, R.layout.fragment_create_account_login)
                val transition = TransitionSet()
                transition.addTransition(ChangeBounds())
                transition.addTransition(ChangeClipBounds())
                transition.addTransition(ChangeTransform())
                // The fade-in and fade-out cover views whose visibility differs between the two
                // layouts. All five transitions run together for 500 ms with an overshooting
                // curve.
                transition.addTransition(Fade(Fade.IN))
                transition.addTransition(Fade(Fade.OUT))
                transition.setDuration(500L)
                transition.setOrdering(TransitionSet.ORDERING_TOGETHER)
                transition.setInterpolator(AnticipateOvershootInterpolator(1.0f))
                // beginDelayedTransition must come before applyTo so the constraint change is
                // captured and animated. If the order were reversed, the views would jump to their
                // new places.
                TransitionManager.beginDelayedTransition(fragment.binding.rootLayout, transition)
                constraintSet.applyTo(fragment.binding.rootLayout)
                // The text changes happen after the transition has begun, so they belong to the
                // same animated scene.
                fragment.binding.haveAccount.text = fragment.getString(R.string.have_not_an_account)
                fragment.binding.loginLabel.setText(R.string.create_one)
                fragment.binding.title.text = fragment.getString(R.string.lets_celebrate)
                // The flag is flipped last, so the next tap takes the else branch. For example,
                // false goes to login and becomes true, and a second tap restores the form and
                // sets it back to false.
                fragment.isLoginMode = true
            } else {
                val constraintSet = ConstraintSet()
                // This branch mirrors the one above and restores the constraints from the
                // create-account layout.
                constraintSet.clone(fragment.binding.rootLayout.context, R.layout.fragment_create_account)
                val transition = TransitionSet()
                transition.addTransition(ChangeBounds())
                transition.addTransition(ChangeClipBounds())
                transition.addTransition(ChangeTransform())
                transition.addTransition(Fade(Fade.IN))
                transition.addTransition(Fade(Fade.OUT))
                transition.setDuration(500L)
                transition.setOrdering(TransitionSet.ORDERING_TOGETHER)
                transition.setInterpolator(AnticipateOvershootInterpolator(1.0f))
                TransitionManager.beginDelayedTransition(fragment.binding.rootLayout, transition)
                constraintSet.applyTo(fragment.binding.rootLayout)
                fragment.binding.haveAccount.text = fragment.getString(R.string.have_an_account)
                fragment.binding.loginLabel.setText(R.string.please_login)
                fragment.binding.title.text = fragment.getString(R.string.create_event)
                fragment.isLoginMode = false
            }
        }
      }
  }
  // The base binding names slot 17 (have_account) titleLabel and slot 5 (title) termsText.
  private val CreateAccountFragmentBinding.haveAccount: TextView
    get() = titleLabel
  private val CreateAccountFragmentBinding.title: AppCompatTextView
    get() = termsText

  public companion object {
    @JvmField
    public val VIEWS_WITH_IDS: SparseIntArray = SparseIntArray()
    init {
        VIEWS_WITH_IDS.put(R.id.background, 3)
        VIEWS_WITH_IDS.put(R.id.card, 4)
        VIEWS_WITH_IDS.put(R.id.title, 5)
        VIEWS_WITH_IDS.put(R.id.event_name, 6)
        VIEWS_WITH_IDS.put(R.id.underline_event_name, 7)
        VIEWS_WITH_IDS.put(R.id.first_name, 8)
        VIEWS_WITH_IDS.put(R.id.underline_first_name, 9)
        VIEWS_WITH_IDS.put(R.id.last_name, 10)
        VIEWS_WITH_IDS.put(R.id.underline_last_name, 11)
        VIEWS_WITH_IDS.put(R.id.email, 12)
        VIEWS_WITH_IDS.put(R.id.underline_email, 13)
        VIEWS_WITH_IDS.put(R.id.password, 14)
        VIEWS_WITH_IDS.put(R.id.underline_password, 15)
        VIEWS_WITH_IDS.put(R.id.reset, 16)
        VIEWS_WITH_IDS.put(R.id.have_account, 17)
    }
  }
}
