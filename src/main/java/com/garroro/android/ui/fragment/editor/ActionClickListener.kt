/*
 * Handles a click in one of two ways chosen by mode, each opening a dialog over the given
 * EditSubEventFragment. Mode 0 shows one of two dialogs: an alert when the fragment's subEventId
 * is 0, or otherwise a WidgetPicker told the SUBEVENT location. Any other mode shows a
 * PlusOnePicker seeded with the number in the fragment's locationLabel. Each dialog gets a
 * listener object that carries the fragment, so the chosen value is routed back to it.
 */
package com.garroro.android.ui.fragment.editor

import android.os.Bundle
import android.view.View
import com.garroro.android.R
import com.garroro.android.ui.pickers.PlusOnePicker
import com.garroro.android.ui.pickers.WidgetPicker
import com.garroro.datalayer.enums.WidgetLocations
import app.ui.AlertBuilder

internal class ActionClickListener(fragment: EditSubEventFragment, mode: Int) : View.OnClickListener
{
    val mode: Int
    val fragment: EditSubEventFragment


    init
    {
        this.fragment = fragment
        this.mode = mode
    }


    override fun onClick(v: View?)
    {
        when (this.mode)
        {
            0 ->
            {
                val theFragment: EditSubEventFragment = this.fragment
                // A subEventId of 0 takes the alert path, whose listener is a DirtyFlagCallback on
                // the same fragment. The widget picker is reachable only once the id is non-zero.
                if (theFragment.subEventId == 0)
                {
                    // baseActivity must be non-null here, or !! throws.
                    AlertBuilder(theFragment.baseActivity!!).let {
                        it.negativeText = theFragment.getString(R.string.save_capitalize)
                        it.title = theFragment.getString(R.string.event_should_be_saved)
                        it.listener = EditSubEventFragment.DirtyFlagCallback(theFragment)
                        it.create().show()
                    }
                }
                else
                {
                    val type: WidgetLocations = WidgetLocations.SUBEVENT
                    val bundle: Bundle = Bundle()
                    // The enum's name string is stored, here "SUBEVENT", not its ordinal.
                    bundle.putString("TYPE", type.name)
                    val picker: WidgetPicker = WidgetPicker()
                    picker.arguments = bundle
                    picker.listener = EditSubEventFragment.WidgetTypeSelectedListener(theFragment)
                    picker.show(theFragment.childFragmentManager, "")
                }

            }
            else ->
            {
                // plus one
                val theFragment: EditSubEventFragment = this.fragment
                // The label must hold a plain integer such as "3", which is passed on as
                // CURRENT=3. Empty or non-numeric text makes toInt throw NumberFormatException
                // before any dialog is shown.
                val current = theFragment.binding.locationLabel
                    .text
                    .toString()
                    .toInt()
                val picker: PlusOnePicker = PlusOnePicker()
                val bundle: Bundle = Bundle()
                bundle.putInt("CURRENT", current)
                picker.arguments = bundle
                picker.countListener = GuestCountListener(theFragment)
                picker.show(theFragment.childFragmentManager, "")
            }
        }
    }
}
