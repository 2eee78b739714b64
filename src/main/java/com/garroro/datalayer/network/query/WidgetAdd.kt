/*
 * Wraps one required widget_id as a NetQuery.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery

data class WidgetAdd (
        var widget_id: Int
) : NetQuery
