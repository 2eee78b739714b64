/*
 * Reloads the gallery repository from the network each time the timer fires.
 */
package com.garroro.android.ui.fragment.gallery

import com.garroro.android.repo.GalleryRepository
import java.util.TimerTask

class GalleryRefreshTimerTask : TimerTask() {
    override fun run() {
        GalleryRepository.loadFromNet()
    }

}
