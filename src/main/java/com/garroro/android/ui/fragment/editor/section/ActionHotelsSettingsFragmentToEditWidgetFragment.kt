/*
 * Describes the navigation action from hotels settings to the widget editor, carrying five values
 * that getArguments writes into a Bundle.
 */
package com.garroro.android.ui.fragment.editor.section

import android.os.Bundle

import androidx.navigation.NavDirections

import com.garroro.android.R

data class ActionHotelsSettingsFragmentToEditWidgetFragment(
    public val type: Int,
    public val widgetId: Int,
    public val typeId: Int,
    public val sectionId: Int,
    public val withIcon: Boolean
) : NavDirections {

    // This direction always uses type 3
    public constructor(widgetId: Int, typeId: Int, sectionId: Int, withIcon: Boolean) :
        this(3, widgetId, typeId, sectionId, withIcon)

    public override fun getActionId(): Int = R.id.action_hotelsSettingsFragment_to_editWidgetFragment

    /**
     * Each value goes in under a key equal to its property name, so renaming a key changes what
     * the destination reads; the order of the puts has no effect.
     */
    public override fun getArguments(): Bundle
        {
            val result = Bundle()
            result.putInt("widgetId", this.widgetId)
            result.putInt("typeId", this.typeId)
            result.putInt("sectionId", this.sectionId)
            result.putInt("type", this.type)
            result.putBoolean("withIcon", this.withIcon)
            return result
        }
}
