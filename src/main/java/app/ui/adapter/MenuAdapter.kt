/*
 * Shows a menu built from Section items, with one holder class per MenuTypes constant. The view
 * type of a row is the ordinal of its section's type. onCreateViewHolder maps that number back to
 * a holder and its layout binding through a chain of comparisons. Any type not listed falls
 * through to MenuSectionViewHolder. Every holder receives onSectionClick. Only the access-request
 * holder also gets the request listener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GuestItemBaseBinding
import app.databinding.NameBindingBase
import app.databinding.ShapeBaseBinding
import app.databinding.AgeCounterBindingBase
import app.databinding.ProfileHeaderBinding2
import app.databinding.EventDetailBaseBinding
import app.databinding.RecyclerListBinding
import app.databinding.LabelItemBinding
import app.databinding.RecyclerTextBinding
import app.databinding.MenuShortcutsBinding
import app.databinding.ImageTextBinding
import app.databinding.AbstractTextIconBinding
import app.model.Section
import com.garroro.android.ui.adapter.dashboard.RequestAdapter
import com.garroro.android.ui.viewholders.menu.AvatarViewHolder
import com.garroro.android.ui.viewholders.menu.ElapsedTimeViewHolder
import com.garroro.android.ui.viewholders.menu.EventsViewHolder
import com.garroro.android.ui.viewholders.menu.MenuDefaultViewHolder
import com.garroro.android.ui.viewholders.menu.MenuDescriptionViewHolder
import com.garroro.android.ui.viewholders.menu.MenuEditingViewHolder
import com.garroro.android.ui.viewholders.menu.MenuGalleryViewHolder
import com.garroro.android.ui.viewholders.menu.MenuIconViewHolder
import com.garroro.android.ui.viewholders.menu.MenuKeyPeopleViewHolder
import com.garroro.android.ui.viewholders.menu.MenuNotificationsViewHolder
import com.garroro.android.ui.viewholders.menu.MenuSectionViewHolder
import com.garroro.android.ui.viewholders.menu.MenuStoriesViewHolder
import com.garroro.android.ui.viewholders.menu.MenuUserViewHolder
import com.garroro.android.ui.viewholders.menu.MenuViewHolder
import com.garroro.android.ui.viewholders.menu.ObservedSectionViewHolder
import com.garroro.android.ui.viewholders.menu.TextViewHolder
import com.garroro.datalayer.enums.MenuTypes

class MenuAdapter(
    val onSectionClick: Function1<MenuTypes, Unit>,
    val listener: RequestAdapter.RequestActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reassigning this list does not notify the adapter, so callers must trigger a refresh
     * themselves after replacing it.
     */
    var items = emptyList<Section>()

    override fun getItemCount() = items.size

    /**
     * View types follow the enum's declaration order, so reordering MenuTypes changes these
     * numbers but stays consistent with the checks below.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    /**
     * Binding casts every holder to MenuViewHolder. Each class created below must be one, or
     * binding throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MenuViewHolder).bind(items[position])
    }

    /**
     * Each branch inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == MenuTypes.HOME.ordinal)
            TextViewHolder(
                LabelItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onSectionClick
            )

        else if (viewType == MenuTypes.CLOSE_UP.ordinal)
            MenuDefaultViewHolder(
                ShapeBaseBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onSectionClick
            )

        else if (viewType == MenuTypes.ACCESS_REQUEST.ordinal)
            /**
             * The only branch that also passes the request listener, so this row can act on
             * requests as well as report section clicks.
             */
            MenuNotificationsViewHolder(
                GuestItemBaseBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onSectionClick,
                listener
            )

        else if (viewType == MenuTypes.WELCOME.ordinal)
            /**
             * WELCOME, TRAVEL and HOTELS share one layout binding and differ only in the holder
             * class that fills it.
             */
            MenuDescriptionViewHolder(
                AbstractTextIconBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onSectionClick
            )

        else if (viewType == MenuTypes.TRAVEL.ordinal)
            MenuUserViewHolder(
                AbstractTextIconBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onSectionClick
            )

        else if (viewType == MenuTypes.HOTELS.ordinal)
            ObservedSectionViewHolder(
                AbstractTextIconBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onSectionClick
            )

        else if (viewType == MenuTypes.EVENTS.ordinal)
            EventsViewHolder(
                EventDetailBaseBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onSectionClick
            )

        else if (viewType == MenuTypes.KEYPPL.ordinal)
            /**
             * KEYPPL and STORIES also share a binding and differ only by holder.
             */
            MenuKeyPeopleViewHolder(
                RecyclerTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onSectionClick
                )

        else if (viewType == MenuTypes.STORIES.ordinal)
            MenuStoriesViewHolder(
                RecyclerTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onSectionClick
            )

        else if (viewType == MenuTypes.GALLERY.ordinal)
            MenuGalleryViewHolder(
                RecyclerListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onSectionClick
            )

        else if (viewType == MenuTypes.COUNTDOWN.ordinal)
            ElapsedTimeViewHolder(
                AgeCounterBindingBase.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onSectionClick
            )

        else if (viewType == MenuTypes.SHORTCUTS.ordinal)
            MenuEditingViewHolder(
                MenuShortcutsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onSectionClick
                )

        else if (viewType == MenuTypes.DASHBOARD.ordinal)
            AvatarViewHolder(
                ProfileHeaderBinding2.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onSectionClick
            )

        else if (viewType == MenuTypes.SIGN_OUT.ordinal)
            /**
             * Types after this branch that match none of the checks use the generic section holder
             * in the final else.
             */
            MenuIconViewHolder(
                ImageTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                onSectionClick
            )

        else MenuSectionViewHolder(
            NameBindingBase.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            onSectionClick
        )
}
