package com.garroro.android.ui.fragment.sections

import androidx.transition.ChangeTransform
import androidx.transition.TransitionManager
import com.garroro.android.MainApp
import com.garroro.datalayer.network.inner.NetEvent
import app.databinding.CountdownBinding

open class CountdownFragment {

    private lateinit var binding: CountdownBinding

    private var transition: ChangeTransform? = null

    private suspend fun saveEvent(netEvent: NetEvent) {
        val item = netEvent.toMainEvent()
        MainApp.requireInstance().database.mainEventDao().insert(item)
    }


    class RotationTask(private val context: CountdownFragment, private val secondRotation: Int, private val minuteRotation: Int, private val hourRotation: Int) : Runnable {
        override fun run() {
            // This must run before the rotations change, so the transition records the old angles
            // and animates to the new ones. A null transition falls back to the default one.
            TransitionManager.beginDelayedTransition(context.binding.rootLayout, context.transition)
            context.binding.thirdImage.rotation = DEGREE_OF_SECOND * secondRotation
            context.binding.secondImage.rotation = DEGREE_OF_MINUTE * minuteRotation
            context.binding.firstImage.rotation = DEGREE_OF_HOUR * hourRotation
        }
    }

    companion object {
        /**
         * Degrees per unit: 360/60 for seconds and minutes and 360/12 for hours. So 15 seconds and
         * 3 hours each give 90 degrees.
         */
        const val DEGREE_OF_SECOND = 6F
        const val DEGREE_OF_MINUTE = 6F
        const val DEGREE_OF_HOUR = 30F
    }
}
