/*
 * Advances the slideshow: the timer's background thread hands newSlide to a coroutine on the main
 * thread, where view changes are allowed.
 */
package com.garroro.android.ui.fragment.gallery

import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NewSlideTimerTask(val fragment: ImageSectionGalleryFragment) : TimerTask() {
    override fun run() {
        GlobalScope.launch(Dispatchers.Main) {
            fragment.newSlide( )

        }
    }

}
