/*
 * Downloads widget type definitions for a given widget location and writes them to the local
 * database. loadFromNet works in a coroutine on the IO dispatcher: it queries the network, turns
 * each returned map into a WidgetType, and passes the list with its location to the DAO's
 * updateData. loadFromNetIfEmpty treats empty SUBEVENT rows as the sign that nothing is stored,
 * then starts one independent load per location.
 */
package com.garroro.android.repo

import com.garroro.android.MainApp
import com.garroro.datalayer.db.dto.WidgetType
import com.garroro.datalayer.enums.WidgetLocations
import com.garroro.datalayer.enums.WidgetTypes
import com.garroro.datalayer.network.query.WidgetTypesGet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WidgetTypesRepository {
    companion object {
        fun loadFromNet(type: WidgetLocations) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val request = MainApp.requireInstance().network.widgetTypesGetAsync(
                        MainApp.requireInstance().tag, type
                    )
                    // Only status 1 leads to a database write; any other status leaves the stored
                    // data as it is.
                    if (request.status == 1) {
                        val list = arrayListOf<WidgetType>()
                        (request.result as WidgetTypesGet?)?.items?.forEach {
                            it.value.forEach {
                                val singleType = it as Map<*, *>
                                // Numeric fields arrive as Double, so id and weight are cast and
                                // truncated to Int; a missing or differently typed field throws,
                                // and the catch below then skips the write for this location.
                                val id = (singleType["wt_id"] as Double).toInt()
                                val name = singleType["name"] as String
                                val title = singleType["title"] as String?
                                val desc = singleType["desc"] as String?
                                val instructions = singleType["instructions"] as String?
                                val value = singleType["type"] as String
                                // This local shadows the type parameter only inside the lambda, so
                                // updateData below still receives the location; valueOf throws on
                                // an unknown name.
                                val type = WidgetTypes.valueOf(value);
                                val location = singleType["location"] as String
                                val faIcon = singleType["fa_icon"] as String?
                                val configurable =
                                    (singleType["configurable"] as String).startsWith(
                                        "y", ignoreCase = true
                                    )
                                val link = singleType["link"] as String?
                                val linkName = singleType["link_name"] as String?
                                val weight = (singleType["weight"] as Double).toInt()

                                // configurable above is true for any string starting with y or Y.
                                list.add(
                                    WidgetType(
                                        id, name, title, desc, instructions, type, location,
                                        faIcon, configurable, link, linkName, weight
                                    )
                                )
                            }
                        }
                        MainApp.requireInstance().database.widgetTypesDao()
                            .updateData(list, type)
                    }
                } catch (e: Exception) {
                    // Errors are ignored
                }
            }
        }

        fun loadFromNetIfEmpty() {
            GlobalScope.launch(Dispatchers.IO) {
                val data =
                    MainApp.requireInstance().database.widgetTypesDao()
                        .getWidgetTypesByLocation(WidgetLocations.SUBEVENT)
                // Only SUBEVENT is checked; if it has rows, the other four locations are left
                // alone even when they are empty.
                if (data.isEmpty()) {
                    loadFromNet(WidgetLocations.SUBEVENT)
                    loadFromNet(WidgetLocations.RSVP)
                    loadFromNet(WidgetLocations.REGISTRY)
                    loadFromNet(WidgetLocations.TRAVEL)
                    loadFromNet(WidgetLocations.HOTELS)
                }
            }
        }
    }
}
