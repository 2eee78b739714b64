/*
 * Routes a click to one of thirteen behaviours picked by the action code, with target and data
 * carrying the objects that behaviour needs. Each branch casts target and data to its own types,
 * so a code paired with the wrong objects throws ClassCastException, and any code outside 0 to 12
 * reaches the dialog branch. Most branches forward an id, position or section type to a listener
 * held by a fragment or view holder.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ListPopupWindow
import androidx.navigation.fragment.findNavController
import com.garroro.android.R
import com.garroro.android.ui.fragment.editor.EditSubEventFragment
import com.garroro.android.ui.viewholders.DashboardListViewHolder as GroupSelectorViewHolder
import com.garroro.android.ui.viewholders.ColorPickerViewHolder as MessageSuggestionViewHolder
import com.garroro.android.ui.viewholders.DashboardItemViewHolder3 as NotificationsViewHolder
import com.garroro.android.ui.viewholders.StoryViewHolder as SubEventsViewHolder
import com.garroro.android.ui.viewholders.ToggleRemoveViewHolder as TagViewHolder
import com.garroro.android.ui.viewholders.WidgetImageViewHolder as ThemeCategoryViewHolder
import com.garroro.android.ui.viewholders.WidgetGalleryViewHolder2 as ThumbnailViewHolder
import com.garroro.android.ui.viewholders.menu.MenuNotificationsViewHolder
import com.garroro.android.ui.viewholders.menu.MenuSectionViewHolder
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import app.databinding.EventEditorBinding
import app.databinding.ThemesFragmentBinding
import app.databinding.WebsiteSettingsBindingBase
import app.ui.AlertBuilder
import app.model.Guest
import app.model.GuestFilter
import app.model.GuestSession
import app.model.Notification2
import app.model.Section

/**
 * data may be null only in action 11, whose cast allows it; a null reaching any other branch makes
 * its cast throw.
 */
class DashboardClickListener(
    private val action: Int,
    private val target: Any,
    private val data: Any?
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (action)
        {
            0 ->
            {
                val thiz = target as AccessFragment
                val accessCode = data as WebsiteSettingsBindingBase

                val code = accessCode.accessCode.text.toString()
                // As in MultiActionClickListener action 0, an event without a custom domain shares
                // the website field, and one with a custom domain shares the customDomain field.
                val isPublicWebsiteEnabled = thiz.event.customDomain.isNullOrEmpty()

                val website = if (isPublicWebsiteEnabled) accessCode.website.text.toString() else accessCode.customDomain.text.toString()
                thiz.shareCodeAndWebsite(code, website)
            }
            1 ->
            {
                val thiz = target as GuestEditFragment
                val guestId = data as Guest

                thiz.findNavController().navigate(R.id.action_guestEditFragment_to_guestAccessFragment, Bundle().also { it.putInt("guestId", guestId.id) })
            }
            2 ->
            {
                val binding = target as ThemesFragmentBinding
                val popup = data as ListPopupWindow

                // Space left below the category label
                val height = binding.filterLayout.height - binding.categoryLabel.top - binding.categoryLabel.height
                // Only negatives other than the two size constants are rejected; a computed -1 or
                // -2 passes and the popup reads it as MATCH_PARENT or WRAP_CONTENT.
                if (height < 0 && height != ListPopupWindow.WRAP_CONTENT && height != ListPopupWindow.MATCH_PARENT) {
                    throw IllegalArgumentException("Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.")
                }
                popup.height = height

                popup.show()
            }
            3 ->
            {
                val thiz = target as EditSubEventFragment
                val binding = data as EventEditorBinding

                // Only the start time picker is opened here; MenuActionClickListener action 1
                // opens the end one.
                EditSubEventFragment.openStartTimePicker(binding, thiz)
            }
            4 ->
            {
                val holder = target as TagViewHolder
                val item = data as GuestFilter

                // The filter goes to the holder's removeListener; this branch changes nothing
                // itself.
                holder.removeListener.invoke(item)
            }
            5 ->
            {
                val session = target as GuestSession
                val holder = data as GroupSelectorViewHolder

                // A groupId of -1 calls onGroupSelected and any other value calls
                // onGroupDismissed.
                if (session.guest.groupId == -1)
                    holder.listener.onGroupSelected()
                else
                    holder.listener.onGroupDismissed()
            }
            6 ->
            {
                val holder = target as NotificationsViewHolder
                val notification = data as Notification2

                // With a null listener the click does nothing.
                holder.listener?.onRequestAction(notification.id, false)
            }
            7 ->
            {
                val item = target as SubEvent
                val holder = data as SubEventsViewHolder

                // The flag is flipped in place before onItemChanged is told the holder's current
                // adapter position.
                item.isPublic = !item.isPublic
                holder.listener.onItemChanged(holder.adapterPosition)
            }
            8 ->
            {
                val holder = target as MessageSuggestionViewHolder
                val color = data as String

                // Reports the removal with the holder's adapter position and the color string.
                holder.listener.onColorRemoved(holder.adapterPosition, color)
            }
            9 ->
            {
                val holder = target as ThemeCategoryViewHolder
                val widget = data as WidgetsWithGallery

                holder.listener.onItemClick(widget.widgets.id, 0)
            }
            10 ->
            {
                val holder = target as ThumbnailViewHolder
                val widget = data as WidgetsWithGallery

                holder.onItemClick.invoke(widget)
            }
            11 ->
            {
                val thiz = target as MenuNotificationsViewHolder
                // A null notification is reported with id 0, and false goes as the second
                // argument, where MultiActionClickListener action 5 passes true.
                val notification = data as Notification2?

                thiz.requestListener.onRequestAction(notification?.id ?: 0, false)
            }
            12 ->
            {
                val thiz = target as MenuSectionViewHolder
                val section = data as Section

                thiz.onMenuClick.invoke(section.type)
            }
            else ->
            {
                val dialog = target as AlertDialog
                val thiz = data as AlertBuilder

                // The dialog is dismissed before onPositive runs; with no listener only the
                // dismissal happens.
                dialog.dismiss()
                thiz.listener?.onPositive()
            }
        }
    }

}
