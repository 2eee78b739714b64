/*
 * On click, sends a response carrying 0 where the choice id would go, then reports null to the
 * holder's listener as the selected choice.
 */
package com.garroro.android.ui.viewholders

import android.view.View
import com.garroro.android.repo.RSVPsRepository
import com.garroro.datalayer.db.dto.RSVPWidgetChoice

class ChoiceClickListener(
    val groupId: Int,
    val optionId: Int,
    val choice: RSVPWidgetChoice,
    val holder: AdapterViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        RSVPsRepository.responseRSVPQuestion(groupId, optionId, choice.widgetId, 0)
        holder.listener.onChoiceSelected(null)
    }

}
