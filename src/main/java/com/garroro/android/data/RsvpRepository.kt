package com.garroro.android.data

import androidx.lifecycle.LiveData
import app.model.SubEventDetails
import com.garroro.android.MainApp

/**
 * The RSVP answers as the answer screen shows them, read from the database that
 * RSVPsRepository's loaders fill.
 */
object RsvpRepository {

    /**
     * Every sub-event with its guests' answers; updates whenever a sub-event or an answer row
     * changes.
     */
    fun rsvpAnswers(): LiveData<List<SubEventDetails>> =
        MainApp.requireInstance().database.guestsDao().observeSubEventDetails()
}
