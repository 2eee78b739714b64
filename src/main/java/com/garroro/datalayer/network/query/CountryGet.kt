/*
 * Country query result: a string-to-string map that toCountryList turns into Country objects.
 */
package com.garroro.datalayer.network.query

import app.model.Country
import com.garroro.datalayer.network.NetQuery

data class CountryGet(
    var countries: Map<String, String>
): NetQuery{
    fun toCountryList(): List<Country> {
        // Each entry's position in iteration order becomes the first Country argument, followed by
        // its key and value, so the second entry gets 1.
        return countries.entries.mapIndexed{ index, entry -> Country(index, entry.key, entry.value) }
    }
}
