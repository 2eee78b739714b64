/*
 * Holds one shared SerializerSet whose five constructor arguments all come from a0_2.k0().
 */
package app.serialization

import kotlin.collections.a0_2

object SerializerConstants {
    @JvmField
    val empty: SerializerSet = SerializerSet(
        a0_2.k0(),
        a0_2.k0(),
        a0_2.k0(),
        a0_2.k0(),
        a0_2.k0(),
    )
}
