package com.garroro.android.ui.fragment.sections

import android.view.View
import android.widget.TextView
import app.databinding.GuestBookBinding

/*
 * The empty-state views of fragment_guest_book under their layout ids. GuestBookFragmentBinding
 * passes R.id.background_empty (bindings[8]) as the binding's divider and R.id.message_empty
 * (bindings[9]) as its title.
 */

val GuestBookBinding.backgroundEmpty: View get() = divider

val GuestBookBinding.messageEmpty: TextView get() = title
