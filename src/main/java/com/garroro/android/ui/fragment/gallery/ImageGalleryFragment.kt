/*
 * Shows a full-size image pager kept in step with a horizontal thumbnail strip. The itemId and
 * galleryType arguments are read in onCreateView, and galleryType picks which repository stream
 * onResume observes. onPause removes this fragment's observers from all four streams. initAdapter
 * takes an image list, builds the pager and links page changes to thumbnail scrolling, while
 * thumbnail clicks move the pager back. currentPosition, selectedItemId and pageSize are shared
 * between the page listener, the initial selection and the strip's padding.
 */
package com.garroro.android.ui.fragment.gallery

import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewpager.widget.ViewPager
import app.databinding.ImageGalleryBaseBinding
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.GuestBookRepository
import com.garroro.android.repo.KeyPeopleRepository
import com.garroro.android.repo.StoriesRepository
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import com.garroro.android.ui.activity.FragmentUpdateObserver
import com.garroro.android.ui.adapter.dashboard.DashboardChangeObserver
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.ObserverRouter
import com.garroro.android.ui.fragment.dashboard.FragmentObserver
import com.garroro.android.ui.viewmodels.IndexViewModel
import com.garroro.datalayer.interfaces.WidgetImage
import app.gallery.GalleryImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import adapters.GalleryController

class ImageGalleryFragment : BaseFragment() {

    companion object

    /**
     * Index of the last page scrolled to. Starting at -1, a first selection of page 2 scrolls the
     * strip (2 - (-1)) × pageSize, that is three steps.
     */
    private var currentPosition = -1
    var itemId = 0
    /**
     * initAdapter reopens the pager at the item with this id, so a refreshed list keeps showing
     * the same image.
     */
    var selectedItemId = 0
    /**
     * Values 1 to 4 choose the data source in onResume and are passed to each page as TYPE.
     */
    var galleryType = 0
    /**
     * The width in pixels of one thumbnail step, used both for scroll distances and for the end
     * padding.
     */
    private var pageSize = 0
    lateinit var viewModel: IndexViewModel
    private lateinit var binding: ImageGalleryBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // The view model is scoped to the activity, so its index LiveData is shared with other
            // fragments of that activity.
            viewModel = ViewModelProvider(it).get(IndexViewModel::class.java)
            viewModel.index.observe(this, DashboardChangeObserver(this, 11))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_gallery_images, container, false
        )
        binding.setGalleryImagesFragment(this)

        arguments?.let {
            // The bundle's class loader is set before reading, so any parcelables in it resolve
            // with the app's loader.
            it.classLoader = ImageGalleryFragmentArgs::class.java.classLoader
            // Both arguments are required and a missing key throws. If arguments itself is null,
            // itemId and galleryType stay 0 and onResume observes nothing.
            if (!it.containsKey("itemId")) {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            val argItemId = it.getInt("itemId")
            if (!it.containsKey("galleryType")) {
                throw IllegalArgumentException("Required argument \"galleryType\" is missing and does not have an android:defaultValue")
            }
            galleryType = it.getInt("galleryType")
            itemId = argItemId
        }

        // The edit button stays visible only outside the editor galleries (3 and 4) when the activity allows it
        if (galleryType == 3 || galleryType == 4 || baseActivity?.isRatingEligible() != true) {
            binding.closeButton.visibility = View.GONE
        }

        // The superclass result is ignored; the data-binding root is what is returned.
        super.onCreateView(inflater, container, savedInstanceState)

        // calculate pageSize
        val metrics = context!!.resources.displayMetrics
        val sizeDp = 44f
        // For example, 44dp at density 2.0 becomes 88px.
        pageSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            sizeDp,
            metrics
        ).toInt()

        // Snap the thumbnail list one item at a time
        val snapHelper = CenterSnapHelper()
        snapHelper.attachToRecyclerView(binding.thumbnailList)

        // Add padding to RecyclerView so that last and first items can be selected
        val offset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f,
            context!!.resources.displayMetrics
        ).toInt()

        // The decoration adds room before the first and after the last thumbnail so either end can
        // reach the snap point.
        binding.thumbnailList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val itemPosition = parent.getChildViewHolder(view).adapterPosition
                // Only the first and last adapter positions get padding; all others keep zero
                // offsets.
                if (itemPosition == 0 || itemPosition == state.itemCount - 1) {
                    val width = context!!.resources.displayMetrics.widthPixels / 2
                    // For example, a 1080px-wide screen at density 2 gives 540 - 100 - 44 = 396px.
                    val paddingValue = width - offset - pageSize / 2

                    if (itemPosition == 0) {
                        outRect.left = paddingValue
                    } else {
                        outRect.right = paddingValue
                    }
                }
            }
        })

        // Set layout manager and adapter
        binding.thumbnailList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // thumbnailAdapter is a property initialised at construction, so it already exists here
        // although it is declared further down.
        binding.thumbnailList.adapter = thumbnailAdapter
        binding.thumbnailList.addOnItemTouchListener(DragInterceptor())

        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_content,
            "editor-gallery-widget",
            "User opens gallery widget carousel screen!"
        )

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Observers are removed from all four streams whatever galleryType is, using the same keys
        // onResume uses.
        StoriesRepository.observeStories(baseActivity?.mainEvent?.id ?: 0).removeObservers(this)
        KeyPeopleRepository.observeGroups().removeObservers(this)
        GuestBookRepository.observeGuestBook().removeObservers(this)
        SubEventsRepository.observeSubEventsByEventId(itemId).removeObservers(this)
    }

    override fun onResume() {
        super.onResume()

        // Each type pairs a different observer class and code with this fragment; other values
        // subscribe to nothing.
        when (galleryType) {
            1 -> {
                StoriesRepository.observeStories(baseActivity?.mainEvent?.id ?: 0)
                    .observe(
                        this,
                        LiveDataObserverDispatcher(this, 14)
                    )
            }
            2 -> {
                KeyPeopleRepository.observeGroups().observe(
                    this,
                    FragmentUpdateObserver(this, 8)
                )
            }
            3 -> {
                GuestBookRepository.observeGuestBook().observe(
                    this,
                    ObserverRouter(this, 11)
                )
            }
            4 -> {
                SubEventsRepository.observeSubEventsByEventId(itemId).observe(
                    this,
                    FragmentObserver(this, 7)
                )
            }
        }
    }

    override fun onStop() {
        // This clears every listener initAdapter added and drops the pager adapter together with
        // its page fragments.
        binding.pager.clearOnPageChangeListeners()
        binding.pager.adapter = null
        super.onStop()
    }

    fun initAdapter(items: List<GalleryImage>) {
        // childFragmentManager makes the page fragments children of this fragment.
        val pagerAdapter = ImagePagerAdapter(childFragmentManager, items)
        binding.pager.adapter = pagerAdapter

        val pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
              position: Int,
              positionOffset: Float,
              positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(
              position: Int
            ) {
                // The thumbnail highlight changes immediately, while the strip scroll waits for
                // the coroutine below.
                thumbnailAdapter.selectPosition(position)

                // After a 10 ms delay the strip scrolls by the page difference times pageSize.
                // Moving from page 3 to page 5 with an 88px step scrolls 176px right.
                // currentPosition and selectedItemId update only after that scroll.
                GlobalScope.launch(Dispatchers.Main) {
                    delay(10)
                    binding.thumbnailList.smoothScrollBy((position - currentPosition) * pageSize, 0)
                    currentPosition = position
                    selectedItemId = items[position].id
                }
            }
        }
        binding.pager.addOnPageChangeListener(pageChangeListener)

        // If no item has selectedItemId, indexOfFirst returns -1, and that value goes to both the
        // pager and the thumbnail selection.
        val pageIndex = items.indexOfFirst { it.id == selectedItemId }
        binding.pager.setCurrentItem(pageIndex, true)

        thumbnailAdapter.updateItems(items)
        thumbnailAdapter.selectPosition(pageIndex)
    }

    /**
     * The adapter starts with an empty list until initAdapter supplies items. A thumbnail click
     * moves the pager, which fires onPageSelected and scrolls the strip to match.
     */
    private val thumbnailAdapter = GalleryController(
        emptyList(),
        object : GalleryController.Listener {

            override fun onItemClick(item: GalleryImage, position: Int) {
                binding.pager.setCurrentItem(position, true)
            }
        })

    /**
     * manager!! throws if a null manager is passed.
     */
    inner class ImagePagerAdapter(manager: FragmentManager?, val items: List<GalleryImage>) :
            FragmentStatePagerAdapter(
                manager!!
            ) {

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(i: Int): Fragment {
            // A WidgetImage page gets the whole object parcelled under ITEM. Any other image sends
            // only its ID plus galleryType as TYPE.
            return if (items[i] is WidgetImage) {
                val fragment = ItemGalleryFragment()
                val bundle = Bundle()
                bundle.putParcelable("ITEM", items[i] as WidgetImage)
                fragment.arguments = bundle
                fragment
            } else {
                val fragment = ItemGalleryFragment()
                val bundle = Bundle()
                bundle.putInt("ID", items[i].id)
                bundle.putInt("TYPE", galleryType)
                fragment.arguments = bundle
                fragment
            }
        }
    }

    // SnapHelper that moves one item per fling, kept between the second and the second-to-last item
    internal class CenterSnapHelper : LinearSnapHelper() {
        /**
         * Example with itemCount 10: snap view at 4 and velocityX -300 gives 3. At 1, a backward
         * fling gives 0, which is raised to 1. At 8, a forward fling gives 9, which is clamped to
         * 8. If there is no snap view, the result is NO_POSITION.
         */
        override fun findTargetSnapPosition(
            layoutManager: RecyclerView.LayoutManager?,
            velocityX: Int,
            velocityY: Int
        ): Int {
            val v = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
            val vIndex = layoutManager!!.getPosition(v)
            // A fling moves one item back (negative velocityX) or forward, then is clamped to at
            // least 1 and at most itemCount - 2. When canScrollHorizontally() is false the candidate is NO_POSITION (-1),
            // which the clamp raises to 1.
            return Math.min(
                layoutManager!!.itemCount - 2,
                Math.max(if (layoutManager.canScrollHorizontally()) if (velocityX < 0) vIndex - 1 else vIndex + 1 else RecyclerView.NO_POSITION, 1)
            )
        }
    }

    // Intercept touch events while the RecyclerView is being dragged
    class DragInterceptor : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(
            rv: RecyclerView,
            e: MotionEvent
        ): Boolean {
            // This is true only while the strip is being dragged; in every other scroll state,
            // events go on to the list and its children.
            return rv.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING
        }
    }
}
