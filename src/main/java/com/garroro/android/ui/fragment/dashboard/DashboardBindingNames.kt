package com.garroro.android.ui.fragment.dashboard

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.ContactsImportBinding
import app.databinding.EditorFormBinding
import app.databinding.EventEditorBinding
import app.databinding.RecyclerBinding

// Names the dashboard screens use for binding views, mapped to the binding classes' fields.

/** import_guests of fragment_dashboard_contacts_import: confirms the picked contacts. */
val ContactsImportBinding.confirmButton: TextView get() = importGuests

/** section_title (slot 1) of fragment_dashboard_broadcast_history. */
val RecyclerBinding.sectionTitle: AppCompatTextView get() = button

/** section_title (slot 1) of fragment_dashboard_co_admins_add. */
val EditorFormBinding.sectionTitle: AppCompatTextView get() = hintView

/** date_group (slot 24) of fragment_edit_sub_event: the date and time fields. */
val EventEditorBinding.dateGroup: Group get() = detailsGroup

/** venue_group (slot 25) of fragment_edit_sub_event: the venue and address fields. */
val EventEditorBinding.venueGroup: Group get() = optionsGroup

/** tab_date (slot 21) of fragment_edit_sub_event: the date tab, tinted when it is the open one. */
val EventEditorBinding.sectionView: View get() = topDivider
