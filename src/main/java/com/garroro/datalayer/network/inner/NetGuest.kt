/*
 * Holds one guest's id, first and last name, email and a YorN child flag.
 */
package com.garroro.datalayer.network.inner

import com.garroro.datalayer.enums.YorN

data class NetGuest(
    var guest_id: Int,
    var name_first: String,
    var name_last: String,
    var email: String,
    var is_child: YorN,
)
