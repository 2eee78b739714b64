/*
 * When a category is picked from a popup list, shows its name in the category label and records
 * its id on the fragment. It then closes the popup and reapplies the fragment's filters.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import com.garroro.android.R
import app.databinding.ThemesFragmentBinding

class ThemeCategoryItemClickListener(
    val binding: ThemesFragmentBinding,
    val thisRef: ThemesFragment,
    val popupWindow: ListPopupWindow,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
        binding.categoryLabel.run {
            // Any exception while reading themeItems, such as a position out of range, resets the
            // label to the "all" text and categoryId to 0.
            try {
                text = thisRef.themeItems[position].name
                thisRef.categoryId = thisRef.themeItems[position].id
            } catch (e: Exception) {
                text = thisRef.getString(R.string.all)
                thisRef.categoryId = 0
            }
        }

        popupWindow.dismiss()
        thisRef.applyFilters()
    }
}
