/*
 * Once the reset succeeds and OK is tapped, performs back twice through the hosting activity.
 * Nothing happens if the fragment is detached.
 */
package com.garroro.android.ui.fragment.startup

import app.ui.AlertBuilder

internal class ResetPasswordResultCallback : AlertBuilder.DialogCallbacks {

    private val fragment: SignInEmailFragment

    constructor(fragment: SignInEmailFragment) {
        this.fragment = fragment
    }

    override fun onNegative() {
        fragment.activity?.onBackPressed()
        fragment.activity?.onBackPressed()
    }

}
