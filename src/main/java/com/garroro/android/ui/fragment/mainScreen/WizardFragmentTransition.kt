/*
 * Builds the wizard's transition, which animates bounds, clip bounds, transforms and fades in and
 * out together.
 */
package com.garroro.android.ui.fragment.mainScreen

import android.view.animation.AccelerateDecelerateInterpolator

import androidx.transition.ChangeBounds
import androidx.transition.ChangeClipBounds
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionSet

fun createWizardTransition(): TransitionSet {
	val set = TransitionSet()
	set.addTransition(ChangeBounds())
	set.addTransition(ChangeClipBounds())
	set.addTransition(ChangeTransform())
	set.addTransition(Fade(Fade.IN))
	set.addTransition(Fade(Fade.OUT))
	set.setDuration(500)
	// With ORDERING_TOGETHER all five transitions run in parallel over the same 500 ms.
	set.setOrdering(TransitionSet.ORDERING_TOGETHER)
	set.setInterpolator(AccelerateDecelerateInterpolator())
	return set
}
