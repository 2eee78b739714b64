/*
 * Checks the website prefix typed in the editor with checkEventAsync, then saves it as the event
 * slug and moves the wizard on one stage. Error responses are shown as formatted messages, and a
 * slug that is already found is reported as taken. Any exception shows the network error.
 */
package com.garroro.android.ui.fragment.mainScreen

import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.capitalizeWords
import com.garroro.android.repo.UsersRepository
import com.garroro.datalayer.network.query.CheckEvent

import com.garroro.android.util.formatErrors

suspend fun WizardFragment.checkWebsite() {
	try {
		val network = MainApp.requireInstance().network
		val event = baseActivity?.mainEvent
		// With no event the check is sent with id 0, and a missing user gives the string "null".
		val eventId: Int = event?.id ?: 0
		val userId: String = baseActivity?.user?.userId.toString()
		val prefix = binding.editor.text.toString()
		val response = network.checkEventAsync(eventId, userId, "slug", prefix)
		if (response.status != 1) {
			val errorsObj = response.errors
			// Errors that are not a List show no message.
			if(errorsObj is List<*>) {
				// The field_name and field_value placeholders both become "Website prefix".
				val msg = errorsObj.joinToString(", ").replace("field_name", "Website prefix").replace("field_value", "Website prefix").capitalizeWords()
				baseActivity?.showMessage(msg)
			}
			return
		} else if((response.result as CheckEvent?)?.found == true) {
			baseActivity?.showMessage(getString(R.string.error_website_exists))
			return
		}

		val response2 = MainApp.requireInstance().network
			.eventModifyAsync2(authV = UsersRepository.email, eventId = baseActivity!!.mainEvent!!.id, slug = binding.editor.text.toString())
		if(response2.status == 1) {
			changeStage(stage + 1, true)
			return
		}
		baseActivity?.showMessage(response2.errors.formatErrors())
	} catch(e: Exception) {
		baseActivity?.let { com.garroro.android.ui.base.BaseActivity.showNetworkError(it) }
	}
}
