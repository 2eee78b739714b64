// Stand-in for the Kotlin extensions of Firebase Analytics (firebase-analytics-ktx), which the
// registry here does not serve: logEvent with a builder block, over the FirebaseAnalytics
// stand-in beside it.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Collects the event's parameters; the block writes into [bundle]. */
class ParametersBuilder {
    val bundle = Bundle()
}

/** Builds the parameters with [block], then logs the event under [name]. */
inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder()
    builder.block()
    logEvent(name, builder.bundle)
}
