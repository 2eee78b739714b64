/*
 * One LiveData observer class serves four screens. The type fixed at construction chooses which
 * fragment subclass the shared CameraFragment reference is cast to, and how the emitted value is
 * read. Type 0 fills a co-admin list and sets its empty state, add button and title. Type 1 stores
 * and shows a group's plus-ones, type 2 sets a section text, and any other type shows a retry
 * alert on a repository error. The type must match the fragment's real class, or the cast throws
 * on the first emission.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.garroro.android.R
import com.garroro.android.ui.adapter.dashboard.CoAdminAdapter
import com.garroro.android.ui.fragment.CameraFragment
import com.garroro.datalayer.enums.RepoStatus
import app.model.GuestGroup
import app.model.Section
import app.ui.AlertBuilder

class DashboardObserver4(
        val fragment: CameraFragment,
        val type:Int
):Observer<Any?>{
    override fun onChanged(data: Any?) {
        when(type){
            0-> {
                val coAdminsFragment = fragment as CoAdminsFragment
                @Suppress("UNCHECKED_CAST")
                val list = data as List<Nothing>?
                val adapter = coAdminsFragment.binding.adminsList.adapter
                (adapter as CoAdminAdapter).submitList(list)
                val transition = AutoTransition().addTarget(coAdminsFragment.binding.adminsList)
                // The delayed transition begins before the visibility and title changes below, so
                // those changes are animated inside contentLayout.
                TransitionManager.beginDelayedTransition(coAdminsFragment.binding.contentLayout, transition)
                val binding = coAdminsFragment.binding
                // Null and empty lists are treated alike: the empty view and the add button are
                // shown, with the add-up-to-four title.
                if (list.isNullOrEmpty()) {
                    binding.adminsEmpty.visibility = View.VISIBLE
                    binding.add.visibility = View.VISIBLE
                    binding.adminsTitle.text = binding.adminsTitle.context.getString(R.string.co_admins_add_to_4)
                } else {
                    binding.adminsEmpty.visibility = View.GONE
                    // Adding is hidden once four co-admins exist
                    if (list.size >= 4) {
                        binding.add.visibility = View.GONE
                    } else {
                        binding.add.visibility = View.VISIBLE
                    }
                    // For example, three co-admins keep the add button visible and pass 3 into the
                    // co_admins_not_empty format, while four or more hide it.
                    binding.adminsTitle.text = binding.adminsTitle.context.getString(R.string.co_admins_not_empty, list.size)
                }
            }
            1-> {
                val groupAccessFragment = fragment as GroupAccessFragment
                val guestGroup = data as GuestGroup?
                val plusOnes = guestGroup?.plusOnes ?: 0
                groupAccessFragment.plusOnes = plusOnes
                groupAccessFragment.showPlusOnes(plusOnes)
            }
            2-> (fragment as RSVPGroupFragment).binding.emptyText.setSectionText(data as Section?)
            else->{
                val themesFragment = fragment as ThemesFragment
                val status = data as RepoStatus?
                if (status == RepoStatus.ERROR) {
                    val activity = themesFragment.activity!!
                    val builder = AlertBuilder(activity)
                    builder.positiveText = themesFragment.getString(R.string.retry)
                    builder.title = themesFragment.getString(R.string.using_cached_data_please_check_network_connection_and_try_again)
                    // Tapping retry hands control to ViewModelRefresher, which is built around
                    // this same fragment.
                    builder.listener = ThemesFragment.ViewModelRefresher(themesFragment)
                    builder.create().show()
                }
            }
        }
    }
}
