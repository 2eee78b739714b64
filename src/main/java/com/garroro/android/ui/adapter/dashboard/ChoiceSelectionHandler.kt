/*
 * Handles a choice tap by marking the adapter's choice with the matching id as chosen and clearing
 * every other one, then handing the whole list to the RSVP repository.
 */
package com.garroro.android.ui.adapter.dashboard

import com.garroro.android.repo.RSVPsRepository
import com.garroro.datalayer.db.dto.RSVPWidgetChoice

class ChoiceSelectionHandler(val adapter: WidgetAnswerAdapter) :
    WidgetAnswerAdapter.ChoiceSelectionListener {

    override fun onChoiceSelected(choice: RSVPWidgetChoice?) {
        adapter.choices.onEach {
            it.chosen = it.id == choice?.id
        }
        RSVPsRepository.updateChoices(adapter.choices)
    }
}
