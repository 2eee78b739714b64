/*
 * Shared top-level extensions and helpers covering string checks, HTML display and plain-text
 * conversion, bitmap transforms, display-cutout margins, keyboard and immersive-mode control,
 * color math, date and time-zone formatting, menu titles, guest JSON and a paid-event check. Both
 * HTML paths share one order: unescape, run TextSanitizer, turn video iframes into anchors with
 * replaceVideoEmbeds, then Html.fromHtml. Date text goes through formatDate, which asks
 * getAppLocale for the locale whenever a context is supplied. getAppLocale and isEventPaid create
 * SessionPrefs.instance when it is absent before they touch SessionPrefs.pref, and isEventPaid
 * also writes to it.
 */
@file:JvmName("ExtKt")
package com.garroro.android

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.MediaStore
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Patterns
import android.view.DisplayCutout
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.navigation.NavController

import app.model.Guest

import com.garroro.android.ui.base.BaseActivity
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.enums.MenuTypes

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import com.garroro.android.control.session.SessionPrefs

import sanitizer.TextSanitizer

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kotlin.math.abs
import kotlin.math.roundToInt

fun String.isEmail(): Boolean {
    // isNotEmpty short-circuits, so an empty string returns false without running the pattern.
    return isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String?.isNullOrEmptyText(): Boolean {
    if (this == null || this.isEmpty()) return true
    // The literal text "null" in any case, such as "NULL", counts as empty, so a stringified null
    // value is treated like a missing one.
    if (this.equals("null", ignoreCase = true)) return true
    return false
}

/**
 * Navigates to the given destination, ignoring any exception.
 */
fun NavController.navigateSafely(resId: Int) {
    // Any exception from navigate is discarded, so a failed navigation leaves the current
    // destination unchanged and reports nothing.
    try {
        navigate(resId, null, null)
    } catch (e: Exception) {

    }
}

/**
 * Rotate and scale bitmap.
 *
 * @param angle Rotate angle.
 * @param scale Scale.
 *
 * @return Transformed bitmap; the source bitmap is recycled if a new one was created.
 */
fun Bitmap.rotateAndScaleBitmap(angle: Float, scale: Float): Bitmap {
    val matrix = Matrix()
    // The rotation pivots on the bitmap centre, and integer division drops the odd pixel: a 101x50
    // bitmap pivots at (50, 25).
    matrix.postRotate(angle, (width / 2).toFloat(), (height / 2).toFloat())
    // preScale is applied before the rotation, so the image is scaled first and then rotated about
    // the pivot.
    matrix.preScale(scale, scale)
    val rotatedBitmap = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    // createBitmap may hand back the source itself, so the source is recycled only when a new
    // bitmap came back; callers must stop using the receiver in that case.
    if (rotatedBitmap != this) {
        recycle()
    }
    return rotatedBitmap
}

fun TextView.setHtmlTextWithLinks(html: String?): SpannableStringBuilder {
    // Null or empty input clears the view and returns an empty builder without touching the link
    // setup below.
    if (html.isNullOrEmpty()) {
        text = ""
        return SpannableStringBuilder("")
    }
    // Newlines become br tags because HTML rendering would otherwise collapse them into spaces.
    val cleanHtml = TextSanitizer.sanitize(
        html.replace("&amp;", "&")
            .replace("\n", "<br>")
            .replace("\u2028", ""),
    )
    setLinksClickable(true)
    // Video iframes become anchor tags here, so they turn into URLSpans and are rerouted by the
    // loop below like any other link.
    val replacedHtml = replaceVideoEmbeds(context, cleanHtml)
    val text = Html.fromHtml(replacedHtml)
    val s = SpannableStringBuilder(text)
    var spans = s.getSpans(0, text.length, URLSpan::class.java)
    // Linkify runs only when the HTML had no anchors, so plain URLs are found in unmarked text but
    // never added next to existing links.
    if (spans.isEmpty()) {
        Linkify.addLinks(s, Linkify.WEB_URLS)
        spans = s.getSpans(0, text.length, URLSpan::class.java)
    }
    // Each URLSpan is swapped for a ClickableSpan over the same range with the same flags, so
    // clicks go through BaseActivity.openExternalSite instead of the default handler; under any
    // other context a click does nothing.
    for (span in spans) {
        val start = s.getSpanStart(span)
        val end = s.getSpanEnd(span)
        val flags = s.getSpanFlags(span)
        s.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val activity = context
                if (activity is BaseActivity) {
                    activity.openExternalSite(span.url)
                }
            }
        }, start, end, flags)
        s.removeSpan(span)
    }
    setText(s)
    // LinkMovementMethod is what passes touches on to the ClickableSpans; without it the links
    // render but never fire.
    movementMethod = LinkMovementMethod.getInstance()

    val activity = context
    if (activity is BaseActivity) {
        // Link color follows the activity's accent color only when the view sits directly in a
        // BaseActivity; otherwise the theme's link color stays.
        setLinkTextColor(activity.guestStats.accentColor)
    }
    return s
}

/**
 * Applies a top margin for the display cutout so that the view (e.g. menu icon)
 * is positioned below the notch/window as if it were a separate widget.
 * No-op on API < 28.
 */
fun View.applyCutoutTopMargin() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
    // Reads the cutout already attached to the window so the margin is set at once, before any
    // insets are dispatched to the listener.
    val insetTop = (context as? android.app.Activity)?.window?.decorView?.rootWindowInsets?.displayCutout
    if (insetTop != null) {
        // The cast needs a parent that gives MarginLayoutParams, and throws otherwise.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        // maxOf keeps the margin from shrinking and from stacking on repeated passes: a 16px
        // margin with an 80px inset becomes 80, and a later 80px pass leaves it at 80.
        params.topMargin = maxOf(params.topMargin, getCutoutTopInset(insetTop))
        layoutParams = params
    }
    setOnApplyWindowInsetsListener { v, insets ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val displayCutout = insets.displayCutout
            if (displayCutout != null) {
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = maxOf(params.topMargin, getCutoutTopInset(displayCutout))
                v.layoutParams = params
            }
        } else {
            @Suppress("DEPRECATION")
            val safeTop = insets.systemWindowInsetTop
            if (safeTop > 0) {
                val params = v.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = maxOf(params.topMargin, safeTop)
                v.layoutParams = params
            }
        }
        // The insets are returned unconsumed.
        insets
    }
}

/**
 * Applies top margin for the cutout to all given views (e.g. menu + title in home header).
 * Re-applies on window insets.
 */
fun List<View>.applyCutoutTopMarginToAll() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
    // this[0] throws on an empty list; the first view's context supplies the window and its
    // listener serves every view in the list.
    val first = this[0]
    val displayCutout = (first.context as? android.app.Activity)?.window?.decorView?.rootWindowInsets?.displayCutout
    if (displayCutout != null) {
        forEach { view ->
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = maxOf(params.topMargin, getCutoutTopInset(displayCutout))
            view.layoutParams = params
        }
    }
    // Only the first view gets a listener, and setting it replaces any listener that view already
    // had, yet each pass updates the margins of every view in the list.
    first.setOnApplyWindowInsetsListener { _, insets ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val displayCutout = insets.displayCutout
            if (displayCutout != null) {
                forEach { view ->
                    val params = view.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = maxOf(params.topMargin, getCutoutTopInset(displayCutout))
                    view.layoutParams = params
                }
            }
        } else {
            @Suppress("DEPRECATION")
            val safeTop = insets.systemWindowInsetTop
            if (safeTop > 0) {
                forEach { view ->
                    val params = view.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = maxOf(params.topMargin, safeTop)
                    view.layoutParams = params
                }
            }
        }
        insets
    }
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

/**
 * Toggle Keyboard when its open or close
 */
fun Context.toggleKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Shows the keyboard when hidden and hides it when it was shown implicitly, so the same call
    // opens and closes it.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun Activity.hideKeyboard() {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no focused view the token is null and hideSoftInputFromWindow gets a null window token.
    val windowToken = if (currentFocus != null) currentFocus?.windowToken else null
    inputManager.hideSoftInputFromWindow(windowToken, 0)
}

fun Context.hideSoftInput(windowToken: IBinder) {
    getSystemService(Context.INPUT_METHOD_SERVICE).let {
        val inputManager = it as InputMethodManager
        inputManager.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun Activity.enableImmersiveMode() {
    val decorView = window.decorView
    // ORs the flags into the current value, so flags set elsewhere are kept.
    decorView.systemUiVisibility = (decorView.systemUiVisibility
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_IMMERSIVE
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
}

/**
 * Sets immersive system UI flags on the dialog's window.
 */
fun AlertDialog.setDialogImmersive() {
    // Assigns the flags outright, dropping any flags already on the dialog's decor view; with no
    // window nothing happens.
    window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            or View.SYSTEM_UI_FLAG_IMMERSIVE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
}

/**
 * Returns start time alone, "start to end" when endDate is given, or an empty string for a 0:01
 * start. A null startDate formats to an empty string, which is not 0:01, so the branch still runs.
 */
fun formatEventTime(context: Context, startDate: Date?, endDate: Date?, timeZone: String): String {
    var startTimeText = ""

    val startTimeRaw = formatDate("H:mm", startDate, timeZone, context)
    if ("0:01" != startTimeRaw) { // a start time of 0:01 gets no time text
        val dateFormat = "h:mm a"
        // The device 12/24-hour setting picks the pattern: 19:30 shows as "19:30" or "7:30 PM".
        val use24hFormat = DateFormat.is24HourFormat(context)
        startTimeText = formatDate(if (use24hFormat) "HH:mm" else dateFormat, startDate, timeZone, context)

        if (endDate != null) {
            val timeSuffix = startTimeText + " " + context.resources.getString(R.string.wedding_events_date_to) + " "
            // Example in 12-hour mode: 7:00 PM and 11:00 PM give "7:00 PM " + the to-string + "
            // 11:00 PM".
            startTimeText = timeSuffix + formatDate(if (use24hFormat) "HH:mm" else dateFormat, endDate, timeZone, context)
        }

    }
    return startTimeText
}

fun luminance(color: Int): Double {
    val alpha = Color.alpha(color)
    val red = Color.red(color)
    val green = Color.green(color)
    // Weighted RGB brightness plus transparency: opaque white gives 1 - 1 + 255/255 = 1.0, opaque
    // black 0.0, and fully transparent black 1 - 0 + 0 = 1.0, so transparency pushes the value up.
    return 1 - alpha / 255.0 + (Color.blue(color) * 0.114 + (green * 0.587 + red * 0.299)) / 255
}

fun isLightColor(color: Int): Boolean {
    // Only near-white colors (or mostly transparent ones) pass the 0.95 threshold.
    return luminance(color) > 0.95
}

fun contrastingTextColor(color: Int): Int {
    // Black text above 0.65, white otherwise: opaque mid grey 128 gives about 0.50, so white.
    return if (luminance(color) > 0.65) Color.BLACK else Color.WHITE
}

fun withAlpha(color: Int, factor: Float): Int {
    // Scales the existing alpha, not the full range: alpha 200 with factor 0.5 gives 100, and an
    // opaque color with 0.3 gives 77 (76.5 rounded).
    val alpha = (Color.alpha(color) * factor).roundToInt()
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)
    return Color.argb(alpha, red, green, blue)
}

/**
 * Pattern of the default locale's long date format.
 */
fun getLongDatePattern(): String {
    // Relies on the default-locale instance being a SimpleDateFormat; the cast throws otherwise.
    return (java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG) as SimpleDateFormat).toPattern()
}

/**
 * Removes locale-specific literals (e.g. 'de', 'г') from a date pattern.
 */
fun removeLocaleDateMarkers(pattern: String): String {
    // Quoted literal words are removed so the hint functions keep only date tokens; a quoted word
    // with spaces around it collapses to one space.
    return pattern.replace("'de'", "")
        .replace(" '\u00e0'", "")
        .replace(" '\u0433'.", "")
        .replace(" '\u0433.'", "")
        .replace("' de '", " ")
        .replace("\u05d1", "")
}

/**
 * Human-readable hint for long date format.
 * Strips some locale-specific literals (e.g. "de", " 'г' ") and returns only y/m/d tokens separated by newlines.
 */
fun getLongDateHint(): String {
    var patternWithoutLiterals = removeLocaleDateMarkers(getLongDatePattern())
    // Punctuation runs become spaces before the filter, so separators such as "," or "/" still
    // split tokens: "MMMM d, y" becomes "MMMM d y".
    patternWithoutLiterals = patternWithoutLiterals.replace("\\W+".toRegex(), " ")
    var date = patternWithoutLiterals
    date = date.filter { i: Char -> i == 'y' || i == 'Y' || i == 'm' || i == 'M' || i == 'd' || i == 'D' || i == ' ' }
    date = date.trim { it <= ' ' }
    date = date.replace("\\s+".toRegex(), " ")
    // Continuing the example, "MMMM d y" comes out as "MMMM", "d" and "y" on separate lines.
    date = date.replace(" ", "\n")
    return date
}

/**
 * Pattern of the default locale's medium date format.
 */
fun getMediumDatePattern(): String {
    return (java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM) as SimpleDateFormat).toPattern()
}

/**
 * Human-readable hint for medium date format.
 * Strips some locale-specific literals and returns only y/m/d tokens separated by newlines.
 */
fun getMediumDateHint(): String {
    var patternWithoutLiterals = removeLocaleDateMarkers(getMediumDatePattern())

    // Same token steps as getLongDateHint: "MMM d, y" yields "MMM", "d" and "y" on separate lines.
    patternWithoutLiterals = patternWithoutLiterals.replace("\\W+".toRegex(), " ")
    var date = patternWithoutLiterals
    date = date.filter { i: Char -> i == 'y' || i == 'Y' || i == 'm' || i == 'M' || i == 'd' || i == 'D' || i == ' ' }
    date = date.trim { it <= ' ' }
    date = date.replace("\\s+".toRegex(), " ")
    date = date.replace(" ", "\n")
    return date
}

fun padNumberFourDigits(number: Int): String {
    // Zero-pads to at least four characters: 7 gives "0007", while 12345 keeps all five digits.
    return String.format("%04d", number)
}

fun getAppLocale(context: Context): Locale {
    if (SessionPrefs.instance == null) {
        SessionPrefs.instance = SessionPrefs()
    }
    SessionPrefs.instance!!
    // An empty or absent custom tag falls back to the first configured system locale; any other
    // value is used as a BCP 47 tag.
    val languageTag = SessionPrefs.pref.getString("com.garroro.android.control.session.custom_locale", "")
    return if (languageTag.isNullOrEmpty()) {
        context.resources.configuration.locales[0] // system locale
    } else {
        Locale.forLanguageTag(languageTag)
    }
}

/**
 * Capitalizes the first letter of each word in the string.
 */
fun String.capitalizeWords(): String {
    // Splits on single spaces only, so runs of spaces survive as empty words: "hello  world"
    // becomes "Hello  World", and tab-separated words stay joined.
    return split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString() }
    }
}

fun MenuTypes.getMenuTitle(context: Context?): String? {
    // A null context yields null, as does any menu type not listed below.
    if (context == null) {
        return null
    }

    return when (this) {
        MenuTypes.HOME -> context.getString(R.string.home)
        MenuTypes.STORIES -> context.getString(R.string.menubar_item_our_story)
        MenuTypes.GALLERY -> context.getString(R.string.menubar_item_gallery)
        MenuTypes.EVENTS -> context.getString(R.string.menubar_item_events)
        MenuTypes.KEYPPL -> context.getString(R.string.menubar_item_key_people)
        MenuTypes.WELCOME -> context.getString(R.string.menubar_item_welcome)
        MenuTypes.TRAVEL -> context.getString(R.string.menubar_item_travel)
        MenuTypes.HOTELS -> context.getString(R.string.menubar_item_hotels)
        MenuTypes.TOASTS -> context.getString(R.string.menubar_item_toasts)
        MenuTypes.RSVP -> context.getString(R.string.menubar_item_rsvp)
        MenuTypes.GUESTBOOK -> context.getString(R.string.menubar_item_guestbook)
        MenuTypes.COUNTDOWN -> context.getString(R.string.menubar_item_countdown)
        MenuTypes.REGISTRY -> context.getString(R.string.menubar_item_registry)
        else -> null
    }
}

/**
 * Draws this view into a bitmap.
 */
fun View.viewToBitmap(): Bitmap? {
    return try {
        // A zero width or height makes createBitmap throw, which is caught below, so an unmeasured
        // view returns null.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Views without a background get a white fill, so transparent areas come out white in the
        // bitmap.
        background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
        draw(canvas)
        bitmap
    } catch (e: OutOfMemoryError) {
        null
    } catch (e: Exception) {
        null
    }
}

fun guestsToJson(guests: List<Guest>): String {
    val guestsArray = JsonArray()
    for (guest in guests) {
        // Each guest becomes one object with fixed keys; the result looks like
        // {"guests":[{"name_first":...,"addr_postcode":...}]}.
        val guestObj = JsonObject().apply {
            addProperty("name_first", guest.firstName)
            addProperty("name_last", guest.lastName)
            addProperty("email", guest.email)
            addProperty("phone", guest.phone)
            addProperty("addr_line1", guest.addressLine1)
            addProperty("addr_city", guest.addressCity)
            addProperty("addr_province", guest.addressState)
            addProperty("addr_postcode", guest.addressZip)
        }
        guestsArray.add(guestObj)
    }
    return JsonObject().apply {
        add("guests", guestsArray)
    }.toString()
}

/**
 * Converts HTML to trimmed plain text, replacing embedded videos with links.
 */
fun htmlToPlainText(context: Context, html: String?): String {
    // Uses the same unescaping and sanitising as setHtmlTextWithLinks, so both show the same
    // content, one as spans and one as plain text.
    if (html.isNullOrEmpty()) return ""
    val sanitized = TextSanitizer.sanitize(
        html.replace("&amp;", "&")
            .replace("\n", "<br>")
            .replace("\u2028", ""),
    )
    val replacedHtml = replaceVideoEmbeds(context, sanitized)
    // Anchors keep only their label here, so a replaced video appears as its watch-on text without
    // the URL.
    val raw = Html.fromHtml(replacedHtml).toString()
    return raw.trim()
}

/**
 * Converts null/"null" strings to empty string for safe JSON/display.
 */
fun String?.nullToEmpty(): String {
    // Mirrors isNullOrEmptyText: "null" in any letter case becomes an empty string.
    if (this == null) return ""
    if (this.equals("null", ignoreCase = true)) return ""
    return this
}

fun getCutoutTopInset(displayCutout: DisplayCutout): Int {
    // A cutout at the very top, away from the left edge, gets no inset
    return if (displayCutout.boundingRects.any { it.top == 0 && it.left > 500 }) 0 else displayCutout.safeInsetTop
}

fun MainEvent.isEventPaid() : Boolean {
    // A paid membership is enough; otherwise the answer depends on the cached paid event id in
    // preferences.
    if (this.membership.equals("paid", ignoreCase = true)) return true
    if (SessionPrefs.instance == null) {
        SessionPrefs.instance = SessionPrefs()
    }
    SessionPrefs.instance!!
    // With no stored timestamp the default 0 makes the elapsed time huge, so the cache counts as
    // stale.
    val elapsed = System.currentTimeMillis() -
            SessionPrefs.pref.getLong("com.garroro.android.control.session.last_query_email_templates", 0L)
    // Once five or more minutes have passed, the cached id and time are cleared and the event
    // reads as unpaid; within five minutes it is paid only when the cached id equals this event's
    // id.
    return if (TimeUnit.MILLISECONDS.toMinutes(elapsed) >= 5L) {
        SessionPrefs.pref.edit()
            .putInt("com.garroro.android.control.session.event_id_paid", 0)
            .putLong("com.garroro.android.control.session.event_id_paid_time", 0L)
            .apply()
        false
    } else {
        SessionPrefs.pref.getInt("com.garroro.android.control.session.event_id_paid", 0) == this.id
    }
}

fun replaceVideoEmbeds(context: Context, htmlText: String): String {
    // Text without an iframe is returned untouched, skipping both regex passes.
    if (!htmlText.contains("<iframe")) {
        return htmlText
    }
    // Inserts breaks between consecutive vimeo/youtube embeds.
    var result = htmlText.replace("/iframe><iframe", "/iframe>\n<br/><iframe")

    if (result.contains("youtu")) {
        // Group 6 is the eleven-character video id: an iframe with src
        // ".../youtube.com/embed/abcdefghijk" becomes a link to watch?v=abcdefghijk with the
        // watch-on label.
        result = result.replace(
            "<iframe(.+)?(src=)?(.+)?(youtu\\.be/|youtube\\.com)?(/|/embed/|/v/|/watch\\?v=|/watch\\?.+&v=)([\\w_-]{11})(.+)?</iframe>".toRegex(),
            "<a href=\"http://www.youtube.com/watch?v=$6\">" + context.getString(R.string.watch_on_youtube) + "</a>"
        )
    }
    if (result.contains("vimeo")) {
        // Group 4 is the numeric id after vimeo.com/video/, and it must be followed by a quote:
        // ".../video/12345" yields a link to vimeo.com/12345.
        result = result.replace(
            "<iframe(.+)?src=(.+)?(vimeo.com/video/)(\\d+)(\"+)(.+)?</iframe>".toRegex(),
            "<a href=\"http://www.vimeo.com/$4\">" + context.getString(R.string.watch_on_vimeo) + "</a>"
        )
    }

    return result
}

/**
 * Formats time zone for display: "GMT+X" with hour offset.
 */
fun formatTimeZoneLabel(context: Context, tz: TimeZone): String {
    val gmt = StringBuilder("GMT")
    if (tz.rawOffset != 0) {
        if (tz.rawOffset > 0) gmt.append("+")
        // Integer division truncates toward zero, so 5:30 (19800000 ms) adds "5" and -3:30 adds
        // "-3"; the sign of negative offsets comes from the number itself.
        gmt.append(tz.rawOffset / 3600000)
        if (tz.rawOffset % 3600000 != 0) {
            gmt.append(":")
            // abs makes the minutes positive for negative offsets: a remainder of 1800000 gives
            // 30, so the label reads "GMT+5:30" or "GMT-3:30".
            val decimalMinutes = abs(tz.rawOffset % 3600000)
                .toDouble() / 3600000 * 60
            gmt.append(decimalMinutes.roundToInt())
        }
    }
    return context.getString(R.string.timezone_format, tz.id, gmt.toString())
}

@Suppress("DEPRECATION")
fun formatDate(format: String?, date: Date?, timezone: String?, context: Context?=null): String {
    if (date != null) {
        // Without a context the pattern uses Locale.US, so month and AM/PM names stay English.
        val locale = if (context != null) getAppLocale(context) else Locale.US
        val f = SimpleDateFormat(format, locale)
        if (timezone != null) {
            // Java's getTimeZone returns GMT for an unrecognised ID rather than failing; a null ID
            // keeps the device default zone.
            val tz = TimeZone.getTimeZone(timezone)
            if (tz != null) {
                f.setTimeZone(tz)
            }
        }
        return f.format(date)
    }
    // A null date always gives an empty string, whatever the format.
    return ""
}

fun Context.findBaseActivity(): BaseActivity? {
    var context = this
    // Walks down the ContextWrapper chain through baseContext, and stops at the first context that
    // is not a wrapper.
    while (context is ContextWrapper) {
        if (context is BaseActivity) {
            return context // Return as soon as it is found
        }
        context = context.baseContext
    }
    return null // Return null if not found
}

fun getDataColumn(
    uri: Uri, context: Context, selection: String?,
    selectionArgs: Array<String>?,
): String? {
    var cursor: Cursor? = null
    val column = MediaStore.Images.Media.DATA
    val projection = arrayOf(column)
    try {
        // Only the first row is read; an empty result or a null cursor gives null.
        cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            // getColumnIndexOrThrow throws when the provider did not return the data column.
            val index = cursor.getColumnIndexOrThrow(column)
            return cursor.getString(index)
        }
    } finally {
        // The cursor is closed on every path, including a return from inside the try and any
        // exception from the query.
        cursor?.close()
    }
    return null
}

/**
 * Same result as isEventPaid, including its preference reads and the reset of a stale cache.
 */
fun MainEvent.isPaid() = isEventPaid()

/**
 * Returns the first X509TrustManager of this factory, or null if there is none.
 */
fun TrustManagerFactory.findX509TrustManager(): X509TrustManager? {
    // The array comes from the factory as it stands, so the factory needs init before this call to
    // return a manager.
    val trustManagers = trustManagers
    for (trustManager in trustManagers) {
        if (trustManager is X509TrustManager) {
            return trustManager
        }
    }
    return null
}
