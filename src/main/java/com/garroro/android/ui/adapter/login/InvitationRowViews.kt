package com.garroro.android.ui.adapter.login

import app.databinding.DashboardHeaderBinding

// The views of list_item_sign_in_invitation_wrap under the names SignInInvitationAdapter2 binds:
// title, date, photo background (tinted with the wedding colour), photo, placeholder logo. The
// adapter gives acceptButton the delete listener and declineButton the sign-in one, so the delete
// view is acceptButton and the whole row is declineButton.
internal val DashboardHeaderBinding.name get() = nameLabel
internal val DashboardHeaderBinding.date get() = dateLabel
internal val DashboardHeaderBinding.colorView get() = backgroundView
internal val DashboardHeaderBinding.image get() = imageView
internal val DashboardHeaderBinding.placeholderImage get() = placeholderIcon
internal val DashboardHeaderBinding.acceptButton get() = deleteView
internal val DashboardHeaderBinding.declineButton get() = rootLayout
