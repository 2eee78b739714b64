package converters

import java.text.DateFormat
import java.util.Locale

/**
 * Holds one DateFormat for converting dates to and from stored text. The two arguments are
 * DateFormat style constants (FULL 0, LONG 1, MEDIUM 2, SHORT 3) for the date and the time part.
 * Locale.US keeps the stored text independent of the device language, so it parses back the same.
 */
class DateFormatHolder(dateStyle: Int = DateFormat.MEDIUM, timeStyle: Int = DateFormat.MEDIUM) {
    val formatter: DateFormat = DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US)
}
