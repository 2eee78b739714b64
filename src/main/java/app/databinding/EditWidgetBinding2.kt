/*
 * Binds the widget editor screen and routes taps on photoView and addButton to a camera permission
 * request through the app's photo controller. The secondary constructor maps 21 slots, and init
 * registers the binding on the root, creates callbacks 2 and 1, sets dirty bit 0x2 and requests a
 * rebind. executeBindings then attaches callback 1 to photoView and callback 2 to addButton. Both
 * ids lead to the same call with the same arguments, so the two views behave the same way. The
 * fragment lives in the base binding and is read only when a tap arrives.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.ui.fragment.editor.EditWidgetFragment
import com.garroro.android.ui.widget.AppyPhotoView
import com.garroro.android.ui.widget.Editor

/**
 * Views are picked from bindings by fixed index, and each cast must match that slot's type. Slots
 * 0, 1 and 2 do not appear in VIEWS_WITH_IDS. Slot 7 (icon_right) is mapped there but is not
 * passed to the base constructor.
 */
public class EditWidgetBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
  ) : EditWidgetBinding(
    bindingComponent, root, bindings[18] as TextView?, bindings[17] as
        AppCompatTextView?, bindings[3] as ConstraintLayout?, bindings[8] as Editor?, bindings[5] as
        Spinner?, bindings[4] as AppCompatTextView?, bindings[6] as View?, bindings[1] as AppyPhotoView?,
    bindings[16] as TextView?, bindings[2] as AppCompatTextView?, bindings[15] as AppCompatTextView?,
    bindings[14] as Editor?, bindings[19] as RecyclerView?, bindings[12] as Editor?, bindings[0] as
        ScrollView?, bindings[10] as Editor?, bindings[9] as Editor?, bindings[11] as Editor?,
    bindings[13] as Editor?, bindings[20] as FrameLayout?), ClickCallback.ClickHandler {
  /**
   * Starts at -1, with all bits set, so hasPendingBindings is true until init assigns 0x2.
   */
  @JvmField
  public var mDirtyFlags: Long = -1L
  /**
   * Attached to addButton; taps reach onClick as id 2.
   */
  public lateinit var secondClickListener: ClickCallback
  /**
   * Attached to photoView; taps reach onClick as id 1.
   */
  public lateinit var firstClickListener: ClickCallback

  // The fragment is held by the base binding; setFragment and onClick use this name.
  private var mFragment: EditWidgetFragment?
    get() = fragment
    set(value) {
        // Writes through to the base binding's field, so the fragment is held in one place.
        fragment = value
    }

  /**
   * 21 sizes the bindings array, one above the largest slot index, 20.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) :
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, VIEWS_WITH_IDS))

  init {
    this.photoView.setTag(null)
    this.addButton.setTag(null)
    this.scrollView.setTag(null)
    root.setTag(androidx.databinding.library.R.id.dataBinding, this)
    // Creation order does not matter, because both callbacks exist before requestRebind.
    secondClickListener = ClickCallback(this, 2)
    // Ids 1 and 2 must match the sourceView branches in onClick. Both listeners exist before
    // the dirty flag is set and requestRebind runs.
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

  public override fun setFragment(fragment: EditWidgetFragment?) {
    this.mFragment = fragment
    synchronized(this) {
        // ORing keeps any pending 0x2. No view work depends on 0x1, because onClick reads the
        // fragment only when a tap arrives.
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
        setFragment(variable as EditWidgetFragment?)
        return true
    }
    return false
  }

  protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

  public override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    synchronized(this) {
        // Taking and zeroing the mask under the lock means a concurrent setFragment sets a new bit
        // and triggers another pass.
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    if ((dirtyFlags and 0x2L) != 0L) {
        this.photoView.setOnClickListener(firstClickListener)
        this.addButton.setOnClickListener(secondClickListener)
    }
  }
  public override fun onClick(sourceView: Int) {
      val fragment: EditWidgetFragment? = mFragment

      // A null fragment makes both ids do nothing, and ids other than 1 and 2 are ignored.
      if (sourceView == 1) {
        if (fragment != null) {
                // The fragment is passed as the second argument, and the third is false. If
                // getBaseActivity returns null, the !! throws NullPointerException, and nothing in
                // this method catches it.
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
        VIEWS_WITH_IDS.put(R.id.fragment_container, 3)
        VIEWS_WITH_IDS.put(R.id.icon_title, 4)
        VIEWS_WITH_IDS.put(R.id.icon, 5)
        VIEWS_WITH_IDS.put(R.id.icon_underline, 6)
        VIEWS_WITH_IDS.put(R.id.icon_right, 7)
        VIEWS_WITH_IDS.put(R.id.header, 8)
        VIEWS_WITH_IDS.put(R.id.title, 9)
        VIEWS_WITH_IDS.put(R.id.text, 10)
        VIEWS_WITH_IDS.put(R.id.video, 11)
        VIEWS_WITH_IDS.put(R.id.listed_as, 12)
        VIEWS_WITH_IDS.put(R.id.website, 13)
        VIEWS_WITH_IDS.put(R.id.link_name, 14)
        VIEWS_WITH_IDS.put(R.id.image_title, 15)
        VIEWS_WITH_IDS.put(R.id.image_hint, 16)
        VIEWS_WITH_IDS.put(R.id.colors_title, 17)
        VIEWS_WITH_IDS.put(R.id.colors_add, 18)
        VIEWS_WITH_IDS.put(R.id.list, 19)
        VIEWS_WITH_IDS.put(R.id.widget_root, 20)
    }
  }
}
