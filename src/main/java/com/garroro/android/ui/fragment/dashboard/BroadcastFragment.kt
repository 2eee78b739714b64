/*
 * Shows a screen where the host writes a message, picks the menu section it points to, and sends
 * it to guests as a push broadcast. onCreateView fills the section label and message from the
 * theme held in the activity's ThemeSelectionViewModel, starts watching login stats, and attaches
 * a popup list of section names to the label. sendBroadcast reads the label text back, turns it
 * into a MenuTypes name, posts the message through the network layer and reports the result in a
 * dialog. The label text is the state both steps share, so the popup entries and the when branches
 * must use the same string resources.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil.inflate
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.BroadcastBinding
import app.model.Broadcast
import app.model.GuestFilter
import app.ui.AlertBuilder
import com.garroro.android.util.ErrorFormatter
import com.garroro.android.R
import com.garroro.android.MainApp
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.viewmodels.ThemeSelectionViewModel
import com.garroro.datalayer.enums.BroadcastModes
import com.garroro.datalayer.enums.MenuTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BroadcastFragment : BaseFragment() {

  lateinit var binding: BroadcastBinding

  /**
   * Scoped to the activity, so other fragments of the same activity see the same selectedTheme;
   * the first access needs baseActivity to be non-null.
   */
  val viewModel by lazy {
    ViewModelProvider(baseActivity!!).get(ThemeSelectionViewModel::class.java)
  }

  /**
   * Copied from the view model on each view creation; when null, the label and editor keep their
   * layout defaults.
   */
  var selectedMenu: Broadcast? = null
  var activeCount = 0
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = inflate(inflater, R.layout.fragment_dashboard_broadcast, container, false)

    binding.fragment = this
    super.onCreateView(inflater, container, savedInstanceState)
    selectedMenu = viewModel.selectedTheme
    binding.titleText.applyCutoutTopMargin()


    // The stored section is compared with enum names, so "HOTELS" shows the hotels label, and any
    // unknown section falls to the informational label.
    selectedMenu?.let { obj ->
      when (obj.section) {
        MenuTypes.EVENTS.name -> {
          binding.hostText.text = getString(R.string.menubar_item_events)
        }
        MenuTypes.HOTELS.name -> {
          binding.hostText.text = getString(R.string.menubar_item_hotels)
        }
        MenuTypes.GUESTBOOK.name -> {
          binding.hostText.text = getString(R.string.menubar_item_guestbook)
        }
        MenuTypes.GALLERY.name -> {
          binding.hostText.text = getString(R.string.menubar_item_gallery)
        }
        MenuTypes.RSVP.name -> {
          binding.hostText.text = getString(R.string.menubar_item_rsvp)
        }
        MenuTypes.TRAVEL.name -> {
          binding.hostText.text = getString(R.string.menubar_item_travel)
        }
        MenuTypes.TOASTS.name -> {
          binding.hostText.text = getString(R.string.menubar_item_toasts)
        }
        else -> {
          binding.hostText.text = getString(R.string.na_informational)
        }
      }

      // doOnLayout runs the block once the editor has been laid out, or right away if it already
      // has been.
      binding.editor.doOnLayout {
        binding.editor.setText(obj.body)
      }
    }


    // The guests the message reaches (those signed in to the app), their count and share (DashboardObserver3 kind 0).
    GuestsStatRepository.observeLoginStats()
      .observe(viewLifecycleOwner, DashboardObserver3(0, this, binding))

    // Entry order is the row order of the popup; the first entry, the informational label, has no
    // branch in sendBroadcast and so sends a null section.
    val list = listOf(
      getString(R.string.na_informational),

      getString(R.string.menubar_item_rsvp),
      getString(R.string.menubar_item_events),
      getString(R.string.menubar_item_guestbook),
      getString(R.string.menubar_item_gallery),
      getString(R.string.menubar_item_travel),
      getString(R.string.menubar_item_hotels),

      getString(R.string.menubar_item_toasts)
    )
                    // Create a ListPopupWindow for category.
    val anchor = binding.footerDivider
    // Anchored to the footer divider and as wide as its parent, so the list opens below the
    // message area.
    val listPopupWindow = ListPopupWindow(anchor.context).apply {
      anchorView = anchor
      width = ViewGroup.LayoutParams.MATCH_PARENT
      setAdapter(ArrayAdapter(anchor.context, R.layout.list_pop_up_broadcast, list))
      setOnItemClickListener(CategoryItemClickListener(binding, list, this))
    }

    // Show the popup window list on click.
    binding.hostText.setOnClickListener {
      // Display the popup window list.
      listPopupWindow.show()
    }

    // Logged each time the view is created, including when returning from the back stack.
    MainApp.requireInstance().logSelectContent(
      R.string.event_type_open_screen_share,
      "broadcast-main", "User opens broadcast screen!"
    )
    return binding.root
  }


  /**
   * Runs on the view's lifecycle scope, so it stops if the view is destroyed before navigation.
   * Stored filters are cleared before the logged-in filter is added, so the guest list opens with
   * only that filter.
   */
  fun onGuestsClick() {

    viewLifecycleOwner.lifecycleScope.launch {

      MainApp.requireInstance().database.guestsDao()
              .deleteGuestFilters()

        GuestsStatRepository.addFilter(
          GuestFilter(0, getString(R.string.filter_logged_in_app), "")
        )
        withContext(Dispatchers.Main) {
          findNavController().navigate(R.id.action_broadcastFragment_to_guestsAllFragment)
        }
      }

  }

  /**
   * The read-only and message checks run only while an activity is attached; a blank message or
   * one over the editor's limit stops the send with an alert.
   */
  fun sendBroadcast()
  {
    // Checks only run while the activity is attached.
    baseActivity?.let { base ->
      if(base.mainEvent.isReadOnly) {
          base.showReadOnlyMessage()
          return
      }

      if (binding.editor.text.isNullOrEmpty() || binding.editor.isOverLimit()) {
        AlertBuilder(base)
          .setNegativeText(base.getString(android.R.string.ok))
          .setTitle(base.getString(R.string.message_is_required))
          .create().show()
        return
      }
    }

    // Matches the label's localized text, so "RSVP" text maps to MenuTypes.RSVP.name; any text
    // without a branch, such as the informational label, yields null.
    val section = when (binding.hostText.text) {
      getString(R.string.menubar_item_rsvp) -> MenuTypes.RSVP.name
      getString(R.string.menubar_item_events) -> MenuTypes.EVENTS.name
      getString(R.string.menubar_item_guestbook) -> MenuTypes.GUESTBOOK.name
      getString(R.string.menubar_item_gallery) -> MenuTypes.GALLERY.name
      getString(R.string.menubar_item_travel) -> MenuTypes.TRAVEL.name
      getString(R.string.menubar_item_toasts) -> MenuTypes.TOASTS.name
      getString(R.string.menubar_item_hotels) -> MenuTypes.HOTELS.name
      else -> null
    }
    // GlobalScope is not tied to this fragment, so the request and its dialogs continue after the
    // screen is closed.
    GlobalScope.launch(Dispatchers.Main) {
        try {

          val res = MainApp.requireInstance()
            .network.broadcastAsync(
              authV = UsersRepository.email,
              eventId = baseActivity!!.mainEvent.id,
              mode = BroadcastModes.SEND_PUSH,
              body = binding.editor.text ?: "",
              section = section
            )

          // A status of 1 means success; the title is pluralized by activeCount, and dismissing
          // with the negative button leaves the screen.
          if (res.status == 1) {
            AlertBuilder(baseActivity!!)
                    .setNegativeText(getString(R.string.got_it))
                    .setTitle(
                            resources.getQuantityString(R.plurals.notifications_sent,
                                    activeCount, activeCount))
                            .setListener(object : AlertBuilder.DialogCallbacks() {
                              override fun onNegative() {
                                baseActivity?.onBackPressed()
                              }
                            })
                            .create().show()
          } else {
            // Any other status shows the server's errors as formatted by ErrorFormatter.
            AlertBuilder(baseActivity!!)
              .setPositiveText(getString(R.string.ok))
              .setTitle(ErrorFormatter.format(res.errors))
              .create().show()
          }
          // Logged for both outcomes, but only when the request returned without throwing.
          MainApp.requireInstance().logShare("Send broadcast", res.status.toString())


        } catch (e: Exception) {
          // Any exception in the block, including one from baseActivity!!, ends here and shows a
          // toast only if an activity is still attached.
          baseActivity?.let {
            Toast.makeText(it, it.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
          }
        }

    }

  }



    companion object {

        const val initialCount = 0
    }

  /**
   * Called by the base class once the activity is ready, which fills in the event date.
   */
  override fun onBaseActivityReady(activity: BaseActivity, progress: Int) {

    binding.dateText.text = activity.mainEvent.date
  }

  override fun getToolbarBackground(): Int? {
    // context!! throws if the fragment is not attached when the toolbar color is requested.
    return ContextCompat.getColor(context!!, R.color.rsvp_background)
  }
}
