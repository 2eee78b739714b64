/*
 * Routes a LiveData list by kind. Kind 0 pairs the received group list with the profile list
 * passed at construction in a GroupAccessAdapter. Any other kind hands the holder, activity,
 * section and list to MenuKeyPeopleViewHolder.updateKeyPeople. The untyped slots are cast per
 * kind, so callers must fill them in that order.
 */
package com.garroro.android.ui.fragment.dashboard

import androidx.lifecycle.Observer
import com.garroro.android.ui.adapter.dashboard.GroupAccessAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.viewholders.menu.MenuKeyPeopleViewHolder
import app.databinding.GroupAccessBinding
import app.model.Section

class GroupAccessObserver(
    private val kind: Int,
    private val first: Any?, // fragment/holder
    private val second: Any?, // profileList/activity
    private val third: Any?, // binding/section
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = first as GroupAccessFragment
                val profileList = second as List<Nothing>?
                val binding = third as GroupAccessBinding
                val groupList = value as List<Nothing>?
                val adapter = GroupAccessAdapter(
                    groupList ?: listOf(),
                    profileList ?: listOf(),
                    GroupAccessFragment.GroupAccessListener(fragment)
                )
                // The fragment keeps a reference to the same adapter the list shows. Null group or
                // profile lists reach it as empty lists.
                fragment.adapter = adapter
                binding.subEventList.adapter = adapter
            }
            else -> MenuKeyPeopleViewHolder.updateKeyPeople(
                first as MenuKeyPeopleViewHolder,
                second as BaseActivity,
                third as Section,
                value as List<Nothing>?
            )
        }
    }

}
