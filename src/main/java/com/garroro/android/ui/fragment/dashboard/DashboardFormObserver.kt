/*
 * Reacts to guest and theme data by switchIndex. Index 0 writes a guest's full name into a list
 * header. Any other index answers a theme list by watching the stored font packages and handing
 * each font value to another observer.
 */
package com.garroro.android.ui.fragment.dashboard

import androidx.lifecycle.Observer
import com.garroro.datalayer.db.dto.Theme
import com.garroro.android.R
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.repo.ThemesRepository
import app.databinding.ContainerListBinding
import app.databinding.ThemesFragmentBinding
import app.model.Guest

class DashboardFormObserver(val switchIndex: Int, val ref: Any, val arg: Any) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (switchIndex) {
            0 -> {
                data as Guest?
                val name = ref as ContainerListBinding
                val fragment = arg as GuestAccessFragment
                // A null guest leaves the text unchanged, and a missing first or last name becomes
                // an empty string. Children get their own name format.
                data?.let {

                    name.textView.text = if (it.isChild) {
                        fragment.getString(R.string.format_names_child, it.firstName ?: "", it.lastName
                                ?: "")
                    } else {
                        fragment.getString(R.string.format_names, it.firstName ?: "", it.lastName
                                ?: "")
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST") val items = data as List<Theme>?
                val fragment = ref as InviteNewFragment
                val activity = arg as BaseActivity
                // Each font package value builds a new DashboardChangeObserver and replays into it
                // the theme list captured in this call.
                fragment.viewModel.run {


                    // The theme list, which may be null, is drawn with the stored font packages.
                    ThemesRepository.fontPackages
                        .observe(fragment, Observer { fonts -> DashboardChangeObserver(activity, fragment, fonts).onChanged(items) })


                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = data as List<Theme>
                val fragment = ref as ThemesFragment
                val binding = arg as ThemesFragmentBinding
                fragment.viewModel.run {
                    // This branch doesn't use the list value and only registers the font observer,
                    // tied to the fragment's view lifecycle.
                    ThemesRepository.fontPackages.observe(fragment.viewLifecycleOwner,DashboardDataObserver2(1,binding,fragment))

                }
            }
        }
    }
}
