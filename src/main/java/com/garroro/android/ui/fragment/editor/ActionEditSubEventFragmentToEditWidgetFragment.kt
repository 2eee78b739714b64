/*
 * Describes one navigation step into the widget editor. The four constructor values and a fixed
 * type of 4 go into a Bundle under keys named after the properties, and the step is paired with
 * the editor action id. Instances compare by value over all five properties.
 */
package com.garroro.android.ui.fragment.editor

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garroro.android.R

class ActionEditSubEventFragmentToEditWidgetFragment(
  val widgetId: Int,
  val typeId: Int,
  val sectionId: Int,
  val withIcon: Boolean
) : NavDirections {
  /**
   * This is the same for every instance, so it takes part in equals, hashCode and toString but
   * never tells two instances apart.
   */
  val type = 4
  override fun getArguments(): Bundle {
    return Bundle().apply {
      putInt("widgetId", widgetId)
      putInt("typeId", typeId)
      putInt("sectionId", sectionId)
      putInt("type", type)
      putBoolean("withIcon", withIcon)
    }
  }
  override fun getActionId(): Int = R.id.action_editSubEventFragment_to_editWidgetFragment

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ActionEditSubEventFragmentToEditWidgetFragment) {
      return false
    }
    return type == other.type &&
      widgetId == other.widgetId &&
      typeId == other.typeId &&
      sectionId == other.sectionId &&
      withIcon == other.withIcon
  }

  override fun hashCode(): Int {
    // This folds the properties with a multiplier of 31. withIcon adds 1 when true and 0 when
    // false.
    var result = type.hashCode()
    result = 31 * result + widgetId.hashCode()
    result = 31 * result + typeId.hashCode()
    result = 31 * result + sectionId.hashCode()
    result = 31 * result + (if (withIcon) 1 else 0)
    return result
  }

  override fun toString(): String =
    "ActionEditSubEventFragmentToEditWidgetFragment(type=$type, widgetId=$widgetId, typeId=$typeId, sectionId=$sectionId, withIcon=$withIcon)"
}
