/*
 * Shows key people grouped under group headers and lets the user drag a person to a new place
 * through the ItemTouchCallback2 hooks. resolveSection turns an adapter position into a pair: its
 * first entry indexes groups, and its second indexes that group's people, taken from people
 * filtered by groupId in list order. The adapter never reorders people or groups itself. A
 * finished move is only reported through onPersonMoved, so the caller must assign the new lists
 * back.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TitleBinding as ListItemKeyGroupBinding
import app.databinding.EventItemBinding2 as ListItemKeyPersonNewBinding
import app.model.KeyGroup
import app.model.KeyPerson
import app.ui.adapter.ItemTouchCallback2
import app.ui.adapter.SectionedAdapter
import com.garroro.android.R
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.viewholders.ListItemViewHolder as KeyPersonViewHolder
import com.garroro.android.ui.viewholders.NavTextViewHolder

class KeyPeopleAdapter(
    val activity: BaseActivity,
    val listener: Listener
) :
    SectionedAdapter<RecyclerView.ViewHolder>(), ItemTouchCallback2 {

    interface Listener {
        fun onPersonClick(person: KeyPerson)
        fun onPersonLongClick(person: KeyPerson)
        fun onPersonSelected(person: KeyPerson?)
        fun onPersonMoved(person: KeyPerson, groupId: Int, position: Int)
    }

    var people = listOf<KeyPerson>()
    var groups = listOf<KeyGroup>()

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition != toPosition && !isSectionHeader(fromPosition) && !isSectionHeader(
                toPosition
            )
        ) {
            // The read-only check comes after the header checks, so only a real person-to-person
            // drop shows the read-only message.
            if (activity.mainEvent.isReadOnly) {
                activity.showReadOnlyMessage()
                return
            }
            // Example: dropping the first person of groups[0] onto a row resolved to [1, 2]
            // reports that person, groups[1].id and the position field of the third person in
            // groups[1], not the adapter position.
            val path = resolveSection(fromPosition)
            val fromGroup = groups[path[0]]
            val fromProducts = people.filter {
                it.groupId == fromGroup.id
            }
            val fromPerson = fromProducts[path[1]]
            val toPath = resolveSection(toPosition)
            val toGroup = groups[toPath[0]]
            val toProducts = people.filter {
                it.groupId == toGroup.id
            }
            val toPerson = toProducts[toPath[1]]
            listener.onPersonMoved(fromPerson, toGroup.id, toPerson.position)
        }
    }

    override fun onItemHover(fromPosition: Int, toPosition: Int) {
        if (activity.mainEvent.isReadOnly) return
        if (!isSectionHeader(fromPosition) && !isSectionHeader(toPosition)) {
            val path = resolveSection(fromPosition)
            val fromGroup = groups[path[0]]
            val fromProducts = people.filter {
                it.groupId == fromGroup.id
            }
            val fromPerson = fromProducts[path[1]]
            val toPath = resolveSection(toPosition)
            val toGroup = groups[toPath[0]]
            val toProducts = people.filter {
                it.groupId == toGroup.id
            }
            val toPerson = toProducts[toPath[1]]
            // Only rows whose persons both have positive ids are animated as moved. A hover in
            // read-only mode or over a header leaves the list unchanged.
            if (fromPerson.id > 0 && toPerson.id > 0) {
                notifyItemMoved(fromPosition, toPosition)
            }
        }
    }

    override fun onDragStart() {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // -2 is the view type of a group header row
        return if (viewType == -2) {
            val binding = DataBindingUtil.inflate<ListItemKeyGroupBinding>(
                inflater,
                R.layout.list_item_key_group,
                parent,
                false
            )
            // Header rows are built without the Listener; only person rows are given it.
            NavTextViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ListItemKeyPersonNewBinding>(
                inflater,
                R.layout.list_item_key_person_new,
                parent,
                false
            )
            KeyPersonViewHolder(
                binding,
                listener
            )
        }
    }
}
