package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import app.model.RsvpWidget
import com.garroro.datalayer.db.dto.RSVPWidgetChoice
import com.garroro.datalayer.db.dto.RSVPWidgetFlag
import com.garroro.datalayer.db.dto.RSVPWidgetOnly
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.db.dto.Widgets
import com.garroro.datalayer.db.dto.WidgetsGalleryItems
import com.garroro.datalayer.db.dto.WidgetsWithGallery

/**
 * The default methods chain the abstract operations. Each suspend call finishes before the next
 * starts, so the steps run in the order written.
 */
interface SubEventsDao {
   abstract fun observeAllSubEvents(): LiveData<List<SubEvent>>

   abstract fun observeSubEventById(id: Int): LiveData<SubEvent?>

   suspend fun insertSubEvent(subEvent: SubEvent)

   suspend fun deleteAllSubEvents()

   suspend fun insertSubEvents(items: List<SubEvent>)

   abstract fun observeWidgetsForEvent(eventId: Int): LiveData<List<WidgetsWithGallery>>

   abstract suspend fun insertWidgets(widgets: List<Widgets>)

   suspend fun insertGalleryItems(items: List<WidgetsGalleryItems>)

   abstract fun observeGalleryItemsById(id: Int): LiveData<List<Int>>

   suspend fun countWidgets(): Int

   suspend fun deleteWidgets()

   /** Removes the widgets rows of one section; the other sections' rows stay. */
   suspend fun deleteWidgetsBySection(section: String)

   // Clears sub-events, their widgets and RSVP flags, then inserts the given data.
   suspend fun updateSubEvents(
      subEvents: List<SubEvent>,
      widgets: List<Widgets>,
      galleryItems: List<WidgetsGalleryItems>,
      rsvpOnly: List<RSVPWidgetOnly>,
      rsvpFlags: List<RSVPWidgetFlag>,
      rsvpChoices: List<RSVPWidgetChoice>
   ) {
      // All deletes run before any insert. Otherwise the new rows would be wiped by the deletes
      // that follow.
      deleteAllSubEvents()
      deleteWidgetsBySection("SUB_EVENTS")
      // Only RSVP flags are cleared. RSVP-only widgets and choices are inserted on top of whatever
      // is already stored.
      deleteRsvpFlags()
      insertSubEvents(subEvents)
      insertWidgets(widgets)
      insertGalleryItems(galleryItems)
      // Here choices are inserted before flags, but updateData inserts flags first.
      insertRsvpOnlyWidgets(rsvpOnly)
      insertRsvpChoices(rsvpChoices)
      insertRsvpFlags(rsvpFlags)
   }

   // Runs updateEventFlags for the id range, then inserts the RSVP data.
   suspend fun updateData(
      fromId: Int,
      toId: Int,
      rsvpOnly: List<RSVPWidgetOnly>,
      rsvpFlags: List<RSVPWidgetFlag>,
      rsvpChoices: List<RSVPWidgetChoice>
   ) {
      // Nothing is deleted on this path. Rows are only added after updateEventFlags runs for the
      // range.
      updateEventFlags(fromId, toId)
      insertRsvpOnlyWidgets(rsvpOnly)
      insertRsvpFlags(rsvpFlags)
      insertRsvpChoices(rsvpChoices)
   }

   abstract fun observeRsvpFlagByWidget(id: Int): LiveData<RsvpWidget?>

   /** The RSVP questions of sub-event id as its host set them (guest 0), in question order. */
   abstract fun getSubEvent(id: Int): LiveData<List<RsvpWidget>>

   abstract suspend fun insertRsvpOnlyWidgets(rsvpOnly: List<RSVPWidgetOnly>)

   abstract suspend fun insertRsvpFlags(rsvpFlags: List<RSVPWidgetFlag>)

   abstract suspend fun insertRsvpChoices(rsvpChoices: List<RSVPWidgetChoice>)

   suspend fun deleteRsvpFlags()

   abstract fun observeRsvpWidgetsInRange(fromId: Int, toId: Int): LiveData<List<RSVPWidgetOnly>>

   abstract fun observeWidgetsById(id: Int): LiveData<WidgetsWithGallery?>

   abstract fun observeSubEventsInRange(fromEventId: Int, toEventId: Int): LiveData<List<WidgetsWithGallery>>

   abstract suspend fun updateRsvpChoices(rsvpChoices: List<RSVPWidgetChoice>)

   /** The choices of one RSVP widget as one guest answered them, in choice order. */
   abstract fun getAnswers(widgetId: Int, guestId: Int): LiveData<List<RSVPWidgetChoice>>

   suspend fun countSubEvents(): Int

   suspend fun updateEventFlags(fromId: Int, toId: Int)

   /** Writes the sub-event over its stored row, matched by id. */
   suspend fun update(subEvent: SubEvent)

   /** The id of the main sub-event, else of the first by position; 0 when there is none. */
   suspend fun getDefaultSubEventId(): Int
}
