/*
 * Turns one network widget query result into three kinds of database rows, each method reading the
 * same items list: choice rows from each widget's choices, one flag row per widget sharing the
 * single flags value, and one widget row per item. The methods share no state and can be called in
 * any order, and each stamps the caller's guest id on every row.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.db.dto.RSVPWidgetChoice
import com.garroro.datalayer.db.dto.RSVPWidgetFlag
import com.garroro.datalayer.db.dto.RSVPWidgetOnly
import com.garroro.datalayer.enums.WidgetRsvpFlags
import com.garroro.datalayer.network.inner.NetWidgetRsvp
import com.garroro.datalayer.network.NetQuery

data class RsvpWidgetsGet (
    var items:List<NetWidgetRsvp>,
    var flags: WidgetRsvpFlags
): NetQuery {
    /**
     * Flattens every widget's choices into one list in widget order; a widget with null choices
     * adds nothing, and chosen becomes true only when it equals 1.
     */
    fun toDbWidgetChoices(guestId: Int): List<RSVPWidgetChoice>{
        val result = mutableListOf<RSVPWidgetChoice>()
        items.forEach {w->
            val list = w.choices?.map { choice->
                RSVPWidgetChoice(
                    choice.id,
                    choice.name,
                    choice.w,
                    w.id,
                    choice.tally,
                    choice.chosen == 1,
                    guestId
                )
            }?: emptyList()
            result.addAll(list)
        }
        return result
    }

    fun toDbWidgetFlags(guestId: Int): List<RSVPWidgetFlag>{
        // Every row gets id 0 and the same flag name, whatever the widget.
        val flagStr = flags.name
        return items.map { RSVPWidgetFlag(id=0, widgetId = it.id, guestId = guestId, name = flagStr) }
    }

    /**
     * Builds one row per widget, each tied to the given sub-event and guest, with enabled always
     * true.
     */
    fun toDbWidgetOnly(subEventId: Int, guestId: Int): List<RSVPWidgetOnly>{
        return items.map {
            RSVPWidgetOnly(
                id = it.id,
                type = it.type.name,
                typeId = it.type_id,
                title = it.title,
                title2 = it.title2,
                // falls back to the widget text when no answer was given
                text = if(it.answer.isNullOrEmpty()) it.text else it.answer,
                enabled = true,
                position = it.w,
                parentId = subEventId,
                guestId = guestId
            )
        }
    }
}
