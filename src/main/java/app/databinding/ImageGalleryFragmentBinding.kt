/*
 * Binds the image gallery layout's views to an ImageSectionGalleryFragment and turns clicks on two
 * of them into fragment actions. A dirty-flag word, guarded by the binding's own lock, tracks what
 * must be rebound: setting the fragment marks bit 0x1, while construction and invalidateAll mark
 * 0x2. executeBindings clears the word and attaches both click listeners when 0x2 was set. Each
 * listener is a ClickCallback carrying an id that onClick switches on, and the current fragment is
 * read only at click time.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garroro.android.generated.callback.ClickCallback
import com.garroro.android.R
import com.garroro.android.ui.fragment.gallery.GalleryRefreshTimerTask
import com.garroro.android.ui.fragment.gallery.ImageSectionGalleryFragment
import com.garroro.android.ui.fragment.gallery.NewSlideTimerTask
import java.util.Timer

class ImageGalleryFragmentBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ImageSectionGalleryBinding(bindingComponent, root,
    bindings[1] as ImageView,
    bindings[0] as ConstraintLayout,
    bindings[3] as ViewPager,
    bindings[4] as RecyclerView,
    bindings[2] as ImageView
), ClickCallback.ClickHandler {
    /**
     * Starts with every bit set, so hasPendingBindings is true until init narrows it to 0x2.
     */
    private var dirtyFlags = -1L
    private val mCallback5: ClickCallback
    private val mCallback4: ClickCallback

    init {
        imageView.setTag(null)
        container.setTag(null)
        overlayImage.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // The ids 2 and 1 given here are the viewId values onClick matches: 1 finishes through the
        // activity and 2 toggles the slideshow.
        this.mCallback5 = ClickCallback(this,2)
        this.mCallback4 = ClickCallback(this,1)
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        // Flags are copied and cleared under the lock, then acted on outside it, so bits set by a
        // change made during binding are kept for the next pass.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        // Only bit 0x2 does work here; bit 0x1 alone attaches nothing, because the fragment is
        // read when a click happens.
        if (dirtyFlags and 0x2L != 0L) {
            imageView.setOnClickListener(mCallback4)
            overlayImage.setOnClickListener(mCallback5)
        }
    }

    override fun setImageSectionGalleryFragment(imageSectionGalleryFragment: ImageSectionGalleryFragment?) {
        this.imageSectionGalleryFragment = imageSectionGalleryFragment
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

    /**
     * Any variable id other than BR.fragment is rejected with false and nothing is stored.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == com.garroro.android.BR.fragment) {
            setImageSectionGalleryFragment(variable as ImageSectionGalleryFragment?)
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        /**
         * Maps layout ids to binding-array slots: gallery_items to 3 and previews_list to 4,
         * matching the ViewPager and RecyclerView casts in the constructor.
         */
        private val viewIds = SparseIntArray()

        init {
            viewIds.put(R.id.gallery_items, 3)
            viewIds.put(R.id.previews_list, 4)
        }
    }

    override fun onClick(viewId: Int) {
        when (viewId) {
            1 -> {
                val galleryFragment = imageSectionGalleryFragment
                if (galleryFragment != null) {
                    galleryFragment.baseActivity?.finishWithProgressHidden()
                }
            }
            2 -> {
                val galleryFragment = imageSectionGalleryFragment
                if (galleryFragment != null) {
                    // When paused is true, both timers are cancelled, purged and cleared and the
                    // screen is no longer kept on; otherwise fresh timers start and the screen is
                    // kept on. In both cases paused is flipped afterwards.
                    if (galleryFragment.paused) {
                        galleryFragment.binding.overlayImage.setImageResource(2131165395)
                        if (galleryFragment.slideTimer != null) {
                            galleryFragment.slideTimer?.cancel()
                            galleryFragment.slideTimer?.purge()
                            galleryFragment.slideTimer = null
                        }
                        galleryFragment.slideTimer?.cancel()
                        galleryFragment.slideTimer?.purge()
                        galleryFragment.slideTimer = null
                        if (galleryFragment.delayTimer != null) {
                            galleryFragment.delayTimer?.cancel()
                            galleryFragment.delayTimer?.purge()
                            galleryFragment.delayTimer = null
                        }
                        galleryFragment.binding.viewPager.keepScreenOn = false
                    } else {
                        galleryFragment.binding.overlayImage.setImageResource(
                                2131165389
                        )
                        galleryFragment.slideTimer = Timer()
                        // The slide task first runs after 4000 ms and then every 4000 ms; the
                        // refresh task below uses 60000 ms for both.
                        galleryFragment.slideTimer?.scheduleAtFixedRate(NewSlideTimerTask(
                                galleryFragment
                        ), 4000L, 4000L)
                        galleryFragment.delayTimer = Timer()
                        galleryFragment.delayTimer?.scheduleAtFixedRate(GalleryRefreshTimerTask(), 60000, 60000)
                        galleryFragment.binding.viewPager.keepScreenOn = true
                    }
                    galleryFragment.paused = !galleryFragment.paused
                }
            }
        }
    }
    /**
     * mapBindings fills a five-slot array from the root view, using viewIds for the two id-mapped
     * views.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,5, null, viewIds))
}
