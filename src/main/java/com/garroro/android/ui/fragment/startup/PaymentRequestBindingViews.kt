package com.garroro.android.ui.fragment.startup

import app.databinding.PaymentRequestBinding

// The payment screen's views under the names PaymentRequestFragment uses. The base binding names
// them by type; each pair follows PaymentRequestFragmentBinding's slots and click ids (1 buys
// yearly, 2 monthly, 3 and 4 close the screen) and the layout ids features_height and terms.
val PaymentRequestBinding.buyMonth get() = title
val PaymentRequestBinding.buyYear get() = subtitle
val PaymentRequestBinding.exit get() = icon
val PaymentRequestBinding.exitText get() = amount
val PaymentRequestBinding.featuresHeight get() = container
val PaymentRequestBinding.terms get() = note
