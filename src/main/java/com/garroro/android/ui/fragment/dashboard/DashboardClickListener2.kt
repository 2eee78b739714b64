/*
 * Handles clicks for several dashboard screens and menu view holders. The integer kind picks the
 * action and fixes what target and extra must be cast to. The actions are: navigate with the
 * guest's group, add or remove a guest filter, snapshot a generated card into the invite view
 * model before navigating, toggle the favourites filter, or pass a section type to a view holder's
 * listener. Passing the wrong types for a kind throws ClassCastException on click.
 */
package com.garroro.android.ui.fragment.dashboard

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.garroro.android.R
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.ui.viewholders.menu.EventsViewHolder
import com.garroro.android.ui.viewholders.menu.MenuDescriptionViewHolder
import com.garroro.android.ui.viewmodels.DetailViewModel
import com.garroro.android.viewToBitmap
import app.databinding.CardBaseBinding
import app.databinding.EventDetailsBinding
import app.databinding.ThemesFragmentBinding
import app.model.Guest
import app.model.GuestFilter
import app.model.Section

/**
 * Click listener shared by several dashboard screens and menu view holders; [kind] selects the action.
 */
class DashboardClickListener2(val kind: Int, val target: Any, val extra: Any): View.OnClickListener {
  override fun onClick(view: View) {
    // Any kind outside 0 to 4 is treated as a MenuDescriptionViewHolder click.
    when(kind) {
      0 -> {
        val fragment = target as GuestEditFragment
        val guest = extra as Guest
        val controller = fragment.findNavController()
        val bundle = Bundle()
        // The guest's group id travels to the destination under the key groupId.
        bundle.putInt("groupId", guest.groupId)
        controller.navigate(R.id.action_guestEditFragment_to_groupAccessFragment, bundle, null)
      }
      1 -> {
        val binding = target as EventDetailsBinding
        val fragment = extra as GuestFiltersFragment
        binding.loggedInBothCheck.apply {
          // The check's current label text, not a checked state, decides whether the filter is
          // added or removed. Both calls build an equal GuestFilter with id 0 and an empty last
          // field.
          if (text == fragment.getString(R.string.awesome_plus)) {
            GuestsStatRepository.addFilter(GuestFilter(0, fragment.getString(R.string.filter_logged_in_both), ""))
          }
          else {
            GuestsStatRepository.removeFilter(GuestFilter(0, fragment.getString(R.string.filter_logged_in_both), ""))
          }
        }
      }
      2 -> {
        val fragment = target as InviteNewFragment
        val cardBinding = extra as CardBaseBinding
        // Nothing happens unless position 0 of the generated card list currently has a laid-out
        // view.
        if (fragment.binding.cardGenerated.layoutManager?.findViewByPosition(0) != null) {
          val bitmap = cardBinding.cardGenerated.layoutManager!!.findViewByPosition(0)!!.viewToBitmap()
          fragment.inviteViewModel.bitmap = bitmap
          // The detail held by the activity-scoped DetailViewModel is cleared before navigating.
          // The assertion throws if baseActivity is null.
          ViewModelProvider(fragment.baseActivity!!).get(DetailViewModel::class.java).detail.value = null
          // Navigation failures are swallowed, so the stored bitmap and the cleared detail stay in
          // place even when the screen does not change.
          try
          {
            fragment.findNavController()
                .navigate(R.id.action_inviteNewFragment_to_inviteEditFragment, null, null)
          }
          catch (ignored: Exception)
          {}
        }
      }
      3 -> {
        val binding = target as ThemesFragmentBinding
        val fragment = extra as ThemesFragment
        TransitionManager.beginDelayedTransition(binding.filterLayout, null)
        // The flag is flipped first, so the colour below reflects the new state: white when off
        // and black when on.
        fragment.favoritesOnly = !fragment.favoritesOnly
        if (!fragment.favoritesOnly) {
          binding.filterFavourites.setTextColor(Color.WHITE)
        }
        else {
          binding.filterFavourites.setTextColor(Color.BLACK)
        }
        fragment.disableTrendingFilter()
        // Filters are applied last, so they see both the new favourites flag and the disabled
        // trending filter.
        fragment.applyFilters()
      }
      4 -> {
        val viewHolder = target as EventsViewHolder
        val menuSection = extra as Section
        // The section's type is handed to the holder's listener; the else branch does the same for
        // description holders.
        viewHolder.listener.invoke(menuSection.type)
      }
      else -> {
        val viewHolder = target as MenuDescriptionViewHolder
        val menuSection = extra as Section
        viewHolder.listener.invoke(menuSection.type)
      }
    }
  }
}
