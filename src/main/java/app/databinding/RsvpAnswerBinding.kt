/*
 * Binds the RSVP answer screen so that a tap on the divider switches the list adapter's
 * pendingCount between zero and the full item count, then refreshes every row. Construction maps 5
 * slots, with ids 2 to 4 coming from VIEWS_WITH_IDS. init registers the binding on the root,
 * creates a single callback, sets dirty bit 0x2 and requests a rebind so executeBindings attaches
 * it. The fragment lives in the base binding and is read only when a tap arrives.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.RSVPAnswerFragment
import com.garroro.android.ui.widget.AppyTextView

/**
 * Slots 0 to 3 are cast and passed in order. Slot 4 (edit) is mapped but not passed on.
 */
public class RsvpAnswerBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
  ) : RsvpAnswerFragmentBinding(
    bindingComponent, root, bindings[0] as
        ConstraintLayout?, bindings[1] as View?, bindings[2] as AppyTextView?, bindings[3] as
        RecyclerView?), ClickCallback.ClickHandler {
  /**
   * Starts with all bits set, so bindings stay pending until init assigns 0x2.
   */
  @JvmField
  public var mDirtyFlags: Long = -1L
  public lateinit var actionListener: ClickCallback

  // The fragment is held by the base binding; setFragment and onClick use this name.
  private var mFragment: RSVPAnswerFragment?
    get() = fragment
    set(value) {
        // Writes through to the base binding's field, so the fragment is held in one place.
        fragment = value
    }

  /**
   * 5 sizes the bindings array, one above the largest slot index, 4.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) :
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS))

  init {
    this.rootLayout.setTag(null)
    this.divider.setTag(null)
    root.setTag(androidx.databinding.library.R.id.dataBinding, this)
    // onClick never compares sourceView, so this single listener's id 1 is not checked.
    actionListener = ClickCallback(this, 1)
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

  public override fun setFragment(fragment: RSVPAnswerFragment?) {
    this.mFragment = fragment
    synchronized(this) {
        // ORing keeps a pending 0x2. The click handler reads the fragment when a tap arrives, so
        // no rebind work depends on 0x1.
        mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(com.garroro.android.BR.fragment)
    requestRebind()
  }

  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    // Other ids return false. A wrong type for the fragment id throws ClassCastException.
    if (variableId == com.garroro.android.BR.fragment) {
        setFragment(variable as RSVPAnswerFragment?)
        return true
    }
    return false
  }

  protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

  public override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    synchronized(this) {
        // Swapping the mask under the lock means a change arriving during the view work schedules
        // another pass.
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    if ((dirtyFlags and 0x2L) != 0L) {
        this.divider.setOnClickListener(actionListener)
    }
  }
  public override fun onClick(sourceView: Int) {
      val fragment: RSVPAnswerFragment? = mFragment

      if (fragment != null) {
                // Toggles between showing every item and collapsing the list.
                val adapter = fragment.adapter
                // With 5 items, a pendingCount of 5 becomes 0, while 0 or 3 becomes 5. With an
                // empty list, size and count are both 0, so each tap sets 0 again and nothing
                // changes.
                if (adapter.items.size == adapter.pendingCount) {
                    adapter.pendingCount = 0
                    // A full refresh is used because the count change is not tied to particular
                    // rows.
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.pendingCount = adapter.items.size
                    adapter.notifyDataSetChanged()
                }
      }
  }
  public companion object {
    @JvmField
    public val VIEWS_WITH_IDS: SparseIntArray = SparseIntArray()
    init {
        VIEWS_WITH_IDS.put(R.id.screen_title, 2)
        VIEWS_WITH_IDS.put(R.id.sub_events_list, 3)
        VIEWS_WITH_IDS.put(R.id.edit, 4)
    }
  }
}
