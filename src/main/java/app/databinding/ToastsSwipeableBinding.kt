/*
 * Binds the swipeable toasts screen, mapping three slots from the layout: the root, an image and a
 * ViewPager. The init block marks bit 0x2 dirty, so the first executeBindings attaches a click
 * callback with id 1 to the image. Once setFragment has supplied a fragment, a tap on the image
 * resets the position held in the activity-scoped PositionViewModel to 0.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.R
import com.garroro.android.ui.fragment.sections.ToastsSwipeableFragment
import com.garroro.android.ui.viewmodels.PositionViewModel

class ToastsSwipeableBinding private constructor(
                              d: DataBindingComponent?,
                              view: View,
                              bindings: Array<Any?>
                              ) : ToastsSwipeableBindingBase(
  d,
  view,
  bindings[1] as ImageView?,
  bindings[2] as ViewPager?
),
                                 ClickCallback.ClickHandler {
  var dirtyFlags: Long = -1
  val clickCallback: ClickCallback

  /**
   * There are 3 slots, indices 0 to 2. Only the ViewPager in slot 2 is found through VIEW_IDS, and
   * init clears the tags of the other two views.
   */
  constructor(d: DataBindingComponent?, view: View) : this(d, view, ViewDataBinding.mapBindings(d, view, 3, null, VIEW_IDS))
  
  init {
    this.imageView.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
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
        // Listeners are attached only when bit 0x2 is set, which init and invalidateAll do.
        // setFragment sets only 0x1, so it never re-attaches the listener.
        if ((dirtyFlags and 0x2L) != 0L) {
            imageView.setOnClickListener(clickCallback)
        }
    }

  /**
   * The fragment is stored for onClick to read at tap time. ORing the flag keeps a pending 0x2, so
   * setting the fragment before the first pass does not stop the listener from being attached.
   */
  override fun setFragment(fragment: ToastsSwipeableFragment?) {
    this.fragment = fragment
    synchronized(this) {
        dirtyFlags = dirtyFlags or 0x1L
    }
    notifyPropertyChanged(com.garroro.android.BR.fragment)
    requestRebind()
  }

  override fun invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L
    }
    requestRebind()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (variableId == com.garroro.android.BR.fragment) {
        setFragment(variable as ToastsSwipeableFragment?)
        return true
    }
    return false
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
  override fun onClick(callbackArg: Int) {
    val callbackFragment = fragment
    // fragment != null
    if (callbackFragment != null) {
      // The !! throws if the fragment is no longer attached to an activity.
      val activity = callbackFragment.activity!!
      // Scoping the provider to the activity returns the PositionViewModel instance shared by
      // every fragment of that activity, so the reset to 0 is seen beyond this fragment.
      ViewModelProvider(activity).get(PositionViewModel::class.java).setPosition(0)
    }
  }
  companion object {
    // View id -> index in the mapped bindings array
    @JvmField
    val VIEW_IDS = SparseIntArray().apply {
      put(R.id.viewpager_toasts, 2)
    }
  }
}
