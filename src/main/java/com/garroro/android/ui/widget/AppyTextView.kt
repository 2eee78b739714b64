/*
 * A TextView styled by a CurrentFont. setFont applies its size, case, colour and a typeface from
 * FontRegistry, and from then on every setText call lowercases or uppercases the text to match.
 * bgColor supplies the colour that contrastingTextColor works against when the font's colour is
 * the -2 marker, so changing bgColor after setFont recolours the text.
 */
package com.garroro.android.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import com.garroro.android.FontRegistry
import com.garroro.android.contrastingTextColor
import com.garroro.android.getMenuTitle
import java.util.Locale
import app.model.CurrentFont
import app.model.Section

internal class AppyTextView : TextView {
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private var font : CurrentFont? = null

    /**
     * Without a font, or with a fixed font colour, the value is only stored, and setFont uses it
     * later.
     */
    var bgColor: Int = Color.WHITE
        set(value) {
            field = value
            font?.let { font ->
                // -2 marks a text color that has to contrast with the background
                if (font.color == 0XFFFFFFFE.toInt()) {
                    setTextColor(
                        contrastingTextColor(value)
                    )
                }
            }

        }

    fun setFont(font: CurrentFont) {
        this.font = font
        textSize = font.size.toFloat()
        // Assigning text goes through the setText override below, which already applies this
        // font's case; when both flags are true, lowercase wins there.
        if (font.lowercase == true) text = text.toString().lowercase(Locale.getDefault())
        if (font.capitalize == true) text = text.toString().uppercase(Locale.getDefault())
        setTextColor(
            if (font.color == 0XFFFFFFFE.toInt()) contrastingTextColor(
                bgColor
            ) else font.color
        )
        this.typeface = FontRegistry.FontLookup.loadTypeface(context.assets, font.fontName)
    }

    fun setSectionText(section: Section?) {
        // A null section clears the text, and an empty or null title falls back to the menu title
        // of the section's type.
        if (section == null) setTxt("") else if (section.title.isNullOrEmpty()) setTxt(section.type.getMenuTitle(context)) else setTxt(
            section.title
        )
    }

    /**
     * The lowercase and uppercase branches turn the text into a plain String, so spans are lost;
     * without a font the text passes through unchanged.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        font?.let { font ->
            super.setText(
                if (font.lowercase == true) text?.toString()?.lowercase(Locale.getDefault()) else if (font.capitalize == true) text?.toString()
                    ?.uppercase(Locale.getDefault()) else text, type
            )

        } ?: super.setText(text, type)
    }

    /**
     * Applies the same case rule as the setText override, which then applies it again; a null text
     * stays null.
     */
    fun setTxt(text: String?) {
        font?.let { font ->
            val s = text.let { s ->
                if (font.lowercase == true) s?.toString()?.lowercase(Locale.getDefault()) else if (font.capitalize == true) s?.toString()
                    ?.uppercase(Locale.getDefault()) else s
            }
            setText(s)
        } ?: setText(text)

    }


}
