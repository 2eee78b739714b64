/*
 * Reacts to LiveData values in one of two ways, chosen by view. For 0 it reads the value as a list
 * of ints and starts observing sub-events for a group access screen through one LatestObservation
 * the observer keeps. For any other value it builds an alert dialog listing RSVP sub-events and
 * hooks the RSVP guests fragment's header views to it. What fragment and object_ hold depends on
 * view, so callers must pass types that match the code.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.garroro.android.ui.base.LatestObservation
import app.databinding.GroupAccessBinding
import app.ui.adapter.SubEventDialogAdapter
import com.garroro.android.R
import com.garroro.android.repo.SubEventsRepository
import com.garroro.android.ui.base.ClickHandler
import com.garroro.datalayer.db.dto.SubEvent

class DashboardObserver(
	private val view: Int,
	private val fragment: Any,
	private val object_: Any
) : Observer<Any?> {

	/**
	 * One instance per observer, so each onChanged passes its sub-events observation through the
	 * same object.
	 */
	private val subEventsObservation = LatestObservation()

	override fun onChanged(value: Any?) {
		when (view) {
			0 -> {
                val fragment = this.fragment as GroupAccessFragment
                val binding = this.object_ as GroupAccessBinding
                // A null value is passed on as null to GroupAccessObserver, not replaced by an
                // empty list.
                val list = value as List<Int>?
				SubEventsRepository.Companion.let { repository ->
					subEventsObservation.observe(repository.observeSubEvents(), fragment.viewLifecycleOwner,
						GroupAccessObserver(0, fragment, list, binding))
				}
			}
            else -> {
                // Here the roles swap: fragment must be a Context and object_ carries the
                // RSVPGuestsFragment.
                val context = fragment as Context
                val fragment = this.object_ as RSVPGuestsFragment
                // Keeps only sub-events with isRsvp set, and a null value gives an empty list; for
                // example three sub-events with one RSVP yield a single dialog row.
                val subEventList = (value as List<SubEvent>?)?.filter { it.isRsvp }.orEmpty()
                AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle).run {
                    val subEventAdapter = SubEventDialogAdapter(context, subEventList)
                    // Adapter and picker listener get the same filtered list, so a clicked row
                    // position indexes the same sub-event in both.
                    setAdapter(subEventAdapter, SubEventPickerListener(fragment, subEventList))
                    create().apply {
                        fragment.binding.run {
                            // Both header views get the created dialog and the code 5 through two
                            // different listener types.
                            headerView.setOnClickListener(ClickHandler(this@apply, 5))
                            headerIconView.setOnClickListener(ClickActionListener(this@apply, 5))
                        }
                    }
                }
			}
		}
	}
}
