/*
 * Runs a multi-step event setup wizard on one screen whose views are shown, hidden and relabelled
 * as the integer stage moves from 1 to 8. goNext decides for each stage whether to advance at once
 * or to launch a main-dispatcher coroutine that calls that stage's handler. changeStage applies
 * each stage's view changes on top of the changes left by earlier stages, so the layout at stage n
 * assumes stages 1 to n ran in order; onCreateView replays them for that reason. State lives on
 * the fragment (binding, stage, subEvent, importedCount, sectionsChanged) and is read by the
 * companion's time pickers and by the listeners and observers that are handed this fragment.
 */
package com.garroro.android.ui.fragment.mainScreen

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.navigation.fragment.NavHostFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.garroro.android.AppConstants
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.isPaid
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.ui.activity.FragmentUpdateObserver
import com.garroro.android.ui.adapter.dashboard.DashboardActionClickListener
import com.garroro.android.ui.adapter.dashboard.DashboardChangeObserver
import com.garroro.android.ui.adapter.login.WizardSectionsAdapter
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.editor.MultiActionClickListener
import com.garroro.android.ui.pickers.PlusOnePicker
import com.garroro.android.ui.pickers.TimePicker
import com.garroro.android.ui.viewmodels.ItemListViewModel
import com.garroro.datalayer.db.dto.SubEvent
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient

import app.model.Section
import places.PlacePrediction
import app.ui.adapter.ClickHandler
import app.ui.listeners.MultiClickListener
import app.databinding.WizardBindingBase

import androidx.core.content.ContextCompat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Fragment holding the wizard's state; the listeners and observers created in onCreateView get
 * this instance and act on its binding and fields.
 */
class WizardFragment : BaseFragment() {

    /**
     * Taken from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity rather than owned by this one.
     */
    lateinit var viewModel: ItemListViewModel

    /**
     * Created fresh in each onCreateView and attached to the recycler view only when stage 5 runs.
     */
    lateinit var sectionsAdapter: WizardSectionsAdapter

    /**
     * Only assigned in stage 3 of changeStage, so reading it before the wizard reaches stage 3
     * throws an uninitialized-property exception.
     */
    lateinit var placesClient: PlacesClient

    /**
     * DEFAULT_VALUE is 0, so the initial stage below is 1 and the plus-one picker always opens at
     * 0.
     */
    companion object {
        const val DEFAULT_VALUE = 0

        fun showStartTimePicker(binding           : WizardBindingBase,
                                fragment          : WizardFragment,
                                dateFormatOneShow : SimpleDateFormat)
        {
            // The time handed to the picker comes from the first source that has a value: the
            // sub-event's start, then the main event's time text, then the current time.
            var time: Date? = null

            // timeStart is in seconds, and the elvis operator binds tighter than the comparison,
            // so a null sub-event or start is treated as 0 and falls through to the text branch.
            if (fragment.subEvent?.timeStart ?: 0 > 0)
            {
                // Seconds become milliseconds here, for example 1,700 seconds gives
                // Date(1,700,000).
                time = Date(fragment.subEvent!!.timeStart!! * 1000L)
            }
            else
            {
                val timeText: String? = fragment.baseActivity!!.mainEvent.timeText
                if (timeText != null && timeText.isNotEmpty())
                {
                    // Parsed with the caller's format; SimpleDateFormat.parse throws
                    // ParseException when the text does not match that format.
                    time = dateFormatOneShow.parse(timeText)
                }
            }

            if (time == null) time = Date()

            val bundle = Bundle()
            // Passed to the picker as epoch milliseconds under the key "time".
            bundle.putLong("time", time.time)

            val timePicker = TimePicker()
            timePicker.arguments = bundle
            // The chosen value comes back through StartTimePicked, which gets the binding and
            // fragment so it can update them.
            timePicker.listener = StartTimePicked(binding, fragment)

            // Shown on the child fragment manager, so the picker is tied to this fragment's
            // lifecycle.
            timePicker.show(fragment.childFragmentManager, "timePicker")
        }

        fun showEndTimePicker(binding           : WizardBindingBase,
                              fragment          : WizardFragment,
                              dateFormatOneShow : SimpleDateFormat)
        {
            // Same lookup as the start picker, except that the sub-event's end time is tried
            // first; a sub-event with only a start time opens the end picker at that start.
            var time: Date? = null

            // A null or non-positive end time moves on to the start time, then to the event text,
            // then to now.
            if (fragment.subEvent?.timeEnd ?: 0 > 0)
            {
                time = Date(fragment.subEvent!!.timeEnd!! * 1000L)
            }
            else if (fragment.subEvent?.timeStart ?: 0 > 0)
            {
                time = Date(fragment.subEvent!!.timeStart!! * 1000L)
            }
            else
            {
                val timeText: String? = fragment.baseActivity!!.mainEvent.timeText
                if (timeText != null && timeText.isNotEmpty())
                {
                    time = dateFormatOneShow.parse(timeText)
                }
            }

            if (time == null) time = Date()

            val bundle = Bundle()
            bundle.putLong("time", time.time)

            val timePicker = TimePicker()
            timePicker.arguments = bundle
            // The only other difference from the start picker: the result goes to EndTimePicked.
            timePicker.listener = EndTimePicked(binding, fragment)

            timePicker.show(fragment.childFragmentManager, "timePicker")
        }
    }

    /**
     * A US-locale 12-hour clock format with an am/pm marker, for example 07:05 PM.
     */
    val timeFormatOneShow = SimpleDateFormat("hh:mm aaa", Locale.US)

    /**
     * Both default to the moment the fragment is constructed.
     */
    var startTime: Date = Date()
    var endTime  : Date = Date()

    var subEvent: SubEvent? = null

    var section: Section? = null

    /**
     * Number of contacts brought in; any value above 0 makes a restored view show the imported
     * count.
     */
    var importedCount = 0

    /**
     * Starts at 1 (DEFAULT_VALUE + 1); changeStage overwrites it on every call, and goNext
     * branches on it.
     */
    var stage = DEFAULT_VALUE + 1

    lateinit var binding: WizardBindingBase

    override fun getToolbarBackground(): Int? {
        // Returns a resolved color: the wizard toolbar color for theme 1, the
        // default toolbar color otherwise.
        return ContextCompat.getColor(
                context!!,
                when (AppConstants.THEME)
                {
                    1 -> R.color.toolbar_wizard_color
                    else -> R.color.toolbar_background_color
                }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        // Inflated before super.onCreateView and before any listener is set up, because everything
        // below reads binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wizard_main, container, false)
        binding.setFragment(this)

        super.onCreateView(inflater, container, savedInstanceState)

        sectionsAdapter = WizardSectionsAdapter()

        activity!!.let {

            viewModel = ViewModelProvider(it).get(ItemListViewModel::class.java)
            // The items observer and the sections observer below both use WizardDataObserver, told
            // apart by the integer 0 or 1.
            viewModel.items.observe(
                    viewLifecycleOwner,
                    WizardDataObserver(this, 0))

            // The cutout margin put on the upper line here is later carried over to the image in
            // stage 7.
            binding.upperLineFull.applyCutoutTopMargin()

            // Stage 1 starts with the editor holding the event's current code and the switch off;
            // later stages replace the editor text.
            binding.editor.setText(baseActivity!!.mainEvent.code)
            binding.switcherRsvpDesc.setText(R.string.enable_code)
            binding.switcherRsvp.isChecked = false

            // All these observers use viewLifecycleOwner, so they stop delivering when the view is
            // destroyed, even if the fragment instance stays.
            SubEventsRepository.observeSubEvents().observe(
                    viewLifecycleOwner,
                    DashboardChangeObserver(this, 14))

            MainApp.instance.database.sectionsDao().getSections().observe(viewLifecycleOwner,
                    WizardDataObserver(this, 1))

            SubEventsRepository.getEventsLiveData().observe(
                    viewLifecycleOwner,
                    FragmentUpdateObserver(this, 9))

            val locale = Locale.US
            // One yyyy-MM-dd US-locale format is shared by all four click listeners below.
            val dateFormatOneClick = SimpleDateFormat("yyyy-MM-dd", locale)

            binding.textFourteenth.setOnClickListener(
                    MultiActionClickListener(1, this, dateFormatOneClick, binding))

            binding.imageSeventh.setOnClickListener(
                    ClickHandler(1, binding, this, dateFormatOneClick))

            binding.textThirteenth.setOnClickListener(
                    MultiClickListener(1, this, dateFormatOneClick, binding))

            binding.imageSixth.setOnClickListener(
                    DashboardActionClickListener(binding, 13))

            // When the view is recreated after an earlier stage, every stage from 1 up is replayed
            // without animation, because each stage only changes what differs from the one before
            // it; with stage 4 saved, changeStage runs for 1, 2, 3 and 4. The range is fixed
            // before the loop starts, even though changeStage rewrites stage.
            if (stage > 1)
            {
                for (i in 1..stage)
                {
                    changeStage(i, animate = false)
                }

                // Restores the imported-contacts display that the contacts step had shown.
                if (importedCount > 0) showContactsImported()
            }
            else
            {
                changeStage(1, animate = false)
            }
            MainApp.instance.logSelectContent(R.string.event_type_open_screen_login,
                    "wizard", "User opens wizard screen!")
        }

        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode : Int,
                                            permissions : Array<out String>, // Contains the permissions.
                                            grantResults: IntArray) // The grant results for the corresponding permissions which is either PERMISSION_GRANTED or PERMISSION_DENIED.
    {
        // An empty result array returns without navigating or showing a toast.
        if (grantResults.isEmpty()) return

        // Only the first grant result is read.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The argument true is passed to the contacts-import destination.
            NavHostFragment.findNavController(this).navigate(WizardToContactsImportAction(true))
        } else {
            Toast.makeText(context, R.string.error_access_contacts_deny, Toast.LENGTH_LONG).show()
        }
    }

    fun changeStage(i: Int, animate: Boolean) {
        // Set before the branch runs, so updateRsvpState called from stage 3 already sees the new
        // stage and does not take its stage-1 early return.
        this.stage = i

        when (i) {
            // PIN
            1 -> {
                binding.editor.visibility = View.VISIBLE
                binding.switcherRsvp.visibility = View.VISIBLE
                binding.switcherRsvpDesc.visibility = View.VISIBLE

                binding.warningLater.visibility = View.VISIBLE
                binding.next.visibility = View.VISIBLE
                binding.skip.visibility = View.VISIBLE
            }
            // WEB
            2 -> {
                // Animation applies only when a stage is entered through goNext; replayed stages
                // switch without a transition.
                if (animate) TransitionManager.beginDelayedTransition(binding.layoutRoot, transition)

                binding.editor.setText(baseActivity!!.mainEvent.website)
                binding.imageFourth.setImageResource(2131165566)
                binding.textThird.setText(R.string.wizard_web_desc)
                binding.editorDesc.visibility = View.VISIBLE

                binding.switcherRsvp.visibility = View.GONE
                binding.switcherRsvpDesc.visibility = View.GONE
                // The slug string is formatted with the event's current website, filled in when
                // the stage opens.
                binding.editorDesc.text = getString(R.string.slug, baseActivity!!.mainEvent.website)

                (binding.dividerFifth.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The divider guide moves lower with each stage: 0.3, 0.45, 0.6, 0.75, then
                    // 0.9. The layout params are changed in place.
                    guidePercent = 0.3f
                }
            }
            // TITLE
            3 -> {
                if (animate) TransitionManager.beginDelayedTransition(binding.layoutRoot, transition)

                binding.editor.setText(baseActivity!!.mainEvent.title)
                binding.imageFourth.setImageResource(2131165560)
                binding.textThird.setText(R.string.wizard_event_desc)

                if (AppConstants.THEME == 2) binding.bgAlt.visibility = View.VISIBLE
                binding.editorDesc.visibility = View.GONE

                // TIME + RSVP
                binding.textFourteenth.visibility = View.VISIBLE
                binding.textThirteenth.visibility = View.VISIBLE
                binding.timeStartUnderline.visibility = View.VISIBLE
                binding.timeEndUnderline.visibility = View.VISIBLE
                binding.timeDelimiter.visibility = View.VISIBLE
                binding.venue.visibility = View.VISIBLE
                binding.switcherRsvp.visibility = View.VISIBLE
                binding.switcherRsvpDesc.visibility = View.VISIBLE

                // The switch is set first and updateRsvpState then shows or hides the plus-ones
                // views to match.
                binding.switcherRsvp.isChecked = baseActivity!!.mainEvent.rsvpEnabled
                updateRsvpState(baseActivity!!.mainEvent.rsvpEnabled)

                binding.editor.gravity = Gravity.LEFT

                // Runs every time stage 3 is entered, including when the stage is replayed in
                // onCreateView, and creates a new client each time.
                Places.initialize(context!!.applicationContext, getString(R.string.places_api))
                placesClient = Places.createClient(context!!)

                (binding.dividerFifth.layoutParams as ConstraintLayout.LayoutParams).apply {
                    guidePercent = 0.45f
                }

                // >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Address suggestions

                val adapter: ArrayAdapter<PlacePrediction> = ArrayAdapter(context!!, android.R.layout.simple_list_item_1, ArrayList())

                // The venue field, its text watcher and its item-click listener all share one
                // adapter, which starts with an empty list.
                binding.venue.setAdapter(adapter)
                binding.venue.addTextChangedListener(
                        AddressTextWatcher(this, adapter))
                binding.venue.setOnItemClickListener(
                        PlaceSuggestionClickListener(adapter, this))
            }
            // USER
            4 -> {
                if (animate) TransitionManager.beginDelayedTransition(binding.layoutRoot, transition)

                binding.editor.visibility = View.GONE
                binding.imageFourth.setImageResource(2131165562)
                binding.textThird.setText(R.string.wizard_perm_desc)
                binding.switcher.visibility = View.VISIBLE
                binding.switcherDesc.visibility = View.VISIBLE

                // The second-guest controls appear only for theme 1 or for a paid event; otherwise
                // they are hidden and the switch is forced off.
                if (AppConstants.THEME == 1 ||
                    baseActivity!!.mainEvent.isPaid())
                {
                    binding.switcherSecond.visibility = View.VISIBLE
                    binding.switcherDescSecond.visibility = View.VISIBLE
                    binding.iconDescSecond.visibility = View.VISIBLE
                    binding.switcherSecond.isChecked = baseActivity!!.mainEvent.secondGuestEnabled
                    updateSecondGuestState(baseActivity!!.mainEvent.secondGuestEnabled)
                    binding.iconSecond.visibility = View.VISIBLE
                }
                else {
                    binding.switcherSecond.visibility = View.GONE
                    binding.switcherDescSecond.visibility = View.GONE
                    binding.iconDescSecond.visibility = View.GONE
                    binding.switcherSecond.isChecked = false
                    binding.iconSecond.visibility = View.GONE
                }

                binding.textFourteenth.visibility = View.GONE
                binding.textThirteenth.visibility = View.GONE
                binding.timeStartUnderline.visibility = View.GONE
                binding.timeEndUnderline.visibility = View.GONE
                binding.timeDelimiter.visibility = View.GONE
                binding.imageSixth.visibility = View.GONE
                binding.imageSeventh.visibility = View.GONE
                binding.venue.visibility = View.GONE
                binding.switcherRsvp.visibility = View.GONE
                binding.switcherRsvpDesc.visibility = View.GONE


                binding.plusOnesTitle.visibility = View.GONE
                binding.plusOnes.visibility = View.GONE

                // The plus-ones views were hidden above, so this switch state is the only
                // plus-ones setting shown on this stage.
                binding.switcher.isChecked = baseActivity!!.mainEvent.plusOnesEnabled

                (binding.dividerFifth.layoutParams as ConstraintLayout.LayoutParams).apply {
                    guidePercent = 0.6f
                }
            }
            // SECTIONS
            5 -> {
                if (animate) TransitionManager.beginDelayedTransition(binding.layoutRoot, transition)

                binding.bgAlt.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                // The recycler view gets its layout manager and adapter only here, which is why
                // onCreateView must replay this stage for a restored stage of 5 or higher.
                binding.recyclerView.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = sectionsAdapter
                }
                binding.warningLater.setText(R.string.you_can_edit_sections_later)
                binding.imageFourth.setImageResource(2131165565)
                binding.textThird.setText(R.string.wizard_sections_desc)

                binding.switcher.visibility = View.GONE
                binding.switcherDesc.visibility = View.GONE
                binding.switcherSecond.visibility = View.GONE
                binding.switcherDescSecond.visibility = View.GONE
                binding.iconDescSecond.visibility = View.GONE

                binding.iconSecond.visibility = View.GONE

                (binding.dividerFifth.layoutParams as ConstraintLayout.LayoutParams).apply {
                    guidePercent = 0.75f
                }

                // With theme 2 this stage passes straight on to stage 6, animated, so the sections
                // list is never left on screen under that theme.
                if (AppConstants.THEME == 2) changeStage(stage + 1, true)
            }
            // CONTACTS
            6 -> {
                if (animate) TransitionManager.beginDelayedTransition(binding.layoutRoot, transition)

                binding.imageFourth.setImageResource(2131165557)
                binding.textThird.setText(R.string.wizard_contacts_desc)
                binding.iconDescSub.visibility = View.VISIBLE
                // From this stage on, the next button's label and the hidden skip button change
                // what the last steps look like.
                binding.next.text = getString(R.string.later)
                binding.skip.visibility = View.GONE
                binding.warningLater.visibility = View.GONE

                binding.contactsText.visibility = View.VISIBLE
                binding.contactsBg.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE

                (binding.dividerFifth.layoutParams as ConstraintLayout.LayoutParams).apply {
                    guidePercent = 0.9f
                }
            }
            // Finish
            7 -> {
                if (animate) TransitionManager.beginDelayedTransition(binding.layoutRoot, transition)

                binding.textThird.setText(R.string.wizard_finish_desc)
                binding.iconDescSub.visibility = View.GONE
                binding.next.text = getString(R.string.got_it_spaced)

                binding.imageSecond.visibility = View.VISIBLE
                binding.imageThird.visibility = View.VISIBLE
                binding.dividerFirst.visibility = View.VISIBLE
                binding.textFirst.visibility = View.VISIBLE
                binding.textSecond.visibility = View.VISIBLE

                binding.warningLater.visibility = View.GONE

                binding.contactsText.visibility = View.GONE
                binding.contactsBg.visibility = View.GONE

                // Add the upper line's top margin to the image's top margin
                with((binding.imageFourth.layoutParams as ConstraintLayout.LayoutParams)) {
                    // The upper line's top margin is added to the image's margin before the line
                    // loses its top constraint, so the image keeps that offset after the line
                    // moves. Each run of this stage adds the margin again.
                    topMargin += (binding.upperLineFull.layoutParams as ConstraintLayout.LayoutParams).topMargin
                }
                // Re-anchors the upper line from the parent's top to the parent's bottom.
                binding.upperLineFull.let {
                    (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomToBottom = ConstraintSet.PARENT_ID
                        topToTop = ConstraintSet.UNSET
                    }
                }
            }
            // Exit wizard
            8 -> {
                // Leaves the wizard through a global navigation action. Any exception from
                // navigate is caught and dropped, and the stage stays at 8.
                val controller = NavHostFragment.findNavController(this)
                try
                {
                    controller.navigate(R.id.action_global_mainLoopFragment, null, null)
                }
                catch (ignored: Exception)
                {
                }
            }
        }
    }

    /**
     * Created on first use and shared by every animated view change in this fragment. Its three
     * parts run one after another: fade out, then bounds change, then fade in.
     */
    val transition: TransitionSet by lazy {
        TransitionSet().apply {
            this.setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
            this.addTransition(Fade(Fade.OUT))
            this.addTransition(ChangeBounds())
            this.addTransition(Fade(Fade.IN))
        }
    }

    /**
     * Starts true and is set true again by goNext before sections are loaded.
     */
    var sectionsChanged = true

    /**
     * Shows the plus-ones views only while RSVP is on and, through updateRsvpState, only after
     * stage 1.
     */
    fun updateRsvpState(flag: Boolean) {
        // Nothing to update on the first stage.
        if (stage == 1) return

        TransitionManager.beginDelayedTransition(binding.layoutRoot, transition)

        if (flag) {
            binding.switcherRsvpDesc.setText(R.string.rsvp_on)
            binding.plusOnes.visibility = View.VISIBLE
            binding.plusOnesTitle.visibility = View.VISIBLE
        } else {
            binding.switcherRsvpDesc.setText(R.string.rsvp_off)
            binding.plusOnes.visibility = View.GONE
            binding.plusOnesTitle.visibility = View.GONE
        }
    }

    fun updateSecondGuestState(flag: Boolean) {
        // Only the description text changes with the flag; whether the second-guest views are
        // visible is decided in stage 4.
        TransitionManager.beginDelayedTransition(binding.layoutRoot, transition)

        if (flag) {
            binding.switcherDescSecond.setText(R.string.wizard_guest_yes)
        } else {
            binding.switcherDescSecond.setText(R.string.wizard_guest_no)
        }
    }

    fun goNext() {
        when(stage)
        {
            1 -> { // User enters a PIN here.
                // An unchanged code launches saveAccessCode, and an edited one launches
                // checkAndSaveAccessCode. Both run on the main dispatcher in GlobalScope, which is
                // not tied to this fragment's lifecycle.
                if (baseActivity!!.mainEvent.code == binding.editor.text.toString())
                {
                    GlobalScope.launch(Dispatchers.Main) { saveAccessCode() }
                }
                else
                {
                    GlobalScope.launch(Dispatchers.Main) { checkAndSaveAccessCode() }
                }
            }
            2 -> { // User enters custom web site here.
                // An unchanged website skips checkWebsite and advances right away.
                if (baseActivity!!.mainEvent.website == binding.editor.text.toString())
                {
                    // In case user didn't update this parameter.
                    changeStage(stage + 1, true)
                }
                else
                {
                    GlobalScope.launch(Dispatchers.Main) { checkWebsite() }
                }
            }
            3 -> { // User enters title here.
                // Stages 3 to 5 always go through a launched handler; changeStage is not called
                // here for them.
                GlobalScope.launch(Dispatchers.Main) { saveEvent() }
            }
            4 -> { // User enters guest mode info here.
                GlobalScope.launch(Dispatchers.Main) { saveAfterPermission() }
            }
            5 -> { // User chooses sections here.
                // Flagged before loadSections runs so it sees the sections as changed.
                sectionsChanged = true
                // The fragment is passed in explicitly because this inside the launch block refers
                // to the coroutine scope.
                GlobalScope.launch(Dispatchers.Main) { loadSections(this@WizardFragment) }
            }
            else -> changeStage(stage + 1, true)
        }
    }

    fun onPlusOne() {
        // The picker always opens at DEFAULT_VALUE (0), whatever plusOnes currently shows. The
        // chosen count is written back as text.
        val number = PlusOnePicker()

        val bundle = Bundle()
        bundle.putInt("CURRENT", DEFAULT_VALUE)
        number.arguments = bundle

        number.countListener = {
            binding.plusOnes.text = it.toString()
        }

        // Uses the fragment manager that holds this fragment, while the time pickers use the child
        // fragment manager.
        number.show(fragmentManager!!, "")
    }

    /**
     * Called from onCreateView when a restored view has importedCount above 0. It relabels the
     * contacts stage to show the count.
     */
    fun showContactsImported() {
        TransitionManager.beginDelayedTransition(binding.layoutRoot, transition)

        binding.iconDescSub.visibility = View.GONE

        binding.warningLater.visibility = View.VISIBLE
        binding.warningLater.setText(R.string.add_more_contacts)
        binding.textThird.setText(R.string.wizard_contacts_desc_imported)

        // The float overload of setTextSize uses sp units, so the count is drawn at 50 sp.
        binding.contactsText.textSize = 50f
        binding.contactsText.text = "$importedCount"
        binding.next.setText(R.string.done)
    }
}
