package app.model

/**
 * Pairs a filter key with its display title and a count.
 */
data class GuestFilter(
    val filter: String,
    val title: String,
    val num: Int,
)
