/*
 * Carries one section's stories from a network query and maps them to Story models tagged with an
 * event id given by the caller.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.inner.NetStory
import app.model.Story
import com.garroro.datalayer.network.NetQuery

data class StoriesGet (
    var section_id: Int,
    var title: String,
    var stories: List<NetStory>
) : NetQuery {

    fun toStoriesList(eventId: Int): List<Story>{
        // Section id and title are not used here; each NetStory becomes one Story in order, with w
        // as position and url_t as thumbnail.
        return stories.map {
            Story(
                id = it.id,
                eventId = eventId,
                position = it.w,
                title = it.title,
                text = it.text,
                url = it.url,
                thumbnail = it.url_t
            )
        }
    }
}
