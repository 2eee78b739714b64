/*
 * Binds the travel section settings editor. It maps 14 slots from a ScrollView-rooted layout and
 * passes them to TravelSettingsBindingBase, exposing two of them here under local names. The init
 * block creates three click callbacks with ids 1, 2 and 3 and marks bit 0x2 dirty. The first
 * executeBindings then attaches them to the photo view, the photo label and the add-widget view.
 * onClick dispatches on that id: both photo targets ask the app's photo controller for camera
 * permissions, and the add-widget view forwards to the fragment.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.editor.section.TravelSettingsFragment
import com.garroro.android.ui.widget.AppyPhotoView
import com.garroro.android.ui.widget.Editor
import com.kyleduo.switchbutton.SwitchButton

class TravelSettingsBinding private constructor(
                               d: DataBindingComponent?,
                               view: View,
                               bindings: Array<Any?>
                               ) : TravelSettingsBindingBase(
  d,
  view,
  bindings[11] as Editor?,
  bindings[1] as AppyPhotoView?,
  bindings[10] as TextView?,
  bindings[2] as AppCompatTextView?,
  bindings[8] as Editor?,
  bindings[6] as SwitchButton?,
  bindings[3] as TextView?,
  bindings[13] as RecyclerView?
),
                                 ClickCallback.ClickHandler {
  /**
   * Bit 0x1 marks a fragment change and bit 0x2 marks the three click listeners as needing to be
   * attached. The starting -1 is replaced by exactly 0x2 in init.
   */
  var dirtyFlags: Long = -1
  val photoLabelClickCallback: ClickCallback
  val photoClickCallback: ClickCallback
  val addWidgetClickCallback: ClickCallback

  // Slots 2 and 3, the photo label and the add-widget view, are textThird and textSecond in the
  // base binding.
  private val photoLabel: AppCompatTextView
    get() = textThird
  private val addWidget: TextView
    get() = textSecond

  /**
   * There are 14 slots, indices 0 to 13. Slots 0 to 3 are absent from VIEW_IDS, and they are the
   * four views whose tags init clears.
   */
  constructor(d: DataBindingComponent?, view: View) : this(d, view, ViewDataBinding.mapBindings(d, view, 14, null, VIEW_IDS))
  
  init {
    this.photoView.setTag(null)
    this.photoLabel.setTag(null)
    (bindings[0] as ScrollView).setTag(null)
    this.addWidget.setTag(null)
    view.setTag(androidx.databinding.library.R.id.dataBinding, this)
    // The id given here is what onClick receives. The callbacks exist from construction, but no
    // view carries them until executeBindings runs with bit 0x2 set.
    photoLabelClickCallback = ClickCallback(this, 2)
    photoClickCallback = ClickCallback(this, 1)
    addWidgetClickCallback = ClickCallback(this, 3)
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
        if ((dirtyFlags and 0x2L) != 0L) {
            photoView.setOnClickListener(photoClickCallback)
            photoLabel.setOnClickListener(photoLabelClickCallback)
            addWidget.setOnClickListener(addWidgetClickCallback)
        }
    }

  override fun setFragment(fragment: TravelSettingsFragment?) {
    this.fragment = fragment
    // ORing keeps a pending 0x2 bit, so a fragment set before the first pass still lets the
    // listeners be attached. onClick reads the fragment at tap time.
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
    // Only BR.fragment is accepted, and other ids return false. A value that is not a
    // TravelSettingsFragment throws from the cast.
    if (variableId == com.garroro.android.BR.fragment) {
        setFragment(variable as TravelSettingsFragment?)
        return true
    }
    return false
  }

  override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
  override fun onClick(callbackArg: Int) {
    // Ids 1 (photo view) and 2 (photo label) run the same permission request, so tapping either
    // gives the same result. Id 3 is the add-widget view, and any other id is ignored.
    when(callbackArg) {
      1 -> {
        val callbackFragment: BaseFragment? = fragment
        // fragment != null
        if (callbackFragment != null) {
          val photoController = MainApp.requireInstance().photoController
          // The !! throws if the fragment has no base activity at the time of the tap.
          val activity = callbackFragment.getBaseActivity()!!
          photoController.requestCameraPermissions(activity, callbackFragment, false)
        }
      }
      2 -> {
        val callbackFragment: BaseFragment? = fragment
        // fragment != null
        if (callbackFragment != null) {
          val photoController = MainApp.requireInstance().photoController
          val activity = callbackFragment.getBaseActivity()!!
          photoController.requestCameraPermissions(activity, callbackFragment, false)
        }
      }
      3 -> {
        val callbackFragment = fragment
        // fragment != null
        if (callbackFragment != null) {
          // This runs only when a fragment has been set; otherwise a tap on the add-widget view is
          // silently ignored.
          callbackFragment.onWidgetAddClick()
        }
      }
    }
  }
  companion object {
    // View id -> index in the mapped bindings array
    @JvmField
    val VIEW_IDS = SparseIntArray().apply {
      put(R.id.left, 4)
      put(R.id.right, 5)
      put(R.id.show_section, 6)
      put(R.id.show_section_title, 7)
      put(R.id.section_title, 8)
      put(R.id.image_title, 9)
      put(R.id.image_hint, 10)
      put(R.id.headline, 11)
      put(R.id.widget_add_title, 12)
      put(R.id.widgets_list, 13)
    }
  }
}
