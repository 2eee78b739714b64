/*
 * Builds a card that holds an icon, a title and a subtitle, all read from the StartButton XML
 * attributes when the view is created. The attributes are read by index: 0 is the icon, 1 is a
 * light-style flag, 2 is the title and 3 is the subtitle. When the light flag is set, the icon and
 * title get a light tint and the text views get light backgrounds.
 */
package com.garroro.android.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.garroro.android.R
import app.databinding.ImageCardBinding

/**
 * Button with an icon, a title and a subtitle, set through custom attributes.
 */
class StartButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    init {
        val binding: ImageCardBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_start_button, this, true)
        val iconIV = binding.icon
        val subtitleTV = binding.subtitle
        val titleTV = binding.title

        // Indices into the StartButton styleable
        context.theme.obtainStyledAttributes(attrs, R.styleable.StartButton, 0, 0).apply {
            // The finally block recycles the TypedArray even if one of the reads throws.
            try {
                subtitleTV.text = getString(3)
                titleTV.text = getString(2)
                // When no icon attribute is given, the grey search icon from the Places library is
                // shown.
                iconIV.setImageResource(getResourceId(0, com.google.android.libraries.places.R.drawable.quantum_ic_search_grey600_24))

                // When the flag is absent it counts as false, so the colours from the layout stay
                // as they are.
                if (getBoolean(1, false)) {
                    val lightColor = ContextCompat.getColor(context, R.color.start_buttons_light_text)
                    iconIV.setColorFilter(lightColor)
                    titleTV.setTextColor(lightColor)
                    titleTV.setBackgroundColor(ContextCompat.getColor(context, R.color.start_buttons_light_bg))
                    subtitleTV.setBackgroundColor(ContextCompat.getColor(context, R.color.start_buttons_title_light_bg))
                }
            } finally { recycle() }
        }
    }
}
