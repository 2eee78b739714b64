/*
 * Holds one invitation's content and display switches; only views and createTime are fixed, and
 * every other field can be reassigned.
 */
package app.model

import java.util.Date

data class Invite(
    var id: Int,
    var hashId: String,
    var title: String,
    var host: String?,
    var date: Date,
    var text: String?,
    var video: String?,
    var isShowFooter: Boolean,
    var isShowRSVP: Boolean,
    var url: String?,
    val views: Int,
    val createTime: Long,
    var modifyTime: Long
)
