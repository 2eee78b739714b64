/*
 * Holds shared empty arrays, two binary searches over the sorted prefix of an int or long array,
 * and a factory that builds travel-to-editor directions from a defaults bitmask.
 */
package com.garroro.android.ui.fragment.editor.section

import java.io.File

object ArrayUtils {

  @JvmField
  val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

  @JvmStatic
  fun binarySearchInts(size: Int, value: Int, a: IntArray): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
      // The unsigned shift halves the sum correctly even when lo + hi overflows Int.
      val mid = (lo + hi).ushr(1)
      val midVal = a[mid]
      when {
        midVal < value -> lo = mid + 1
        midVal > value -> hi = mid - 1
        else -> return mid
      }
    }
    // For a=[10,20,30], size 3 and value 25, lo ends at 2 and the result is -3, and applying inv()
    // to -3 gives back insertion point 2.
    return lo.inv()
  }

  @JvmStatic
  fun binarySearchLongs(a: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
      val mid = (lo + hi).ushr(1)
      val midVal = a[mid]
      when {
        midVal < value -> lo = mid + 1
        midVal > value -> hi = mid - 1
        else -> return mid
      }
    }
    return lo.inv()
  }

  @JvmStatic
  fun unwrapResult(result: Any?): Any? {
    return when (result) {
      else -> result
    }
  }

  @JvmField
  val EMPTY_INTS = IntArray(0)
  @JvmField
  val EMPTY_LONGS = LongArray(0)


  // Bits 0x2, 0x4 and 0x8 of [defaults] reset widgetId, typeId and sectionId to 0; bit 0x10 sets withIcon.
  @JvmStatic
  fun createTravelSettingsAction(
      widgetId: Int,
      typeId: Int,
      sectionId: Int,
      defaults: Int
  ): ActionTravelSettingsToEditWidget {
    // For defaults 0x12, widgetId becomes 0, the other ids keep their values, and withIcon is
    // true.
    val resolvedWidgetId = if ((defaults and 2) != 0) 0 else widgetId
    val resolvedTypeId = if ((defaults and 4) != 0) 0 else typeId
    val resolvedSectionId = if ((defaults and 8) != 0) 0 else sectionId
    return ActionTravelSettingsToEditWidget(
        resolvedWidgetId, resolvedTypeId, resolvedSectionId, (defaults and 0x10) != 0
    )
  }
}
