package com.garroro.android.util

/**
 * Turns the `errors` of a NetResult, NetAnyResult or NetEmptyResult into one message. The server
 * sends a JSON array of strings, which arrives as a List, e.g. ["field_name is required", "Bad
 * code"] gives "field_name is required, Bad code". A JSON object arrives as a Map and its values
 * are joined the same way. Null gives "".
 */
object ErrorFormatter {
    fun format(errors: Any?): String = when (errors) {
        null -> ""
        is Collection<*> -> errors.joinToString(", ")
        is Map<*, *> -> errors.values.joinToString(", ")
        else -> errors.toString()
    }
}

/**
 * Same as [ErrorFormatter.format], for `result.errors.formatErrors()`.
 */
fun Any?.formatErrors(): String = ErrorFormatter.format(this)
