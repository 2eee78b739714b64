/*
 * Holds an error value and nullable new invite id and hash id.
 */
package com.garroro.datalayer.network.query

import com.garroro.datalayer.network.NetQuery

data class InviteModify(var error: Any?, 
                        var event_invite_id_new: Int?, 
                        var event_invite_hash_id: String?) : NetQuery
