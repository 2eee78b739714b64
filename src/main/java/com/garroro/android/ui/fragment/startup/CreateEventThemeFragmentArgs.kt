/*
 * Holds the four required arguments of the theme creation screen and rebuilds them from a
 * navigation Bundle. The factory checks that each key is present and non-null before it builds the
 * object. Equality and hashing compare the fonts array by content, so two instances whose arrays
 * hold equal elements match.
 */
package com.garroro.android.ui.fragment.startup

import android.os.Bundle
import android.os.Parcelable
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.db.dto.Theme
import com.garroro.datalayer.db.dto.ThemeFontPackage

import java.io.Serializable

class CreateEventThemeFragmentArgs(
  public val theme: Theme,
  public val position: Int,
  public val event: MainEvent,
  public val fonts: Array<ThemeFontPackage>,
) {
  public override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is CreateEventThemeFragmentArgs) return false
    if(this.theme != other.theme) return false
    if(this.position != other.position) return false
    if(this.event != other.event) return false
    // Arrays compare by identity with !=, so contentEquals is needed to compare the fonts element
    // by element.
    if(!this.fonts.contentEquals(other.fonts)) return false
    return true
  }

  /**
   * Combines the fields with the usual multiply-by-31 scheme, using the same fields that equals
   * checks, so equal instances give equal hashes.
   */
  public override fun hashCode(): Int {
    var result = theme.hashCode()
    result = 31 * result + position
    result = 31 * result + event.hashCode()
    result = 31 * result + fonts.contentHashCode()
    return result
  }

  public override fun toString(): String = "CreateEventThemeFragmentArgs(theme=${this.theme}, position=${this.position}, event=${this.event}, fonts=${this.fonts.contentToString()})"

  public object CreateEventThemeFragmentArgsFactory {
    @JvmStatic
    public fun fromBundle(`bundle`: Bundle): CreateEventThemeFragmentArgs {
      // Sets the class loader before any reads so the app's own Parcelable or Serializable types
      // can be restored from the bundle.
      bundle.classLoader = CreateEventThemeFragmentArgs::class.java.classLoader
      // A missing key and a key that holds null each fail with IllegalArgumentException, with
      // different messages. A type that is neither Parcelable nor Serializable fails with
      // UnsupportedOperationException.
      if(!bundle.containsKey("theme")) throw IllegalArgumentException("""Required argument "theme" is missing and does not have an android:defaultValue""")
      if(!(Parcelable::class.java.isAssignableFrom(Theme::class.java) ||
          Serializable::class.java.isAssignableFrom(Theme::class.java))) throw UnsupportedOperationException(Theme::class.java.name+""" must implement Parcelable or Serializable or must be an Enum.""")
      val theme = bundle.get("theme") as Theme? ?: throw IllegalArgumentException("Argument \"theme\" is marked as non-null but was passed a null value.")
      // getInt returns 0 for a missing key, so presence has to be checked first to tell a missing
      // position from a real 0.
      if (!bundle.containsKey("position")) {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      val position = bundle.getInt("position")
      if (!bundle.containsKey("event")) {
        throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(MainEvent::class.java) &&
          !Serializable::class.java.isAssignableFrom(MainEvent::class.java)) {
        throw UnsupportedOperationException("${MainEvent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      val event = bundle.get("event") as MainEvent?
      if (event == null) {
        throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.")
      }
      if (!bundle.containsKey("fonts")) {
        throw IllegalArgumentException("Required argument \"fonts\" is missing and does not have an android:defaultValue")
      }
      // getParcelableArray yields Array<Parcelable>; each element is cast to ThemeFontPackage,
      // which throws ClassCastException for any other type, and the result is copied into a typed
      // array.
      val fonts = bundle.getParcelableArray("fonts")?.map { it as ThemeFontPackage }?.toTypedArray()
      if (fonts == null) {
        throw IllegalArgumentException("Argument \"fonts\" is marked as non-null but was passed a null value.")
      }
      return CreateEventThemeFragmentArgs(theme, position, event, fonts)
    }
  }
}
