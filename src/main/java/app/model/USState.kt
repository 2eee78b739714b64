/*
 * Pairs a state's short and long names with a position value.
 */
package app.model

data class USState(
    val shortName: String,
    val longName: String,
    val position: Int
)
