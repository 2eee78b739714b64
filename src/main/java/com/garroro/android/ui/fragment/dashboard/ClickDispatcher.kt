/*
 * Dispatches clicks for list rows and editor screens through one listener class. The integer type
 * picks a branch, and that branch casts target and payload to the pair it expects. It then
 * forwards the payload, or one value from it, to a listener held by the target, or by the payload
 * for code 6. A wrong pairing throws ClassCastException at click time, not at construction. Codes
 * 0 to 15 have their own branches, and any other code is handled as a MenuUserViewHolder with a
 * Section.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import app.databinding.AbstractPageChoiceBinding
import app.databinding.EventEditorBinding
import app.model.Broadcast
import app.model.Country
import app.model.EventInAccount
import app.model.Guest
import app.model.KeyPerson
import app.model.RsvpWidget
import app.model.Section
import app.model.Story
import com.garroro.android.hideSoftInput
import com.garroro.android.ui.fragment.editor.EditSubEventFragment
import com.garroro.android.ui.pickers.SingleSelectViewHolder
import com.garroro.android.ui.viewholders.BroadcastViewHolder
import com.garroro.android.ui.viewholders.DashboardItemViewHolder
import com.garroro.android.ui.viewholders.DashboardViewHolder
import com.garroro.android.ui.viewholders.EditorItemViewHolder2
import com.garroro.android.ui.viewholders.ListItemViewHolder
import com.garroro.android.ui.viewholders.ListenerViewHolder2
import com.garroro.android.ui.viewholders.PositionActionViewHolder
import com.garroro.android.ui.viewholders.SubEventViewHolder
import com.garroro.android.ui.viewholders.TextInputViewHolder
import com.garroro.android.ui.viewholders.TypefaceItemViewHolder
import com.garroro.android.ui.viewholders.WidgetTextViewHolder2
import com.garroro.android.ui.viewholders.menu.AvatarViewHolder
import com.garroro.android.ui.viewholders.menu.MenuUserViewHolder
import com.garroro.android.ui.viewholders.menu.ObservedSectionViewHolder
import com.garroro.datalayer.ThemeFilter
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.db.dto.WidgetsWithGallery

/**
 * The constructor takes type first, unlike ActionClickDispatcher, whose constructor takes target
 * first.
 */
class ClickDispatcher(
    val type: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val t = target as AbstractPageChoiceBinding
                val u = payload as WebsiteFragment
                // The two checkboxes are set as a pair so that only the multi-page option stays
                // checked; after that the fragment's save action is shown.
                t.multiPageCheckbox.isChecked = true
                t.singlePageCheckbox.isChecked = false
                u.showSaveAction()
            }

            // The timezone picker receives both the editor binding and the owning fragment.
            1 ->
                EditSubEventFragment.openTimezonePicker(
                    target as EventEditorBinding,
                    payload as EditSubEventFragment
                )

            2 -> {
                val t = target as SingleSelectViewHolder
                val u = payload as Country
                val i = SingleSelectViewHolder.VIEW_TYPE
                val binding = t.binding
                val context = binding.textView.context
                val windowToken = binding.textView.windowToken
                // The soft keyboard is hidden through the text view's window token before the
                // chosen country is reported.
                context.hideSoftInput(windowToken)
                binding.root.setBackgroundColor(-3355444)
                t.listener.onCountrySelected(u)
            }

            3 -> {
                val t = target as BroadcastViewHolder
                val u = payload as Broadcast
                val format = BroadcastViewHolder.dateFormat
                t.listener.invoke(u)
            }

            4 -> {
                val t = target as DashboardItemViewHolder
                val u = payload as EventInAccount
                val i = DashboardItemViewHolder.viewType
                // The listener receives the event together with a null second argument.
                t.listener.invoke(u, null)
            }

            5 -> {
                val t = target as DashboardViewHolder
                val u = payload as Guest
                val l = DashboardViewHolder.ITEM_TYPE
                // Only the guest's id is passed on, not the Guest object.
                t.adapterListener.onItemClicked(u.id)
            }

            6 -> {
                // The roles are swapped in this branch: target is the KeyPerson and payload is the
                // view holder that owns the listener.
                val t = target as KeyPerson
                val u = payload as ListItemViewHolder
                val q = ListItemViewHolder.viewType
                val id = t.id
                val listener = u.listener
                if (id > 0) {
                    listener.onPersonClick(t)
                } else {
                    listener.onPersonClick(t)
                }
            }

            7 -> {
                val t = target as TextInputViewHolder
                val u = payload as Section
                // The section's type is forwarded as the selected menu type.
                t.forwardListener.onMenuSelected(u.type)
            }

            8 -> {
                val t = target as TypefaceItemViewHolder
                val u = payload as Story
                val o = TypefaceItemViewHolder.viewType
                t.listener.onStoryClick(u)
            }

            9 -> {
                val t = target as SubEventViewHolder
                val u = payload as SubEvent
                val d = SubEventViewHolder.DEFAULT_VALUE
                t.listener.invoke(u)
            }

            10 -> {
                val t = target as ListenerViewHolder2
                val u = payload as ThemeFilter
                val l = ListenerViewHolder2.ITEM_TYPE
                t.listener.onFilterSelected(u)
            }

            11 -> {
                val t = target as WidgetTextViewHolder2
                val u = payload as WidgetsWithGallery
                val o = WidgetTextViewHolder2.VIEW_TYPE
                val widget = u.widgets
                // Only the widget's id is forwarded, always with 0 as the second argument.
                t.listener.onItemClick(widget.id, 0)
            }

            12 -> {
                val t = target as EditorItemViewHolder2
                val u = payload as RsvpWidget
                val o = EditorItemViewHolder2.DEFAULT_VALUE
                t.editorListener.onWidgetClick(u)
            }

            13 -> {
                val t = target as PositionActionViewHolder
                val u = payload as Section
                val o = PositionActionViewHolder.VIEW_TYPE
                // The section id is sent along with the holder's current adapter position, which
                // is RecyclerView.NO_POSITION when the holder is not bound.
                t.action.invoke(u.sectionId, t.adapterPosition)
            }

            14 -> {
                val t = target as AvatarViewHolder
                val u = payload as Section
                val q = AvatarViewHolder.viewType
                // The avatar row forwards the section's type, as the observed-section and
                // menu-user branches also do.
                t.listener.invoke(u.type)
            }

            15 -> {
                val t = target as ObservedSectionViewHolder
                val u = payload as Section
                val q = ObservedSectionViewHolder.viewType
                t.listener.invoke(u.type)
            }

            else -> {
                val t = target as MenuUserViewHolder
                val u = payload as Section
                val q = MenuUserViewHolder.VIEW_TYPE
                // Any unlisted code lands here, so a mismatched type that reaches this branch
                // fails on the cast to MenuUserViewHolder.
                t.listener.invoke(u.type)
            }
        }
    }
}
