package app.model

/**
 * Data object representing a country model
 *
 * @param shortName The country named shortened
 * @param longName The country named in full
 * @param position The index position of the country in the list
 * */
data class Country(val shortName: String, val longName: String, val position: Int) {

    // Position-first constructor
    constructor(position: Int, shortName: String, longName: String) : this(shortName, longName, position)

}
