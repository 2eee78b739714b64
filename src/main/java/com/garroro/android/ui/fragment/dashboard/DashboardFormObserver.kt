package com.garroro.android.ui.fragment.dashboard

import androidx.lifecycle.Observer
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.db.dto.Theme
import com.garroro.android.R
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.viewmodels.ThemesViewModel
import app.databinding.ContainerListBinding
import app.databinding.ThemesFragmentBinding
import app.model.Guest

class DashboardFormObserver(val switchIndex: Int, val ref: Any, val arg: Any) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (switchIndex) {
            0 -> {
                // A null Guest leaves the text as it was. Missing first or last names become empty
                // strings in the formatted text.
                data as Guest?
                val name = ref as ContainerListBinding
                val fragment = arg as GuestAccessFragment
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
                @Suppress("UNCHECKED_CAST") val items = data as List<SubEvent>?
                val fragment = ref as InviteNewFragment
                val activity = arg as BaseActivity
                fragment.viewModel.run {


                    // The sub-event list, which may be null, is handed on together with the theme
                    // for the guest's themeId.
                    ThemesViewModel.getTheme(activity.guestStats.id)
                        .observe(fragment, DashboardChangeObserver(activity,fragment,items))


                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = data as List<Theme>
                val fragment = ref as ThemesFragment
                val binding = arg as ThemesFragmentBinding
                fragment.viewModel.run {
                    // A new observer tied to the view lifecycle is added on every change.
                    ThemesViewModel.getAllThemes().observe(fragment.viewLifecycleOwner,DashboardDataObserver2(1,binding,fragment))

                }
            }
        }
    }
}
