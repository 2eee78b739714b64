package app.model

/**
 * Data object for a broadcast
 *
 * @param id Broadcast id
 * @param body Body text
 * @param section Section
 * @param createTime Creation time
 * */
data class Broadcast(val id: Int, val body: String, val section: String?, val createTime: Long)
