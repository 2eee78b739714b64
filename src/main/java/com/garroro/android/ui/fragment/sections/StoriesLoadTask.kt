/*
 * Negative-button callback that deletes the given story through StoriesRepository, passing the
 * fragment's sectionId or 0 when that is null.
 */
package com.garroro.android.ui.fragment.sections

import com.garroro.android.repo.StoriesRepository
import app.ui.AlertBuilder
import app.model.Story

internal class StoriesLoadTask(

        private val fragment: StoriesFragment,
        private val listener: Story

) : AlertBuilder.DialogCallbacks() {

    override fun onNegative() {

        StoriesRepository
                .deleteStory(fragment.sectionId ?: 0, listener)
    }

}
