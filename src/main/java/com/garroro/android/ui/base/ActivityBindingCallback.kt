/*
 * Dialog callbacks: a positive answer finishes the activity with progress hidden, and a negative
 * one clicks its right toolbar button.
 */
package com.garroro.android.ui.base

import app.ui.AlertBuilder

internal class ActivityBindingCallback(val activity: BaseActivity) : AlertBuilder.DialogCallbacks() {
    override fun onPositive() {
        activity.finishWithProgressHidden()
    }

    override fun onNegative() {
        activity.binding.toolbarRight.performClick()
    }
}
