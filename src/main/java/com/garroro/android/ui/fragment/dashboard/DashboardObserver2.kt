/*
 * Pushes observed data into one of several screens: the type code given to the constructor picks a
 * branch in onChanged. That branch casts both the held fragment and the emitted value to its own
 * types, then writes into the fragment's bindings, adapters or fields. Codes 0 to 12 each serve
 * one screen, and any other code is handled as the account dashboard. A type code that does not
 * match the fragment or the value fails at the cast with a ClassCastException. The observer's own
 * state is only the people observation used by code 10; everything else lives on the fragment.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.garroro.android.ui.base.LatestObservation
import androidx.recyclerview.widget.DiffUtil
import com.garroro.android.R
import com.garroro.android.repo.AccountsRepository
import com.garroro.android.repo.KeyPeopleRepository
import com.garroro.android.ui.adapter.dashboard.InviteAdapter
import com.garroro.android.ui.adapter.editor.WidgetsSettingsAdapter
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.CameraFragment
import com.garroro.android.ui.fragment.editor.EditKeyPersonFragment
import com.garroro.android.ui.fragment.editor.EditSubEventFragment
import com.garroro.android.ui.fragment.editor.EditWidgetFragment
import com.garroro.android.ui.fragment.editor.section.CoverSettingsFragment
import com.garroro.android.ui.fragment.editor.section.CoverSettingsTextWatcher
import com.garroro.android.ui.fragment.editor.section.GallerySettingsFragment
import com.garroro.android.ui.fragment.gallery.ImageSectionGalleryFragment
import com.garroro.android.ui.fragment.gallery.SlideResetRunnable
import com.garroro.android.ui.fragment.sections.KeyPeopleFragment
import com.garroro.android.ui.fragment.sections.RegistryFragment
import com.garroro.android.ui.fragment.sections.ToastsAddFragment
import com.garroro.android.ui.fragment.sections.ToastsFragment
import com.garroro.android.ui.fragment.sections.ToastsListFragment
import com.garroro.android.ui.fragment.sections.ToastsSwipeableFragment
import com.garroro.android.ui.fragment.startup.AccountDashboardFragment
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import app.model.Account
import app.model.Guest
import app.model.Invite
import app.model.KeyGroup
import app.model.KeyPerson
import app.model.Section
import app.diff.VariantDiffCallback
import app.gallery.GalleryImage

class DashboardObserver2(
    val fragment: CameraFragment, val type: Int
) : Observer<Any?> {

    /**
     * Kept on the instance, so every code-10 emission goes through the same holder instead of a
     * fresh one.
     */
    private val peopleObservation = LatestObservation()

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                fragment as GuestEditFragment
                val list = value as List<Guest>
                // An empty guest list leaves the form untouched; only the first guest is used when
                // there are several.
                if (list.isNotEmpty()) {
                    val guest = list.first()
                    val binding = fragment.binding
                    binding.firstName.setText(guest.firstName.orEmpty())
                    binding.lastName.setText(guest.lastName.orEmpty())
                    binding.email.setText(guest.email.orEmpty())
                    binding.phone.setText(guest.phone.orEmpty())
                    binding.addressLine1.setText(guest.addressLine1.orEmpty())
                    binding.addressLine2.setText(guest.addressLine2.orEmpty())
                    binding.city.setText(guest.addressCity.orEmpty())
                    binding.state.setText(guest.addressState.orEmpty())
                    binding.postcode.setText(guest.addressZip.orEmpty())

                    fragment.importViewModel.setItems(emptyList())
                }
            }
            1 -> {
                fragment as InvitesFragment
                val binding = fragment.binding
                val adapter = binding.recyclerView.adapter as InviteAdapter
                // A null value becomes an empty list, so the diff removes every existing invite
                // row.
                val list = value as List<Invite>? ?: emptyList()
                // The diff must compare the adapter's old list with the new one before the
                // adapter's list is replaced.
                val f = DiffUtil.calculateDiff(
                    VariantDiffCallback(
                        adapter.invites,
                        list
                    )
                )
                // The list is swapped before dispatching, so rebinds triggered by the dispatched
                // changes read the new invites.
                adapter.invites = list
                f.dispatchUpdatesTo(adapter)
            }
            2 -> {
                fragment as RSVPGuestsFragment
                val subEvent = value as SubEvent?
                fragment.binding.headerView.text =
                    fragment.getString(R.string.sub_event_guests, subEvent?.name)
            }
            3 -> {
                fragment as SectionsFragment
                val section = value as Section?
                val binding = fragment.binding
                section?.let {
                    // A copy is stored, so later edits on the fragment's section do not change the
                    // emitted object.
                    fragment.selectedSection = it.copy()
                    val res = if (it.enabled == 1) {
                        R.drawable.sections_item_side_bg
                    } else {
                        R.drawable.sections_item_side_inactive
                    }
                    binding.imageView.setImageResource(res)
                    val editText = binding.editText

                    // The watcher is detached while the text is set from code, so that text is not
                    // reported as a user edit.
                    editText.removeTextChangedListener(fragment.textWatcher)
                    if (it.title.isNullOrEmpty()) {
                        // An empty or null title shows the hint as real text.
                        editText.setText(editText.hint)
                    } else {
                        editText.setText(it.title)
                    }
                    editText.addTextChangedListener(fragment.textWatcher)
                    fragment.resetToolbar()
                }
            }
            4 -> {
                fragment as EditKeyPersonFragment
                val list = value as List<KeyGroup>
                val nameList = ArrayList<String>()
                // Stays 0 when no group matches. For groups with ids [5, 7, 9] and groupId 7,
                // position becomes 1. With duplicate ids the last match wins, because the loop
                // does not stop early.
                var position = 0
                list.forEachIndexed { index, it ->
                    nameList.add(it.title.orEmpty())
                    if (it.id == fragment.groupId) {
                        position = index
                    }
                }

                val adapter = ArrayAdapter(fragment.context!!, R.layout.settings_spinner_item, nameList)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                val spinner = fragment.binding.roleSpinner

                spinner.setAdapter(adapter)
                spinner.setSelection(position)
                // The listener gets the same list, so a selected spinner index maps back to the
                // group at that index.
                spinner.onItemSelectedListener = EditKeyPersonFragment.GroupSpinnerListener(fragment, list)
            }
            5 -> {
                fragment as EditSubEventFragment
                val list = value as List<WidgetsWithGallery>
                // The fragment's widget list starts empty again on each emission, while the
                // adapter receives the loaded list.
                fragment.widgetList = ArrayList()
                fragment.binding.itemsList.adapter.let {
                    (it as WidgetsSettingsAdapter).updateWidgets(list)
                }
            }
            6 -> {
                fragment as EditWidgetFragment
                // The value is cast as non-null, so a null emission throws here.
                fragment.onWidgetLoaded(value as WidgetsWithGallery)
            }
            7 -> {
                fragment as CoverSettingsFragment
                val section = value as Section?
                section?.let {
                    fragment.menuSection = it
                    // The switch state is set before this call attaches the new checked listener.
                    fragment.binding.showBorderSwitch.isChecked = it.enabled == 1
                    fragment.binding.showBorderSwitch.setOnCheckedChangeListener(DashboardCheckedListener(fragment, 2))
                    if (it.title.isNullOrEmpty()) {
                        fragment.binding.colorEditor.setText(fragment.binding.colorEditor.hint)
                    } else {
                        fragment.binding.colorEditor.setText(it.title)
                    }
                    fragment.binding.colorEditor.setTextChangedListener(CoverSettingsTextWatcher(fragment))
                }
            }
            8 -> {
                fragment as GallerySettingsFragment
                value as Section?
                value?.let {
                    fragment.menuSection = it
                    fragment.binding.toggle.isChecked = it.enabled == 1
                    fragment.binding.toggle.setOnCheckedChangeListener(SectionToggleListener(fragment, 1))
                    // The text listener is cleared before setText and restored afterwards, so
                    // filling the field does not reach the watcher.
                    fragment.binding.editor.setTextChangedListener(null)
                    if (it.title.isNullOrEmpty()) {
                        fragment.binding.editor.setText(fragment.binding.editor.hint)
                    } else {
                        fragment.binding.editor.setText(it.title)
                    }
                    fragment.binding.editor.setTextChangedListener(fragment.textWatcher)
                }
            }
            9 -> {
                fragment as ImageSectionGalleryFragment
                val items = value as List<GalleryImage>
                // Stays -1 when no image has the current id. For ids [3, 8, 12] and currentId 8,
                // the loop stops at position 1.
                var position = -1
                if (items.isNotEmpty()) {
                    fragment.items = items
                    // The pager adapter gets the new items before the current item is set, so the
                    // position refers to the updated list.
                    fragment.pagerAdapter?.apply {
                        this.items = items
                        refresh()
                    }
                    for ((index, item) in items.withIndex()) {
                        if (item.id == fragment.currentId) {
                            position = index
                            break
                        }
                    }
                    val viewPager = fragment.binding.viewPager
                    viewPager.setCurrentItem(position, true)
                    // Posting runs the reset after the current message, once the pager has handled
                    // setCurrentItem.
                    viewPager.post(SlideResetRunnable(fragment, position))
                    fragment.galleryController.updateItems(items)
                    fragment.galleryController.selectPosition(position)
                } else {
                    // With no images left, the hosting activity is finished.
                    fragment.baseActivity?.finishWithProgressHidden()
                }
            }
            10 -> {
                fragment as KeyPeopleFragment
                // This emission's people list is handed to the new observer together with the
                // repository's people stream.
                val people = value as List<KeyPerson>
                // Groups are observed together with these people. The observer is tied to the view
                // lifecycle, so it ends when the view is destroyed.
                peopleObservation.observe(KeyPeopleRepository.observePeople(),
                    fragment.viewLifecycleOwner, ListUpdateObserver(fragment, people))
            }
            11 -> {
                fragment as RegistryFragment
                val data = value as Section?
                fragment.binding.nameView.setSectionText(data)
            }
            12 -> {
                fragment as ToastsFragment
                val position = value as Int?
                val animations = BaseFragment.fadeAnimations
                when (position) {
                    -1 -> {
                        if (fragment.baseActivity?.mainEvent?.isReadOnly == false) {
                            val addFragment = ToastsAddFragment()
                            fragment.showChildFragment(addFragment, addFragment.toString(), animations)
                        } else {
                            fragment.baseActivity?.showReadOnlyMessage()
                        }
                    }

                    0 -> {
                        val listFragment = ToastsListFragment()
                        fragment.showChildFragment(listFragment, listFragment.toString(), animations)
                    }

                    else -> {
                        // Positive values open one toast by id, for example 42 puts "ID" = 42 in
                        // the arguments. Null or other negative values do nothing.
                        if (position != null && position > 0) {
                            val args = Bundle().apply {
                                putInt("ID", position)
                            }
                            val swipeableFragment = ToastsSwipeableFragment().apply {
                                arguments = args
                            }
                            fragment.showChildFragment(swipeableFragment, swipeableFragment.toString(), animations)
                        }
                    }
                }
            }
            else -> {
                fragment as AccountDashboardFragment
                val account = value as Account?
                if (account != null) {
                    // The network load runs once per fragment, guarded by the loaded flag. The
                    // current account is still replaced on every non-null emission, and null
                    // emissions are ignored.
                    if (!fragment.loaded) {
                        AccountsRepository.loadFromNet(account)
                        fragment.loaded = true
                    }
                    fragment.currentAccount = account
                }
            }
        }
    }
}
