package util

/**
 * Casts for untyped JSON values that Gson reads into Any?.
 */
object AnyCasts {

    /**
     * A JSON array of objects arrives as a List of Maps; a JSON object keyed by id arrives as a Map
     * whose values are those Maps, taken in order. Null, or anything else, gives an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    fun asList(items: Any?): List<Map<String, Any>> = when (items) {
        is List<*> -> items as List<Map<String, Any>>
        is Map<*, *> -> items.values.toList() as List<Map<String, Any>>
        else -> emptyList()
    }
}
