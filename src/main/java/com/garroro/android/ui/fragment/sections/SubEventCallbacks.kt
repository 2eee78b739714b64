/*
 * Routes the sub-event screen's link, phone, calendar, gallery and header actions to the hosting
 * activity or to navigation. Link, phone and calendar handlers use safe calls on baseActivity, so
 * they do nothing when it is null. The gallery and header handlers assert it is non-null, snapshot
 * the fragment's layout into the activity-scoped MenuViewModel, and only then navigate.
 */
package com.garroro.android.ui.fragment.sections

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.garroro.android.ui.listeners.HeaderTextBinder
import com.garroro.android.R
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.viewmodels.IndexViewModel
import com.garroro.android.ui.viewmodels.MenuViewModel
import com.garroro.android.viewToBitmap
import com.garroro.datalayer.db.dto.SubEvent

class SubEventCallbacks(
  val fragment: SubEventFragment,
  val event: SubEvent
) :
  HeaderTextBinder {
  override fun onLinkClicked(url: String?) {
    fragment.baseActivity?.openExternalSite(url)
  }

  override fun openUrl(url: String) {
    fragment.baseActivity?.openExternalSite(url)
  }

  override fun bindTimes(beginDate: Long, endDate: Long, title: String) {
    // The calendar entry takes its location from the bound event's venue, not from the binder's
    // arguments.
    fragment.baseActivity?.addToCalendar(beginDate, endDate, title, event.venue)
  }

  override fun onAddressPhoneClick(phone: String) {
    fragment.baseActivity?.callPhone(phone)
  }

  override fun onItemClick(itemId: Int, index: Int) {
    // The model is scoped to the activity, so the index set here is shared with other fragments of
    // that activity rather than lost with this one.
    fragment.baseActivity!!.run {
      val model = ViewModelProvider(this).get(IndexViewModel::class.java)
      model.setIndex(index)
    }

    fragment.baseActivity!!.run {
      ViewModelProvider(this).get(MenuViewModel::class.java).apply {
        // The bitmap is captured before navigating, while this layout is still on screen.
        setMenuImage(fragment.binding.layout.viewToBitmap())
      }
    }
    fragment.findNavController()
      .navigate(
        R.id.action_global_imageGalleryFragment,
        Bundle().apply {
          // These keys must match the argument names declared for the gallery destination.
          putInt("galleryType", 4)
          putInt("itemId", itemId)
        },
        null
      )
  }

  override fun onHeaderClick() {
    fragment.baseActivity!!.run {
      ViewModelProvider(this).get(MenuViewModel::class.java).apply {
        setMenuImage(fragment.binding.layout.viewToBitmap())
      }
    }
    // Comparing with true sends a null activity, null user or non-admin to the group screen.
    if (fragment.baseActivity?.user?.currentAdmin == true) {
      fragment.findNavController()
        .navigate(
          R.id.action_global_RSVPAnswerFragment,
          Bundle().apply { putInt("guestId", UsersRepository.userId) },
          null
        )
    } else {
      fragment.findNavController().navigate(R.id.action_global_RSVPGroupFragment, null, null)
    }
  }

}
