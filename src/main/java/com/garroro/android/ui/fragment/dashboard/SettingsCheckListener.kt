/*
 * Handles a check change for the screen chosen by switchIndex, casting the held fragment to match.
 * Indexes 0 to 4 show that screen's save action, and some also copy the new state into a model or
 * view. Any other index treats the fragment as the payment request screen.
 */
package com.garroro.android.ui.fragment.dashboard

import android.view.View
import android.widget.CompoundButton
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.editor.section.CoverSettingsFragment
import com.garroro.android.ui.fragment.editor.section.StoriesSettingsFragment
import com.garroro.android.ui.fragment.startup.PaymentRequestLifeFragment

class SettingsCheckListener(
	val fragment : BaseFragment,
	val switchIndex:Int
	
):CompoundButton.OnCheckedChangeListener{
	override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {

		when(switchIndex){
			0 -> {
				val inst = fragment as AccessFragment
				inst.showSaveAction()
			}
			
			1->{
				val inst = fragment as AlertsGuestFragment
				inst.showSaveAction()
				
				inst.user.notifyEnabled = isChecked
				
			}

			2 -> {
				val inst = fragment as SubEventsFragment

				// The enabled flag is stored as an int, 1 when checked and 0 when not.
				inst.menuSection.enabled=if(isChecked){
					1
				}else{
					0
				}
				inst.showSaveAction()
			}
			3 -> {
				val inst = fragment as CoverSettingsFragment
				inst.showSaveAction()

				inst.binding.spinner.setEnabled(isChecked)

				// While the box is checked the spinner is usable and the divider hidden, and
				// unchecking reverses both.
				inst.binding.divider.visibility = if(isChecked){
					View.GONE
				}else
				{
					View.VISIBLE
				}
			}
			4 -> {
				val inst = fragment as StoriesSettingsFragment
				inst.showSaveAction()

			}
			else -> {
				val inst = fragment as PaymentRequestLifeFragment
				// Checking this box unchecks boxes one and three, while unchecking changes
				// nothing.
				if(isChecked){
					inst.binding.checkboxOne.isChecked = false
					inst.binding.checkboxThree.isChecked = false
				}

			}
		}
	}

}
