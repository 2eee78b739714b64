/*
 * Holds the RSVP answer screen's navigation arguments and rebuilds them from a Bundle. guestId and
 * groupId are required, and isAdmin defaults to false.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle

data class RSVPAnswerFragmentArgs(val guestId:Int,val groupId:Int,val isAdmin:Boolean=false){
    companion object ArgsFactory{
        fun fromBundle(bundle:Bundle):RSVPAnswerFragmentArgs{
            // Sets the class loader before any read, so the Bundle unparcels with the app's
            // classes.
            bundle.setClassLoader(RSVPAnswerFragmentArgs::class.java.classLoader)
            val guestId: Int
            // containsKey is checked because getInt returns 0 for a missing key, which could not
            // be told apart from a real id of 0.
            if (bundle.containsKey("guestId")) {
                guestId = bundle.getInt("guestId")
            } else {
                throw IllegalArgumentException("Required argument \"guestId\" is missing and does not have an android:defaultValue")
            }
            val groupId: Int
            if (bundle.containsKey("groupId")) {
                groupId = bundle.getInt("groupId")
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            // A missing isAdmin falls back to false, matching the constructor default.
            val isAdmin:Boolean = if(bundle.containsKey("isAdmin")){
                bundle.getBoolean("isAdmin",false)
            }else false

            return RSVPAnswerFragmentArgs(guestId,groupId,isAdmin)
        }
    }
}
