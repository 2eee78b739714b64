package app.model

/**
 * Pairs a filter key with its display title and a count.
 */
data class GuestFilter(
    val filter: String,
    val title: String,
    val num: Int,
)
{
    /**
     * Count first, key last: the order the filter chips of the guest screens pass them in.
     */
    constructor(num: Int, title: String, filter: String) : this(filter, title, num)
}
