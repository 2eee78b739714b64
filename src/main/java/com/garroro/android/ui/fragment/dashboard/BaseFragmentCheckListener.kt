/*
 * Handles a check change for the screen chosen by switchIndex: indexes 0 to 2 cast the held
 * fragment to one of three settings screens and show its save action, and any other index treats
 * it as the payment request screen.
 */
package com.garroro.android.ui.fragment.dashboard

import android.widget.CompoundButton
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.fragment.editor.section.KeyPeopleSettingsFragment
import com.garroro.android.ui.fragment.startup.PaymentRequestLifeFragment

class BaseFragmentCheckListener(val fragment: BaseFragment, val switchIndex: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (switchIndex) {
            0 -> {
                val inst = fragment as AccessFragment
                inst.showSaveAction()
            }
            1 -> {
                val inst = fragment as GuestEditFragment
                inst.showSaveAction()
            }
            2 -> {
                val inst =
                    fragment as KeyPeopleSettingsFragment
                inst.showSaveAction()
            }


            else -> {
               val inst = fragment as PaymentRequestLifeFragment
                // Checking this box unchecks boxes two and three, while unchecking it leaves them
                // as they are.
                if(isChecked){
                    inst.binding.checkboxThree.isChecked = false
                    inst.binding.checkboxTwo.isChecked = false
                }


            }
        }
    }
}
