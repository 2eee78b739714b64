/*
 * Holds two plain constants, Y and N, with no attached values.
 */
package com.garroro.datalayer.enums

enum class YorN {

    Y,
    N

}
