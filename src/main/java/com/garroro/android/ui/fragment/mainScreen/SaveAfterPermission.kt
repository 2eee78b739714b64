/*
 * Saves the two switch states on the main event as y/n flags, then advances the wizard stage on
 * success or shows formatted errors.
 */
package com.garroro.android.ui.fragment.mainScreen

import com.garroro.android.MainApp
import com.garroro.android.repo.UsersRepository
import com.garroro.android.util.ErrorFormatter

internal suspend fun WizardFragment.saveAfterPermission() {
    // A missing activity sends event id 0, and all other optional fields are null.
    val rsp = MainApp.instance.network.eventModifyAsync2(UsersRepository.email, baseActivity?.mainEvent?.id ?: 0, null, null, null, null
        , if (binding.switcherSecond.isChecked) "y" else "n"
        , null, null, null, null, null, null, null, null, null, null, null
        , null, null
        , if (binding.switcher.isChecked) "y" else "n"
        , null)
    
    if (rsp.status == 1) changeStage(stage + 1, true)
    else baseActivity?.showMessage(ErrorFormatter.format(rsp.errors))
}
