/*
 * Arguments for the widget editor. fromBundle defaults each missing id to 0 and a missing withIcon
 * to true, and throws only when type is absent. Equality, hashing and toString come from the data
 * class.
 */
package com.garroro.android.ui.fragment.editor

import android.os.Bundle

data class EditWidgetFragmentArgs(val type: Int, val widgetId: Int, val typeId: Int, val sectionId: Int, val withIcon: Boolean) {

    companion object Factory {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EditWidgetFragmentArgs {

            bundle.setClassLoader(EditWidgetFragmentArgs::class.java.classLoader)
            val widgetId = if (bundle.containsKey("widgetId")) bundle.getInt("widgetId") else 0
            val typeId = if (bundle.containsKey("typeId")) bundle.getInt("typeId") else 0
            val sectionId = if (bundle.containsKey("sectionId")) bundle.getInt("sectionId") else 0

            // A bundle without type throws IllegalArgumentException instead of defaulting. An
            // explicitly stored type of 0 is accepted.
            if (!bundle.containsKey("type")) throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")

            val type = bundle.getInt("type")
            // Unlike the ids, a missing withIcon defaults to true.
            val withIcon = if (bundle.containsKey("withIcon")) bundle.getBoolean("withIcon") else true

            return EditWidgetFragmentArgs(type, widgetId, typeId, sectionId, withIcon)
        }
    }
}
