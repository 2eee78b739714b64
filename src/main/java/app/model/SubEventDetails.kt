package app.model

import com.garroro.datalayer.db.dto.SubEvent

/**
 * Data object for a sub event and its guests
 * */
class SubEventDetails {
    /**
     * Reading either field before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var subEvent: SubEvent
    lateinit var guests: ArrayList<GuestAccess>
}
