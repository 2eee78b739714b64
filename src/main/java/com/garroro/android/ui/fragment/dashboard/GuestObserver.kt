/*
 * Fills the guest edit form from LiveData, with behaviour chosen by mode. In mode 0, each observed
 * non-null Guest sets the avatar, name, plus-ones button, login platforms, address fields and
 * click listeners. It then registers a second GuestObserver in mode 1 through groupObservation, on
 * GuestsStatRepository.observeLoginStats(), with that guest as payload. That mode-1 observer
 * receives a guest list and writes the names of the other members of the guest's group into
 * cityLabel. Both modes write into the same binding, so the mode-1 update lands on the form that
 * mode 0 filled.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.lifecycle.Observer
import com.garroro.android.ui.base.LatestObservation
import com.garroro.android.R
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.ui.adapter.dashboard.DashboardBindClickListener
import app.databinding.SubEventFormBinding
import app.model.Guest
import java.util.Locale

/**
 * Mode 0 fills the guest form from the observed guest ([payload] is a Context);
 * any other mode lists the other members of the guest's group ([payload] is the guest).
 */
class GuestObserver(
    val binding: SubEventFormBinding,
    val fragment: GuestEditFragment,
    val payload: Any,
    val mode: Int
) : Observer<Any?> {

    /**
     * Holds the group-member observation that mode 0 starts each time a guest arrives. It is
     * scoped to the fragment's view lifecycle owner.
     */
    private val groupObservation = LatestObservation()

    override fun onChanged(data: Any?) {
        with(binding) {
            when (mode) {
                0 -> {
                    // A null guest leaves the form untouched, because the whole fill runs inside
                    // let.
                    val context = payload as Context
                    (data as Guest?)?.let { guest ->
                        avatarLetter.text = "${guest.firstName.orEmpty()}${guest.lastName.orEmpty()} "
                            .substring(0, 1).uppercase(Locale.getDefault())
                        nameTitle.text =
                            fragment.getString(
                                R.string.format_names,
                                guest.firstName.orEmpty(), guest.lastName.orEmpty()
                            )
                                .lowercase(Locale.getDefault())
                        currentUserSection.visibility = View.VISIBLE
                        importContactsButton.visibility = View.INVISIBLE
                        locationLabel.visibility = View.VISIBLE
                        rsvpValue.visibility = View.VISIBLE
                        privateSubtitle.visibility = View.VISIBLE
                        privateTitle.visibility = View.VISIBLE
                        privateSubtitle.text =
                            fragment.getString(R.string.plus_ones_for_guests_group)
                        val plusOnes = guest.plusOne
                        // Zero plus-ones shows a filled "add" button in white. Any other count
                        // shows the number on an outlined button.
                        if (plusOnes == 0) {
                            privateTitle.text = fragment.getString(R.string.add)
                            privateTitle.setTextColor(getColor(context, R.color.white))
                            privateTitle.background =
                                getDrawable(context, R.drawable.shape_button_gold_fill)
                        } else {
                            privateTitle.text = plusOnes.toString()
                            privateTitle.setTextColor(getColor(context, R.color.admin_section_color))
                            privateTitle.background =
                                getDrawable(context, R.drawable.shape_button_gold)
                        }
                        // The platform summary and login icon appear only when login is non-empty.
                        // Otherwise these views keep whatever visibility the layout or an earlier
                        // fill left.
                        if (!guest.login.isNullOrEmpty()) {
                            privateIcon.visibility = View.VISIBLE
                            publicHint.visibility = View.VISIBLE
                            privateDivider.visibility = View.VISIBLE
                            val platforms = guest.loginDetails
                            // The phrase is built backwards, prepending each platform. Example:
                            // AA, AI and WM give "Android", then "iOS and Android", then "Mobile
                            // Web, iOS and Android". Adding WD gives "Web, Mobile Web, iOS and
                            // Android". The match on "and" is case-sensitive, so "Android" alone
                            // does not match it: AA with WD gives "Web and Android".
                            var ret = ""
                            if (platforms?.contains("AA") == true) {
                                ret = "Android"
                            }
                            if (platforms?.contains("AI") == true) {
                                if (ret.isNotEmpty()) {
                                    ret = " and $ret"
                                }
                                ret = "iOS" + ret
                            }
                            if (platforms?.contains("WM") == true) {
                                if (ret.isNotEmpty()) {
                                    ret = when {
                                        ret.contains("and") -> {
                                            ", $ret"
                                        }
                                        else -> {
                                            " and $ret"
                                        }
                                    }
                                }
                                ret = "Mobile Web" + ret
                            }
                            if (platforms?.contains("WD") == true) {
                                if (ret.isNotEmpty()) {
                                    ret = when {
                                        ret.contains("and") -> {
                                            ", $ret"
                                        }
                                        else -> {
                                            " and $ret"
                                        }
                                    }
                                }
                                ret = "Web" + ret
                            }
                            publicHint.text =
                                fragment.getString(R.string.logged_in_on, ret)
                            // Login "W" and "A" have their own icons. Every other value, including
                            // codes not listed, uses the generic icon.
                            privateIcon.background = when (guest.login) {
                                "W" -> getDrawable(context, R.drawable.ic_attend_w)
                                "A" -> getDrawable(context, R.drawable.ic_attend_a)
                                else -> getDrawable(context, R.drawable.ic_attend_other)
                            }
                        }

                        // The nested observer gets the guest as payload and mode 1, which drives
                        // the group-names branch below.
                        groupObservation.observe(GuestsStatRepository.observeLoginStats(),
                            fragment.viewLifecycleOwner, GuestObserver(this, fragment, guest, 1))
                        firstName.setText(guest.firstName)
                        lastName.setText(guest.lastName)
                        email.setText(guest.email)
                        phone.setText(guest.phone)
                        addressLine1.setText(guest.addressLine1)
                        addressLine2.setText(guest.addressLine2)
                        city.setText(guest.addressCity)
                        state.setText(guest.addressState)
                        postcode.setText(guest.addressZip)
                        country.setText(guest.addressCountry)
                        childSwitch.isChecked = guest.isChild
                        deleteButton.visibility = View.VISIBLE
                        fragment.resetToolbar()
                        // Each listener receives the guest object from this observation, so a
                        // later emission replaces them with listeners bound to the new guest.
                        addressLabel.setOnClickListener(DashboardBindClickListener(2, fragment, guest))
                        privateTitle.setOnClickListener(DashboardClickListener2(0, fragment, guest))
                        rsvpValue.setOnClickListener(MultiActionClickListener(1, fragment, guest))
                        locationLabel.setOnClickListener(DashboardClickListener(1, fragment, guest))
                    }
                }
                else -> {
                    val guest = payload as Guest
                    val guests = data as List<*>?
                    val selected = guests?.filter {
                        (it as Guest).groupId > 0 && it.groupId == guest.groupId && it.id != guest.id
                    } ?: emptyList()
                    var ret = ""
                    cityLabel.apply {
                        // The label and address label become visible only if at least one member
                        // matches. The text is set either way, so with no members the format
                        // receives "".
                        selected.forEach { item ->
                            if (ret.isNotEmpty()) {
                                ret += ", "
                            }
                            // Names are joined with ", ". Two members give "Ann Lee, Bo Kim". A
                            // missing part leaves an extra space.
                            ret += (item as Guest).firstName.orEmpty() + " " + item.lastName.orEmpty()
                            visibility = View.VISIBLE
                            addressLabel.visibility = View.VISIBLE
                        }
                        text = fragment.getString(R.string.group_names, ret)
                    }
                }
            }
        }
    }
}
