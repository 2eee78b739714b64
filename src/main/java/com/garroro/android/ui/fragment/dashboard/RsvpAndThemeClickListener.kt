/*
 * One click listener class serves three views. The mode chooses how the untyped target, holder and
 * data are cast and what a tap does. Mode 0 toggles an RSVP guests fragment between the declined
 * filter and none, and updates the count label and the decline icon. Mode 1 expands or collapses a
 * dashboard header and reports pending start or end. Any other mode toggles a theme card's details
 * or forwards the theme's parentId. If mode does not match the objects passed in, the click throws
 * ClassCastException.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.garroro.android.R
import com.garroro.android.model.enums.RSVPStatus
import com.garroro.android.ui.viewholders.DashboardHeaderViewHolder2
import com.garroro.android.ui.viewholders.ThemeViewHolder
import com.garroro.datalayer.db.dto.Theme
import app.databinding.CardListBinding
import app.databinding.EventDetailsBinding3
import app.databinding.GuestListBaseBinding
import app.model.SubEventDetails

class RsvpAndThemeClickListener(val mode:Int, val target:Any, val holder:Any, val data:Any):View.OnClickListener{
    override fun onClick(p: View) {
        when(mode){
            0->{
                val fragment = target as RSVPGuestsFragment
                val binding = holder as GuestListBaseBinding
                val mContext = data as Context
                // The transition targets the guests list but is scoped to the binding root, so
                // list changes after this click are animated.
                val transition = AutoTransition().addTarget(fragment.binding.guestsList)
                TransitionManager.beginDelayedTransition(binding.root,transition)
                val button = binding.declineButton
                val countView = binding.countView
                if(fragment.rsvpStatus == RSVPStatus.DECLINED){
                    fragment.rsvpStatus = RSVPStatus.NONE
                    countView.visibility = View.GONE
                }else{
                    fragment.rsvpStatus = RSVPStatus.DECLINED
                    countView.visibility = View.VISIBLE
                    countView.setTextColor(ContextCompat.getColor(mContext,R.color.admin_rsvp_declined_color))
                    // Centres the count under the decline button by setting both its left and
                    // right constraints to the button's id. The params are reassigned so the
                    // layout applies them.
                    val rowParams = countView.layoutParams as ConstraintLayout.LayoutParams
                    rowParams.leftToLeft = button.id
                    rowParams.rightToRight = button.id
                    countView.layoutParams = rowParams
                }
                // The decline icon is set after resetIcons so that the choice below is the last
                // one made for this button. NONE gets the plain icon and DECLINED gets the
                // selected one.
                fragment.resetIcons()
                if(fragment.rsvpStatus == RSVPStatus.NONE){
                    button.setImageResource(R.drawable.rsvp_button_decline)
                }else{
                    button.setImageResource(R.drawable.declined_icon_selected)
                }
            }
            1->{
                val binding = target as EventDetailsBinding3
                val holderCopy = holder as DashboardHeaderViewHolder2
                val item = data as SubEventDetails
                // A gone divider counts as the collapsed state, so a tap binds the item and
                // reports pending start. A visible divider resets the layout and reports pending
                // end.
                if(binding.divider.visibility == View.GONE){
                    holderCopy.bindItem(item)
                    holderCopy.listener.onPendingStart()
                }else{
                    holderCopy.resetLayout()
                    holderCopy.listener.onPendingEnd()
                }
            }
            else->{
                val viewHolder = target as ThemeViewHolder
                val binding = holder as CardListBinding
                val theme = data as Theme
                val centered = viewHolder.centered
                val page = viewHolder.binding
                // The listener may be null: the centred toggle still flips the views, but no
                // selection is reported.
                val listener = viewHolder.themeListener
                // Only a centered holder toggles locally. The divider and phoneText flip together,
                // and the listener gets 1 when they are shown and 0 when hidden. An off-centre
                // holder passes the theme's own parentId.
                if(centered){
                    binding.dividerView.run{
                        if(visibility==View.VISIBLE){
                            visibility = View.GONE
                            binding.phoneText.visibility = View.GONE
                            listener?.onThemeSelected(theme,0,viewHolder.adapterPosition,page)
                        }else{
                            visibility = View.VISIBLE
                            binding.phoneText.visibility = View.VISIBLE
                            listener?.onThemeSelected(theme,1,viewHolder.adapterPosition,page)
                        }
                    }
                }else{
                    listener?.onThemeSelected(theme,theme.parentId,viewHolder.adapterPosition,page)
                }

            }
        }
    }
}
