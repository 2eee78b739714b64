/*
 * Holds one designer record from the network layer; only url may be null.
 */
package com.garroro.datalayer.network.inner

import com.garroro.datalayer.enums.Apps

data class NetThemeDesigner(
    var id: Int,
    var name: String,
    var text: String,
    var prop: Apps,
    var url: String?,
    var w: Int
)
