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

/**
 * kind 0 takes (CardListBinding, ThemeViewHolder, Theme), and any other kind takes (Context, color
 * string, ColorPickerViewHolder). Wrong argument types throw ClassCastException.
 */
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
                // The tag text colour holds the like state. The disabled gray means the theme is
                // not liked yet, so the click likes it, and any other colour dislikes it.
                if (binding.tagText.currentTextColor == ContextCompat.getColor(holder.context,
                        R.color.gray_disabled_color)
                ) {
                    holder.viewModel.likeTheme(theme.id)
                } else {
                    holder.viewModel.dislikeTheme(theme.id)
                }
            }

            else -> {
                val context = first as Context
                val default_color_code = second as String
                val holder = third as ColorPickerViewHolder

                // Configures the color picker dialog builder and shows the dialog
                val builder = ColorPickerDialogBuilder.with(context, R.style.AppCompatAlertDialogStyle)
                val title = context.getString(R.string.choose_color)
                val alertBuilder = builder.a
                alertBuilder.a.d = title
                // Color.parseColor throws IllegalArgumentException unless the string is "#RRGGBB",
                // "#AARRGGBB" or a supported colour name.
                builder.m[0] = Color.parseColor(default_color_code)
                builder.i = false
                builder.j = false
                builder.h = true
                builder.k = false
                builder.l = 1
                val pickerView = builder.c
                pickerView.setRenderer(ColorWheelRendererBuilder.getRenderer(ColorPickerView.WHEEL_TYPE.FLOWER))
                pickerView.setDensity(12)
                pickerView.s.add(ViewHolderCallback())
                val okText = context.getString(R.string.ok)
                val positiveListener = m4.b_2(builder, ColorPickedListener(holder))
                alertBuilder.a.f = okText
                alertBuilder.a.g = positiveListener
                val cancelText = context.getString(R.string.cancel)
                val negativeListener = ViewHolderDialogListener()
                alertBuilder.a.h = cancelText
                alertBuilder.a.i = negativeListener
                builder.a().show()
            }
        }
    }
}
