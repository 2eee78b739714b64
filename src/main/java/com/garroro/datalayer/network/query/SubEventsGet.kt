/*
 * Turns one network response, made of a section id and its sub-events, into flat lists of database
 * rows, with one method per row kind. Each method walks every sub-event and maps its nested RSVP
 * widgets, choices, flags or loosely typed widget maps into rows. Children are linked to parents
 * by ids from the response: the sub-event id becomes parentId, and the RSVP or widget id becomes
 * widgetId. The methods share no state and can be called in any order, and none of them reads
 * section_id. Widget maps are read with hard casts that expect numbers as Double, so a required
 * key that is missing or has another type throws.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.db.dto.RSVPWidgetChoice
import com.garroro.datalayer.db.dto.RSVPWidgetFlag
import com.garroro.datalayer.db.dto.RSVPWidgetOnly
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.db.dto.Widgets
import com.garroro.datalayer.db.dto.WidgetsGalleryItems
import com.garroro.datalayer.enums.YorN
import com.garroro.datalayer.network.inner.NetSubEvent

import util.AnyCasts

import com.garroro.datalayer.network.NetQuery

data class SubEventsGet(var section_id: Int, var subevents: List<NetSubEvent>) : NetQuery {

  /**
   * Builds one row per RSVP widget. Position is the widget's index inside its own sub-event's list
   * and restarts at 0 for each sub-event, so two sub-events with two widgets each give positions
   * 0,1,0,1. enabled is true only for the value 1, and guestId is always 0. A sub-event with null
   * widgets_rsvp adds nothing.
   */
  fun toDbRsvpWidgets(): List<RSVPWidgetOnly> {
    val result = arrayListOf<RSVPWidgetOnly>()
    subevents.forEach { subEvent ->
      val resultJob = subEvent.widgets_rsvp?.mapIndexed { index, netWidgetRsvp ->
        RSVPWidgetOnly(
            id = netWidgetRsvp.id,
            type = netWidgetRsvp.type.name,
            typeId = netWidgetRsvp.type_id,
            title = netWidgetRsvp.title,
            title2 = netWidgetRsvp.title2,
            text = netWidgetRsvp.text,
            enabled = (netWidgetRsvp.enabled == 1),
            position = index,
            parentId = subEvent.id,
            guestId = 0
        )
      } ?: emptyList()
      result.addAll(resultJob)
    }
    return result
  }

  /**
   * Choices from all RSVP widgets are flattened into one list. Position comes from the choice's
   * own w field, not from its index in the list. A null widgets_rsvp or null choices contributes
   * an empty list rather than failing.
   */
  fun toDbRVPWidgetChoices(): List<RSVPWidgetChoice> {
    val result = arrayListOf<RSVPWidgetChoice>()
    subevents.forEach { subEvent ->
      val resultJob = subEvent.widgets_rsvp?.flatMap { netWidgetRsvp ->
        netWidgetRsvp.choices?.map { choice ->
          RSVPWidgetChoice(
              id = choice.id,
              name = choice.name,
              position = choice.w,
              widgetId = netWidgetRsvp.id,
              tally = choice.tally,
              chosen = (choice.chosen == 1)
          )
        } ?: listOf<RSVPWidgetChoice>()
      } ?: listOf<RSVPWidgetChoice>()
      result.addAll(resultJob)
    }
    return result
  }

  /**
   * Every flag row gets id 0 and guestId 0. Only the name comes from the flag, and widgetId comes
   * from the widget that owns it.
   */
  fun toDbRsvpWidgetFlags(): List<RSVPWidgetFlag> {
    val result = arrayListOf<RSVPWidgetFlag>()
    subevents.forEach { subEvent ->
      val resultJob = subEvent.widgets_rsvp?.flatMap { netWidgetRsvp ->
        netWidgetRsvp.flags?.map { flag ->
          RSVPWidgetFlag(
              id = 0,
              widgetId = netWidgetRsvp.id,
              guestId = 0,
              name = flag.name
          )
        } ?: listOf<RSVPWidgetFlag>()
      } ?: listOf<RSVPWidgetFlag>()
      result.addAll(resultJob)
    }
    return result
  }

  /**
   * A null tz is stored as "" and addressCountryShort is always null. Public and rsvp are true only for Y,
   * and is_main and rsvp_adultsonly only for 1.
   */
  fun toDbSubEvents(): List<SubEvent> {
    val result = arrayListOf<SubEvent>()
    subevents.forEach { subEvent ->
      val subEventDB = SubEvent(
          id = subEvent.id,
          isMain = (subEvent.is_main == 1),
          name = subEvent.name,
          position = subEvent.weight,
          venue = subEvent.venue,
          url = subEvent.url,
          isPublic = (subEvent.public == YorN.Y),
          isRsvp = (subEvent.rsvp == YorN.Y),
          rsvpByTs = subEvent.rsvpby_ts,
          isRsvpAdultsOnly = (subEvent.rsvp_adultsonly == 1),
          timezone = subEvent.tz ?: "",
          timeStart = subEvent.ts_start,
          timeEnd = subEvent.ts_end,
          addressLine1 = subEvent.address?.line1,
          addressLine2 = subEvent.address?.line2,
          addressCity = subEvent.address?.city,
          addressState = subEvent.address?.state,
          addressZip = subEvent.address?.zip,
          addressCountry = subEvent.address?.country,
          addressCountryShort = null,
          addressPhone = subEvent.address?.phone,
          host = subEvent.host
      )
      result.add(subEventDB)
    }
    return result
  }

  /**
   * Gallery rows come from two arrays in each widget map, "pics" and "media". Within one
   * sub-event, every pics row comes before every media row. A key that is absent or not a list
   * yields nothing, because of the safe cast.
   */
  fun toDbWidgetGallery(): List<WidgetsGalleryItems> {
    val result = arrayListOf<WidgetsGalleryItems>()
    subevents.forEach { subEvent ->
      val resultJob = arrayListOf<WidgetsGalleryItems>()
      // Numeric fields arrive as Double and are truncated with toInt, so 640.0 becomes 640.
      // widgetId is read from the enclosing widget map's "id", not from the item.
      val resultJob1 = AnyCasts.asList(subEvent.widgets).flatMap { map ->
        (map["pics"] as? List<Map<String, Any?>>)?.map { mapp ->
          WidgetsGalleryItems(
              id = 0,
              url = mapp["url"] as String,
              urlThumbnail = mapp["url_t"] as String?,
              width = (mapp["width"] as Double?)?.toInt(),
              height = (mapp["height"] as Double?)?.toInt(),
              mediaId = (mapp["media_id"] as Double?)?.toInt(),
              widgetId = (map["id"] as Double).toInt()
          )
        } ?: emptyList()
      }
      resultJob.addAll(resultJob1)
      // Runs the same mapping as the pics pass over the "media" array and appends its rows after
      // them.
      val resultJob2 = AnyCasts.asList(subEvent.widgets).flatMap { map ->
        (map["media"] as? List<Map<String, Any?>>)?.map { mapp ->
          WidgetsGalleryItems(
              id = 0,
              url = mapp["url"] as String,
              urlThumbnail = mapp["url_t"] as String?,
              width = (mapp["width"] as Double?)?.toInt(),
              height = (mapp["height"] as Double?)?.toInt(),
              mediaId = (mapp["media_id"] as Double?)?.toInt(),
              widgetId = (map["id"] as Double).toInt()
          )
        } ?: emptyList()
      }
      resultJob.addAll(resultJob2)
      result.addAll(resultJob)
    }
    return result
  }

  /**
   * Builds exactly one row per widget map, because each lambda returns a one-element list.
   * Position is the map's index within its sub-event, and section is always "SUB_EVENTS".
   */
  fun toDbWidgets(): List<Widgets> {
    val result = arrayListOf<Widgets>()
    subevents.forEach { subEvent ->
      val resultJob = AnyCasts.asList(subEvent.widgets).flatMapIndexed { index, map ->
        val rgb = map["rgb"] as? List<Double>
        listOf(Widgets(
            id = (map["id"] as Double).toInt(),
            section = "SUB_EVENTS",
            type = map["type"] as String,
            tid = (map["tid"] as Double).toInt(),
            icon = map["fa_icon"] as String?,
            title = map["title"] as String?,
            title2 = map["title2"] as String?,
            text = map["text"] as String?,
            link = map["link"] as String?,
            linkName = map["link_name"] as String?,
            url = map["url"] as String?,
            notes = map["notes"] as String?,
            rgb = rgb?.joinToString(","),
            position = index,
            parentId = subEvent.id
        ))
      }
      result.addAll(resultJob)
    }
    return result
  }

}
