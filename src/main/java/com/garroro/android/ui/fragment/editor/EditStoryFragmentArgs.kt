/*
 * Holds the story id for the story editor and rebuilds it from a Bundle, using 0 when no "storyId"
 * key is present.
 */
package com.garroro.android.ui.fragment.editor

import android.os.Bundle

data class EditStoryFragmentArgs(
    val storyId: Int = 0
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditStoryFragmentArgs {
            bundle.setClassLoader(EditStoryFragmentArgs::class.java.classLoader)
            return EditStoryFragmentArgs(if (bundle.containsKey("storyId")) bundle.getInt("storyId") else 0)
        }
    }
}
