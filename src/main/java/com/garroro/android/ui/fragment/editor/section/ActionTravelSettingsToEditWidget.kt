/*
 * Describes navigation from the travel settings screen to the widget editor. getActionId names the
 * graph action, and getArguments packs the three ids, a fixed type of 2 and the icon flag into a
 * Bundle under the same keys the registry variant uses.
 */
package com.garroro.android.ui.fragment.editor.section

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garroro.android.R

data class ActionTravelSettingsToEditWidget private constructor(
    val type: Int,
    val widgetId: Int,
    val typeId: Int,
    val sectionId: Int,
    val withIcon: Boolean
) : NavDirections {
    /**
     * The private primary constructor leaves this as the only way to build the object, so type is
     * always 2 and never collides with the registry variant's 1.
     */
    constructor(widgetId: Int, typeId: Int, sectionId: Int, withIcon: Boolean) :
        this(2, widgetId, typeId, sectionId, withIcon)

    override fun getActionId(): Int = R.id.action_travelSettingsFragment_to_editWidgetFragment

    /**
     * The receiving screen can tell the two sources apart only by the "type" key, because every
     * other key matches.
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
        "ActionTravelSettingsFragmentToEditWidgetFragment(type=$type, widgetId=$widgetId, typeId=$typeId, sectionId=$sectionId, withIcon=$withIcon)"
}
