package com.garroro.android.ui.fragment.gallery

import androidx.appcompat.widget.AppCompatTextView
import app.databinding.GallerySectionBaseBinding

/*
 * The caption lines of the single gallery item screen under the names its observer uses: the
 * caption title and the "posted by" line below it.
 */

val GallerySectionBaseBinding.title: AppCompatTextView get() = titleView

val GallerySectionBaseBinding.startView: AppCompatTextView get() = subtitleView
