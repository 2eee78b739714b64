package places

/**
 * One address suggestion from a Places autocomplete response. The suggestion list shows it
 * through toString(), as the full text; placeId is used to fetch the chosen place.
 */
data class PlacePrediction(
    val primaryText: String,
    val secondaryText: String,
    val fullText: String,
    val placeId: String
) {
    override fun toString(): String = fullText
}
