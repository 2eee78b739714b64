/*
 * Handles two clicks by kind, with three untyped arguments whose meaning depends on the kind. Kind
 * 0 treats them as a card binding, a theme holder and a theme, and calls like or dislike by
 * comparing the tag text color to the disabled gray. Any other kind treats them as a Context, a
 * color string and a color picker holder, and opens a flower color wheel dialog whose OK button
 * goes to ColorPickedListener.
 */
package com.garroro.android.ui.viewholders

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.garroro.android.R
import com.garroro.datalayer.db.dto.Theme
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.flask.colorpicker.builder.ColorWheelRendererBuilder
import app.databinding.CardListBinding

class ThemeColorClickListener(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val binding = first as CardListBinding
                val holder = second as ThemeViewHolder
                val theme = third as Theme
                // When the tag text is drawn in gray_disabled_color the click calls likeTheme, and
                // otherwise dislikeTheme; viewModel must be set, or !! throws.
                if (binding.tagText.currentTextColor == ContextCompat.getColor(holder.context,
                        R.color.gray_disabled_color)
                ) {
                    holder.viewModel!!.likeTheme(theme.id)
                } else {
                    holder.viewModel!!.dislikeTheme(theme.id)
                }
            }

            else -> {
                val context = first as Context
                val default_color_code = second as String
                val holder = third as ColorPickerViewHolder

                // Configures the color picker dialog builder and shows the dialog
                val builder = ColorPickerDialogBuilder.with(context, R.style.AppCompatAlertDialogStyle)
                val title = context.getString(R.string.choose_color)
                builder.setTitle(title)
                // Color.parseColor throws IllegalArgumentException when the string is not a color
                // such as #RRGGBB or a known name, and it does so before the dialog is built.
                builder.initialColor(Color.parseColor(default_color_code))
                builder.showAlphaSlider(false)
                builder.showLightnessSlider(true)
                builder.showColorEdit(false)
                builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                builder.density(12)
                builder.setOnColorSelectedListener(ViewHolderCallback())
                val okText = context.getString(R.string.ok)
                val positiveListener = ColorPickedListener(holder)
                builder.setPositiveButton(okText, positiveListener)
                val cancelText = context.getString(R.string.cancel)
                val negativeListener = ViewHolderDialogListener()
                builder.setNegativeButton(cancelText, negativeListener)
                builder.build().show()
            }
        }
    }
}
