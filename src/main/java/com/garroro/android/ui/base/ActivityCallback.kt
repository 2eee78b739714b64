/*
 * Dialog callbacks where only a negative answer does anything: it triggers the activity's
 * invitation sync.
 */
package com.garroro.android.ui.base

import app.ui.AlertBuilder

internal class ActivityCallback(val activity: BaseActivity) : AlertBuilder.DialogCallbacks() {
    override fun onNegative() {
        activity.syncInvitation()
    }
}
