/*
 * Shows a gallery as a ViewPager kept in step with a horizontal thumbnail strip. Selecting a page
 * marks that thumbnail and scrolls the strip by the position difference times the thumbnail width,
 * then records currentPosition and currentId. Tapping a thumbnail goes through the controller's
 * callback into setCurrentItem, which follows the same path. binding is assigned only in
 * onCreateView, so the controller callback, newSlide and the page listener must not run before the
 * view exists.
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
import app.databinding.ImageSectionGalleryBinding
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.GalleryRepository
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.StoriesObserver
import com.garroro.android.ui.fragment.dashboard.DashboardObserver2
import com.garroro.android.ui.viewmodels.IndexViewModel
import app.gallery.GalleryImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import adapters.GalleryController
import java.util.Timer

class ImageSectionGalleryFragment : BaseFragment() {

  var delayTimer: Timer? = null
  var items: List<GalleryImage> = listOf()
  var paused = false
  /**
   * Starting at -1 means the first selection of page 0 scrolls the strip by one itemWidth.
   */
  var currentPosition = -1
  var currentId = 0
  /**
   * This is 44dp in pixels, set in onCreateView, and at density 2 it is 88.
   */
  var itemWidth = 0
  var pagerAdapter: ImagePagerAdapter? = null

  val galleryController = GalleryController(emptyList()) { _, position ->
    binding.viewPager.setCurrentItem(position, true)
  }

  var slideTimer: Timer? = null

  // Advances to the next slide, wrapping back to the first one at the end.
  fun newSlide() {
    // The work is posted to the main thread so callers off it can still move the pager.
    GlobalScope.launch(Dispatchers.Main) {
      // With itemCount 7, position 4 wraps to 0, and every other position advances by one.
      val position = if (currentPosition == galleryController.itemCount - 3) 0 else currentPosition + 1
      binding.viewPager.setCurrentItem(position, true)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    activity?.run {
      // The view model is scoped to the activity, but the observer follows this fragment's
      // lifecycle.
      ViewModelProvider(this).get(IndexViewModel::class.java)
          .index.observe(this@ImageSectionGalleryFragment, StoriesObserver(this@ImageSectionGalleryFragment, 6))
    }

    // This falls back to 0 when there is no base activity or main event.
    val mainId = baseActivity?.mainEvent?.id ?: 0

    GalleryRepository.observeGallery(mainId).observe(this, DashboardObserver2(this, 9))
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_gallery_section_images,
        container,
        false
    )
    // binding and its fragment variable are set before super.onCreateView runs.
    binding.imageSectionGalleryFragment = this
    super.onCreateView(inflater, container, savedInstanceState)
    itemWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 44f, context!!.resources.displayMetrics
    ).toInt()
    val horizontalPagerGap = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 50f, context!!.resources.displayMetrics
    ).toInt()

    // Snaps one item per fling and never onto the first or last item.
    val linearSnapHelper = object : LinearSnapHelper() {
      override fun findTargetSnapPosition(
          layoutManager: RecyclerView.LayoutManager?,
          velocityX: Int,
          velocityY: Int
      ): Int {
        val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val centerPosition = layoutManager!!.getPosition(snapView)
        val direction = if (layoutManager!!.canScrollHorizontally()) {
          if (velocityX < 0) centerPosition - 1 else centerPosition + 1
        } else {
          RecyclerView.NO_POSITION
        }
        // With 10 items, a fling toward 0 from position 1 clamps to 1, and one toward 9 from 8
        // clamps to 8. Without horizontal scrolling, NO_POSITION becomes 1.
        return Math.min(layoutManager.itemCount - 2, Math.max(direction, 1))
      }
    }

    val rv = binding.recyclerView
    linearSnapHelper.attachToRecyclerView(rv)
    // Pads the first and last items so that they can be scrolled to the centre.
    rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(
          outRect: Rect,
          view: View,
          parent: RecyclerView,
          state: RecyclerView.State
      ) {
        val itemPosition = parent.getChildViewHolder(view).adapterPosition
        if (itemPosition == 0 || itemPosition == state.itemCount - 1) {
          val screenWidth = context?.resources?.displayMetrics?.widthPixels ?: 0
          // With a 1080px screen, a 100px gap and an 88px item, the margin is 540-100-44=396.
          val margin = screenWidth / 2 - horizontalPagerGap - itemWidth / 2
          if (itemPosition == 0) {
            outRect.left = margin
          } else {
            outRect.right = margin
          }
        }
      }
    })

    rv.layoutManager =
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    rv.adapter = galleryController

    // Swallows touches while the user is dragging the list.
    val recyclerViewScrollListener = object : RecyclerView.SimpleOnItemTouchListener() {
      override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        // Returning true while dragging keeps taps from reaching thumbnails mid-scroll.
        return recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
      }
    }
    rv.addOnItemTouchListener(recyclerViewScrollListener)

    // Reusing the adapter keeps its pages when the view is recreated.
    if (pagerAdapter == null) {
      pagerAdapter = ImagePagerAdapter(childFragmentManager)
    }
    binding.viewPager.adapter = pagerAdapter

    binding.viewPager.addOnPageChangeListener(pageChangeListener)
    MainApp.instance.logSelectContent(
        R.string.event_type_open_screen_content, "editor-gallery-section",
        "User opens gallery section carousel screen!"
    )

    return binding.root
  }

  val pageChangeListener = object : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
      galleryController.selectPosition(position)
      GlobalScope.launch(Dispatchers.Main) {
        delay(10)

        // The offset is read after the delay, so it uses currentPosition as it stands then.
        val offset = position - currentPosition
        binding.recyclerView.smoothScrollBy(
            offset * itemWidth, 0
        )
        currentPosition = position

        // The fragment's items must hold at least position+1 entries, or this throws
        // IndexOutOfBoundsException.
        currentId = items[currentPosition].id
      }
    }

  }

  lateinit var binding: ImageSectionGalleryBinding

  /**
   * This keeps its own items list, separate from the fragment's, and getCount depends on it, so
   * both lists must stay matched.
   */
  inner class ImagePagerAdapter(fm: FragmentManager) :
      FragmentStatePagerAdapter(fm) {
    var items: List<GalleryImage> = listOf()

    override fun getCount() = items.size

    override fun getItem(position: Int): Fragment {
      return ItemSectionGalleryFragment().apply {
        arguments = Bundle().apply {
          // Each page receives only the image id under "ID".
          putInt("ID", items[position].id)
        }
      }
    }
  }

  companion object {
    const val INITIAL_INDEX = 0
  }
}
