package app.model

/**
 * Pairs a filter key with its display title and a count.
 */
data class GuestFilter(
    val filter: String,
    val title: String,
    val num: Int,
) {
    /** The form the filter screens build: count or id first, then the filter key and its title. */
    constructor(num: Int, filter: String, title: String) : this(filter, title, num)
}
