/*
 * Turns a list of event types into the category popup's entries and restores the current category
 * from it. Names are added in list order, and the localized "all" entry is appended last, so with
 * three types it sits at position 3. A null list fails at the cast.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.lifecycle.Observer
import com.garroro.android.R
import app.databinding.ThemesFragmentBinding
import app.model.EventType

class ThemeCategoryObserver(val fragment: ThemesFragment, val binding: ThemesFragmentBinding,
                             val popUpCategory: ListPopupWindow, val context: Context
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        @Suppress("UNCHECKED_CAST")
        (it as List<EventType>).let {
            fragment.themeItems=it
            val strings = mutableListOf<String>()

            it.forEach{
                strings.add(it.name)
                // Every type matching categoryName sets the label and id and reruns the filters,
                // so when there are duplicates the last match wins.
                if (fragment.categoryName == it.type) {
                    binding.categoryLabel.text = it.name
                    fragment.categoryId = it.id
                    fragment.applyFilters()
                }
            }
            strings.add(fragment.getString(R.string.all))
            popUpCategory.setAdapter(
                    ArrayAdapter(
                            context,
                            R.layout.list_pop_up_event_types,
                            strings
                    )
            )
        }
    }
}
