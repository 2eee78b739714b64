/*
 * Rebuilds the themes screen's arguments from a Bundle. Each missing key falls back to the same
 * default as the constructor: "WEDDING", no main event, and no image.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.os.Parcelable
import com.garroro.datalayer.db.dto.MainEvent
import java.io.Serializable

data class ThemesFragmentArgs(val eventType: String = "WEDDING", val mainEvent: MainEvent? = null,
    val withImage: Boolean = false) {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ThemesFragmentArgs {
      // The fragment's class loader is set so a parcelled MainEvent can be read back from the
      // bundle.
      bundle.classLoader = ThemesFragmentArgs::class.java.classLoader
      val __eventType : String?
      if (bundle.containsKey("eventType")) {
        __eventType = bundle.getString("eventType")
        // A key that is present but holds null throws instead of falling back to the default event
        // type.
        if (__eventType == null) {
          throw IllegalArgumentException("Argument \"eventType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __eventType = "WEDDING"
      }
      val __mainEvent : MainEvent?
      if (bundle.containsKey("mainEvent")) {
        // The type check runs at run time; a MainEvent that is neither Parcelable nor Serializable
        // throws UnsupportedOperationException, even when the stored value is null.
        if (Parcelable::class.java.isAssignableFrom(MainEvent::class.java) ||
            Serializable::class.java.isAssignableFrom(MainEvent::class.java)) {
          __mainEvent = bundle.get("mainEvent") as MainEvent?
        } else {
          throw UnsupportedOperationException(MainEvent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __mainEvent = null
      }
      val __withImage : Boolean
      if (bundle.containsKey("withImage")) {
        __withImage = bundle.getBoolean("withImage")
      } else {
        __withImage = false
      }
      return ThemesFragmentArgs(__eventType, __mainEvent, __withImage)
    }
  }
}
