/*
 * Forwards a checked-state change to one of five fragment types, chosen by the view code given at
 * construction. Each branch casts the stored fragment to the type for its code, then flags unsaved
 * changes or updates a field or a sibling checkbox. The caller must pair each code with the
 * matching fragment type.
 */
package com.garroro.android.ui.fragment.dashboard

import android.widget.CompoundButton
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.editor.section.CoverSettingsFragment
import com.garroro.android.ui.fragment.editor.section.TravelSettingsFragment
import com.garroro.android.ui.fragment.startup.PaymentRequestLifePostFragment

class DashboardCheckedListener(
	private val fragment: BaseFragment,
	private val view: Int
) : CompoundButton.OnCheckedChangeListener {

	override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
		// A fragment that does not match the code throws ClassCastException. Codes 0 to 3 select
		// fixed types, and any other value (for example 4 or -1) falls to the last branch.
		when (view) {
			0 -> {
                (fragment as AccessFragment).showSaveAction()
			}
			1 -> {
                (fragment as AlertsFragment).run {
					showSaveAction()
                    // Case 1 shows the save action first, then mirrors the switch into the user's
                    // notification flag.
                    user.notifyEnabled = isChecked
                }
			}
			2 -> {
                (fragment as CoverSettingsFragment).run {
                    // Stored as an int flag: checked gives 1, unchecked gives 0.
                    menuSection.enabled = if (isChecked) 1 else 0
                    showSaveAction()
                }
			}
			3 -> {
                (fragment as TravelSettingsFragment).showSaveAction()
			}
			else -> {
				(fragment as PaymentRequestLifePostFragment).run {
					// Only a check clears checkFirst, and unchecking leaves it alone, so the two
					// boxes behave like a pair that can be both off but not both on.
					if (isChecked) {
						binding.checkFirst.isChecked = false
					}
				}
			}
		}
	}
}
