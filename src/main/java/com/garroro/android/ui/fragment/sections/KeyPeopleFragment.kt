/*
 * Shows the key-people section as a two-column grid. It inflates the binding, starts a repository
 * refresh, and wires repository LiveData to the views for the lifetime of the view. The section id
 * from SectionsRepository is cached in groupId and passed to moves and deletes, with 0 used until
 * it arrives. Repository status goes through updateStatus, which shows, animates or hides the
 * loading banner. The adapter listener turns clicks into editor or gallery navigation, and turns
 * moves and deletes into repository calls inside coroutines scoped to the view lifecycle.
 */
package com.garroro.android.ui.fragment.sections

import app.ui.adapters.KeyPeopleAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.garroro.android.repo.SectionsRepository
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.KeyPeopleRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.dashboard.DashboardObserver2
import com.garroro.android.ui.fragment.editor.EditorCallbackAdapter
import com.garroro.android.ui.viewmodels.IndexViewModel
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.android.viewToBitmap
import com.garroro.android.withAlpha
import com.garroro.datalayer.enums.MenuTypes
import com.garroro.datalayer.enums.RepoStatus
import app.databinding.KeyPeopleBinding
import app.ui.AlertBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.model.KeyPerson
import app.ui.adapter.SectionSpanLookup
import app.ui.adapter.SwipeActionCallback

class KeyPeopleFragment : BaseFragment() {

    /**
     * Coroutine that animates the loading dots. Every status change cancels it before any new one
     * starts, so this fragment never runs more than one loop at a time.
     */
    private var loadJob: Job? = null
    lateinit var binding: KeyPeopleBinding
    /**
     * Stays null until the section observer first fires. After that it holds the section id, or 0
     * when no section exists.
     */
    var groupId: Int? = null
    lateinit var adapter: KeyPeopleAdapter

    override fun onBaseActivityReady(activity: BaseActivity, index: Int) {
        // binding is lateinit, so this throws if it runs before onCreateView has assigned it.
        binding.imageView.setBackgroundColor(activity.guestStats.primaryColor.withAlpha(factor = 0.8f))
    }

    /**
     * The run block has the binding as its receiver, so bare names such as recyclerView,
     * loadingIndicator and root refer to the binding's views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = DataBindingUtil.inflate<KeyPeopleBinding>(inflater, R.layout.fragment_section_key_people, container, false).run {
        binding = this
        // Gives the layout's data-binding expressions a reference to this fragment.
        keyPeopleFragment = this@KeyPeopleFragment

        super.onCreateView(inflater, container, savedInstanceState)

        KeyPeopleRepository.refreshIfStale()

        // A null value means group 0.
        SectionsRepository.observeSectionByType(MenuTypes.KEYPPL.name).observe(viewLifecycleOwner, Observer {
            groupId = it?.sectionId ?: 0
        })

        // The people (observeGroups) feed kind 10, which observes the groups with them and
        // fills the adapter, adding an "add person" row per group when the activity allows edits.
        KeyPeopleRepository.observeGroups().observe(viewLifecycleOwner, DashboardObserver2(this@KeyPeopleFragment, 10))

        // Every emission goes to updateStatus, including null, which falls into its default branch
        // and hides the banner.
        KeyPeopleRepository.status.observe(viewLifecycleOwner, Observer { updateStatus(it) })
        loadingIndicator.applyCutoutTopMargin()

        // Layout manager
        val layoutManager = GridLayoutManager(context!!, 2)

        // Adapter
        val adapterListener = object : KeyPeopleAdapter.Listener {
            override fun onPersonClick(keyPerson: KeyPerson) {
                getBaseActivity()!!.run {
                    // A bitmap of the current screen goes into the activity-scoped MenuViewModel
                    // before navigating, so it outlives this fragment's view.
                    ViewModelProvider(this).get(MenuViewModel::class.java).run { setMenuImage(this@KeyPeopleFragment.binding.fragmentContainer.viewToBitmap()) }
                }
                this@KeyPeopleFragment.findNavController().navigate(
                    R.id.action_global_editKeyPersonFragment,
                    Bundle().apply {
                        // The editor gets both the person id and the person's own group id as
                        // arguments.
                        putInt("keyPersonId", keyPerson.id)
                        putInt("groupId", keyPerson.groupId)
                    }
                )
            }

            override fun onPersonLongClick(keyPerson: KeyPerson) {
                // The long-pressed person's id is set as the index in the activity-scoped
                // IndexViewModel. The same id is then passed as itemId to the gallery, which is
                // opened with galleryType 2.
                ViewModelProvider(getBaseActivity()!!).get(IndexViewModel::class.java).run {
                    keyPerson.id.also { id ->
                        setIndex(id)
                        getBaseActivity().run {
                            ViewModelProvider(this!!).get(MenuViewModel::class.java).run { setMenuImage(this@KeyPeopleFragment.binding.fragmentContainer.viewToBitmap()) }
                        }
                        this@KeyPeopleFragment.findNavController().navigate(
                            R.id.action_global_imageGalleryFragment,
                            Bundle().apply {
                                putInt("galleryType", 2)
                                putInt("itemId", id)
                            }
                        )
                    }
                }
            }

            override fun onPersonMoved(keyPerson: KeyPerson, toGroup: Int, toPosition: Int) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // This runs in the view lifecycle scope, so destroying the view cancels it.
                    // While groupId is still null, the move is sent with eventId 0.
                    KeyPeopleRepository.moveKeyPerson(keyPerson, toGroup, toPosition, eventId = groupId ?: 0)
                }
            }

            override fun onPersonSelected(keyPerson: KeyPerson?) {
                // Editing counts as allowed only when the activity and its mainEvent both exist
                // and isReadOnly is false. If there is no activity, editable is false and the
                // null-safe call shows nothing.
                val editable = getBaseActivity()?.mainEvent?.isReadOnly?.not() ?: false
                if (!editable) {
                    getBaseActivity()?.showReadOnlyMessage()
                } else {
                    AlertBuilder(getBaseActivity()!!).also {
                        // The "yes" label is on the negative button, so the deletion runs from
                        // onNegative.
                        it.negativeText = getString(R.string.yes)
                        it.title = getString(R.string.delete_person_confirm)
                        it.listener = object : AlertBuilder.DialogCallbacks() {
                            override fun onNegative() {
                                viewLifecycleOwner.lifecycleScope.launch {
                                    // If keyPerson is null, the coroutine returns without deleting
                                    // anything. Otherwise the delete uses groupId, or 0 while it
                                    // is unset.
                                    KeyPeopleRepository.deleteKeyPerson(groupId = groupId ?: 0, person = keyPerson ?: return@launch)
                                }
                            }
                        }
                        it.create().show()
                    }
                }
            }
        }

        // Adapter...
        adapter = KeyPeopleAdapter(activity = getBaseActivity()!!, listener = adapterListener).also {
            // Sections with no people are still shown.
            it.showEmptySections = true
            it.layoutManager = layoutManager
            // The span lookup gets the adapter so it can size each row within the grid's two
            // columns.
            layoutManager.spanSizeLookup = SectionSpanLookup(keyPeopleAdapter = it)
        }

        // Recycler view...
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // Add swipe callback...
        ItemTouchHelper(SwipeActionCallback(listener = adapter, activity = getBaseActivity()!!)).attachToRecyclerView(recyclerView)

        refreshLayout.setOnRefreshListener(EditorCallbackAdapter(this))
        updateImageVisibility(addButton)
        // The container's minimum height is set to the activity's navigation offset.
        fragmentContainer.setMinHeight(getBaseActivity()!!.getNavigationOffset())

        // Analytics...
        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_section, "section-key-people", "User opens key people section screen!")

        // root is the value of the run block, so it becomes the view returned by onCreateView.
        root
    }

    fun updateStatus(status: RepoStatus?) {
        // Only recyclerView is a target, so just its movement is animated when the banner's
        // visibility changes.
        TransitionManager.beginDelayedTransition(
            binding.fragmentContainer,
            AutoTransition().also {
                it.addTarget(binding.recyclerView)
            }
        )
        when (status) {
            RepoStatus.LOADING -> {
                // Animates the trailing dots of the loading text while the view is attached
                loadJob?.cancel()
                // The loop runs on Main until the job is cancelled or the fragment loses its
                // context. count starts at 1, and count % 4 gives 1, 2, 3, 0 dots, so the text
                // shows ".", "..", "..." and then no dots. Each step lasts 500 ms, so one cycle
                // takes 2 s.
                loadJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    var count = 1
                    while (isActive && context != null) {
                        val dots = ".".repeat(count++ % 4)
                        binding.loadingIndicator.text = getString(R.string.loading_with_end, dots)
                        delay(500)
                    }
                }
                binding.loadingIndicator.isVisible = true
            }
            // On error the banner stays visible, but with the cached-data message in place of the
            // animation.
            RepoStatus.ERROR -> {
                loadJob?.cancel()
                binding.loadingIndicator.text = getString(R.string.using_cached_data_please_check_network_connection_and_try_again)
                binding.loadingIndicator.isVisible = true
            }
            else -> {
                // Any other status, null included, stops the animation and hides the banner with
                // GONE, so the list takes back its space.
                loadJob?.cancel()
                binding.loadingIndicator.text = getString(R.string.load_success)
                binding.loadingIndicator.isGone = true
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
