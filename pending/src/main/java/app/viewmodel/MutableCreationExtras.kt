package app.viewmodel

/**
 * [CreationExtras] that start with a copy of the entries of [initialExtras].
 */
class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

    init {
        // Entries are copied once, so later changes to initialExtras are not seen.
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

}
