/*
 * Pairs a guest with their sub-event access entries.
 */
package app.model

class GuestSession {
    /**
     * Reading either field before it is assigned throws, because it is lateinit.
     */
    lateinit var guest: Guest
    lateinit var access: ArrayList<GuestAccess>
}
