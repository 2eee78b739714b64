/*
 * Binds one text widget row from WidgetsWithGallery: an icon glyph, a title, an optional subtitle,
 * HTML body text, an underlined link label and an optional photo, each hidden when its field is
 * empty. Accent color and fonts come from the hosting activity. bind fills a shared box with the
 * body's text builder; once Glide loads the photo, the load callback posts an EllipsizeRunnable
 * that caps the body at the photo's height and moves the overflow into the more view. When a link
 * instance or default exists, listedAs replaces the body text and the whole row becomes clickable.
 */
package com.garroro.android.ui.viewholders

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.text.util.Linkify
import android.view.View
import app.databinding.ListItemWidgetBaseBinding
import app.icons.IconCatalog
import com.garroro.android.FontRegistry
import com.garroro.android.R
import com.garroro.android.isNullOrEmptyText
import com.garroro.android.nullToEmpty
import com.garroro.android.setHtmlTextWithLinks
import com.garroro.android.ui.adapter.dashboard.DashboardBindClickListener
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.fragment.dashboard.ClickDispatcher
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.garroro.datalayer.enums.FontTypes
import com.bumptech.glide.Glide
import com.garroro.android.util.GlideRequestOptions
import image.ImageCallback
import com.garroro.android.ui.listeners.HeaderTextBinder
import kotlin.jvm.internal.Ref

class WidgetTextViewHolder2(
    val binding: ListItemWidgetBaseBinding,
    val listener: HeaderTextBinder,
    val highlighted: Boolean,
    val showIcon: Boolean
) : BaseWidgetViewHolder2(binding) {

    /**
     * On a successful photo load it posts an EllipsizeRunnable to the text view; a failed load
     * posts nothing, so the body keeps the unlimited line count that bind set.
     */
    private class DrawableLoadCallback(
        private val binding: ListItemWidgetBaseBinding,
        private val strBuilder: Ref.ObjectRef<SpannableStringBuilder?>
    ) : ImageCallback<Drawable> {
        override fun onLoaded(drawable: Drawable) {
            binding.textView.post(EllipsizeRunnable(binding, strBuilder))
        }

        override fun onFailed() {}
    }


    /**
     * Cast once at construction; a view context that is not a BaseActivity throws
     * ClassCastException here, before any bind.
     */
    val activity = binding.descriptionView.context as BaseActivity

    /**
     * The second flag shows or hides the description, and the icon is shown only when that flag
     * and showIcon are both true.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun bind(widget: WidgetsWithGallery, showDescription: Boolean) {
        // The image callback shares this box. It stays null when text is empty, and the more
        // view then gets no text.
        val strBuilder = Ref.ObjectRef<SpannableStringBuilder?>()

        widget.widgets.icon?.let {
            // icon is read as a hex code point, e.g. "f005" becomes 0xF005, one icon glyph. Text
            // that is not hex throws NumberFormatException.
            binding.iconView.text = it.toInt(16).toChar().toString()
        } ?: run {
            // A null icon shows the catalog's star glyph instead.
            binding.iconView.text = IconCatalog.IconRegistry.star
        }
        // Icon and description follow one color rule: accent color when highlighted, black
        // otherwise.
        binding.iconView.setTextColor(
            if (highlighted) {
                activity.guestStats.accentColor
            } else {
                Color.BLACK
            }
        )
        binding.descriptionView.apply {
            if (showDescription) {
                visibility = View.VISIBLE
                if (showIcon) {
                    binding.iconView.visibility = View.VISIBLE
                } else {
                    binding.iconView.visibility = View.GONE
                }
            } else {
                visibility = View.GONE
                binding.iconView.visibility = View.GONE
            }
            // The text is set before Linkify runs, because addLinks marks phone numbers only in
            // the text already present; a null title becomes empty text.
            text = widget.widgets.title.nullToEmpty()
            Linkify.addLinks(binding.descriptionView, Linkify.PHONE_NUMBERS)
            // first throws NoSuchElementException when the activity's guests list has no SUB_SMALL
            // entry.
            this.setFont(activity.guests.first { it.type == FontTypes.SUB_SMALL.type })
            setTextColor(
                (if (highlighted) {
                    activity.guestStats.accentColor
                } else {
                    Color.BLACK
                })
            )

        }


        binding.subtitleView.apply {
            // When the helper reports title2 empty the subtitle is hidden; otherwise it gets the
            // medium face and the title2 text.
            widget.widgets.title2.isNullOrEmptyText().let {
                if (!it) {
                    typeface = FontRegistry.FontLookup.loadTypeface(
                        activity.assets,
                        "Helvetica Neue Medium",
                    )
                    visibility = View.VISIBLE
                    text = widget.widgets.title2.nullToEmpty()
                } else {
                    visibility = View.GONE
                }
            }
        }

        // The more view's text is set only by EllipsizeRunnable; this branch prepares its face,
        // links and color in advance.
        widget.widgets.text.isNullOrEmpty().let {
            with(binding) {
                if (!it) {
                    textView.typeface = FontRegistry.FontLookup.loadTypeface(
                        activity.assets,
                        "Helvetica Neue Light",
                    )
                    moreView.typeface = FontRegistry.FontLookup.loadTypeface(
                        activity.assets,
                        "Helvetica Neue Light",
                    )
                    textView.visibility = View.VISIBLE
                    with(moreView) {
                        // The more view gets clickable links because its overflow text is sliced
                        // from the same builder the body shows.
                        setLinksClickable(true)
                        // Clears any cap an earlier runnable left on this reused view, so text
                        // without a photo, where no runnable runs, shows in full.
                        textView.maxLines = Int.MAX_VALUE
                        moreView.movementMethod = LinkMovementMethod.getInstance()
                        setLinkTextColor(activity.guestStats.accentColor)


                        // The returned builder goes into the shared box, from which the photo
                        // callback's runnable later slices the overflow.
                        strBuilder.element = textView.setHtmlTextWithLinks(
                            widget.widgets.text,
                        )
                    }
                } else {
                    with(binding) {
                        textView.visibility = View.GONE
                        moreView.visibility = View.GONE
                    }
                }
            }

        }

        widget.widgets.link.isNullOrEmpty().let {
            with(binding.linkView) {
                if (!it) {
                    visibility = View.VISIBLE
                    // A null linkName falls back to the generic link label, and the underline
                    // covers the whole label.
                    val wAddress = widget.widgets.linkName
                        ?: this.context.getString(R.string.link)
                    val content = SpannableString(wAddress)
                    content.setSpan(UnderlineSpan(), 0, wAddress.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    text = content
                    setOnClickListener(EventClickListener(6, widget, this@WidgetTextViewHolder2))
                } else {
                    visibility = View.GONE
                }
            }
        }

        // A blank url hides both the photo and the more view, since without a photo load no
        // runnable fills the overflow.
        widget.widgets.url.isNullOrBlank().let {
            with(binding.photoView) {
                if (!it) {
                    this.visibility = View.VISIBLE
                    Glide.with(context)
                        .load(widget.widgets.url)
                        .apply(GlideRequestOptions.defaultOptions())
                        .apply {
                            // The listener has to be attached before into() starts the request;
                            // inside apply, into(this@with) targets the photo view, not the
                            // request builder.
                            listener(DrawableLoadCallback(this@WidgetTextViewHolder2.binding, strBuilder))
                            into(this@with)
                        }

                    setOnClickListener(ClickDispatcher(11, this@WidgetTextViewHolder2, widget))
                } else {
                    this.visibility = View.GONE
                    binding.moreView.visibility = View.GONE
                }
            }
        }

        // Returns early only when both linkInstance and linkDefault are empty. Otherwise
        // textView's text is replaced by listedAs, over the text set from text, and the row
        // gets a click listener.
        return (widget.widgets.linkInstance.isNullOrEmpty().let {
            if (it) {
                widget.widgets.linkDefault.isNullOrEmpty()
            } else {
                false
            }
        })
            .let {
                if (it) {
                    return
                } else {
                    // Visibility now follows listedAs alone, so an empty listedAs hides the body
                    // even when text was set above.
                    binding.textView.text = widget.widgets.listedAs
                    if (widget.widgets.listedAs.isNullOrEmpty()) {
                        binding.textView.visibility = View.GONE
                    } else {
                        binding.textView.visibility = View.VISIBLE
                    }
                    // Row clicks go to a DashboardBindClickListener with code 10 only on this
                    // path; the early return leaves the root's listener untouched.
                    binding.root.setOnClickListener(
                        DashboardBindClickListener(
                            10,
                            widget,
                            this
                        )
                    )
                }
            }

    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
