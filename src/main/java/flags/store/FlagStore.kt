package flags.store

/**
 * A source of boolean flags, each read by its number.
 */
interface FlagStore {
    fun getFlag(flag: Int): Boolean
}
