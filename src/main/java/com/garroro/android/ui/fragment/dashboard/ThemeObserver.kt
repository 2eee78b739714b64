/*
 * On each new list of font packages, starts observing the theme colors for the fragment's theme
 * and hands everything to a ThemeBindingObserver. The list is cast from the untyped value, and
 * null becomes empty. Every call adds another observer on the fragment's view lifecycle.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.databinding.ColorSchemeBindingBase
import com.garroro.android.ui.viewmodels.ThemesViewModel
import com.garroro.datalayer.db.dto.Theme
import com.garroro.datalayer.db.dto.ThemeFontPackage

class ThemeObserver(
	private val viewModel: ThemesViewModel,
	private val fragment: ThemeFragment,
	private val binding: ColorSchemeBindingBase,
	private val cardLayoutParams: LinearLayout.LayoutParams,
	private val context: Context,
) : Observer<Any?> {

	override fun onChanged(value: Any?) {
		// The id rule picks themeIdArg when positive, else the event's themeId; for example
		// themeIdArg 0 with event themeId 3 observes theme 3, while themeIdArg 7 observes 7.
		val list = value as List<ThemeFontPackage>?
		ThemesViewModel.getThemeColors(
			id = if (fragment.themeIdArg > 0) fragment.themeIdArg else fragment.event.themeId,
		).observe(fragment.viewLifecycleOwner,
			ThemeBindingObserver(
				context,
				cardLayoutParams,
				binding,
				fragment,
				viewModel,
				list.orEmpty()
			)
		)
	}
}
