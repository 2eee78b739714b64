/*
 * Runs the sub-event editor screen and keeps the form's state as public fields: sub-event id,
 * start and end times, guest counts, widget lists, and the change and enabled flags. The picker
 * callbacks and listener classes in this package read and write those fields. onCreateView reads
 * the required subEventId argument, starts LiveData observers, creates the Places client and wires
 * each view to a listener, including address autocomplete on venueInput and a drag-sortable widget
 * list. The companion openers seed a picker with the current value and attach a listener that
 * writes the choice back to the binding and fields. eventModifyAsync sends the guest count held in
 * locationLabel to the network.
 */
package com.garroro.android.ui.fragment.editor

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.ui.fragment.mainScreen.AutocompleteResultHandler
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMarginToAll
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import com.garroro.android.ui.adapter.dashboard.DashboardActionClickListener
import com.garroro.android.ui.adapter.dashboard.DashboardChangeObserver
import com.garroro.android.ui.adapter.editor.WidgetsSettingsAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.dashboard.ActionClickDispatcher
import com.garroro.android.ui.fragment.dashboard.ClickDispatcher
import com.garroro.android.ui.fragment.dashboard.ClickRouter
import com.garroro.android.ui.fragment.dashboard.DashboardClickListener
import com.garroro.android.ui.fragment.dashboard.DashboardClickListener4
import com.garroro.android.ui.fragment.dashboard.DashboardObserver2
import com.garroro.android.ui.fragment.dashboard.MenuActionClickListener
import com.garroro.android.ui.pickers.CountryPickerDialog
import com.garroro.android.ui.pickers.StatePickerDialog
import com.garroro.android.ui.pickers.TimePicker
import com.garroro.android.ui.pickers.TimezonePicker
import com.garroro.android.ui.pickers.WidgetTypePickerDialog
import com.garroro.datalayer.db.dto.WidgetType
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import app.databinding.EventEditorBinding
import app.ui.AlertBuilder
import app.ui.adapter.ItemTouchCallback
import helpers.ResetClickListener
import app.model.Country
import app.model.Section
import app.model.USState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.garroro.android.repo.UsersRepository
import com.garroro.datalayer.network.NetEmptyResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Editor screen for one sub-event. Most views are wired to shared listener classes that take this
 * fragment and its binding.
 * Owns the editor's change-tracking and save state, which the listeners below update.
 */
class EditSubEventFragment : BaseFragment() {

  companion object {
    /**
     * Default for the int fields; a subEventId of ZERO means no sub-event, so onCreateView skips
     * the per-event observers.
     */
    const val ZERO = 0

    /**
     * Seeds the time picker with endTime as epoch milliseconds under the "time" key; the chosen
     * Date comes back through EndTimeListener.
     */
    @JvmStatic
    fun openEndTimePicker(binding: EventEditorBinding, fragment: EditSubEventFragment) {
      val date = fragment.endTime
      val bundle = Bundle()
      bundle.putLong("time", date.time)
      val picker = TimePicker()
      picker.arguments = bundle
      picker.listener = EndTimeListener(binding, fragment)
      picker.show(fragment.childFragmentManager, "timePicker")
    }

    /**
     * Gets the zone id by cutting hintLabel at " - ": a label like "Europe/Paris - CET" gives
     * "Europe/Paris", and text with no " - " is kept whole. An empty result sets no arguments, so
     * the picker receives no CURRENT value.
     */
    @JvmStatic
    fun openTimezonePicker(binding: EventEditorBinding, fragment: EditSubEventFragment) {
      val currentTimezone = binding.hintLabel.text.toString().substringBefore(" - ").trim()
      val picker = TimezonePicker()
      if (currentTimezone.isNotEmpty()) {
        picker.arguments = Bundle().apply {
          putString("CURRENT", currentTimezone)
        }
      }
      picker.timezoneListener = TimezoneListener(binding, fragment)
      picker.show(fragment.childFragmentManager, "")
    }

    /**
     * Same flow as openEndTimePicker, but seeded from startTime and answered by StartTimeListener;
     * both pickers share the "timePicker" tag.
     */
    @JvmStatic
    fun openStartTimePicker(binding: EventEditorBinding, fragment: EditSubEventFragment) {
      val date = fragment.startTime
      val bundle = Bundle()
      bundle.putLong("time", date.time)
      val picker = TimePicker()
      picker.arguments = bundle
      picker.listener = StartTimeListener(binding, fragment)
      picker.show(fragment.childFragmentManager, "timePicker")
    }
  }

  lateinit var placesClient: PlacesClient
  lateinit var touchHelper: ItemTouchHelper
  lateinit var binding: EventEditorBinding

  var subEventId: Int = ZERO
  var accentColor: Int = ZERO
  var totalGuests: Int = ZERO
  var visibleGuests: Int = ZERO
  /**
   * Both times start as the moment the fragment is created. startTime is written by both
   * StartDateListener and StartTimeListener, so whichever picker answers last decides its value.
   */
  var startTime: Date = Date()
  var endTime: Date = Date()
  /**
   * Only DirtyFlagCallback and ReadyCallback set this, to true, when their dialog's negative
   * button is pressed.
   */
  var hasChanges: Boolean = false
  /**
   * Must be assigned before a widget row is opened, because the open callback reads
   * menuSection.sectionId, and reading an unset lateinit throws.
   */
  lateinit var menuSection: Section
  /**
   * Starts true; eventModifyAsync only ever clears it.
   */
  var enabled: Boolean = true
  /**
   * widgets holds the order the adapter last reported; widgetList is appended to by the adapter's
   * first callback with no duplicate check.
   */
  var widgets: List<WidgetsWithGallery> = emptyList()
  var widgetList: ArrayList<WidgetsWithGallery> = arrayListOf()
  /**
   * Pinned to Locale.US so month names and the AM/PM marker are English on every device;
   * timeFormat is 12-hour, so 13:05 shows as 01:05 PM, while compactTimeFormat gives 1305.
   */
  val dateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
  val timeFormat = SimpleDateFormat("hh:mm aaa", Locale.US)
  val compactTimeFormat = SimpleDateFormat("HHmm", Locale.US)

  // Any edit in the form refreshes the editor state
  val textWatcher: TextWatcher = object : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
      refreshEditState()
    }
  }

  /**
   * Called on every edit of the form: shows the save action.
   */
  fun refreshEditState() {
    showSaveAction()
  }

  override fun isPlusOneFragment(): Boolean {
    return true
  }

  override fun getToolbarBackground(): Int? {
    return ContextCompat.getColor(requireContext(), R.color.rsvp_background)
  }

  override fun getActionClickListener(): View.OnClickListener {
    // The toolbar action and subtitleText share EditSubEventClickListener, told apart by the int
    // argument 0 or 1.
    return EditSubEventClickListener(this, 0)
  }

  override fun onBaseActivityReady(activity: BaseActivity, count: Int) {
    accentColor = activity.mainEvent.id
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate(inflater,
      R.layout.fragment_edit_sub_event, container, false)
    super.onCreateView(inflater, container, savedInstanceState)
    // Throws if the fragment is not attached; everything below relies on this non-null context.
    val context = context!!
    // When arguments are present, a missing subEventId throws IllegalArgumentException; with no
    // arguments at all, subEventId stays ZERO.
    arguments?.let {
      it.classLoader = EditSubEventFragmentArgs::class.java.classLoader
      if (!it.containsKey("subEventId")) {
        throw IllegalArgumentException("Required argument \"subEventId\" is missing and does not have an android:defaultValue")
      }
      subEventId = it.getInt("subEventId")
    }

    // All three observers are tied to viewLifecycleOwner, so they stop delivering once this view
    // is destroyed.
    subEventId.takeUnless { it == ZERO }?.let { eventId ->
      SubEventsRepository.observeSubEvents().observe(viewLifecycleOwner, DashboardChangeObserver(this@EditSubEventFragment, 8))

      val item = SubEventsRepository.observeSubEvent(eventId)
      item.observe(viewLifecycleOwner, SubEventObserver(this, eventId))

      MainApp.instance.database.guestsDao()
        .observeGuestCount()
        .observe(viewLifecycleOwner, LiveDataObserverDispatcher(this@EditSubEventFragment, 10))
    }

    // Unlike the block above, this widget observer is registered even when subEventId is ZERO.
    MainApp.instance.database.subEventsDao()
      .observeWidgetsForEvent(subEventId)
      .observe(viewLifecycleOwner, DashboardObserver2(this@EditSubEventFragment, 5))

    SubEventsRepository.getEventsLiveData().observe(viewLifecycleOwner, LiveDataObserver(this, 0))
    // Places.initialize must run before Places.createClient; the API key is read from a string
    // resource.
    Places.initialize(context.applicationContext, getString(R.string.places_api))
    placesClient = Places.createClient(context)

    binding.run {
      listOf<View>(reminderSwitch, locationEditor).applyCutoutTopMarginToAll()

      // avatarImage, secondIconImage and iconImage stay hidden until StartDateListener,
      // StartTimeListener or EndTimeListener respectively makes them visible.
      optionsGroup.visibility = View.GONE
      detailsGroup.visibility = View.VISIBLE
      avatarImage.visibility = View.GONE
      secondIconImage.visibility = View.GONE
      iconImage.visibility = View.GONE
      val primaryColor = ContextCompat.getColor(context, R.color.admin_section_color)
      topDivider.setBackgroundColor(primaryColor)
      bottomDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.admin_gold_disabled))

      topDivider.setOnClickListener(DashboardClickListener4(this, this@EditSubEventFragment, context, 1))
      bottomDivider.setOnClickListener(MultiActionClickListener(ZERO, this, this@EditSubEventFragment, context))

      // Builds the host line from the signed-in user's names; if baseActivity or user is null, the
      // format receives null for those names.
      descriptionLabel.text = getString(R.string.hosted_by_example, getString(R.string.format_names, baseActivity?.user?.firstName, baseActivity?.user?.lastName))

      // These two editors get the shared watcher through setTextChangedListener; the inputs below
      // get it through addTextChangedListener.
      locationEditor.setTextChangedListener(textWatcher)
      descriptionEditor.setTextChangedListener(textWatcher)

      publicSwitch.setOnCheckedChangeListener(CheckedChangeListener(this@EditSubEventFragment, 0))
      reminderSwitch.setOnCheckedChangeListener(SectionToggleListener(this, this@EditSubEventFragment))
      priceText.setOnClickListener(DashboardActionClickListener(this@EditSubEventFragment, 7))
      subtitleText.setOnClickListener(EditSubEventClickListener(this@EditSubEventFragment, 1))
      countLabel.setOnClickListener(ActionClickDispatcher(this@EditSubEventFragment, 5))
      coverImage.setOnClickListener(ClickRouter(this, 6))
      locationLabel.setOnClickListener(ActionClickListener(this@EditSubEventFragment, 1))
      emailLabel.setOnClickListener(DateFieldClickListener(this@EditSubEventFragment, this))
      avatarImage.setOnClickListener(com.garroro.android.ui.fragment.dashboard.MultiActionClickListener(3, this, this@EditSubEventFragment))
      captionLabel.setOnClickListener(DashboardClickListener(3, this@EditSubEventFragment, this))
      secondIconImage.setOnClickListener(DateFieldClickListener(this, this@EditSubEventFragment))
      countLabel.setOnClickListener(MenuActionClickListener(1, this@EditSubEventFragment, this))
      iconImage.setOnClickListener(ResetClickListener(1, this, this@EditSubEventFragment))
      hintLabel.setOnClickListener(ClickDispatcher(1, this, this@EditSubEventFragment))

      // Each of these nine inputs calls refreshEditState on every change through the shared
      // watcher.
      setOf(
        firstNameInput,
        lastNameInput,
        phoneInput,
        searchInput,
        emailInput,
        websiteInput,
        nameInput,
        venueInput,
        locationInput).forEach {
        it.addTextChangedListener(textWatcher)
      }

      // Starts empty; it is both venueInput's dropdown source and the list handed to
      // PlaceSuggestionClickListener when a suggestion is tapped.
      val addressAdapter = ArrayAdapter<places.PlacePrediction>(context, android.R.layout.simple_list_item_1, ArrayList())
      venueInput.setAdapter(addressAdapter)
      venueInput.addTextChangedListener(object : TextWatcher {
        // Per-watcher counter. With queries numbered 1, 2 and 3 sent in quick order, replies to 1
        // and 2 are dropped once 3 has been sent, even if they arrive last.
        private var latestRequest = 0

        override fun afterTextChanged(editable: Editable) {
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
          // Ask Places for address suggestions once more than two characters are typed
          if (charSequence.length > 2) {
            // A fresh session token for each keystroke means consecutive queries are not grouped
            // into one Places session.
            val token = AutocompleteSessionToken.newInstance()
            // These bounds span all latitudes and longitudes, so the bias favours no region.
            val bounds = RectangularBounds.newInstance(LatLng(-90.0, -180.0), LatLng(90.0, 180.0))
            val request = FindAutocompletePredictionsRequest.builder()
              .setLocationBias(bounds)
              .setTypeFilter(TypeFilter.ADDRESS)
              .setSessionToken(token)
              .setQuery(charSequence.toString())
              .build()
            // Results go into addressAdapter, which is the list shown by the address dropdown.
            // Only the reply to the most recent request updates it.
            val requestNumber = ++latestRequest
            // Only successful replies are filtered by request number; failures go to
            // ServiceCallbacks(0) without that check.
            val successListener = EditorCallbackAdapter(AutocompleteResultHandler(addressAdapter))
            placesClient.findAutocompletePredictions(request)
              .addOnSuccessListener { response ->
                if (requestNumber == latestRequest) successListener.onSuccess(response)
              }
              .addOnFailureListener(ServiceCallbacks(0))
          }
          // This runs on every change, including those under three characters. venueInput also
          // has the shared watcher, so each change refreshes the state twice.
          refreshEditState()
        }
      })
      venueInput.setOnItemClickListener(PlaceSuggestionClickListener(addressAdapter, this@EditSubEventFragment, this))
      // These two fields react to touch rather than typing; CountryPickedListener and
      // StatePickedListener write the picked values back into them.
      emailInput.setOnTouchListener(CountryTouchListener(0, this, this@EditSubEventFragment))
      websiteInput.setOnTouchListener(StateTouchListener(0, this, this@EditSubEventFragment))
      nameLabel.setOnClickListener(ActionClickListener(this@EditSubEventFragment, 0))

      itemsList.layoutManager = LinearLayoutManager(context)
      // Adapter callbacks, in order: record a widget in widgetList, open a widget by id in the
      // widget editor, start a drag through touchHelper, and store the reordered list in widgets
      // before refreshing the save state.
      val widgetsAdapter = WidgetsSettingsAdapter(ArrayList(),
        { widgetsWithGallery: WidgetsWithGallery ->
          widgetList.add(widgetsWithGallery)
        },
        { id: Int ->
          findNavController().navigate(ActionEditSubEventFragmentToEditWidgetFragment(id, 0, menuSection.sectionId, true))
        },
        { viewHolder: RecyclerView.ViewHolder ->
          touchHelper.startDrag(viewHolder)
        },
        { list: List<WidgetsWithGallery> ->
          widgets = list
          refreshEditState()
        })
      itemsList.adapter = widgetsAdapter
      // Assigned after the adapter is built; the drag callback reads touchHelper only when a drag
      // starts, and by then it is set.
      touchHelper = ItemTouchHelper(ItemTouchCallback(widgetsAdapter))
      touchHelper.attachToRecyclerView(itemsList)
    }

    MainApp.instance.logSelectContent(R.string.event_type_open_screen_content_edit, "editor-item-sub-event", "User opens sub-event item editor screen!")
    return binding.root
  }

  /**
   * In public mode, countLabel shows totalGuests and fixed public texts. Otherwise visibleGuests
   * also fills the count placeholder, so with visibleGuests 12 both countLabel and dateLabel carry
   * 12.
   */
  fun updateVisibilityText() = binding.run {
    if (publicSwitch.isChecked) {
      countLabel.text = totalGuests.toString()
      dateLabel.text = getString(R.string.visible_to_all_guests)
      timeText.setText(R.string.public_event)
    } else {
      countLabel.text = visibleGuests.toString()
      dateLabel.text = getString(R.string.visible_to_x_guests, visibleGuests)
      timeText.setText(R.string.private_event)
    }
  }

  /**
   * Sets emailInput to the country's short name and refreshes the save state, then re-reads the
   * field. "us" in any case switches websiteInput's hint to the state label; anything else
   * switches it to the province label.
   */
  class CountryPickedListener(val binding: EventEditorBinding, val fragment: EditSubEventFragment): CountryPickerDialog.CountrySelectionListener {
    override fun onCountrySelected(country: Country) {
      binding.emailInput.setText(country.shortName)
      fragment.refreshEditState()
      val isUnitedStates = binding.emailInput.text.toString().equals("us", ignoreCase = true)
      if (isUnitedStates) {
        binding.websiteInput.hint = fragment.getString(R.string.state_state)
      } else {
        binding.websiteInput.hint = fragment.getString(R.string.state_province)
      }
    }
  }

  /**
   * Writes the state's long name into websiteInput and refreshes the save state.
   */
  class StatePickedListener(val binding: EventEditorBinding, val fragment: EditSubEventFragment): StatePickerDialog.OnStateSelectedListener {
    override fun onStateSelected(state: USState) {
      binding.websiteInput.setText(state.longName)
      fragment.refreshEditState()
    }
  }

  /**
   * A negative answer marks the form as changed; no other dialog button is overridden here.
   */
  internal class DirtyFlagCallback(val fragment: EditSubEventFragment): AlertBuilder.DialogCallbacks() {
    override fun onNegative() {
      fragment.hasChanges = true
    }
  }

  /**
   * Opens the widget editor for a new widget with id 0, the picked type id and subEventId, where
   * opening an existing row passes menuSection.sectionId instead.
   */
  class WidgetTypeSelectedListener(val fragment: EditSubEventFragment): WidgetTypePickerDialog.WidgetTypeDialogListener {
    override fun onWidgetTypeConfirmed(type: WidgetType) {
      fragment.findNavController().navigate(ActionEditSubEventFragmentToEditWidgetFragment(
          0, type.id, fragment.subEventId, true))
    }
  }

    /**
     * Behaves the same as DirtyFlagCallback: the negative button sets hasChanges.
     */
    internal class ReadyCallback(@JvmField val fragment: EditSubEventFragment) :
        AlertBuilder.DialogCallbacks() {

        override fun onNegative() {
            fragment.hasChanges = true
        }
    }

    /**
     * The network call runs on the IO dispatcher. Any status other than 1, or any exception, clears enabled,
     * including non-numeric label text failing toInt() or a null activity.
     */
    internal suspend fun eventModifyAsync() = withContext(Dispatchers.Main) {
        try {
            val eventId = getBaseActivity()!!.mainEvent.id
            // Reads the count GuestCountListener wrote into locationLabel; text "3" gives plusOne
            // 3.
            val plusOne = binding.locationLabel.text.toString().toInt()
            // Only the network call runs on IO; the status check and the enabled write run back on
            // Main.
            withContext(Dispatchers.IO) {
                MainApp.requireInstance().network.eventModifyAsync2(
                    authV = UsersRepository.email,
                    eventId = eventId,
                    plusOne = plusOne
                )
            }.let {
                val result: NetEmptyResult = it
                // Status 1 counts as success and leaves enabled unchanged.
                if (result.status != 1) {
                    enabled = false
                }
            }
        } catch (e: Exception) {
            enabled = false
        }
    }

}
