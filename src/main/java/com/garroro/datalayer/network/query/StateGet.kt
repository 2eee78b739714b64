/*
 * Converts the us_states map, keys as short names and values as long names, into a USState list.
 */
package com.garroro.datalayer.network.query

import app.model.USState
import com.garroro.datalayer.network.NetQuery

data class StateGet (
    var us_states: Map<String,String>
)  : NetQuery {

    fun toStatesList(): List<USState>{
        val list = us_states.toList()
        // Position follows the map's iteration order, starting at 0.
        return list.mapIndexed { index, pair ->
            USState(position=index,shortName = pair.first, longName = pair.second)
        }
    }
}
