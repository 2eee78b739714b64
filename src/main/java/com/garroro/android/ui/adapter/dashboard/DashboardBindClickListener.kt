/*
 * Runs one of twelve numbered click actions, or a fallback, chosen by `type`, using two untyped
 * values, `object` and `object2`, that each branch casts to the types it expects. In most branches
 * `object` is a view holder, fragment or binding and `object2` is the data item or helper that
 * goes with it. Many branches only forward `object2` to a callback on `object`, and others change
 * filter state, check boxes or navigate. A mismatched pair throws ClassCastException when clicked,
 * and the listener keeps no state of its own.
 */
package com.garroro.android.ui.adapter.dashboard

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.garroro.android.R
import com.garroro.android.repo.GuestsStatRepository
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.dashboard.GuestEditFragment
import com.garroro.android.ui.fragment.dashboard.GuestFiltersFragment
import com.garroro.android.ui.fragment.dashboard.ThemesFragment
import com.garroro.android.ui.fragment.dashboard.WebsiteFragment
import com.garroro.android.ui.viewholders.CoAdminViewHolder
import com.garroro.android.ui.viewholders.SelectableItemViewHolder
import com.garroro.android.ui.viewholders.DashboardItemViewHolder
import com.garroro.android.ui.viewholders.GalleryViewHolder
import com.garroro.android.ui.viewholders.WidgetTextViewHolder2
import com.garroro.android.ui.viewholders.menu.MenuNotificationsViewHolder
import com.garroro.android.ui.viewholders.menu.MenuDescriptionViewHolder
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import app.model.CoAdmin
import app.model.Guest
import app.model.GuestFilter
import app.model.Invite
import app.model.Section
import app.model.WeddingInvitation
import app.databinding.BroadcastBinding
import app.databinding.EventDetailsBinding
import app.databinding.AbstractPageChoiceBinding
import app.databinding.ThemesFragmentBinding

/**
 * Unlike DashboardActionClickListener, the constructor takes `type` first and needs a second
 * object, and any `type` other than 0 to 11 falls through to the MenuDescriptionViewHolder branch.
 */
class DashboardBindClickListener(val type: Int , val `object`: Any, val `object2`: Any) : View.OnClickListener {

    /**
     * `v` is nullable here and no branch reads it.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val ctx = `object` as Context
                val frag = `object2` as RSVPAddPlusOneFragment
                // Without READ_CONTACTS the click only requests the permission with request code
                // 1, and the contacts import opens, in single-choice mode, only once the
                // permission is already granted.
                if (ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    frag.requestPermissions(arrayOf(android.Manifest.permission.READ_CONTACTS), 1)
                } else {
                    frag.findNavController().navigate(R.id.action_RSVPAddPlusOneFragment_to_contactsImportFragment,
                        Bundle().apply { putBoolean("isMultipleChoice", false) })
                }
            }
            1 -> {
                val binding = `object` as BroadcastBinding
                val frag = `object2` as ListPopupWindow
                with(frag) {
                    val height = binding.divider.height
                    // The popup takes the divider's current height, which is 0 before layout, and
                    // a negative height other than WRAP_CONTENT or MATCH_PARENT throws instead of
                    // showing the popup.
                    if (height >= 0 || ListPopupWindow.WRAP_CONTENT == height || ListPopupWindow.MATCH_PARENT == height) {
                        this.height = height
                        frag.show()
                    } else {
                        throw IllegalArgumentException("Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.")
                    }
                }
            }
            2 -> {
                val frag = `object` as GuestEditFragment
                // This bare cast throws on a mismatch and smart-casts `object2` to Guest for the
                // rest of the branch, the same pattern the later branches use.
                `object2` as Guest
                frag.findNavController().navigate(R.id.action_guestEditFragment_to_guestsAllFragment,
                    Bundle().apply { putInt("groupId", `object2`.groupId) })
            }
            3 -> {
                val binding = `object` as EventDetailsBinding
                val frag = `object2` as GuestFiltersFragment
                with(frag) {
                    // The filter is added when the checkbox text equals the awesome_plus string
                    // and removed otherwise, and both calls build the filter with id 0 and an
                    // empty third field.
                    if (binding.loggedInWebCheck.text == getString(R.string.awesome_plus)) {
                        GuestsStatRepository.addFilter(
                            GuestFilter(0, getString(R.string.filter_logged_in_web), ""))
                    } else {
                        GuestsStatRepository.removeFilter(
                            GuestFilter(0, getString(R.string.filter_logged_in_web), ""))
                    }
                }
            }
            4 -> {
                val binding = `object` as ThemesFragmentBinding
                val frag = `object2` as ThemesFragment
                with(frag) {
                    TransitionManager.beginDelayedTransition(binding.filterLayout, null)
                    // This resets the filters to trending only, which also turns favourites off
                    // and clears style, designer and color selections.
                    trendingOnly = true
                    binding.filterTrending.setTextColor(Color.BLACK)
                    favoritesOnly = false
                    binding.filterFavourites.setTextColor(Color.WHITE)
                    styleFilters.clear()
                    designerFilters.clear()
                    // Both adapters are refreshed after their filter lists are cleared, and
                    // applyFilters runs last on the reset state.
                    binding.stylesList.adapter?.notifyDataSetChanged()
                    binding.designersList.adapter?.notifyDataSetChanged()
                    selectedColor = ""
                    selectedColorId = 0

                    applyFilters()
                }
            }
            5 -> {
                val binding = `object` as AbstractPageChoiceBinding
                val frag: BaseFragment = `object2` as WebsiteFragment
                with(frag) {
                    // Single-page is checked and multi-page unchecked before the save action is
                    // shown.
                    binding.multiPageCheckbox.isChecked = false
                    binding.singlePageCheckbox.isChecked = true

                    showSaveAction()
                }
            }
            6 -> {
                val frag = `object` as CoAdminViewHolder
                `object2` as CoAdmin
                // The co-admin passed as `object2` is handed to the holder's onDelete callback.
                frag.onDelete.invoke(`object2`)
            }
            7 -> {
                val frag = `object` as DashboardItemViewHolder
                `object2` as WeddingInvitation
                // The listener gets null as its first argument and the invitation as its second.
                frag.listener(null, `object2`)
            }
            8 -> {
                val frag = `object` as GalleryViewHolder
                `object2` as Guest
                frag.listener.onGuestClick(`object2`)
            }
            9 -> {
                val frag = `object` as SelectableItemViewHolder
                `object2` as Invite
                frag.listener(`object2`)
            }
            10 -> {
                val frag = `object` as WidgetsWithGallery
                `object2` as WidgetTextViewHolder2
                // linkInstance wins and linkDefault is used only when it is null. When both links
                // are null, no click is forwarded.
                val url = frag.widgets.linkInstance ?: frag.widgets.linkDefault
                url?.let {
                    `object2`.listener.onLinkClicked(it)
                }
            }
            11 -> {
                val frag = `object` as MenuNotificationsViewHolder
                `object2` as Section
                // Only the section's `type` is passed on, not the Section itself.
                frag.onMenuClick.invoke(`object2`.type)
            }
            else -> {
                val frag = `object` as MenuDescriptionViewHolder
                `object2` as Section
                // The fallback branch passes the section's type to the holder's listener.
                frag.listener.invoke(`object2`.type)
            }
        }
    }
}
