/*
 * Carries a story-add query result: a nullable, untyped error and a section_story_id.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery

data class StoriesAdd (
    var error: Any?,
    var section_story_id: Int
) : NetQuery
