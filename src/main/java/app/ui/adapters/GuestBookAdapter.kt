/*
 * Binds guest-book entries to recycled RecyclerView rows. onCreateViewHolder inflates
 * list_item_guestbook and hands the view holder the Listener, and onBindViewHolder fills the row
 * from items[position]. Binding requires the row's context to be a BaseActivity, whose user
 * decides whether the action control is shown. Reassigning items does not notify the adapter by
 * itself.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.R
import com.garroro.android.formatDate
import com.garroro.android.getMediumDatePattern
import com.garroro.android.setHtmlTextWithLinks
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.viewholders.GuestBookViewHolder
import com.garroro.android.ui.viewholders.ItemClickListener
import com.garroro.android.ui.viewholders.ActionClickListener
import com.bumptech.glide.Glide
import app.databinding.CaptionItemBinding
import app.model.GuestBook
import java.util.Date

class GuestBookAdapter(
    var items: List<GuestBook>,
    val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Listener {
        fun onEdit(guestBook: GuestBook)
        fun onDelete(guestBook: GuestBook)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val guestBookViewHolder = holder as GuestBookViewHolder
        val guestBook = items[position]
        val b = guestBookViewHolder.binding
        val context = b.root.context
        // The cast throws ClassCastException unless the list is shown inside a BaseActivity; that
        // activity scopes the Glide request and supplies the current user below.
        val activity = context as BaseActivity
        b.footerText.setHtmlTextWithLinks(guestBook.text)
        val url = guestBook.url
        // The branch is chosen by url but loads thumbnail. Both branches reset visibility, image
        // and the footer constraint, so a recycled row never keeps the previous entry's icon or
        // layout.
        if (!url.isNullOrEmpty()) {
            b.iconImage.visibility = View.VISIBLE
            Glide.with(activity)
                .load(guestBook.thumbnail)
                .into(b.iconImage)
            // With an icon, the footer's bottom is tied to the icon's bottom; without one the
            // constraint is UNSET so the footer no longer depends on the hidden view.
            b.footerText.layoutParams = (b.footerText.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToBottom = b.iconImage.id
            }
        } else {
            b.iconImage.visibility = View.GONE
            b.iconImage.setImageDrawable(null)
            b.footerText.layoutParams = (b.footerText.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
        }
        b.captionText.visibility = if (!guestBook.guestName.isNullOrEmpty()) View.VISIBLE else View.GONE
        b.captionText.text = guestBook.guestName

        // A time of 0 hides the date line; the text is still formatted, from Date(0), but not
        // shown.
        b.titleText.visibility =
            if (guestBook.time != 0L) View.VISIBLE else View.GONE
        b.titleText.text = formatDate(getMediumDatePattern(), Date(guestBook.time), null, b.titleText.context)
        b.rootLayout.setOnClickListener(
            ItemClickListener(
                guestBookViewHolder,
                guestBook,
                2
            )
        )
        val user = activity.user

        // Admins and the entry's own author (guestId equal to userId) get the action control.
        // Others get INVISIBLE rather than GONE, which keeps its space in the row, and the
        // listener is cleared so a click on the recycled view does nothing.
        if (user.currentAdmin || guestBook.guestId == user.userId) {
            b.valueText.visibility = View.VISIBLE
            b.valueText.setOnClickListener(
                ActionClickListener(
                    guestBookViewHolder,
                    guestBook,
                    1
                )
            )
        } else {
            b.valueText.visibility = View.INVISIBLE
            b.valueText.setOnClickListener(null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<CaptionItemBinding>(
            inflater,
            R.layout.list_item_guestbook,
            parent,
            false
        )
        return GuestBookViewHolder(
            binding,
            listener
        )
    }
}
