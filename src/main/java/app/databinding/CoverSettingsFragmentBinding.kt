/*
 * Binds the cover settings layout to a CoverSettingsFragment and sends taps on six views to it.
 * The private constructor takes the 36 views that ViewDataBinding.mapBindings finds and casts them
 * to the types the base CoverSettingsBinding expects. Its init block type-checks the remaining
 * views, clears tags and schedules a first rebind. A long of dirty bits, read and written under a
 * lock on this binding, is shared by setFragment, invalidateAll, hasPendingBindings and
 * executeBindings, and only bit 0x2 makes executeBindings attach the six ClickCallback listeners.
 * Each callback carries an id that onClick turns into a cover style before it asks the app's photo
 * controller for camera permission.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.generated.callback.ClickCallback.ClickHandler
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.ui.customviews.ButtonSwitcher
import com.garroro.android.ui.fragment.editor.section.CoverSettingsFragment
import com.garroro.android.ui.widget.Editor
import com.kyleduo.switchbutton.SwitchButton

/**
 * The bindings array is indexed by slot. Slots 7 to 35 come from sViewsWithIds, while slots 0 to 6
 * (the root ScrollView and the six clickable views) are not listed there. Each cast throws
 * ClassCastException if the layout puts a different view type in that slot.
 */
class CoverSettingsFragmentBinding private constructor(
    dataBindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : CoverSettingsBinding(
    dataBindingComponent,
    root,
    bindings[19] as Spinner,
    bindings[20] as View,
    bindings[10] as AppCompatTextView,
    bindings[16] as Editor,
    bindings[28] as Editor,
    bindings[1] as ImageView,
    bindings[2] as AppCompatTextView,
    bindings[3] as ImageView,
    bindings[4] as AppCompatTextView,
    bindings[5] as ImageView,
    bindings[6] as AppCompatTextView,
    bindings[35] as ButtonSwitcher,
    bindings[14] as Editor,
    bindings[26] as SwitchButton,
    bindings[21] as SwitchButton,
    bindings[22] as SwitchButton,
    bindings[24] as SwitchButton,
    bindings[12] as SwitchButton,
    bindings[18] as Spinner,
    bindings[15] as Editor,
    bindings[30] as Editor
), ClickHandler {
    /**
     * mapBindings walks root and fills 36 slots, indices 0 to 35, which matches the highest id,
     * 35, in sViewsWithIds.
     */
    constructor(dataBindingComponent: DataBindingComponent?, root: View) :
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 36, null, sViewsWithIds))

    /**
     * Bit 0x1 marks a new fragment and bit 0x2 a full rebind. The start value -1 sets every bit,
     * but init replaces it with 0x2, because init is declared later in the class and so runs after
     * this initializer.
     */
    var dirtyFlags: Long = -1
    /**
     * Ids pair up by style: 1 and 2 set style 1, 3 and 4 style 2, 5 and 6 style 3. Odd ids go on
     * coverImage, removeIcon and arrowIcon, even ids on the label wired beside each.
     */
    // The fragment is held by the base binding under mCoverSettingsFragment.
    private var coverSettingsFragment: CoverSettingsFragment?
        get() = mCoverSettingsFragment
        set(value) {
            mCoverSettingsFragment = value
        }

    /**
     * Each callback holds this binding as handler and a fixed id. A tap calls onClick with that
     * id, so the view a listener is attached to in executeBindings decides which style that view
     * sets.
     */
    val style3AltListener: ClickCallback = ClickCallback(this, 6)
    val style2AltListener: ClickCallback = ClickCallback(this, 4)
    val style1AltListener: ClickCallback = ClickCallback(this, 2)
    val style3Listener: ClickCallback = ClickCallback(this, 5)
    val style2Listener: ClickCallback = ClickCallback(this, 3)
    val style1Listener: ClickCallback = ClickCallback(this, 1)
    override fun setFragment(
        fragment: CoverSettingsFragment?
    ) {
        // The fragment is read again in onClick on every tap, so a newly set fragment is used
        // without re-attaching listeners.
        this.coverSettingsFragment = fragment
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        // Only observers of BR.fragment are notified, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(com.garroro.android.BR.fragment)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing into them, so a pending 0x1 is dropped.
            // Nothing is lost, because executeBindings acts only on 0x2.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only BR.fragment is accepted; any other id returns false. A value of another type throws
     * ClassCastException at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == com.garroro.android.BR.fragment) {
            setFragment(variable as CoverSettingsFragment?)
            return true
        }
        return false
    }

    /**
     * No observable fields are bound, so a field change never marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, including 0x1 alone, counts as pending.
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set while the rest of the
            // method runs stay in place for the next pass.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Example: right after init the flags are 0x2, so all six listeners are attached. A later
        // setFragment leaves only 0x1, and 0x1 and 0x2 is 0, so nothing is rewired.
        if (dirtyFlags and 0x2L != 0L) {
            coverImage.setOnClickListener(style1Listener)
            coverLabel.setOnClickListener(style1AltListener)
            removeIcon.setOnClickListener(style2Listener)
            resetLabel.setOnClickListener(style2AltListener)
            arrowIcon.setOnClickListener(style3Listener)
            sizeLabel.setOnClickListener(style3AltListener)
        }
    }

    companion object {
        /**
         * Maps layout view ids to slots in the bindings array. It is shared by all instances and
         * filled once, when the companion is initialized.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.fragment_container, 7)
            sViewsWithIds.put(R.id.left, 8)
            sViewsWithIds.put(R.id.right, 9)
            sViewsWithIds.put(R.id.cover_page_title, 10)
            sViewsWithIds.put(R.id.cover_page_subtitle, 11)
            sViewsWithIds.put(R.id.show_section, 12)
            sViewsWithIds.put(R.id.show_section_title, 13)
            sViewsWithIds.put(R.id.section_title, 14)
            sViewsWithIds.put(R.id.title, 15)
            sViewsWithIds.put(R.id.headline, 16)
            sViewsWithIds.put(R.id.colors, 17)
            sViewsWithIds.put(R.id.text_colors, 18)
            sViewsWithIds.put(R.id.bg_colors, 19)
            sViewsWithIds.put(R.id.bg_colors_disabled, 20)
            sViewsWithIds.put(R.id.show_background, 21)
            sViewsWithIds.put(R.id.show_date, 22)
            sViewsWithIds.put(R.id.show_date_title, 23)
            sViewsWithIds.put(R.id.show_rsvp, 24)
            sViewsWithIds.put(R.id.show_rsvp_title, 25)
            sViewsWithIds.put(R.id.show_address, 26)
            sViewsWithIds.put(R.id.show_address_title, 27)
            sViewsWithIds.put(R.id.intro, 28)
            sViewsWithIds.put(R.id.intro_hint, 29)
            sViewsWithIds.put(R.id.youtube, 30)
            sViewsWithIds.put(R.id.youtube_hint, 31)
            sViewsWithIds.put(R.id.photos, 32)
            sViewsWithIds.put(R.id.photos_hint, 33)
            sViewsWithIds.put(R.id.photo_effect_title, 34)
            sViewsWithIds.put(R.id.photo_effect, 35)
        }
    }

    /**
     * This block runs after all property initializers, so dirtyFlags and the six listeners already
     * exist when requestRebind is called at its end.
     */
    init {
        // views without fields in the base binding are still type-checked
        bindings[17] as AppCompatTextView
        bindings[11] as TextView
        bindings[7] as ConstraintLayout
        bindings[29] as AppCompatTextView
        bindings[8] as Guideline
        bindings[34] as AppCompatTextView
        bindings[32] as AppCompatTextView
        bindings[33] as AppCompatTextView
        bindings[9] as Guideline
        bindings[27] as AppCompatTextView
        bindings[23] as AppCompatTextView
        bindings[25] as AppCompatTextView
        bindings[13] as AppCompatTextView
        bindings[31] as AppCompatTextView
        // These six views and the root ScrollView fill slots 0 to 6, which mapBindings does not
        // locate by id, and their view tags are cleared here.
        coverImage.setTag(null)
        coverLabel.setTag(null)
        removeIcon.setTag(null)
        resetLabel.setTag(null)
        arrowIcon.setTag(null)
        sizeLabel.setTag(null)
        (bindings[0] as ScrollView).setTag(null)
        // Keeps this binding on the root view under androidx.databinding.library.R.id.dataBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        synchronized(this) {
            // Setting 0x2 makes the first executeBindings attach all listeners, and requestRebind
            // schedules that pass.
            dirtyFlags = 0x2L
        }
        super.requestRebind()
    }

    // listener Methods
    override fun onClick(sourceView: Int) {
        // Ids come in pairs, one pair per style, so lastClick becomes (id + 1) / 2: for example,
        // id 4 gives 2 and id 5 gives 3. With no fragment set, a tap does nothing.
        when (sourceView) {
            1 -> {
                val fragment: CoverSettingsFragment? = this.coverSettingsFragment
                if (fragment != null) {
                    fragment.lastClick = 1
                    // lastClick is already set when requestCameraPermissions runs.
                    // getBaseActivity()!! throws NullPointerException if the fragment has no base
                    // activity. The fragment itself and false are passed along with the activity.
                    MainApp.instance.photoController.requestCameraPermissions(
                        fragment.getBaseActivity()!!,
                        fragment,
                        false
                    )
                }
            }
            // This is the style 1 branch for coverLabel; it does the same as id 1.
            2 -> {
                val fragment: CoverSettingsFragment? = this.coverSettingsFragment
                if (fragment != null) {
                    fragment.lastClick = 1
                    MainApp.instance.photoController.requestCameraPermissions(
                        fragment.getBaseActivity()!!,
                        fragment,
                        false
                    )
                }
            }
            // Style 2 is reached from removeIcon through id 3 or from resetLabel through id 4.
            3 -> {
                val fragment: CoverSettingsFragment? = this.coverSettingsFragment
                if (fragment != null) {
                    fragment.lastClick = 2
                    MainApp.instance.photoController.requestCameraPermissions(
                        fragment.getBaseActivity()!!,
                        fragment,
                        false
                    )
                }
            }
            4 -> {
                val fragment: CoverSettingsFragment? = this.coverSettingsFragment
                if (fragment != null) {
                    fragment.lastClick = 2
                    MainApp.instance.photoController.requestCameraPermissions(
                        fragment.getBaseActivity()!!,
                        fragment,
                        false
                    )
                }
            }
            // Style 3 is reached from arrowIcon through id 5 or from sizeLabel through id 6.
            5 -> {
                val fragment: CoverSettingsFragment? = this.coverSettingsFragment
                if (fragment != null) {
                    fragment.lastClick = 3
                    MainApp.instance.photoController.requestCameraPermissions(
                        fragment.getBaseActivity()!!,
                        fragment,
                        false
                    )
                }
            }
            6 -> {
                val fragment: CoverSettingsFragment? = this.coverSettingsFragment
                if (fragment != null) {
                    fragment.lastClick = 3
                    MainApp.instance.photoController.requestCameraPermissions(
                        fragment.getBaseActivity()!!,
                        fragment,
                        false
                    )
                }
            }
        }
    }
}
