/*
 * Handles clicks for a contacts-import entry, an end-time picker and three menu view holders,
 * choosing the behaviour by action code. target and data are cast to the types each branch
 * expects, so a mismatched pair throws ClassCastException. Any code above 3 or below 0 is treated
 * as the MenuStoriesViewHolder branch.
 */
package com.garroro.android.ui.fragment.dashboard

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.garroro.android.R
import com.garroro.android.ui.fragment.editor.EditSubEventFragment
import com.garroro.android.ui.viewholders.menu.TextViewHolder
import com.garroro.android.ui.viewholders.menu.ElapsedTimeViewHolder
import com.garroro.android.ui.viewholders.menu.MenuStoriesViewHolder
import app.databinding.EventEditorBinding
import app.model.Section

class MenuActionClickListener(private val action: Int, private val target: Any, private val data: Any) : View.OnClickListener
{
    override fun onClick(v: View?)
    {
        when (action)
        {
            0 ->
            {
                val context = target as Context
                val fragment = data as GuestEditFragment

                // Navigates to single-choice contacts import only when READ_CONTACTS is already
                // granted. Otherwise it asks for the permission with request code 1, and this
                // click does not navigate, so what follows a grant depends on the fragment's
                // permission result handling.
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
                    fragment.findNavController().navigate(R.id.action_guestEditFragment_to_contactsImportFragment, Bundle().also { it.putBoolean("isMultipleChoice", false) })
                else
                    fragment.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 1)
            }
            1 ->
            {
                val fragment = target as EditSubEventFragment
                val binding = data as EventEditorBinding

                EditSubEventFragment.openEndTimePicker(binding, fragment)
            }
            2 ->
            {
                val holder = target as ElapsedTimeViewHolder
                val section = data as Section

                // This branch and the two below do the same thing for different holder types: they
                // forward the section's type to onMenuClick.
                holder.onMenuClick.invoke(section.type)
            }
            3 ->
            {
                val holder = target as TextViewHolder
                val section = data as Section

                holder.onMenuClick.invoke(section.type)
            }
            else ->
            {
                val holder = target as MenuStoriesViewHolder
                val section = data as Section

                holder.onMenuClick.invoke(section.type)
            }
        }
    }
}
