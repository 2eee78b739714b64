/*
 * Routes a click by kind. Kind 0 clicks the profile header's action button, kind 1 calls
 * resetControls on an invite photo holder, and any other kind toggles a sub-event holder's
 * visibility.
 */
package com.garroro.android.ui.viewholders

import android.view.View
import app.databinding.ProfileHeaderBinding

class ButtonClickListener(val target: Any, val kind: Int): View.OnClickListener{


    override fun onClick(v: View?) {
        when(kind){
            0 -> ((target) as ProfileHeaderBinding).actionButton.performClick()
            1 -> ((target as InvitePhotoViewHolder).resetControls())
            else -> (target as SubEventRSVPViewHolder).toggleVisibility()
        }
    }
}
