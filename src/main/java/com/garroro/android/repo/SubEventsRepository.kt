/*
 * Keeps sub-events in the local database and exposes them as LiveData from the DAO. A network
 * refresh updates the shared status and stores the results. loadFromNet works in a background
 * coroutine. It posts LOADING, then maps the response into sub-event, widget, gallery and RSVP
 * rows, and resolves country codes. It writes all the rows in one DAO call, posts SUCCESS and then
 * starts the RSVP refresh.
 */
package com.garroro.android.repo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.garroro.android.MainApp
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.garroro.datalayer.enums.RepoStatus
import com.garroro.datalayer.network.query.SubEventsGet
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SubEventsRepository {
    companion object {

        /**
         * Shared by every caller through the companion. It is updated with postValue because the
         * writes come from IO threads.
         */
        val status = MutableLiveData(RepoStatus.NOT_LOADED)

        fun getEventsLiveData() =
            SectionsRepository.observeSectionByType("EVENTS")

        fun observeSubEvent(id: Int) =
            MainApp.requireInstance().database.subEventsDao().observeSubEventById(id)

        /**
         * Despite its name, this only returns the DAO's count of stored sub-events and makes no
         * network request.
         */
        suspend fun fetchSubEvents() =
            MainApp.requireInstance().database.subEventsDao().countSubEvents()

        fun observeSubEvents(): LiveData<List<SubEvent>> {
            return MainApp.requireInstance().database.subEventsDao().observeAllSubEvents()
        }

        fun observeSubEventsByEventId(id: Int): LiveData<WidgetsWithGallery?> {
            val dao = MainApp.requireInstance().database.subEventsDao()
            return dao.observeWidgetsById(id)
        }

        fun loadFromNet() {
            // The job is not tied to any caller's lifecycle, and each call starts another
            // independent job.
            GlobalScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT) {
                try {
                    status.postValue(RepoStatus.LOADING)

                    val net = MainApp.requireInstance().network
                    val result = net.subEventsGetAsync(MainApp.requireInstance().tag, MainApp.requireInstance().count)

                    // A failed response returns before any database write, so the stored rows stay
                    // as they were.
                    if (!result.isSucceed) {
                        status.postValue(RepoStatus.ERROR)
                        return@launch
                    }

                    // A null result gives an empty list, which also skips the countries query
                    // below.
                    val events = (result.result as SubEventsGet?)?.toDbSubEvents() ?: listOf()

                    // Resolve the short country code from the country's full name
                    val countries = if (events.isNotEmpty()) MainApp.requireInstance().database.countriesDao().getAllCountries() else listOf()
                    // Matching ignores case. For example, "france" matches a longName of "France".
                    // With no match, the short code becomes null. A null or empty country leaves
                    // the short code untouched.
                    events.forEach { event ->
                        if (!event.addressCountry.isNullOrEmpty()) {
                            val country = countries.firstOrNull { it.longName.equals(event.addressCountry, true) }
                            event.addressCountryShort = country?.shortName
                        }
                    }

                    val widgets = (result.result as SubEventsGet?)?.toDbWidgets() ?: listOf()
                    val galleryWidgets = (result.result as SubEventsGet?)?.toDbWidgetGallery() ?: listOf()
                    val flags = (result.result as SubEventsGet?)?.toDbRsvpWidgets() ?: listOf()
                    val choices = (result.result as SubEventsGet?)?.toDbRVPWidgetChoices() ?: listOf()
                    val rsvpFlags = (result.result as SubEventsGet?)?.toDbRsvpWidgetFlags() ?: listOf()

                    // rsvpFlags is passed before choices, which follows the DAO's parameter order.
                    MainApp.requireInstance().database.subEventsDao().updateSubEvents(events, widgets, galleryWidgets, flags, rsvpFlags, choices)

                    status.postValue(RepoStatus.SUCCESS)

                    // RSVPs are refreshed only after the sub-events have been stored successfully.
                    RSVPsRepository.loadFromNet()
                } catch (ex: Exception) {
                    // Any exception, including a failed cast of the result, ends with ERROR.
                    status.postValue(RepoStatus.ERROR)
                }
            }
        }

        /**
         * Runs three deletes in order: sub-events, then widgets, then RSVP flags.
         */
        suspend fun clear() {
            MainApp.requireInstance().database.subEventsDao().deleteAllSubEvents()
            MainApp.requireInstance().database.subEventsDao().deleteWidgets()
            MainApp.requireInstance().database.subEventsDao().deleteRsvpFlags()
        }
    }
}
