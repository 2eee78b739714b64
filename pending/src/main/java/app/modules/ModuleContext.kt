/*
 * Keeps the given resolver list as an Iterable and asks the storage manager for a cache once, at
 * construction.
 */
package app.modules

import app.storage.StorageManager

internal class ModuleContext(
        storageManager: StorageManager,
        samWithReceiverResolvers: List<Any?>) : SamConversionResolver {

    val samWithReceiverResolvers: Iterable<Any?> = samWithReceiverResolvers

    init {
        storageManager.createCache()
    }
}
