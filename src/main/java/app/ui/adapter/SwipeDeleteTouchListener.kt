/*
 * Implements swipe left to reveal delete for RecyclerView rows that contain both a content view
 * and a delete view. A down event finds the touched row, a move slides the content left while
 * sliding and fading in the delete view, and an up or cancel snaps the row fully open or shut. The
 * direction of the snap depends on whether the drag passed half the delete view's width. At most
 * one row is tracked as open, and closeOpened shuts it when another row is pressed or opened.
 * handleTouch serves both intercept and touch callbacks, so its return value decides whether
 * RecyclerView hands the gesture over.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import kotlin.math.abs

class SwipeDeleteTouchListener(private val recyclerView: RecyclerView) :
    RecyclerView.OnItemTouchListener {

    private val touchSlop: Int
    private val deleteId: Int
    private val contentId: Int
    /**
     * Starts at 1 so that the check in handleTouch keeps reading the list's width until layout has
     * given it a real value.
     */
    private var recyclerWidth = 1

    /**
     * Blocks only down and move handling, so an up still finishes a gesture that had already
     * started.
     */
    var disabled = false
    private var velocityTracker: VelocityTracker? = null
    private var pressedItem: View? = null
    private var contentView: View? = null
    private var deleteView: View? = null

    private var downX = 0f

    private var downY = 0f
    private var swiping = false
    private var openedItem: View? = null
    /**
     * True while the current drag is past the half-width threshold, and it decides whether the row
     * snaps open or shut on release.
     */
    private var opened = false

    init {
        touchSlop = ViewConfiguration.get(recyclerView.context).scaledTouchSlop
        contentId = R.id.container_layout
        deleteId = R.id.delete
        recyclerView.addOnScrollListener(ScrollStateListener(this))
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        handleTouch(e)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = handleTouch(e)

    @SuppressLint("Recycle")
    fun handleTouch(event: MotionEvent): Boolean {

        // The width stays unknown until the list has been laid out
        if (recyclerWidth < 2) {
            recyclerWidth = recyclerView.width
        }

        when (event.actionMasked) {

            MotionEvent.ACTION_DOWN -> {

                if (disabled) return false
                val rect = Rect()
                val childCount = recyclerView.childCount
                val listViewCoordinates = IntArray(2)

                recyclerView.getLocationOnScreen(listViewCoordinates)
                // Raw screen coordinates minus the list's screen position give list-relative
                // coordinates, which is the space getHitRect reports each child in.
                val x = event.rawX.toInt() - listViewCoordinates[0]
                val y = event.rawY.toInt() - listViewCoordinates[1]
                for (i in 0 until childCount) {
                    val child = recyclerView.getChildAt(i)
                    child.getHitRect(rect)

                    if (rect.contains(x, y)) {
                        this.pressedItem = child
                        break
                    }
                }
                pressedItem?.let { pressedItem ->
                    if (pressedItem.findViewById<View>(contentId) == null) {
                        this.pressedItem = null
                        return false
                    }
                    // Tagged rows never swipe, and because no velocity tracker is created here,
                    // the later move and up events for this gesture return early.
                    if (pressedItem.tag != null) {
                        return false
                    }
                    opened = false
                    // This does nothing when the open row is the one just pressed, so dragging an
                    // already open row leaves it recorded as open.
                    closeOpened()
                    downX = event.rawX
                    downY = event.rawY
                    velocityTracker = VelocityTracker.obtain()
                    velocityTracker?.addMovement(event)

                    contentView = pressedItem.findViewById(contentId)
                    deleteView = pressedItem.findViewById(deleteId)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocityTracker ?: return false
                val contentView = contentView
                val deleteView = deleteView

                if (contentView != null && deleteView != null) {
                    if (!opened) {
                        if (contentView.tag != null) {
                            resetGesture()
                            return false
                        }
                        // The close animation time scales with how visible the delete view still
                        // is, for example alpha 0.4 gives 40 ms, and a hidden view gives 0 and no
                        // animation.
                        val duration = (deleteView.alpha * 100).toLong()
                        if (duration > 0) {
                            deleteView.animate().alpha(0f).translationX(deleteView.layoutParams.width.toFloat())
                                .setDuration(duration)
                                .start()
                            contentView.animate().translationX(0f)
                                .setDuration(duration)
                                .start()
                        }
                        openedItem = null
                    } else {
                        // Another open row is shut first, then this row becomes the open one.
                        closeOpened()
                        openedItem = pressedItem
                        // The open animation time scales with the remaining fade, so alpha 0.7
                        // gives 30 ms.
                        val openDuration = ((1 - deleteView.alpha) * 100).toLong()
                        if (openDuration > 0) {
                            deleteView.animate().alpha(1f).translationX(0f)
                                .setDuration(openDuration)
                                .start()
                            contentView.animate().translationX(-deleteView.layoutParams.width.toFloat())
                                .setDuration(openDuration)
                                .start()
                        }

                    }
                }
                resetGesture()

            }

            MotionEvent.ACTION_MOVE -> {
                velocityTracker ?: return false
                if (disabled) return false
                pressedItem ?: return false
                velocityTracker?.addMovement(event)

                var deltaX = event.rawX - downX
                val deltaY = event.rawY - downY

                // Rightward drags are ignored, so only leftward motion can reveal the delete view.
                if (deltaX > 0) return false

                // With a slop of 8, a drag of dx -20 and dy 9 starts a swipe, while dy 11 does
                // not; once set, swiping stays on until the gesture resets.
                if (!swiping && abs(deltaX) > touchSlop && abs(deltaY) < abs(deltaX) / 2) {
                    swiping = true
                }
                val deleteView = deleteView ?: return false

                // With a delete view 200 wide, dx -120 passes the halfway mark and marks the row
                // open, dx -80 does not, and dx -250 is clamped to -200.
                if (deltaX * 1f + deleteView.layoutParams.width / 2 < 0) {
                    if (deltaX + deleteView.layoutParams.width < 0) {
                        deltaX = -deleteView.layoutParams.width / 1f
                    }
                    opened = true
                } else {
                    opened = false
                }

                // Returning true makes RecyclerView intercept the gesture, so the following events
                // arrive through onTouchEvent instead of scrolling the list.
                return if (swiping) {
                    deleteView.visibility = View.VISIBLE
                    contentView?.translationX = deltaX
                    // The delete view's opacity and slide track the drag together, so dx -120 on a
                    // width of 200 gives alpha 0.6 and translationX 80.
                    deleteView.alpha = -1f * deltaX / deleteView.layoutParams.width
                    deleteView.translationX = (deleteView.layoutParams.width + 1f * deltaX)
                    true
                } else {
                    false
                }
            }
        }
        return false
    }

    /**
     * Leaves contentView, openedItem and opened untouched, so the next accepted down event
     * overwrites them.
     */
    private fun resetGesture() {
        velocityTracker?.recycle()
        velocityTracker = null
        downX = 0f
        downY = 0f
        pressedItem = null
        swiping = false
        this.deleteView = null
    }

    /**
     * Slides the open row's content back and hides its delete view over 500 ms, unless that row is
     * the one currently pressed.
     */
    fun closeOpened() {
        openedItem?.let { openedItem ->
            if (openedItem != pressedItem) {
                openedItem.findViewById<View?>(contentId)?.animate()?.translationX(0f)?.duration = 500
                this.openedItem?.findViewById<View?>(deleteId)?.animate()?.alpha(0f)?.translationX(
                    this.openedItem?.findViewById<View?>(
                        deleteId
                    )?.layoutParams?.width?.toFloat() ?: 0f
                )?.duration = 500
                this.openedItem = null
            }
        }
    }

}
