package com.garroro.android.ui.fragment.editor.section

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.model.CoverItem
import app.model.CoverMediaItem
import com.garroro.android.MainApp

/**
 * The stored cover as the cover settings screen reads it: the cover row and its media, under the
 * names the screen uses. Each value is read from the CoverItem field that the screen's save call
 * sends it back to (title1, title2, text, video_link, the four flags, the two colours).
 */
class CoverSettings(private val cover: CoverItem, private val media: List<CoverMediaItem>) {
    fun getCoverMedia(): List<CoverMediaItem> = media
    fun getFontColor(): String = cover.video
    val fontSize: String get() = cover.title1
    val title: String get() = cover.title2
    val subtitle: String get() = cover.text
    val showDate: Boolean get() = cover.hasBg
    val showTitle: Boolean get() = cover.hasAddress
    val showCountdown: Boolean get() = cover.hasDate
    val showSign: Boolean get() = cover.hasRSVP
    val sliderType: Int get() = cover.sliderType
    val style: String get() = cover.colorText
    val textBandBackgroundColor: String get() = cover.colorBg

    companion object {
        /** Emits once both the cover row and its media are stored, and again on each change. */
        fun observe(eventId: Int): LiveData<CoverSettings> {
            val dao = MainApp.requireInstance().database.coverDao()
            val result = MediatorLiveData<CoverSettings>()
            var cover: CoverItem? = null
            var media: List<CoverMediaItem>? = null
            fun emit() {
                val c = cover ?: return
                result.value = CoverSettings(c, media ?: return)
            }
            result.addSource(dao.getItem(eventId)) { cover = it; emit() }
            result.addSource(dao.observeCover(eventId)) { media = it; emit() }
            return result
        }
    }
}
