/*
 * Shows either the list of top-level sub-events or the page of a single sub-event, depending on
 * the "SUB_EVENT" argument. The id 0 (DEFAULT_ID) selects list mode. Tapping an item opens this
 * same destination with that item's id, which lands in single mode. In single mode, the one
 * sub-event's LiveData drives the title and a second observer.
 */
package com.garroro.android.ui.fragment.sections

import app.ui.adapters.SubEventListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.StoriesObserver
import app.databinding.SubEventBinding

class SubEventFragment : BaseFragment() {

    lateinit var binding: SubEventBinding

    /**
     * Stays 0 unless the "SUB_EVENT" argument names a sub-event.
     */
    var subEventId = DEFAULT_ID
    private var isMain: Boolean = false

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_sub_event,
                container,
                false
        )
        binding.lifecycleOwner = this
        // getInt returns 0 for a missing key, and the elvis covers absent arguments, so both cases
        // give list mode.
        subEventId = arguments?.getInt("SUB_EVENT") ?: DEFAULT_ID
        isMain = subEventId == DEFAULT_ID

        super.onCreateView(inflater, container, savedInstanceState)

        // The observer is registered in both modes but acts only in list mode. It builds a new
        // adapter on every emission.
        SubEventsRepository.observeSubEvents().observe(viewLifecycleOwner, Observer { subEvents ->
            if (isMain) {
                // Only sub-events whose parentId is 0, meaning those without a parent, are listed.
                val filteredList = subEvents.filter { it.parentId == DEFAULT_ID }
                binding.list.adapter = SubEventListAdapter(items = filteredList,
                        clickListener = { item ->
                            findNavController().navigate(R.id.action_global_subEventFragment,
                                    Bundle().apply { putInt("SUB_EVENT", item.id) })
                        }
                )
            }
        })

        binding.list.layoutManager = LinearLayoutManager(context)
        if (!isMain) {
            // The same LiveData gets two observers, one for the title text and one for the page
            // content.
            val subEvent = SubEventsRepository.observeSubEvent(subEventId)
            subEvent.observe(viewLifecycleOwner, Observer { currentEvent ->
                binding.title.text = currentEvent?.name
            })
            // The sub-event's page: its details and widgets (StoriesObserver kind 7).
            subEvent.observe(viewLifecycleOwner, StoriesObserver(this, 7))
        }

        updateImageVisibility(binding.image)

        binding.layout.minHeight = baseActivity!!.getNavigationOffset()

        MainApp.requireInstance().logSelectContent(
                R.string.event_type_open_screen_content,
                "section-sub-events-item",
                "User opens sub-events section item screen!"
        )

        return binding.root
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
