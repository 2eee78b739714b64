package com.garroro.android.ui.adapter.login

import app.databinding.DashboardHeaderBinding

// The views of list_item_sign_in_invitation_wrap under the names SignInInvitationAdapter2 binds:
// title, date, photo background (tinted with the wedding colour), photo, placeholder logo; the
// whole row accepts the invitation and the delete view declines it.
internal val DashboardHeaderBinding.name get() = nameLabel
internal val DashboardHeaderBinding.date get() = dateLabel
internal val DashboardHeaderBinding.colorView get() = backgroundView
internal val DashboardHeaderBinding.image get() = imageView
internal val DashboardHeaderBinding.placeholderImage get() = placeholderIcon
internal val DashboardHeaderBinding.acceptButton get() = rootLayout
internal val DashboardHeaderBinding.declineButton get() = deleteView
