package com.garroro.android.ui.fragment.dashboard

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.ContactsImportBinding
import app.databinding.EditorFormBinding
import app.databinding.RecyclerBinding

// Names the dashboard screens use for binding views, mapped to the binding classes' fields.

/** import_guests of fragment_dashboard_contacts_import: confirms the picked contacts. */
val ContactsImportBinding.confirmButton: TextView get() = importGuests

/** section_title (slot 1) of fragment_dashboard_broadcast_history. */
val RecyclerBinding.sectionTitle: AppCompatTextView get() = button

/** section_title (slot 1) of fragment_dashboard_co_admins_add. */
val EditorFormBinding.sectionTitle: AppCompatTextView get() = hintView
