/*
 * Passes a LiveData value to one of two screen updates, picked by kind, and casts the three
 * untyped slots to the types that branch needs. Kind 0 writes a count into the profile form. It
 * then watches the guest-count query through a GuestsCountObserver that carries that count. Any
 * other kind rebuilds a themes screen's style list from the Theme list it receives. Slot order
 * must match the casts, or they throw ClassCastException.
 */
package com.garroro.android.ui.fragment.dashboard

import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.ui.adapter.dashboard.ThemesAdapter
import com.garroro.datalayer.db.dto.Theme
import com.garroro.datalayer.db.dto.ThemeFontPackage
import app.databinding.ProfileFormBinding2
import app.databinding.ThemesFragmentBinding
import kotlin.math.roundToInt

class CountAndThemesObserver(
    private val kind: Int,
    private val first: Any?, // binding/fragment
    private val second: Any?, // fragment/binding
    private val third: Any?, // viewModel/parentList
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val binding = first as ProfileFormBinding2
                val fragment = second as GuestsStatFragment
                val count = value as Int?
                binding.countText.text = fragment.getString(R.string.count_on_list, count)
                // Each change registers one more observer, bound to the fragment's view lifecycle
                // owner so LiveData stops it when that view is destroyed.
                MainApp.requireInstance().database.guestsDao().observeGuestCount()
                    .observe(fragment.viewLifecycleOwner, GuestsCountObserver(binding, fragment, count))
            }
            else -> {
                val fragment = first as ThemesFragment
                val binding = second as ThemesFragmentBinding
                val parentList = third as List<ThemeFontPackage>
                val colorSchemeList = value as List<Theme>?
                //update color style list
                if (!colorSchemeList.isNullOrEmpty()) {
                    // Each style card is half the card size on both axes and rounded, e.g. a
                    // 301×200 card gives 151×100.
                    val styleLayoutParams =
                        LinearLayout.LayoutParams(
                            (fragment.cardLayoutParams.width * 1.0 / 2).roundToInt(), // half of the card size
                            (fragment.cardLayoutParams.height * 1.0 / 2).roundToInt()
                        )
                    val adapter = ThemesAdapter(
                        colorSchemeList, fragment.event, styleLayoutParams,
                        fragment.aspectRatio / 2, parentList,
                        ThemesFragment.StyleCheckListener(fragment),
                        true, showTitle = true
                    )
                    binding.stylesList.adapter = adapter
                }
            }
        }
    }
}
