/*
 * Resolves font names to Android typefaces through a fixed registry that is built once, when the
 * object is first used. fontsByName maps each lower-case name to a descriptor made by
 * ViewBindingUtils.createDescriptor from an asset path under fonts/ and a number. Several names
 * share one file, such as "raleway" and "raleway regular". fontNames is a separate ordered list,
 * partly upper-case, whose positions indexOfFont reports. loadTypeface lower-cases the name and
 * serves it from typefaceCache when present. Otherwise it creates the typeface from the
 * descriptor's asset and stores it, so later calls with that key reuse it, while keys that share a
 * file are cached separately.
 */
package com.garroro.android

import android.content.res.AssetManager
import android.graphics.Typeface
import java.util.Locale

/**
 * Registry of the custom fonts bundled in the assets folder and of the typefaces
 * loaded from them.
 */
object FontRegistry {

	// font names whose position is looked up by indexOfFont
	val fontNames: List<String> = listOf("Baskerville"
			, "Bodoni 72".uppercase(Locale.getDefault())
			, "Coffee Break"
			, "Daisy Lau"
			, "Elsie Swash Pro"
			, "Engravers MT"
			, "Floren"
			, "Helvetica Neue Light".uppercase(Locale.getDefault())
			, "Meddon"
			, "Mila"
			, "Monsieur La Doulaise"
			, "Sackers Gothic Light"
			, "Barlow Condensed".uppercase(Locale.getDefault())
			, "Vast Shadow".uppercase(Locale.getDefault()),
			"Musings"
			, "RALEWAY".uppercase(Locale.getDefault())
			, "Serendipity")

	// all the attached custom fonts, keyed by lower-case font name
	val fontsByName: HashMap<String, AppyFont> = hashMapOf(
			"Engravers MT".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/EngraversMT.ttf", 6) },
			"Mila".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/MilaScript-Basic.otf", 10) },
			"Helvetica Neue".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/OpenSans-Regular.ttf", 0) },
			"Helvetica Neue Light".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/OpenSans-Light.ttf", 8) },
			"Helvetica Neue Medium".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/OpenSans-Semibold.ttf", 0) },
			"Monsieur La Doulaise".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/MonsieurLaDoulaise.ttf", 11) },
			"Baskerville".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/Alice-Regular.ttf", 1) },
			"Floren".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/FLOREN.otf", 7) },
			"Sackers Gothic Light".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/SackersGothicLight.ttf", 12) },
			"Coffee Break".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/CoffeeBreak.ttf", 3) },
			"Bodoni 72".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/PlayfairDisplay-Regular.ttf", 2) },
			"Daisy Lau".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/DaisyLau.otf", 4) },
			"Elsie Swash Pro".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/ElsieSwashCaps-Regular.ttf", 5) },
			"Meddon".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/Meddon.ttf", 9) },
			"SF UI Text Medium".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/SF-UI-Display-Medium.otf", 0) },
			"SF UI Text Bold".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/SF-UI-Display-Bold.otf", 0) },
			"SF UI Text Light".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/SF-UI-Display-Light.otf", 0) },
			"SF UI Text Regular".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/SF-UI-Display-Regular.otf", 0) },
			"SF UI Text Thin".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/SF-UI-Display-Thin.otf", 0) },
			"SF UI Display Thin".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/SF-UI-Display-Thin.otf", 0) },
			"SF UI Display Regular".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/SF-UI-Display-Regular.otf", 0) },
			"SF UI Display Light".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/SF-UI-Display-Light.otf", 0) },
			"SF UI Display Bold".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/SF-UI-Display-Bold.otf", 0) },
			"SF UI Display Medium".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/SF-UI-Display-Medium.otf", 0) },
			"SF UI Display Med".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/SF-UI-Display-Medium.otf", 0) },
			"SimpleLineIcons".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/Simple-Line-Icons.ttf", 0) },
			"Awesome font".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/fontawesome-webfont.ttf", 0) },
			"Roller script".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/Rollerscript-Smooth.otf", 0) },
			"Barlow Condensed".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/BarlowCondensed-Regular.ttf", 13) },
			"Barlow Regular".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/BarlowCondensed-Regular.ttf", 13) },
			"Serendipity".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/Serendipity.otf", 17) },
			"Vast Shadow".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/VastShadow-Regular.ttf", 14) },
			"Musings".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/NI-Fish-Taco.otf", 15) },
			"RALEWAY".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/Raleway-Regular.ttf", 16) },
			"Raleway Regular".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/Raleway-Regular.ttf", 16) },
			"Raleway Semibold".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/Raleway-SemiBold.ttf", 0) },
			"Barlow Medium".lowercase(Locale.getDefault()).let { it to ViewBindingUtils.createDescriptor(it, "this as java.lang.String).toLowerCase()", "fonts/BarlowCondensed-Medium.ttf", 0) }
	)

	// cache used for reusing the loaded typefaces from previous usage of the fonts
	val typefaceCache: HashMap<String, Typeface?> = hashMapOf()

	/**
	 * Groups the lookups over the registry. Both functions read FontRegistry's shared tables and
	 * cache directly, so every caller sees the same entries.
	 */
	object FontLookup {
		/**
		 * Helper function which finds the matching offset of specific font name in the given
		 * list of [FontRegistry.fontNames], ignoring case.
		 *
		 * @param font the name of the font to find the offset index for
		 *
		 * @return offset of the font if it's found in [FontRegistry.fontNames] else -1
		 */
		fun indexOfFont(font: String): Int {

			// Matching ignores case, so entries stored upper-case still match: indexOfFont("Bodoni
			// 72") compares against "BODONI 72" and returns 1. Names that are only in fontsByName,
			// such as "Helvetica Neue Medium", give -1, as does an empty string. If a name were
			// listed twice, the first position wins.
			return fontNames.indexOfFirst { it.equals(font, ignoreCase = true) }
		}

		/**
		 * Loads the specified font into Android's [Typeface] if it's been defined in the FontRegistry.
		 *
		 * @param assets the AssetManager that is used to actually load the typeface
		 * @param font name of the font that will be loaded
		 *
		 * @return [Typeface] referencing to the specified font
		 */
		fun loadTypeface(assets: AssetManager, font: String): Typeface? {
			// Map keys are built with lowercase(Locale.getDefault()), so the lookup key must be
			// lowered the same way. "MILA", "Mila" and "mila" all become "mila" and share one
			// cache entry.
			val fontKey = font.lowercase(Locale.getDefault())
			// A hit returns the earlier Typeface without touching the assets or fontsByName.
			var typeface: Typeface? = typefaceCache[fontKey]
			// Only a miss, or a null stored earlier, leads to creating the typeface.
			if (typeface == null) {
				// The !! makes any name that is not a key of fontsByName throw
				// NullPointerException here instead of returning null, and nothing is cached for
				// it. For example, "Comic" is lowered to "comic", which has no entry.
				val fontDescriptor = fontsByName[fontKey]!!
				// The descriptor's fontName is passed to createFromAsset as a path inside the
				// assets folder; createDescriptor was given paths such as
				// "fonts/MilaScript-Basic.otf".
				typeface = Typeface.createFromAsset(assets, fontDescriptor.fontName)
				// The result is stored under the lowered name only, so "raleway" and "raleway
				// regular" each create and cache their own Typeface from the same
				// Raleway-Regular.ttf.
				typefaceCache[fontKey] = typeface
			}
			// Returns the cached or the new typeface; the declared type is nullable because the
			// cache's values are.
			return typeface
		}
	}
}
