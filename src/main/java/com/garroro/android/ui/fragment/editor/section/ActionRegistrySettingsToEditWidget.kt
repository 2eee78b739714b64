/*
 * Describes navigation from the registry settings screen to the widget editor. getActionId names
 * the graph action, and getArguments packs the three ids, a fixed type of 1 and the icon flag into
 * a Bundle under string keys that the receiving screen must read with the same names.
 */
package com.garroro.android.ui.fragment.editor.section

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garroro.android.R

data class ActionRegistrySettingsToEditWidget private constructor(
    val type: Int,
    val widgetId: Int,
    val typeId: Int,
    val sectionId: Int,
    val withIcon: Boolean
) : NavDirections {
    /**
     * This is the only public constructor, so type is always 1, which separates these arguments
     * from the travel variant's 2.
     */
    constructor(widgetId: Int, typeId: Int, sectionId: Int, withIcon: Boolean) :
        this(1, widgetId, typeId, sectionId, withIcon)

    override fun getActionId(): Int = R.id.action_registrySettingsFragment_to_editWidgetFragment

    /**
     * A new Bundle is built on each call, so changes to it never reach this object.
     */
    override fun getArguments(): Bundle =
        Bundle().apply {
            putInt("widgetId", widgetId)
            putInt("typeId", typeId)
            putInt("sectionId", sectionId)
            putInt("type", type)
            putBoolean("withIcon", withIcon)
        }

    override fun toString() =
        "ActionRegistrySettingsFragmentToEditWidgetFragment(type=$type, widgetId=$widgetId, typeId=$typeId, sectionId=$sectionId, withIcon=$withIcon)"
}
