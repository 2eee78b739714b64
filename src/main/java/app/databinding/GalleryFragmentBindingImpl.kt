/*
 * Connects the gallery screen's four clickable views to one click handler that passes each click
 * to the GalleryFragment currently set. The constructor maps the layout views, stores this binding
 * on the root, creates four ClickCallback objects with ids 1 to 4 and marks bit 0x2 dirty.
 * executeBindings later attaches those callbacks as listeners, and mDirtyFlags is guarded by
 * synchronized(this). Because onClick reads galleryFragment at click time, setting a new fragment
 * needs no new listeners.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.ui.fragment.sections.DeleteSelectedAction
import com.garroro.android.ui.fragment.sections.GalleryFragment
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.android.viewToBitmap
import app.ui.AlertBuilder
import com.garroro.android.generated.callback.ClickCallback

class GalleryFragmentBindingImpl : GalleryBaseBinding, ClickCallback.ClickHandler {
    /**
     * Bit 0x1 marks a changed fragment and bit 0x2 marks listeners still to attach; -1 sets every
     * bit until the constructor sets 2.
     */
    var mDirtyFlags: Long = -1

    val mCallback7: ClickCallback
    val mCallback8: ClickCallback
    val mCallback9: ClickCallback
    val mCallback10: ClickCallback

    /**
     * Nine slots are mapped; sViewsWithIds puts the four id-only views in slots 5 to 8.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds)
    )

    // Takes the views mapped once from the layout
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(
        component,
        view,
        bindings[4] as AppCompatTextView,
        bindings[2] as AppCompatTextView,
        bindings[3] as AppCompatImageView,
        bindings[0] as ConstraintLayout,
        bindings[6] as TextView,
        bindings[1] as AppCompatTextView,
        bindings[8] as RecyclerView,
        bindings[5] as View,
        bindings[7] as SwipeRefreshLayout
    ) {
        // The tags these views carried from the layout are cleared after mapping, and the root's
        // dataBinding tag then points back to this binding.
        camera.setTag(null)
        delete.setTag(null)
        backButton.setTag(null)
        fragmentLayout.setTag(null)
        galleryMode.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // These ids are what onClick switches on: 4 is the camera, 2 delete, 3 the back button and
        // 1 gallery mode, as paired in executeBindings.
        mCallback7 = ClickCallback(this, 4)
        mCallback8 = ClickCallback(this, 2)
        mCallback9 = ClickCallback(this, 3)
        mCallback10 = ClickCallback(this, 1)
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun onClick(i: Int) {
        when (i) {
            1 -> {
                val fragment = this.galleryFragment
                fragment?.toggleSelectMode()
            }
            2 -> {
                val fragment = this.galleryFragment
                if (fragment != null) {
                    // Compared with false so that a null activity or event counts as read-only: a
                    // null mainEvent gives null == false, which is false, so the else branch runs.
                    val isEditMode = (fragment.baseActivity?.mainEvent?.isReadOnly == false)

                    if (isEditMode) {
                        AlertBuilder(fragment.baseActivity!!).also {
                            it.negativeText = fragment.getString(R.string.yes)
                            it.title = fragment.getString(R.string.delete_gallery_confirm)
                            it.listener = DeleteSelectedAction(fragment)
                        }.create().show()
                    } else {
                        fragment.baseActivity?.showReadOnlyMessage()
                    }
                }
            }
            3 -> {
                val fragment = this.galleryFragment
                if (fragment != null) {
                    // Any exception here is caught and ignored, including the one from
                    // baseActivity!! when the activity is null.
                    try {
                        val menuViewModel =
                            ViewModelProvider(fragment.baseActivity!!).get(
                                MenuViewModel::class.java
                            )
                        // The layout's bitmap is stored in the activity-scoped MenuViewModel
                        // before navigating to the gallery settings screen.
                        menuViewModel.setMenuImage(fragment.binding.fragmentLayout.viewToBitmap())
                        NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_global_gallerySettingsFragment, null, null)
                    } catch (ignored: Exception) {
                    }
                }
            }
            4 -> {
                val fragment = this.galleryFragment
                if (fragment != null) {
                    // Without admin rights or guest uploads, the click does nothing and shows no
                    // message.
                    if (fragment.baseActivity?.user?.currentAdmin == true || fragment.baseActivity?.mainEvent?.guestUploadsAllowed == true) {
                        if (fragment.baseActivity?.mainEvent?.isReadOnly == false) {
                            val activity = MainApp.requireInstance()
                            activity.photoController.requestCameraPermissions(
                                fragment.baseActivity!!,
                                fragment,
                                false
                            )
                        } else {
                            fragment.baseActivity?.showReadOnlyMessage()
                        }
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The copy and the clear happen in one locked step, so a bit set at the same time lands
        // either in this pass or in the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Only bit 0x2 does work here. After setGalleryFragment on flags 0, the flags are 0 or 1 =
        // 1, and 1 and 2 = 0, so the pass only clears the flags.
        if (dirtyFlags and 0x2L != 0L) {
            camera.setOnClickListener(mCallback7)
            delete.setOnClickListener(mCallback8)
            backButton.setOnClickListener(mCallback9)
            galleryMode.setOnClickListener(mCallback10)
        }
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun setGalleryFragment(galleryFragment: GalleryFragment?) {
        this.galleryFragment = galleryFragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Notifies observers of the fragment property only.
        notifyPropertyChanged(com.garroro.android.BR.fragment)
        requestRebind()
    }

    /**
     * Assigns instead of ORing, so a pending 0x1 is dropped.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Any id other than BR.fragment returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == com.garroro.android.BR.fragment) {
            setGalleryFragment(variable as GalleryFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.nav_top, 5)
            sViewsWithIds.put(R.id.gallery_count, 6)
            sViewsWithIds.put(R.id.swipeRefreshLayout, 7)
            sViewsWithIds.put(R.id.list_gallery, 8)
        }
    }
}
