/*
 * Edits the countdown section and saves it. The view is built from the countdown settings layout
 * and observes the countdown section and the sub-events for its view's lifetime. Clicks on the
 * action are routed through a listener tagged 9. Saving sends two updates in parallel on IO
 * threads, and both write the shared saveOk flag. After both finish, the code reloads sections and
 * stores the event info it fetches. The screen closes only if neither update failed.
 */
package com.garroro.android.ui.fragment.editor.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ShowSectionBaseBinding
import app.model.Section
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.DispatchingObserver
import com.garroro.android.ui.fragment.dashboard.ClickActionListener
import com.garroro.android.ui.fragment.dashboard.FragmentObserver
import com.garroro.datalayer.enums.MenuTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountSettingsFragment : BaseFragment() {
  lateinit var binding: ShowSectionBaseBinding
  /**
   * This is set from the main event in onBaseActivityReady and stays 0 until that runs.
   */
  var eventId = 0
  var countdownId = 0
  lateinit var menuSection: Section
  /**
   * Each save resets this to true. After that, either job can only set it to false, so one failed
   * update is enough to show the error toast.
   */
  var saveOk = true
  override fun onBaseActivityReady(activity: BaseActivity, filter: Int) {
    eventId = activity.mainEvent.id
  }

  override fun getToolbarBackground() = ContextCompat.getColor(context!!, R.color.rsvp_background)
  override fun isPlusOneFragment() = true
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_countdown, container, false)
    super.onCreateView(inflater, container, savedInstanceState)
    // Both observers are tied to viewLifecycleOwner, so they stop delivering once the fragment's
    // view is destroyed.
    SectionsRepository.observeSectionByType(MenuTypes.COUNTDOWN.name).observe(viewLifecycleOwner, DispatchingObserver(this, 4))
    SubEventsRepository.observeSubEvents().observe(viewLifecycleOwner, FragmentObserver(this, 5))
    binding.toggle.applyCutoutTopMargin()
    MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_section_edit, "editor-section-countdown", "User opens countdown section editor screen!")
    return binding.root
  }

  override fun getActionClickListener() = ClickActionListener(this, 9)
  fun onSaveClick() {
    val activity = getBaseActivity()
    val mainEvent = activity?.mainEvent
    // With no activity, no main event, or a read-only event, nothing is sent and only the
    // read-only message is shown.
    if (activity == null || mainEvent == null || mainEvent.isReadOnly) {
      getBaseActivity()?.showReadOnlyMessage()
    } else {
      // The application context is captured once here, and both error toasts below use it.
      val appContext = getBaseActivity()?.applicationContext
      saveOk = true
      getBaseActivity()?.showProgress()
      GlobalScope.launch(Dispatchers.Main) {
        try {
          // Both updates run in parallel; any failure clears saveOk.
          val editJob = GlobalScope.async(Dispatchers.IO) {
            try {
              val result = MainApp.requireInstance().network.countdownModifyAsync(UsersRepository.email, eventId, countdownId)
              if (result.status != 1) {
                saveOk = false
              }
            } catch (e: Exception) {
              saveOk = false
            }
          }
          val modifyJob = GlobalScope.async(Dispatchers.IO) {
            try {
              // The toggle is sent as 1 for on and 0 for off. If menuSection is still unassigned
              // here, the access throws, the catch below sets saveOk to false, and the save
              // reports a network error.
              val isSubTitleOn = if (binding.toggle.isChecked) 1 else 0
              val subTitle = binding.editor.text
              val result = MainApp.requireInstance().network.sectionModifyAsync2(UsersRepository.email, eventId, menuSection.sectionId, isSubTitleOn, subTitle)
              if (result.status != 1) {
                saveOk = false
              }
            } catch (e: Exception) {
              saveOk = false
            }
          }
          // Each job catches its own exceptions, so these awaits only wait. Both jobs are already
          // running, so the order of the awaits does not change the total time.
          modifyJob.await()
          editJob.await()
          SectionsRepository.loadFromNet()
          // If the response has no event payload, the locally stored current event is left as it
          // was.
          val result = MainApp.requireInstance().network.eventInfoAsync(eventId, 1)
          val eventInfoData = result.result
          val mainEventData = eventInfoData?.event
          if (mainEventData != null) {
            // This coroutine runs on Main, so the conversion and the database write are moved to
            // the IO dispatcher.
            withContext(Dispatchers.IO) {
              val event = mainEventData.toMainEvent()
              MainApp.requireInstance().database.eventsDao().setCurrentEvent(event)
            }
          }
          getBaseActivity()?.hideProgress()
          // On failure the progress is hidden and a toast is shown, but the fragment stays open so
          // the user can save again.
          if (saveOk) {
            getBaseActivity()?.finishWithProgressHidden()
          } else {
            Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_SHORT).show()
          }
        } catch (e: Exception) {
          getBaseActivity()?.hideProgress()
          Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_SHORT).show()
        }
      }
    }
  }
}
