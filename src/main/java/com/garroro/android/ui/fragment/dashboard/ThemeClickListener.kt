/*
 * Toggles whether the current theme is liked, using the colour of the favourite text as the
 * current state. The disabled gray colour means not liked, so the click likes the theme; any other
 * colour dislikes it.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.view.View

import com.garroro.android.R
import com.garroro.android.ui.viewmodels.ThemesViewModel

import androidx.core.content.ContextCompat
import app.databinding.ColorSchemeBindingBase

class ThemeClickListener(
    @JvmField val binding: ColorSchemeBindingBase,
    @JvmField val context: Context,
    @JvmField val viewModel: ThemesViewModel,
    @JvmField val fragment: ThemeFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (binding.favourite.currentTextColor ==
            ContextCompat.getColor(context, R.color.gray_disabled_color)
        ) {
            viewModel.likeTheme(fragment.themeId)
        } else {
            viewModel.dislikeTheme(fragment.themeId)
        }
    }
}
