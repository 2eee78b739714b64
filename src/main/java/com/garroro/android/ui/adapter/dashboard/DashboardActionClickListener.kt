/*
 * Runs one of seventeen numbered click actions, or a fallback, chosen by the `type` given at
 * construction. Each branch casts the untyped `object` to the class it expects, so the value
 * passed in must match `type` or the cast throws ClassCastException. Each branch calls into that
 * object to save or validate input, toggle a list, clear or check a field, rearrange views, or
 * navigate. The listener holds no state beyond its two constructor values, so one instance can
 * serve every click on the view it is attached to.
 */
package com.garroro.android.ui.adapter.dashboard

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.garroro.android.R
import com.garroro.android.ui.fragment.dashboard.AccessFragment
import com.garroro.android.ui.fragment.dashboard.GroupAccessFragment
import com.garroro.android.ui.fragment.dashboard.RSVPAnswerFragment
import com.garroro.android.ui.fragment.dashboard.RSVPStatFragment
import com.garroro.android.ui.fragment.editor.EditSubEventFragment
import com.garroro.android.ui.fragment.editor.EditSubEventFragment.ReadyCallback
import com.garroro.android.ui.fragment.editor.section.CoverSettingsFragment
import com.garroro.android.ui.fragment.editor.section.KeyPeopleSettingsFragment
import com.garroro.android.ui.fragment.editor.section.StoriesSettingsFragment
import com.garroro.android.ui.fragment.editor.section.TravelSettingsFragment
import com.garroro.android.ui.fragment.mainScreen.HomeFragment
import com.garroro.android.ui.fragment.startup.PaymentRequestLifeFragment
import com.garroro.android.ui.fragment.startup.PaymentRequestLifePostFragment
import com.garroro.android.ui.fragment.startup.StartFragment
import com.garroro.android.ui.viewholders.menu.MenuEditingViewHolder
import com.garroro.datalayer.enums.MenuTypes
import app.ui.AlertBuilder
import app.model.KeyGroup
import app.databinding.ContactsImportBinding
import app.databinding.ThemesFragmentBinding
import app.databinding.WizardBindingBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * `type` 0 to 16 selects a branch, and every other value, negatives included, falls through to the
 * MenuEditingViewHolder branch.
 */
class DashboardActionClickListener(val `object`: Any, val type: Int) : View.OnClickListener {

    /**
     * Only branch 1 uses the clicked view `v`, and the other branches act only on `object`.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val frag = `object` as RSVPAddPlusOneFragment
                with(frag) {
                    // Comparing with `== false` sends a null baseActivity or null mainEvent to the
                    // read-only branch, where the safe call then does nothing if baseActivity is
                    // null.
                    if (baseActivity?.mainEvent?.isReadOnly == false) {
                        // Both the second and third inputs must be non-empty to save, and if
                        // either is empty the "names are required" alert is shown instead.
                        if (!binding.secondInput.text.isNullOrEmpty() && !binding.thirdInput.text.isNullOrEmpty()) {
                            // The application context is read before the coroutine starts, and
                            // `appContext!!` inside it throws if the fragment had no context at
                            // click time.
                            val appContext = context?.applicationContext
                            // Saving runs on the main dispatcher
                            GlobalScope.launch(Dispatchers.Main) {
                                PlusOneSaveAction(frag, appContext!!).run()
                            }
                        } else {
                            // The alert has a single negative button labelled OK, so it can only
                            // be dismissed.
                            AlertBuilder(baseActivity!!).apply {
                                negativeText = getString(R.string.ok)
                                title = this@with.getString(com.garroro.android.R.string.names_are_required)
                            }.create().show()
                        }
                    } else {
                        baseActivity?.showReadOnlyMessage()
                    }
                }
            }
            1 -> {
                val frag = `object` as AccessFragment
                with(frag) {
                    toggleExpand(v)
                }
            }
            2 -> {
                val binding = `object` as ContactsImportBinding
                binding.searchInput.setText("")
            }
            3 -> {
                val frag = `object` as GroupAccessFragment
                with(frag) {
                    reloadAccess()
                    // The prefix increment raises the fragment's `count` before it is passed, so a
                    // count of 0 sends 1 to updateCount.
                    frag.updateCount(++count)
                }
            }
            4 -> {
                val frag = `object` as RSVPAnswerFragment
                with(frag) {
                    // This toggles between all pending and none pending; with 5 items and
                    // pendingCount 2 it sets 5, and the next click sets 0.
                    if (adapter.items.size == adapter.pendingCount ) {
                        adapter.pendingCount = 0
                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.pendingCount = adapter.items.size
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            5 -> {
                val frag = `object` as RSVPStatFragment
                frag.handleSaveClick()
            }
            6 -> {
                val binding = `object` as ThemesFragmentBinding
                // Starting the delayed transition before the layout params change animates the
                // move of currentSection, and a null transition uses the library's default.
                TransitionManager.beginDelayedTransition(binding.filterLayout, null)
                (binding.currentSection.layoutParams as ConstraintLayout.LayoutParams).apply {
                    leftToLeft = binding.filterDesigners.id
                    rightToRight = binding.filterDesigners.id
                }.also { layout ->
                    binding.currentSection.layoutParams = layout
                }
                // INVISIBLE hides the colors and styles without giving up their space, unlike
                // GONE.
                binding.colorsGroup.visibility = View.INVISIBLE
                binding.designersList.visibility = View.VISIBLE
                binding.stylesList.visibility = View.INVISIBLE
            }
            7 -> {
                val frag = `object` as EditSubEventFragment
                with(frag) {
                    // A subEventId of 0 makes the user save the sub-event first through an alert
                    // whose button runs ReadyCallback, and any other id opens the RSVP screen.
                    if (frag.subEventId == 0) {
                        AlertBuilder(baseActivity!!).apply {
                            negativeText = getString(com.garroro.android.R.string.save_capitalize)
                            title = this@with.getString(com.garroro.android.R.string.event_should_be_saved)
                            listener = ReadyCallback(frag)
                        }.create().show()
                    } else {
                        // The id is passed under the key "subEventId" for the destination to read.
                        frag.findNavController().navigate(R.id.action_editSubEventFragment_to_editSubEventRSVPFragments,
                            Bundle().apply { putInt("subEventId", frag.subEventId) })
                    }
                }
            }
            8 -> {
                val frag = `object` as CoverSettingsFragment
                frag.onSaveClick()
            }
            9 -> {
                val frag = `object` as KeyPeopleSettingsFragment
                with(frag) {
                    adapter.apply {
                        // The new group gets id 0, the main event's id, the current list size as
                        // its position and an empty name, so with 3 groups it gets position 3.
                        keyGroups.add(KeyGroup(0, baseActivity!!.mainEvent!!.eventId, keyGroups.size,  ""))
                        listener.onKeyGroupsChanged(keyGroups)
                        // add appends to the list, so the new item is at index size - 1, and the
                        // listener is told about the change before the adapter is.
                        notifyItemInserted(keyGroups.size - 1)
                    }
                }
            }
            10 -> {
                val frag = `object` as StoriesSettingsFragment
                frag.findNavController().navigate(R.id.action_storiesSettingsFragment_to_editStoryFragment)
            }
            11 -> {
                val frag = `object` as TravelSettingsFragment
                frag.onSaveClick()
            }
            12 -> {
                val frag = `object` as HomeFragment
                with(frag) {
                    // Passing null to setBlurredBackground clears the blurred background.
                    baseActivity?.setBlurredBackground(null)
                }
            }
            13 -> {
                val frag = `object` as WizardBindingBase
                with(frag) {
                    // The text is cleared and the image hidden before performClick, which runs the
                    // click listener set on textThirteenth.
                    textThirteenth.text = ""
                    imageSixth.visibility = View.GONE
                    textThirteenth.performClick()
                }
            }
            14 -> {
                val frag = `object` as PaymentRequestLifeFragment
                with(frag) {
                    // This only checks the box and never unchecks it, so repeat clicks change
                    // nothing.
                    binding.checkboxOne.isChecked = true
                }
            }
            15 -> {
                val frag = `object` as PaymentRequestLifePostFragment
                with(frag) {
                    binding.checkFirst.isChecked = true
                }
            }
            16 -> {
                val frag = `object` as StartFragment
                with(frag) {
                    navigateToAccountDashboard()
                }
            }
            else -> {
                val frag = `object` as MenuEditingViewHolder
                // The fallback branch reports the RSVP manager menu type to the holder's listener.
                frag.listener.invoke(MenuTypes.RSVP_MANAGER)
            }
        }
    }
}
