/*
 * Records nothing: both extensions return at once for the NoOp tracker and otherwise only read
 * from.location, while recordClassLookup first calls scopeOwner.d().b() and name.asString(), so
 * those run even for NoOp.
 */
package app.util.descriptors

import app.names.Name
import kotlin.reflect.jvm.internal.impl.descriptors.d_2
import kotlin.reflect.jvm.internal.impl.descriptors.z_2
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import app.util.descriptors.LookupTracker

fun LookupTracker.recordPackageLookup(
    from: NoLookupLocation,
    scopeOwner: d_2,
    name: Name
) {
    if (this === LookupTracker.NoOp.INSTANCE) {
        return
    }
    from.location
}

fun LookupTracker.recordClassLookup(
    from: NoLookupLocation,
    scopeOwner: z_2,
    name: Name
) {
    scopeOwner.d().b()
    name.asString()

    if (this === LookupTracker.NoOp.INSTANCE) {
        return
    }
    from.location
}
