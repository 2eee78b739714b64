package com.garroro.android.ui.activity

import android.view.View
import app.databinding.CoverSettingsBinding

// fragment_settings_cover holds three photo slots, each an image with a label beside it
// (binding_1/2, binding_3/4, binding_5/6). FragmentUpdateObserver kind 5 hides a slot's label
// once the slot shows a stored photo.
internal val CoverSettingsBinding.photo1Icon: View get() = coverLabel
internal val CoverSettingsBinding.photo2Icon: View get() = resetLabel
internal val CoverSettingsBinding.photo3Icon: View get() = sizeLabel
