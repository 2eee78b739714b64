/*
 * Turns a tap on one of two guest-filter toggles into an add or remove call on
 * GuestsStatRepository. The check view's text at click time decides the direction: text equal to
 * the awesome_plus string adds the filter, and any other text removes it.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import com.garroro.android.R
import com.garroro.android.repo.GuestsStatRepository
import app.databinding.EventDetailsBinding
import app.model.GuestFilter

/**
 * index 0 toggles the is-child filter based on isChildCheck. Any other index toggles the
 * no-phone-number filter based on noPhoneNumberCheck.
 */
class ChildAndPhoneFilterClickListener(
        private val binding: EventDetailsBinding,
        private val fragment: GuestFiltersFragment,
        private val index:Int
): View.OnClickListener {
    override fun onClick(v: View?) {
        when(index){
            0->{
                with(GuestsStatRepository){
                    // Both branches build the GuestFilter from the same id 0, the same label
                    // string and an empty third value, so a remove call is meant to match an
                    // earlier add as far as GuestFilter compares those values.
                    if(binding.isChildCheck.text==fragment.getString(R.string.awesome_plus)){
                        addFilter(GuestFilter(0, fragment.getString(R.string.filter_is_child), ""))
                    }else{
                        removeFilter(GuestFilter(0, fragment.getString(R.string.filter_is_child), ""))
                    }
                }
            }
            else->{
                with(GuestsStatRepository){
                    // Same rule as the index 0 branch, but it reads noPhoneNumberCheck and uses
                    // the filter_no_phone_number label.
                    if(binding.noPhoneNumberCheck.text==fragment.getString(R.string.awesome_plus)){
                        addFilter(GuestFilter(0, fragment.getString(R.string.filter_no_phone_number), ""))
                    }else{
                        removeFilter(GuestFilter(0, fragment.getString(R.string.filter_no_phone_number), ""))
                    }
                }
            }
        }
    }
}
