/*
 * On click, sends a response for this group and option naming the choice's widget and id, then
 * reports the choice to the holder's listener.
 */
package com.garroro.android.ui.viewholders

import android.view.View
import com.garroro.android.repo.RSVPsRepository
import com.garroro.datalayer.db.dto.RSVPWidgetChoice

class ChoiceClickListener2(
    val groupId: Int,
    val optionId: Int,
    val choice: RSVPWidgetChoice,
    val holder: AdapterViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        RSVPsRepository.responseRSVPQuestion(groupId, optionId, choice.widgetId, choice.id)
        holder.listener.onChoiceSelected(choice)
    }

}
