/*
 * Receives the Play install-referrer broadcast, splits its "referrer" extra into decoded key/value
 * pairs, and copies any of five UTM keys into the "REF" shared preferences. The raw string goes
 * through QueryParser.parseQuery, and one preferences editor collects the found keys and is
 * applied once. UTM keys missing from the referrer leave any previously stored values for them
 * unchanged.
 */
package com.garroro.android.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class ReferrerReceiver : BroadcastReceiver() {
    val utmKeys = arrayOf(
        "utm_campaign", "utm_source", "utm_medium", "utm_term", "utm_content"
    )

    /**
     * Simple helper to extract the "referrer" parameter from the intent and store the UTM
     * query parameters it contains in shared preferences.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras
        val action = intent.action
        if (action != null && extras != null) {
            if (TextUtils.equals(action, "com.android.vending.INSTALL_REFERRER")) {
                // Without a referrer extra, handling ends and nothing is written.
                val rawReferrerString = extras.getString("referrer") ?: return
                try {
                    val referrerMap = QueryParser.parseQuery(rawReferrerString)
                    val prefs =
                        context.getSharedPreferences("REF", Context.MODE_PRIVATE)
                    val edit = prefs.edit()
                    for (key in utmKeys) {
                        val value = referrerMap[key]
                        if (value != null) {
                            edit.putString(key, value)
                        }
                    }
                    // apply commits in the background; if decoding throws
                    // UnsupportedEncodingException, the catch skips the whole write.
                    edit.apply()
                } catch (e: UnsupportedEncodingException) {
                }
            }
        }
    }


    /**
     * Simple parser to handle the key=value pairs in the Google Play referrer string.
     */
    object QueryParser {
        @Throws(UnsupportedEncodingException::class)
        fun parseQuery(query: String): LinkedHashMap<String, String> {
            val result = LinkedHashMap<String, String>()
            // Kotlin's split keeps trailing empty pieces, so they are dropped here, e.g.
            // "a=1&b=2&" gives ["a=1", "b=2"].
            val params = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (param in params) {
                // Only the first "=" divides a pair, so "k=a=b" yields key "k" and value "a=b";
                // pieces without "=" are ignored.
                val pos = param.indexOf("=")
                if (pos >= 0) {
                    // A pair with a malformed percent escape is skipped.
                    try {
                        val key =
                            URLDecoder.decode(param.substring(0, pos), "UTF-8")
                        val value =
                            URLDecoder.decode(param.substring(pos + 1), "UTF-8")
                        // A repeated key keeps its last value at the position where it was first
                        // inserted.
                        result[key] = value
                    } catch (e: IllegalArgumentException) {
                    }
                }
            }
            return result
        }
    }
}
