/*
 * Declares reads and writes for widget types, chosen by id, by location or by a LIKE pattern.
 * updateData replaces the types for one location.
 */
package com.garroro.datalayer.db.dao

import androidx.lifecycle.LiveData
import com.garroro.datalayer.db.dto.WidgetType
import com.garroro.datalayer.enums.WidgetLocations

interface WidgetTypesDao {
   suspend fun observeWidgetTypeById(id: Int): WidgetType?

   suspend fun getWidgetTypesByLocation(location: WidgetLocations): List<WidgetType>

   abstract suspend fun insertWidgetTypes(widgetTypes: MutableList<WidgetType>)

   abstract fun observeWidgetTypesLike(likeClause: String): LiveData<MutableList<WidgetType>>

   suspend fun deleteWidgetTypesLike(likeClause: String)

   // Removes the widget types matching the location, then inserts the given ones.
   suspend fun updateData(widgetTypes: ArrayList<WidgetType>, location: WidgetLocations) {
      // For a constant named TOP the pattern is %TOP%, which matches any stored value that
      // contains that name.
      val likeClause: String = "%" + location.name + "%"
      deleteWidgetTypesLike(likeClause)
      // The insert comes after the delete, so the given list replaces the matched rows.
      insertWidgetTypes(widgetTypes)
   }
}
