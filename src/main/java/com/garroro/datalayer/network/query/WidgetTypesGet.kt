/*
 * Holds widget types as untyped lists keyed by String, marked as a NetQuery.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery

data class WidgetTypesGet (
        var items: Map<String, List<Any>>
) : NetQuery
