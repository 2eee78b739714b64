/*
 * Handles clicks whose three generic arguments mean different things per mode. Mode 0 expects an
 * EventEditorBinding, an EditSubEventFragment and a Context, and switches the editor form from its
 * details group to its options group with an animated transition and recolored dividers. Any other
 * mode expects a WizardFragment, a SimpleDateFormat and a WizardBindingBase, in that order, and
 * opens the wizard's start-time picker. A wrong type in any slot makes the matching cast throw
 * ClassCastException at click time.
 */
package com.garroro.android.ui.fragment.editor

import android.content.Context
import android.view.View
import androidx.transition.TransitionManager
import com.garroro.android.R
import com.garroro.android.ui.fragment.mainScreen.WizardFragment
import androidx.core.content.ContextCompat
import app.databinding.EventEditorBinding
import app.databinding.WizardBindingBase
import java.text.SimpleDateFormat

internal class MultiActionClickListener(mode: Int, target: Any, secondary: Any, payload: Any) : View.OnClickListener
{
    val mode: Int
    val target: Any
    val secondary: Any
    val payload: Any


    init
    {
        this.mode = mode
        this.target = target
        this.secondary = secondary
        this.payload = payload
    }


    override fun onClick(v: View?)
    {
        when (this.mode)
        {
            0 ->
            {
                val theBinding: EventEditorBinding = this.target as EventEditorBinding
                val fragment: EditSubEventFragment = this.secondary as EditSubEventFragment
                val context: Context = this.payload as Context
                // Starting the delayed transition before the visibility changes lets those changes
                // animate within formLayout with the default transition.
                TransitionManager.beginDelayedTransition(theBinding.formLayout, null)
                theBinding.detailsGroup.visibility = View.GONE
                theBinding.optionsGroup.visibility = View.VISIBLE
                theBinding.avatarImage.visibility = View.GONE
                theBinding.secondIconImage.visibility = View.GONE
                theBinding.iconImage.visibility = View.GONE

                var color = ContextCompat.getColor(context, R.color.admin_section_color)
                theBinding.bottomDivider.setBackgroundColor(color)

                color = ContextCompat.getColor(context, R.color.admin_gold_disabled)
                theBinding.topDivider.setBackgroundColor(color)
            }
            else ->
            {
                // In this mode the binding sits in payload and the format in secondary, whereas
                // mode 0 takes its binding from target.
                val fragment: WizardFragment = this.target as WizardFragment
                val theBinding: WizardBindingBase = this.payload as WizardBindingBase
                WizardFragment.showStartTimePicker(theBinding, fragment, this.secondary as SimpleDateFormat)
            }
        }
    }
}
