/*
 * Keeps a lazily built map from icon names to short strings and exposes read access to it through
 * IconRegistry. Each accessor first reads the shared icons field and calls initIcons when it is
 * null, so callers need no setup step. codePoints lists the map's values, nameAt returns a key by
 * index, and star looks up a single entry. Because icons is a public var, outside code can replace
 * it, and a default map is rebuilt only when the field is null.
 */
package app.icons

import android.util.ArrayMap

import java.util.ArrayList

object IconCatalog {
    /**
     * Stays null until the first accessor or an explicit initIcons call; JvmField exposes it to
     * Java as a plain static field.
     */
    @JvmField
    var icons: ArrayMap<String, String>? = null

    /**
     * JvmStatic on its members lets Java call these accessors as static methods.
     */
    object IconRegistry {
        /**
         * A new list is built on every read, so callers may change it without touching the map.
         */
        @JvmStatic
        val codePoints: ArrayList<String>
            get() {
                // initIcons assigns icons, so the icons!! that follows reads the map it just
                // built.
                val iconsInstance = icons ?: run {
                    initIcons()
                    icons!!
                }
                val codePoints = ArrayList<String>()
                // ArrayMap iterates in the order of its keys' hash codes, not insertion order.
                // Values are not deduplicated: automobile and car hold the same string, as do bed
                // and hotel, so the list repeats those.
                for (entry in iconsInstance.entries) {
                    codePoints.add(entry.value)
                }
                return codePoints
            }

        @JvmStatic
        fun initIcons() {
            // Replaces any existing map as a whole, discarding edits made to the previous one. All
            // 83 keys are distinct, so each put adds one entry.
            icons = ArrayMap<String, String>().apply {
                put("anchor", "\uf13d")
                put("asterisk", "\uf069")
                put("automobile", "\uf1b9")
                put("bed", "\uf236")
                put("beer", "\uf0fc")
                put("bell", "\uf0f3")
                put("bicycle", "\uf206")
                put("binoculars", "\uf1e5")
                put("birthday-cake", "\uf1fd")
                put("black-tie", "\uf27e")
                put("book", "\uf02d")
                put("bookmark", "\uf02e")
                put("bullhorn", "\uf0a1")
                put("bullseye", "\uf140")
                put("bus", "\uf207")
                put("cab", "\uf1ba")
                put("calendar", "\uf073")
                put("camera", "\uf030")
                put("car", "\uf1b9")
                put("check", "\uf00c")
                put("check-square", "\uf14a")
                put("child", "\uf1ae")
                put("cloud", "\uf0c2")
                put("coffee", "\uf0f4")
                put("columns", "\uf0db")
                put("comment", "\uf075")
                put("compass", "\uf14e")
                put("cutlery", "\uf0f5")
                put("diamond", "\uf219")
                put("dollar", "\uf155")
                put("eur", "\uf153")
                put("exclamation", "\uf12a")
                put("feed", "\uf09e")
                put("female", "\uf182")
                put("file", "\uf15b")
                put("film", "\uf008")
                put("flag-checkered", "\uf11e")
                put("gift", "\uf06b")
                put("glass", "\uf000")
                put("group", "\uf0c0")
                put("h-square", "\uf0fd")
                put("hand-o-right", "\uf0a4")
                put("hashtag", "\uf292")
                put("headphones", "\uf025")
                put("heart", "\uf004")
                put("hotel", "\uf236")
                put("key", "\uf084")
                put("list", "\uf03a")
                put("location-arrow", "\uf124")
                put("male", "\uf183")
                put("map-signs", "\uf277")
                put("medkit", "\uf0fa")
                put("money", "\uf0d6")
                put("moon-o", "\uf186")
                put("paint-brush", "\uf1fc")
                put("paw", "\uf1b0")
                put("paypal", "\uf1ed")
                put("pencil", "\uf040")
                put("phone", "\uf095")
                put("picture-o", "\uf03e")
                put("pinterest", "\uf0d2")
                put("plane", "\uf072")
                put("question-circle", "\uf059")
                put("road", "\uf018")
                put("rocket", "\uf135")
                put("scissors", "\uf0c4")
                put("ship", "\uf21a")
                put("shopping-bag", "\uf290")
                put("shopping-basket", "\uf291")
                put("shopping-cart", "\uf07a")
                put("smile-o", "\uf118")
                put("space-shuttle", "\uf197")
                put("star", "\uf005")
                put("suitcase", "\uf0f2")
                put("thumb-tack", "\uf08d")
                put("thumbs-up", "\uf164")
                put("ticket", "\uf145")
                put("train", "\uf238")
                put("tree", "\uf1bb")
                put("trophy", "\uf091")
                put("truck", "\uf0d1")
                put("umbrella", "\uf0e9")
                put("wheelchair", "\uf193")
            }
        }

        @JvmStatic
        val star: String?
            get() {
                val iconsInstance = icons ?: run {
                    initIcons()
                    icons!!
                }
                // Returns null only when the current map has no star key, which can happen after
                // outside code replaces icons; the default map has one.
                return iconsInstance["star"]
            }

        /**
         * Keys are collected in the same ArrayMap order that codePoints uses, so nameAt(i) names
         * the icon whose string is codePoints[i] while the map stays unchanged. The position must
         * lie in 0 until the map size (83 by default), or ArrayList throws
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun nameAt(position: Int): String {
            val iconsInstance = icons ?: run {
                initIcons()
                icons!!
            }
            val keys = ArrayList<String>()
            for (entry in iconsInstance.entries) {
                keys.add(entry.key)
            }
            return keys[position]
        }
    }
}
