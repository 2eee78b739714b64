package com.garroro.android.ui.fragment.editor

/**
 * storyId is 0 when the navigation arguments don't supply one.
 */
data class EditStoryFragmentArgs(
    val storyId: Int = 0
)
