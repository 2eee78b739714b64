/*
 * Sends a modify request for one section of the main event and clears sectionsChanged when the
 * status is not 1 or the call throws.
 */
package com.garroro.android.ui.fragment.mainScreen

import com.garroro.android.MainApp
import com.garroro.android.repo.UsersRepository

suspend fun WizardFragment.sendModifyAsync(sectionId: Int) {
	try {
		val response = MainApp.requireInstance().network.sectionModifyAsync2(UsersRepository.email, baseActivity!!.mainEvent!!.id, sectionId, 0, null)
		if(response.status != 1) {
			sectionsChanged = false
		}
	} catch(e: Exception) {
		sectionsChanged = false
	}
}
