/*
 * Shows the observed guest count plus the plus-ones in the date field, treating null as 0, so 5
 * guests and 2 plus-ones display 7.
 */
package com.garroro.android.ui.fragment.dashboard

import androidx.lifecycle.Observer
import com.garroro.android.R
import app.databinding.ProfileFormBinding2 as StatsFragmentBinding2

class GuestsCountObserver(val binding: StatsFragmentBinding2, val fragment: GuestsStatFragment, val plusOnes: Int?) : Observer<Any?> {
  override fun onChanged(value: Any?) {
    binding.dateText.text = with(fragment) { getString(R.string.count_with_plus_ones, ((value as Int?) ?: 0) + (plusOnes ?: 0)) }
  }

}
