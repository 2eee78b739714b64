/*
 * Connects the image gallery's image view and close button to one click handler that acts on the
 * ImageGalleryFragment currently set. The constructor maps five slots, stores this binding on the
 * root, creates callbacks with ids 1 and 2 and sets dirty bit 0x2, which executeBindings consumes
 * by attaching the listeners. mDirtyFlags is guarded by synchronized(this). Setting the fragment
 * only adds bit 0x1 and needs no new listeners, because onClick reads the fragment at click time.
 */
package app.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garroro.android.R
import com.garroro.android.ui.fragment.gallery.ImageGalleryFragment
import com.garroro.android.generated.callback.ClickCallback

class ImageGalleryFragmentBindingImpl : ImageGalleryBaseBinding, ClickCallback.ClickHandler {
    /**
     * -1 marks every bit dirty until the constructor replaces it with 2, the listener bit.
     */
    var mDirtyFlags: Long = -1

    // Slot 0, the layout's root, is held by the base binding under the name root.
    private val rootLayout: View
        get() = root

    val mCallback6: ClickCallback
    val mCallback5: ClickCallback

    /**
     * sViewsWithIds places the two id-only views, the pager and the previews list, in slots 3 and
     * 4.
     */
    constructor(component: DataBindingComponent?, view: View): this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds)
    )

    // Takes the views mapped once from the layout
    private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>): super(
        component,
        view,
        bindings[1] as ImageView,
        bindings[2] as AppCompatImageView,
        bindings[0] as ConstraintLayout,
        bindings[3] as ViewPager,
        bindings[4] as RecyclerView
    ) {
        imageView.setTag(null)
        closeButton.setTag(null)
        rootLayout.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Id 2 goes to the close button and id 1 to the image view, as paired in executeBindings.
        mCallback6 = ClickCallback(this, 2)
        mCallback5 = ClickCallback(this, 1)
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }
    override fun onClick(i: Int) {
        // Id 1, from the image view, finishes through the fragment's activity; with no activity,
        // nothing happens.
        if (i == 1) {
            val fragment1 = this.fragment
            if (fragment1 != null) {
                fragment1.baseActivity?.finishWithProgressHidden()
            }
        } else if (i == 2) {
            val fragment1 = this.fragment
            if (fragment1 != null) {
                // A galleryType of 1 opens story editing and 2 opens key-person editing, both with
                // the selected item's id. Any other value navigates nowhere but still updates the
                // index.
                when (fragment1.galleryType) {
                    1 -> {
                        NavHostFragment.findNavController(fragment1)
                            .navigate(
                                R.id.action_imageGalleryFragment_to_editStoryFragment,
                                Bundle().apply { putInt("storyId", fragment1.selectedItemId) }, null
                            )
                    }
                    2 -> {
                        NavHostFragment.findNavController(fragment1)
                            .navigate(
                                R.id.action_imageGalleryFragment_to_editKeyPersonFragment,
                                Bundle().apply {
                                    putInt("keyPersonId", fragment1.selectedItemId)
                                    // groupId is always passed as 0 from here.
                                    putInt("groupId", 0)
                                }, null
                            )
                    }
                }
                // Runs after navigation for every galleryType and uses the same selectedItemId.
                fragment1.viewModel.setIndex(fragment1.selectedItemId)
            }
        }
    }
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Only bit 0x2 attaches listeners; a pass holding just the 0x1 from
        // setGalleryImagesFragment only clears the flags.
        if (dirtyFlags and 0x2L != 0L) {
            imageView.setOnClickListener(mCallback5)
            closeButton.setOnClickListener(mCallback6)
        }
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) true else false
        }
    }

    override fun setGalleryImagesFragment(fragment: ImageGalleryFragment?) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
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
     * Only BR.fragment is accepted; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == com.garroro.android.BR.fragment) {
            setGalleryImagesFragment(variable as ImageGalleryFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.gallery_items, 3)
            sViewsWithIds.put(R.id.previews_list, 4)
        }
    }
}
