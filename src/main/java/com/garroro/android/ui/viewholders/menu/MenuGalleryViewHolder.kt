/*
 * Binds the gallery menu row and fills its image strip. bind tints the row from the activity's
 * color, applies the navigation font when one is found, and sets the section text. It also starts
 * observing the current event's gallery, with an InviteObserver given this holder and the section,
 * and sets listeners for the icon and the row. updateGallery shows a horizontal strip of image
 * URLs, or hides it, and every image tap reports the section's menu type through onMenuClick.
 */
package com.garroro.android.ui.viewholders.menu

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerListBinding
import app.model.GalleryItem
import app.model.Section
import app.ui.adapter.UrlImageAdapter
import com.garroro.android.contrastingTextColor
import com.garroro.android.withAlpha
import com.garroro.android.repo.GalleryRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.dashboard.DashboardActionClickListener2
import com.garroro.android.ui.fragment.dashboard.InviteObserver
import com.garroro.android.ui.pickers.ActionClickListener
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes

class MenuGalleryViewHolder(
    val binding: RecyclerListBinding,
    val onMenuClick: (MenuTypes) -> Unit
) : MenuViewHolder(binding) {

    companion object {
        @JvmStatic
        fun updateGallery(holder: MenuGalleryViewHolder, context: BaseActivity, section: Section, gallery: List<GalleryItem>?) {
            // Items with an empty URL are dropped before the check, so a list of blank URLs hides
            // the strip just as null or an empty list does.
            val list = gallery?.filter { it.url.isNotEmpty() }
            with(holder.binding) {
                if (list.isNullOrEmpty()) {
                    recyclerList.visibility = View.GONE
                } else {
                    recyclerList.visibility = View.VISIBLE
                    // With a non-empty list, each call installs a new layout manager and adapter;
                    // three valid items give an adapter of those three URLs in their original
                    // order.
                    recyclerList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    val values = list.map { it.url }
                    recyclerList.adapter = UrlImageAdapter(values) {
                        holder.onMenuClick(section.menuType)
                    }
                }
            }
        }
    }

    override fun bind(section: Section) {
        with(binding) {
            // The cast requires the row to be hosted in a BaseActivity; any other context throws
            // ClassCastException.
            val context = binding.descriptionText.context as BaseActivity
            val bgColor = context.guestStats.color
            // The text color contrasts with the 70% resting tint rather than the full pressed
            // color, so it is chosen for the row's usual look.
            val textColor = bgColor.withAlpha(0.7f).contrastingTextColor()
            val states = arrayOf(intArrayOf(-android.R.attr.state_pressed), intArrayOf(android.R.attr.state_pressed))
            val colors = intArrayOf(bgColor.withAlpha(0.7f), bgColor)
            rootLayout.backgroundTintList = ColorStateList(states, colors)
            // If no guest has the navigation font type, the text keeps its current font.
            val guest = context.guests.find { it.type == FontTypes.NAV.type }
            guest?.let { g -> descriptionText.setFont(g) }
            with(descriptionText) {
                setSectionText(section)
                setTextColor(textColor)
            }
            // The activity is passed to rowObservation with the gallery stream for the current
            // event's id, so the observer is tied to that activity.
            rowObservation.observe(GalleryRepository.observeGallery(context.mainEvent.id), context, InviteObserver(1, this@MenuGalleryViewHolder, context, section))
            iconView.setOnClickListener(DashboardActionClickListener2(1, context, this@MenuGalleryViewHolder, section))
            rootLayout.setOnClickListener(ActionClickListener(2, this@MenuGalleryViewHolder, section))
        }
    }
}
