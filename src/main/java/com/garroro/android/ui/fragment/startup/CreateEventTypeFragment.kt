/*
 * Runs a startup screen where the user picks an event type from a vertically snapping list and
 * then names the event, optionally dates it and adds a photo. Settling the list on a position with
 * a non-empty URL stores that entry's type and name in the activity-scoped EventFilterViewModel
 * and fades its image into the background. The name label click may create the event and copy the
 * server's ids into viewModel.budget and viewModel.date. It then animates the layout into the name
 * form. Saving reads those ids, so it depends on that step having run. Saving uploads the chosen
 * photo first, if there is one, then sends the changes and opens the themes screen. When a "bg"
 * argument is passed, the name form is shown at once instead.
 */
package com.garroro.android.ui.fragment.startup

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.ChangeClipBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.garroro.android.AppConstants
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.model.LocalImageFileInfo
import com.garroro.android.repo.AccountsRepository
import com.garroro.android.ui.activity.FragmentUpdateObserver
import com.garroro.android.ui.adapter.login.EventTypeAdapter
import com.garroro.android.ui.base.BaseStartFragment
import com.garroro.android.ui.base.StoriesObserver
import com.garroro.android.ui.fragment.dashboard.ActionClickDispatcher
import com.garroro.android.ui.fragment.dashboard.ActionClickListener
import com.garroro.android.ui.fragment.dashboard.ClickRouter
import com.garroro.android.ui.fragment.dashboard.DashboardClickListener3
import com.garroro.android.ui.pickers.DatePicker
import com.garroro.android.ui.viewmodels.EventFilterViewModel
import com.garroro.android.viewToBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import app.databinding.CreateEventTypeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import actions.EventActions
import app.model.Account
import app.model.EventType
import scroll.ListScrollListener
import com.garroro.android.upload.UploadResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.wasabeef.glide.transformations.BlurTransformation

class CreateEventTypeFragment : BaseStartFragment(), EventActions {

    /**
     * Both parses and formats the date field, so any text in eventDate must match this pattern or
     * the parse in onEditClick and sendChanges fails.
     */
    val formatVisible = SimpleDateFormat("MMMM dd, yyyy", Locale.US)

    companion object {
        // The adapter position that ItemSpacingDecoration treats as the first item.
        const val INITIAL_POSITION = 0
    }

    /**
     * Fetched from the activity's ViewModelProvider, so eventType, notes, budget and date are
     * shared beyond this fragment's view.
     */
    internal lateinit var viewModel: EventFilterViewModel

    /**
     * Position of the last settled list item. It starts at 0, and scrollTo measures distances from
     * it.
     */
    var selectedIndex: Int = 0

    lateinit var binding: CreateEventTypeBinding

    lateinit var adapter: EventTypeAdapter

    var account: Account? = null

    /**
     * Set only by onImagesSelected; tells onSaveSettings whether a photo must be uploaded first.
     */
    private var imageSelected: Boolean = false

    var hasAccount: Boolean = false

    /**
     * Indexed by the snapped adapter position in ScrollSnapListener.
     */
    var typeItems: List<EventType> = listOf()

    /**
     * Comes from the "bg" argument or from the last settled type's URL, and is forwarded as "bg"
     * when navigating to account creation.
     */
    private var backgroundUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Scoped to the activity rather than the fragment, so values set here survive navigation
        // between screens of the same activity.
        viewModel = ViewModelProvider(activity!!).get(EventFilterViewModel::class.java)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_create_event_type,
            container,
            false
        )

        binding.listener = this
        binding.fragment = this

        super.onCreateView(inflater, container, savedInstanceState)

        MainApp.requireInstance().database.eventTypesDao().observeAll().observe(viewLifecycleOwner,
            FragmentUpdateObserver(this, 14)
        )

        MainApp.requireInstance().database.accountsDao().observeAccount().observe(viewLifecycleOwner,
            StoriesObserver(this, 10)
        )

        arguments?.let {
            it.classLoader = CreateEventTypeFragmentArgs::class.java.classLoader

            // A missing key leaves backgroundUrl null, which keeps the type list visible in the
            // block below.
            backgroundUrl = if (it.containsKey("bg")) it.getString("bg") else null
        }

        binding.titleText.setOnClickListener(ClickRouter(this, 9))

        val snapHelper = CenterSnapHelper()

        binding.typesList.let {
            snapHelper.attachToRecyclerView(it)
            // 60dp in pixels, for example 180 px at density 3. The same conversion in scrollTo
            // assumes this is the step between items.
            val itemOffset = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                60f,
                context!!.resources.displayMetrics
            ).toInt()
            it.addItemDecoration(ItemSpacingDecoration(itemOffset))
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.addOnScrollListener(ListScrollListener(true))
            // Registered after ListScrollListener; this one updates selection and background once
            // scrolling stops.
            it.addOnScrollListener(ScrollSnapListener(snapHelper, this))
            // The adapter's callback hands back a position, and scrollTo turns it into a relative
            // pixel scroll.
            adapter = EventTypeAdapter { scrollTo(it) }
            it.adapter = adapter
        }

        binding.descriptionEditor.setTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                //DO NOTHING
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //DO NOTHING
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Fewer than 3 characters (null counts as 0) hides and disables the title; for
                // example, "ab" hides it and "abc" shows it.
                binding.titleText.isEnabled = (p0?.length ?: 0) >= 3
                binding.titleText.visibility = if ((p0?.length ?: 0) < 3) View.GONE else View.VISIBLE
            }
        })

        // With a background URL the screen starts directly in the name layout, blurred and without
        // animation, because no transition is begun before applyTo.
        if (backgroundUrl != null) {

            Glide.with(binding.background.context)
                .load(backgroundUrl)
                .apply(RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(20, 10)))
                .into(binding.background)

            // Copies every constraint from the name layout file and applies it to contentLayout,
            // replacing the current positions in one step.
            ConstraintSet().let { set ->
                set.clone(binding.contentLayout.context, R.layout.fragment_create_event_name)

                set.applyTo(binding.contentLayout)
            }

            binding.background.visibility = View.VISIBLE
            binding.actionText.text = getString(R.string.your_event)
            binding.actionText.textSize = 18f
            binding.titleText.text = getString(R.string.select_design)
            // Replaces the ClickRouter set earlier. The title stays disabled until the text
            // watcher sees at least 3 characters.
            binding.titleText.setOnClickListener(DashboardClickListener3(this, 5))
            binding.titleText.isEnabled = false
            binding.typesList.visibility = View.GONE
        }

        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_login,
            "create-type",
           "User opens create event - choose type screen!"
        )

        return binding.root
    }

    /**
     * Scrolls by a relative distance rather than to an index: (60dp in px + 0) × (position −
     * selectedIndex). At density 3, going from index 2 to 4 gives 180 × 2 = 360 px down, and a
     * negative result scrolls up.
     */
    fun scrollTo(position: Int) {

        context!!.also {
            val itemOffset: Int = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                60f,
                it.resources.displayMetrics).toInt()

            val dividerHeight = 0

            val scrollTo = (itemOffset + dividerHeight) * (position - selectedIndex)

            binding.typesList.smoothScrollBy(0, scrollTo)
        }
    }

    override fun onNameLabelClick() {
        // When AppConstants.ONE is not 1 and hasAccount is false, the user goes to account
        // creation with the current background URL. Otherwise the name layout opens here.
        if (AppConstants.ONE != 1 && !hasAccount) {

            findNavController().navigate(
                R.id.action_createEventTypeFragment_to_createAccountFragment,
                Bundle().apply { putString("bg", backgroundUrl) },
                null)
        } else {

            GlobalScope.launch(Dispatchers.Main) {

                // Event creation runs only when AppConstants.ONE equals 2. Otherwise the coroutine
                // goes straight to the layout change.
                if (AppConstants.ONE == 2) {
                    try {
                        startScreenActivity()?.showProgress()

                        // The call returns a nullable result. Null, or an empty new_authv, leaves
                        // budget and date unchanged, and ImageReadyCallback later reads budget to
                        // choose the title listener.
                        AccountsRepository.addEvent(
                            account!!,
                            viewModel.notes,
                            viewModel.eventType,
                            1094,
                            null)?.also {
                            if (it.new_authv.isNullOrEmpty().not()) {
                                // Null event_id and guest_id become 0, so a budget of 0 means no
                                // event id was received.
                                viewModel.budget = it.event_id ?: 0
                                viewModel.date = it.new_authv
                                viewModel.month = it.guest_id ?: 0
                                viewModel.venue = it.membership
                            }
                        }
                    } catch (ignored: Exception) { }
                    finally { startScreenActivity()?.hideProgress() }
                }

                val drawable: Drawable? = binding.background.drawable

                // The current background goes into coverImage before the background is reloaded,
                // so the image stays shown during the reload.
                binding.coverImage.setImageDrawable(drawable)

                // Reloads the background's own drawable through the blur. ImageReadyCallback runs
                // the animated switch to the name layout once it is ready.
                Glide.with(binding.background.context)
                    .load(binding.background.drawable)
                    .apply(RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(20, 10)))
                    .listener(ImageReadyCallback(this@CreateEventTypeFragment))
                    .into(binding.background)
            }
        }
    }

    override fun onEditClick() {

        val str: String? = binding.eventDate.text

        // An empty field opens the picker at the current time. Otherwise the shown text is parsed
        // back with formatVisible.
        val currentDate = if (str.isNullOrEmpty()) Date() else formatVisible.parse(str)

        var dialog = DatePicker()
        // The picker receives the start date as epoch milliseconds under "date", and its listener
        // writes the picked date back in the display format.
        dialog.arguments = Bundle().apply { putLong("date", currentDate.time) }
        dialog.dateListener = { newDate ->
            binding.eventDate.setText(formatVisible.format(newDate))
        }

        dialog.show(fragmentManager!!, "datePicker")
    }

    override fun onPhotoClick() {

        MainApp.requireInstance().photoController
            .requestCameraPermissions(startScreenActivity()!!, this, false)
    }

    override fun onImagesSelected(selectedImageList: ArrayList<LocalImageFileInfo>) {

        // Only the first selected image is used. An empty list leaves everything unchanged.
        if (selectedImageList.isNotEmpty()) {

            val originalImageInfo = selectedImageList[0]

            Glide.with(binding.image.context)
                .load(originalImageInfo.fileUri)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.image)

            // Removing the click listener stops the image view from starting another pick.
            binding.image.setOnClickListener(null)

            imageSelected = true

            binding.imageHint.visibility = View.VISIBLE
            binding.imageRound.visibility = View.GONE

        }

    }

    // Moves at most one item per fling and never targets the first or the last position.
    private class CenterSnapHelper : LinearSnapHelper() {
        override fun findTargetSnapPosition(
            layoutManager: RecyclerView.LayoutManager?,
            velocityX: Int,
            velocityY: Int
        ): Int {

            // Without a centered view, NO_POSITION makes SnapHelper leave the fling unhandled.
            val centerView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

            val position = layoutManager!!.getPosition(centerView)
            var targetPosition = -1
            if (layoutManager.canScrollVertically()) {
                // Moves one item in the fling's direction, whatever its speed. On a layout that
                // can't scroll vertically, the target stays −1 and is clamped to 1.
                targetPosition = if (velocityY < 0) position - 1 else position + 1
            }

            // Clamps to [1, itemCount − 2]. With 6 items, a downward fling from 4 gives 5 → 4, and
            // an upward fling from 1 gives 0 → 1. With 2 items the result is 0.
            return Math.min(layoutManager.itemCount - 2, Math.max(targetPosition, 1))
        }
    }

    /**
     * Pads only the first and last items so they can reach the middle of the list; middle items
     * get no offset.
     */
    private class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {

            // The position can be NO_POSITION (−1) while the adapter is changing, and then no
            // offset is added.
            val itemPosition = parent.getChildViewHolder(view).adapterPosition

            if (itemPosition == INITIAL_POSITION || itemPosition == state.itemCount - 1) {

                val itemHeight = parent.height
                // Half the list's height minus spacing; for example, a 1200 px list with 180 px
                // spacing gives 420 px.
                val marginToCenter = itemHeight / 2 - spacing

                // With a single item both checks hold, and only the top offset is set.
                if (itemPosition == INITIAL_POSITION) {
                    outRect.top = marginToCenter
                } else if (itemPosition == state.itemCount - 1) {

                    outRect.bottom = marginToCenter
                }
            }
        }
    }

    private class ScrollSnapListener(
        private val snapHelper: CenterSnapHelper,
        private val fragment: CreateEventTypeFragment
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            val layoutManager = recyclerView.layoutManager

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                val centeredItem = snapHelper.findSnapView(layoutManager)

                val itemPosition = centeredItem?.let {
                    layoutManager?.getPosition(it)
                } ?: RecyclerView.NO_POSITION

                // Skips an unchanged position, position 0 and NO_POSITION (−1), so the first entry
                // can never become the selection.
                if (fragment.selectedIndex != itemPosition && itemPosition > 0) {

                    fragment.selectedIndex = itemPosition

                    // A settled entry with an empty URL still moves selectedIndex but keeps the
                    // previous type, name and background.
                    if (fragment.typeItems[itemPosition].url.isNotEmpty()) {
                        fragment.viewModel.eventType = fragment.typeItems[fragment.selectedIndex].type
                        fragment.viewModel.notes = fragment.typeItems[fragment.selectedIndex].name

                        // Keeps the old image on coverImage while the new background fades in
                        // above it.
                        fragment.binding.coverImage.setImageDrawable(fragment.binding.background.drawable)

                        fragment.backgroundUrl = fragment.typeItems[fragment.selectedIndex].url

                        Glide.with(fragment.binding.background.context)
                            .load(fragment.typeItems[fragment.selectedIndex].url)
                            .listener(ThumbnailLoadListener(fragment))
                            .into(fragment.binding.background)
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        }
    }

    private class ThumbnailLoadListener(
        private val fragment: CreateEventTypeFragment
    ) : RequestListener<Drawable> {

        /**
         * Fades the newly loaded background in over 500 ms; only this list-driven load uses it.
         */
        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {

            val binding = fragment.binding

            // Only the background is a target of this fade, so its visibility change is
            // animated by it.
            binding.background.visibility = View.GONE

            Fade(Fade.IN)
                .apply {
                    duration = 500
                }.also {
                    it.addTarget(binding.background)
                    TransitionManager.beginDelayedTransition(binding.contentLayout, it)
                }

            // Becoming VISIBLE after beginDelayedTransition makes it the fade's end state.
            // Returning false lets Glide still put the drawable into the view.
            binding.background.visibility = View.VISIBLE
            return false
        }

        /**
         * Returning false leaves failure handling to Glide.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false
    }

    private class ImageReadyCallback(
        private val fragment: CreateEventTypeFragment
    ) : RequestListener<Drawable> {

        /**
         * The animated counterpart of the "bg" setup in onCreateView: contentLayout moves to the
         * name layout's constraints while bounds, clips, transforms and fades run together for 500
         * ms.
         */
        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {

            val binding = fragment.binding

            binding.background.visibility = View.GONE

            ConstraintSet().let { set ->
                set.clone(binding.contentLayout.context, R.layout.fragment_create_event_name)

                TransitionSet().let { transitionSet ->

                    transitionSet.addTransition(ChangeBounds())
                    transitionSet.addTransition(ChangeClipBounds())
                    transitionSet.addTransition(ChangeTransform())
                    transitionSet.addTransition(Fade(Fade.IN))
                    transitionSet.addTransition(Fade(Fade.OUT))

                    transitionSet.run {
                        duration = 500
                        ordering = TransitionSet.ORDERING_TOGETHER
                        interpolator = AccelerateDecelerateInterpolator()
                    }

                    // Must come before applyTo so the transition captures the old layout and
                    // animates to the applied constraints.
                    TransitionManager.beginDelayedTransition(binding.contentLayout, transitionSet)
                }

                set.applyTo(binding.contentLayout)
            }

            binding.background.visibility = View.VISIBLE

            binding.actionText.text = fragment.getString(R.string.your_event)
            binding.actionText.textSize = 18f
            binding.titleText.text = fragment.getString(R.string.select_design)
            with (fragment.viewModel) {
                // A non-zero budget holds the event_id copied in onNameLabelClick, and it picks
                // which listener the title uses.
                if (budget != 0) {
                    binding.titleText.setOnClickListener(ActionClickListener(fragment, 8))
                } else {
                    binding.titleText.setOnClickListener(ActionClickDispatcher(fragment, 8))
                }
            }
            // Disabled until the description watcher sees at least 3 characters.
            binding.titleText.isEnabled = false
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false

    }

    /**
     * Sends the new event's name, date and (when uploaded) image to the event the account just
     * created (viewModel.budget holds its id, viewModel.date its new authv), then opens the theme
     * list for the chosen type. A failure hides the progress and shows the server's errors.
     */
    fun sendChanges(upload: UploadResult.Success?, appContext: android.content.Context?) {
        val dateText: String? = binding.eventDate.text
        // Converts the shown date to "yyyy-MM-dd"; an empty field sends null.
        val date = if (dateText.isNullOrEmpty()) null
            else SimpleDateFormat("yyyy-MM-dd", Locale.US).format(formatVisible.parse(dateText))
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Sends the authv and id stored by onNameLabelClick, with the photo fields null
                // when no upload was made.
                val rsp = MainApp.requireInstance().network.eventModifyAsync2(viewModel.date, viewModel.budget,
                    name = binding.descriptionEditor.text?.toString(), startDate = date,
                    fileName = upload?.filename, fileImg = upload?.url, fileType = upload?.type, fileSize = upload?.size)
                // The progress started in onSaveSettings is hidden before the status is checked,
                // on both outcomes.
                startScreenActivity()?.hideProgress()
                // Only status 1 counts as success. It navigates with the chosen type and whether
                // an image was included.
                if (rsp.status == 1) {
                    findNavController().navigate(R.id.action_createEventTypeFragment_to_themesFragment2,
                        Bundle().apply { putString("eventType", viewModel.eventType); putBoolean("withImage", upload != null) })
                } else if (appContext != null) {
                    Toast.makeText(appContext, com.garroro.android.util.ErrorFormatter.format(rsp.errors), Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                startScreenActivity()?.hideProgress()
                appContext?.let { Toast.makeText(it, R.string.network_error, Toast.LENGTH_LONG).show() }
            }
        }
    }

    fun onSaveSettings() {

        // Taken before any coroutine starts, so the toasts later use the application context.
        val appContext = startScreenActivity()?.applicationContext

        startScreenActivity()?.showProgress()

        if (imageSelected) {

            // The bitmap is captured on the calling thread before the IO coroutine starts, so the
            // coroutine never reads the view.
            val bitmap = binding.image.viewToBitmap()

            GlobalScope.launch(Dispatchers.IO) {

                // The upload runs on IO, and each known result switches back to Main before
                // touching views or calling sendChanges.
                val result = MainApp.requireInstance().photoController.uploadBitmap(bitmap)

                if (result is UploadResult.Success) {

                    withContext(Dispatchers.Main) {
                        sendChanges(result, appContext)
                    }
                } else if (result is UploadResult.Failure) {
                    withContext(Dispatchers.Main) {
                        startScreenActivity()?.hideProgress()
                        Toast.makeText(appContext, result.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        } else {
            // Without a photo, the changes go out at once and sendChanges hides the progress.
            sendChanges(null, appContext)
        }
    }

    // The format the date field shows (the one onEditClick writes).
    val displayFormat get() = formatVisible

    /**
     * Exposes imageSelected for reading only.
     */
    val hasImage get() = imageSelected

    /**
     * Read-only view of the list indexed by snapped positions.
     */
    val eventTypes get() = typeItems

    /**
     * The title's click in the "bg" layout (DashboardClickListener3 type 5): the same choice
     * ImageReadyCallback makes for the title once the name layout is shown.
     */
    fun saveClick() {
        // A non-zero budget means onNameLabelClick received an event id, so the changes can be
        // saved directly.
        if (viewModel.budget != 0) {
            onSaveSettings()
        } else {
            // Builds a new dispatcher and calls it with the title view, as if the title had been
            // clicked.
            ActionClickDispatcher(this, 8).onClick(binding.titleText)
        }
    }
}
