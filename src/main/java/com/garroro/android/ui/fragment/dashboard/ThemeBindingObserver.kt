/*
 * When the theme list arrives, sets fragment.selectedPosition to the theme whose id equals
 * fragment.eventId. It then shows that theme's name, a one-item preview and its two web images
 * loaded with Glide, and fills a picker with every theme. The picker's ThemeSelectListener gets
 * the same binding, view model, layout params and parent list as this observer. Null or empty
 * lists leave the view unchanged.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.garroro.android.ui.adapter.dashboard.ThemeAdapter
import com.garroro.android.ui.adapter.dashboard.ThemesAdapter
import com.garroro.android.ui.viewmodels.ThemesViewModel
import com.garroro.datalayer.db.dto.Theme
import com.garroro.datalayer.db.dto.ThemeFontPackage
import com.bumptech.glide.Glide
import app.databinding.ColorSchemeBindingBase

class ThemeBindingObserver(
    private val context: Context,
    private val cardLayoutParams: LinearLayout.LayoutParams,
    private val binding: ColorSchemeBindingBase,
    private val fragment: ThemeFragment,
    private val viewModel: ThemesViewModel,
    private val parentList: List<ThemeFontPackage>
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val colorSchemeList = value as List<Theme>?

        //update color style list
        if (!colorSchemeList.isNullOrEmpty()) {
            //makes sure current theme style id is set as currently selected!
            if (colorSchemeList[fragment.selectedPosition].id != fragment.eventId) {
                for ((index, theme) in colorSchemeList.withIndex())
                    if (theme.id == fragment.eventId) {
                        fragment.selectedPosition = index
                        break
                    }
            }

            binding.title.text = colorSchemeList[fragment.selectedPosition].name

            // subList(p, p+1) gives the preview only the selected theme, e.g. position 2 of 5
            // yields a one-element view of index 2.
            val adapter = ThemesAdapter(
                colorSchemeList.subList(fragment.selectedPosition, fragment.selectedPosition+1),
                fragment.baseActivity!!.mainEvent, cardLayoutParams,
                fragment.itemWidthRatio, parentList,
                null, true, null, null, false,
                fragment.isPreview
            )
            binding.mobileView.adapter = adapter

            Glide.with(context).load(colorSchemeList[fragment.selectedPosition].webMultiImage).into(binding.multiScreen)

            val sharedBgImage = colorSchemeList[fragment.selectedPosition].webSingleImage
            Glide.with(context).load(sharedBgImage).into(binding.singleScreen)

            // The picker and its caption show only when there is more than one theme.
            binding.colors.visibility = if (colorSchemeList.size > 1) View.VISIBLE else View.GONE
            binding.colorsCaption.visibility = if (colorSchemeList.size > 1) View.VISIBLE else View.GONE

            val displayMetrics: DisplayMetrics? = context.resources?.displayMetrics
            // The sizes 27 dp and 30 dp are converted to pixels with the screen density, e.g. 27
            // dp at density 2.0 gives 54 px, and toInt drops any fraction.
            binding.colors.adapter = ThemeAdapter(
                colorSchemeList,
                ThemeFragment.ThemeSelectListener(fragment, colorSchemeList, binding, viewModel, binding, cardLayoutParams, parentList, context),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    27f,
                    displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    30f,
                    displayMetrics
                ).toInt()
            )
        }
    }
}
