/*
 * Shows the guest book. On view creation it asks the repository to reload stale data, observes the
 * section settings, the entries and the load status, and sets up a list whose items can be opened
 * in the image gallery or deleted after a confirmation. The load status reaches onStatusChanged
 * through the companion forwarder and drives the subtitle, while loadJob holds the running dots
 * animation. Every status branch cancels that job first, so at most one animation runs. Styling
 * waits for onBaseActivityReady, and every observer is tied to the view lifecycle, so all of them
 * stop when the view is destroyed.
 */
package com.garroro.android.ui.fragment.sections

import app.ui.adapters.GuestBookAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMarginToAll
import com.garroro.android.repo.GuestBookRepository
import com.garroro.android.ui.adapter.dashboard.DashboardChangeObserver
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.DispatchingObserver
import com.garroro.android.ui.fragment.dashboard.FragmentObserver
import com.garroro.android.ui.viewmodels.IndexViewModel
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.android.viewToBitmap
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes
import com.garroro.datalayer.enums.RepoStatus
import com.bumptech.glide.Glide
import app.databinding.GuestBookBinding
import app.ui.AlertBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import listeners.GuestBookRefreshListener
import app.model.GuestBook

class GuestBookFragment : BaseFragment() {

    /**
     * Set in onCreateView. onStatusChanged and the list callbacks read it, so they need the view
     * to exist.
     */
    lateinit var binding: GuestBookBinding
    var adapter: GuestBookAdapter? = null
    /**
     * The coroutine that animates the loading text; each status change replaces or cancels it.
     */
    private var loadJob: Job? = null

    fun onStatusChanged(status: RepoStatus?) {
        // Only the list is a target, so a status change animates the list while the subtitle
        // changes without animation.
        val transition = AutoTransition()
        transition.addTarget(binding.guestsList)
        TransitionManager.beginDelayedTransition(binding.container, transition)
        when (status) {
            RepoStatus.LOADING -> {
                // Animates the trailing dots of the loading text while the fragment is attached
                loadJob?.cancel()
                loadJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    // counter % 4 cycles the number of dots through 1, 2, 3 and 0, one step every
                    // 500 ms. The loop stops when the job is cancelled, when the view's lifecycle
                    // scope ends, or once the fragment loses its context.
                    var counter = 1
                    while (isActive && context != null) {
                        binding.subtitle.text =
                            getString(R.string.loading_with_end, ".".repeat(counter % 4))
                        delay(500)
                        counter++
                    }
                }
                binding.subtitle.visibility = View.VISIBLE
            }
            RepoStatus.ERROR -> {
                loadJob?.cancel()
                binding.subtitle.text = getString(R.string.using_cached_data_please_check_network_connection_and_try_again)
                binding.subtitle.visibility = View.VISIBLE
            }
            else -> {
                loadJob?.cancel()
                binding.subtitle.text = getString(R.string.load_success)
                binding.subtitle.visibility = View.GONE
            }
        }
    }

    /**
     * first throws NoSuchElementException when no TITLE2 font exists, so one must be configured.
     * The subtitle takes that font's colour.
     */
    override fun onBaseActivityReady(baseActivity: BaseActivity, menuBarHeight: Int) {
        val defaultFont = baseActivity.guests.first { it.type == FontTypes.TITLE2.type }
        binding.emptyMessage.setFont(defaultFont)
        binding.subtitle.setTextColor(defaultFont.color)
        val configuration = baseActivity.guestStats
        binding.root.setBackgroundColor(configuration.backgroundColor)
        val displayMetrics = baseActivity.resources?.displayMetrics
        val avatarUrl = if (displayMetrics == null) {
            baseActivity.guestStats.pickBackgroundImage(null)
        } else {
            // The 1F factor makes the ratio a float, so 1920 by 1080 gives about 1.78 rather than
            // the integer 1.
            val ratio = displayMetrics.heightPixels * 1F / displayMetrics.widthPixels
            baseActivity.guestStats.pickBackgroundImage(ratio)
        }
        Glide.with(baseActivity)
            .asDrawable()
            .load(avatarUrl)
            .into(binding.image)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_section_guest_book, container, false)
        binding.setFragment(this)
        super.onCreateView(inflater, container, savedInstanceState)
        GuestBookRepository.loadIfStale()
        val liveData = MainApp.requireInstance().database.sectionsDao().getSectionsByType(MenuTypes.GUESTBOOK.name)
        liveData.observe(viewLifecycleOwner, DashboardChangeObserver(this, 15))
        GuestBookRepository.observeGuestBook().observe(viewLifecycleOwner, DispatchingObserver(this, 6))
        GuestBookRepository.status.observe(viewLifecycleOwner, FragmentObserver(this, 10))
        listOf(binding.subtitle, binding.emptyMessage).applyCutoutTopMarginToAll()
        // context!! throws if the fragment is not attached.
        val manager = LinearLayoutManager(context!!)
        binding.guestsList.layoutManager = manager
        adapter = GuestBookAdapter(emptyList(), object : GuestBookAdapter.Listener {
            override fun onEdit(item: GuestBook) {
                // Passes the item id and a bitmap of the current screen through view models scoped
                // to the activity, then navigates with the item id also in the arguments.
                val activity1 = baseActivity
                val viewModel = ViewModelProvider(activity1!!)
                viewModel.get(IndexViewModel::class.java).setIndex(item.id)
                val viewModelProvider = ViewModelProvider(baseActivity!!)
                viewModelProvider[MenuViewModel::class.java].setMenuImage(binding.container.viewToBitmap())
                val callback = findNavController()
                val bundle = Bundle()
                bundle.putInt("galleryType", 3)
                bundle.putInt("itemId", item.id)
                callback.navigate(R.id.action_global_imageGalleryFragment, bundle)
            }

            override fun onDelete(item: GuestBook) {
                val activity = baseActivity
                val event = activity?.mainEvent
                // Deleting is only allowed for an editable event
                if (activity == null || event == null || event.isReadOnly) {
                    baseActivity?.showReadOnlyMessage()
                    return
                }
                val builder = AlertBuilder(baseActivity!!)
                // The "yes" label sits on the negative button, so the deletion runs from
                // onNegative.
                builder.negativeText = getString(R.string.yes)
                builder.title = getString(R.string.delete_guestbook_item_confirm)
                builder.listener = object : AlertBuilder.DialogCallbacks() {
                    override fun onNegative() {
                        // Runs in the view's lifecycle scope, so the coroutine is cancelled if the
                        // view is destroyed first.
                        viewLifecycleOwner.lifecycleScope.launch { GuestBookRepository.deleteGuestBook(item) }
                    }
                }
                builder.create().show()
            }
        })
        binding.guestsList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(GuestBookRefreshListener(binding))
        updateImageVisibility(binding.backButton)
        val menuBarHeight = baseActivity!!.getNavigationOffset()
        binding.container.minHeight = menuBarHeight
        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_section, "section-guestbook", "User opens guestbook section screen!")
        return binding.root
    }

    companion object {
        // FragmentObserver type 10: the repository status of the guest book.
        fun onStatusChanged(fragment: GuestBookFragment, status: RepoStatus?) = fragment.onStatusChanged(status)
    }
}
