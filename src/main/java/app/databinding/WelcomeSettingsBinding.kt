/*
 * Binds the welcome-section settings screen and routes taps on photoView and subtitleText to a
 * camera permission request through the app's photo controller. The secondary constructor maps 12
 * slots. init registers the binding on the root, creates callbacks 2 and 1, sets dirty bit 0x2 and
 * requests a rebind, after which executeBindings attaches callback 1 to photoView and callback 2
 * to subtitleText. Both ids make the same call with the same arguments. The fragment lives in the
 * base binding and is read only when a tap arrives.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.ui.fragment.editor.section.WelcomeSettingsFragment
import com.garroro.android.ui.widget.AppyPhotoView
import com.garroro.android.ui.widget.Editor
import com.kyleduo.switchbutton.SwitchButton

/**
 * Slots 0, 1 and 2 do not appear in VIEWS_WITH_IDS. Slots 3, 4, 6 and 9 are mapped there but not
 * passed to the base constructor, and every cast must match its slot's type.
 */
public class WelcomeSettingsBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
  ) : WelcomeSettingsFragmentBinding(
    bindingComponent, root, bindings[0] as
        ConstraintLayout?, bindings[1] as AppyPhotoView?, bindings[11] as TextView?, bindings[2] as
        AppCompatTextView?, bindings[10] as TextView?, bindings[7] as Editor?, bindings[5] as
        SwitchButton?, bindings[8] as Editor?), ClickCallback.ClickHandler {
  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true until init assigns 0x2.
   */
  @JvmField
  public var mDirtyFlags: Long = -1L
  public lateinit var secondClickListener: ClickCallback
  public lateinit var firstClickListener: ClickCallback

  // The fragment is held by the base binding; setFragment and onClick use this name.
  private var mFragment: WelcomeSettingsFragment?
    get() = fragment
    set(value) {
        // Writes through to the base binding's field, so the fragment is held in one place.
        fragment = value
    }

  /**
   * 12 sizes the bindings array, one above the largest slot index, 11.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) :
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEWS_WITH_IDS))

  init {
    this.rootLayout.setTag(null)
    this.photoView.setTag(null)
    this.subtitleText.setTag(null)
    root.setTag(androidx.databinding.library.R.id.dataBinding, this)
    // Ids 1 and 2 must match the sourceView branches in onClick. Both callbacks must exist before
    // requestRebind, or executeBindings would read an unset lateinit.
    secondClickListener = ClickCallback(this, 2)
    firstClickListener = ClickCallback(this, 1)
    synchronized(this) {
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

  public override fun setFragment(fragment: WelcomeSettingsFragment?) {
    this.mFragment = fragment
    synchronized(this) {
        // ORing keeps a pending 0x2, and no view work depends on 0x1 alone.
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(com.garroro.android.BR.fragment)
    requestRebind()
  }

  public override fun invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 drops a lone 0x1, which executeBindings ignores.
        mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // Other ids return false. A wrong type for the fragment id throws ClassCastException.
    if (variableId == com.garroro.android.BR.fragment) {
        setFragment(variable as WelcomeSettingsFragment?)
        return true
    }
    return false
  }

  protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

  public override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    synchronized(this) {
        // Taking and zeroing the mask under the lock means a concurrent change sets a new bit and
        // schedules another pass.
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    if ((dirtyFlags and 0x2L) != 0L) {
        this.photoView.setOnClickListener(firstClickListener)
        this.subtitleText.setOnClickListener(secondClickListener)
    }
  }
  public override fun onClick(sourceView: Int) {
      val fragment: WelcomeSettingsFragment? = mFragment

      // Ids other than 1 and 2 are ignored, and a null fragment makes both do nothing.
      if (sourceView == 1) {
        if (fragment != null) {
                // The third argument is false in both branches. A null base activity makes the !!
                // throw NullPointerException, which this method does not catch.
                MainApp.requireInstance().photoController.requestCameraPermissions(
                    fragment.getBaseActivity()!!, fragment,
                    false
                )
        }
      } else if (sourceView == 2) {
        if (fragment != null) {
                MainApp.requireInstance().photoController.requestCameraPermissions(
                    fragment.getBaseActivity()!!, fragment,
                    false
                )
        }
      }
  }
  public companion object {
    @JvmField
    public val VIEWS_WITH_IDS: SparseIntArray = SparseIntArray()
    init {
        VIEWS_WITH_IDS.put(R.id.left, 3)
        VIEWS_WITH_IDS.put(R.id.right, 4)
        VIEWS_WITH_IDS.put(R.id.show_section, 5)
        VIEWS_WITH_IDS.put(R.id.show_section_title, 6)
        VIEWS_WITH_IDS.put(R.id.section_title, 7)
        VIEWS_WITH_IDS.put(R.id.welcome_message, 8)
        VIEWS_WITH_IDS.put(R.id.image_title, 9)
        VIEWS_WITH_IDS.put(R.id.image_subtitle, 10)
        VIEWS_WITH_IDS.put(R.id.image_hint, 11)
    }
  }
}
