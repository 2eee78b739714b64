package transition

import android.content.Context
import androidx.transition.Transition
import androidx.transition.TransitionInflater

/**
 * Builds the shared element transition of the start screens (account dashboard, account sign-in):
 * the platform "move" transition, which animates bounds, transforms and image matrices together.
 * Each call returns a new instance, so enter and return transitions do not share state.
 */
class SharedElementTransition(private val context: Context) {

    fun build(): Transition =
        TransitionInflater.from(context).inflateTransition(android.R.transition.move)
}
