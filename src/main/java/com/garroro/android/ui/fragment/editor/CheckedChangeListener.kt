/*
 * Reacts to a checked-state change by telling the owning fragment to show its save action. Mode
 * decides which fragment type the stored BaseFragment is cast to: 0 for EditSubEventFragment, 1
 * for CoverSettingsFragment, and anything else for GallerySettingsFragment.
 */
package com.garroro.android.ui.fragment.editor

import android.widget.CompoundButton
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.editor.section.CoverSettingsFragment
import com.garroro.android.ui.fragment.editor.section.GallerySettingsFragment

internal class CheckedChangeListener(fragment: BaseFragment, mode: Int) : CompoundButton.OnCheckedChangeListener
{
    val mode: Int
    val fragment: BaseFragment


    init
    {
        this.mode = mode
        this.fragment = fragment
    }


    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean)
    {
        when (this.mode)
        {
            0 ->
            {
                // The new checked value is not passed on. A fragment whose type does not match the
                // mode makes the cast throw ClassCastException. Mode 0 also refreshes the
                // visibility text before showing the save action.
                val theFragment: EditSubEventFragment = this.fragment as EditSubEventFragment
                theFragment.updateVisibilityText()
                theFragment.showSaveAction()
            }
            1 ->
            {
                val theFragment: CoverSettingsFragment = this.fragment as CoverSettingsFragment
                theFragment.showSaveAction()
            }
            else ->
            {
                val theFragment: GallerySettingsFragment = this.fragment as GallerySettingsFragment
                theFragment.showSaveAction()
            }
        }
    }
}
