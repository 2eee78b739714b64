/*
 * Binds a video widget. It sets an icon glyph and title whose visibility depends on the layout and
 * editor flags. It then builds an HTML page that embeds the widget's video through the YouTube
 * IFrame API and loads it into a WebView with JavaScript enabled; the page starts playback once
 * the player reports ready. The date and description rows get fixed fonts and colors, and each is
 * hidden when its text is empty.
 */
package com.garroro.android.ui.viewholders

import android.view.View
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import app.databinding.DescriptionBinding
import app.icons.IconCatalog.IconRegistry as IconCatalog
import com.garroro.android.FontRegistry
import com.garroro.android.R
import com.garroro.android.nullToEmpty
import com.garroro.android.setHtmlTextWithLinks
import com.garroro.android.ui.base.BaseActivity
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.garroro.datalayer.enums.FontTypes
import androidx.core.content.ContextCompat

class VideoWidgetViewHolder(
    val binding: DescriptionBinding, val titleOnly: Boolean, val isEditor: Boolean
) : BaseWidgetViewHolder2(binding) {
    /**
     * The view's context must be a BaseActivity, otherwise construction throws ClassCastException.
     */
    val activity: BaseActivity = binding.text.context as BaseActivity

    @SuppressLint("SetJavaScriptEnabled")
    override fun bind(widget: WidgetsWithGallery, titleLayout: Boolean) {
        // the icon code is a hexadecimal code point of the icon font
        widget.widgets.icon?.let {
            // Parses the icon as base 16 and keeps one char, so "f005" gives code 61445. Non-hex
            // text throws NumberFormatException, and toChar keeps only the low 16 bits.
            val unicode = (widget.widgets.icon!!).toInt(16).toChar()
            binding.subtitle.text = unicode.toString()
        } ?: run {
            binding.subtitle.text = IconCatalog.star
        }
        // The constructor's titleOnly picks the colors, while the bind parameter titleLayout
        // decides visibility: dark guest color when titleOnly is true, otherwise black.
        binding.subtitle.setTextColor(if (titleOnly) activity.guestStats.colorDark else Color.BLACK)
        // apply returns the TextView itself, so the title text is set whether or not the view ends
        // up visible.
        binding.text.apply {
            // With titleLayout the text shows and the icon shows only in the editor; without it
            // both are hidden.
            if (titleLayout) {
                visibility = View.VISIBLE
                if (isEditor) {
                    binding.subtitle.visibility = View.VISIBLE

                } else {
                    binding.subtitle.visibility = View.GONE
                }
            } else {
                visibility = View.GONE
                binding.subtitle.visibility = View.GONE
            }
        }.text = widget.widgets.title.nullToEmpty()

        // first throws NoSuchElementException if no SUB_SMALL font exists.
        binding.text.setFont(activity.guests.first { it.type==FontTypes.SUB_SMALL.type })
        binding.text.setTextColor(if (titleOnly) activity.guestStats.colorDark else Color.BLACK)
        val videoId = widget.widgets.url ?: ""

        binding.webVideo.settings.javaScriptEnabled = true

        // accepts both "...?v=<id>" and ".../<id>" links
        val demoVideoId = if (videoId.contains("?v=")) {
            // "watch?v=abc&t=5" yields "abc&t=5", because everything after ?v= is kept.
            videoId.substringAfter("?v=")
        } else {
            // With no slash, substringAfterLast returns the whole string, so a null url gives an
            // empty id.
            videoId.substringAfterLast("/")
        }
        // The id is HTML-encoded before it goes into the iframe src. The API script calls
        // onYouTubeIframeAPIReady once loaded, and onPlayerReady then calls playVideo.
        val html = "<html><body style='margin:0px;padding:0px;'><script type='text/javascript' src='https://www.youtube.com/iframe_api'></script>" +
                    "<script type='text/javascript'>" +
                    "function onYouTubeIframeAPIReady(){ytplayer=new YT.Player('playerId',{events:{onReady:onPlayerReady}})}" +
                    "function onPlayerReady(a){a.target.playVideo();}" +
                    "</script>" +
                    "<iframe id='playerId' type='text/html' width='100%' height='100%' src='https://www.youtube.com/embed/" +
                    TextUtils.htmlEncode(demoVideoId) +
                    "?enablejsapi=1&rel=0&autoplay=1' frameborder='0'>" +
                    "</body></html>"
        // The page is rebuilt and reloaded on every bind.
        binding.webVideo.loadData(html, "text/html", "UTF-8")
        val font =
            FontRegistry.FontLookup.loadTypeface(activity.assets, "Helvetica Neue Medium")
        binding.date.typeface = font
        binding.date.text = widget.widgets.title2
        binding.date.visibility = if (widget.widgets.title2.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The description keeps its HTML links, colored with the admin section color, and is
        // hidden when the text is null or empty.
        binding.description.setHtmlTextWithLinks(widget.widgets.text)
        binding.description.setTextColor(Color.BLACK)
        binding.description.typeface = FontRegistry.FontLookup.loadTypeface(activity.assets, "Helvetica Neue Light")
        binding.description.setLinkTextColor(ContextCompat.getColor(binding.description.context, R.color.admin_section_color))
        binding.description.visibility = if (widget.widgets.text.isNullOrEmpty()) View.GONE else View.VISIBLE

    }
}
