/*
 * Handles the password typed into a co-admin delete confirmation dialog. An empty entry only shows
 * a long toast. Any other entry starts deleteConfirmed with the co-admin id and the optional group
 * id.
 */
package com.garroro.android.ui.fragment.dashboard

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.garroro.android.R
import kotlinx.coroutines.launch
import app.ui.AlertBuilder

internal class DeleteConfirmCallback(
        private val fragment: CoAdminsFragment,
        private val targetId:Int,
        private val groupTargetId: Int?
):AlertBuilder.DialogCallbacks(){
    override fun onInput(input: String) {
        val passW = input
        val targetCoAdminId = targetId
        val targetGroupAdmin = groupTargetId
        val mFragment = fragment
        if(passW.isEmpty()){
            mFragment.activity?.let{
                Toast.makeText(it,it.getString(R.string.password_is_empty_please_enter),Toast.LENGTH_LONG).show()
            }
            return
        }
        // Running in the view lifecycle scope cancels the coroutine when the fragment's view is
        // destroyed.
        mFragment.viewLifecycleOwner.lifecycleScope.launch{
            fragment.deleteConfirmed(passW,targetCoAdminId,targetGroupAdmin,mFragment)
        }
    }
}
