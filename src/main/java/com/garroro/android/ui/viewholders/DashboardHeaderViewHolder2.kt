/*
 * Switches one event details header between two looks. resetLayout gives a plain state with the
 * list shown and black content, while bindItem shows a sub event's details with a colour that
 * contrasts with the guest background. Both methods rewrite the same layout parameters,
 * visibilities, typeface and text colours, so whichever ran last decides the look when the holder
 * is recycled. bindItem needs the title view's context to be a BaseActivity.
 */
package com.garroro.android.ui.viewholders

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.garroro.android.contrastingTextColor
import com.garroro.android.ui.adapter.dashboard.RsvpAnswerAdapter
import com.garroro.android.ui.adapter.dashboard.RsvpAnswerBridge
import com.garroro.android.ui.base.BaseActivity
import app.databinding.EventDetailsBinding3 as EventDetailsBinding
import app.model.SubEventDetails

class DashboardHeaderViewHolder2(
    val binding: EventDetailsBinding,
    val itemPosition: Int,
    listener: RsvpAnswerBridge,
    val fragment: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The bridge is exposed under the RsvpAnswerListener type, which compiles only because
     * RsvpAnswerBridge implements that interface.
     */
    val listener: RsvpAnswerAdapter.RsvpAnswerListener = listener

    companion object {
        const val DEFAULT_VALUE = 0
    }

    fun resetLayout() {
        binding.group.visibility = View.GONE
        binding.bodyText.apply {
            // Changing fields on the existing params is not enough on its own; assigning
            // layoutParams back is what makes the view request a new layout.
            val params = layoutParams as ConstraintLayout.LayoutParams
            // 24dp converted to pixels with the screen density, so at density 2.0 this is 48 px;
            // toInt drops any fraction.
            params.topMargin =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f, context.resources.displayMetrics
                ).toInt()
            layoutParams = params
        }
        binding.separatorView.apply {
            val separatorParams = layoutParams as ConstraintLayout.LayoutParams
            // A raw 1 px height, unlike the 1dp used by bindItem, with the left edge pinned to
            // bodyText's left edge.
            separatorParams.height = 1
            separatorParams.leftToLeft = binding.bodyText.id
            layoutParams = separatorParams
        }
        val typeface = Typeface.create("sans-serif", Typeface.NORMAL)
        binding.subtitleView.apply {
            setTypeface(typeface)
        }
        binding.actionText.apply {
            val pa = layoutParams as ConstraintLayout.LayoutParams
            // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so these three views attach their
            // bottoms to the parent rather than to the divider that bindItem uses.
            pa.bottomToBottom = 0
            layoutParams = pa
        }
        binding.subtitleView.apply {
            val pa = layoutParams as ConstraintLayout.LayoutParams
            pa.bottomToBottom = 0
            layoutParams = pa
        }
        binding.countView.apply {
            val pa = layoutParams as ConstraintLayout.LayoutParams
            pa.bottomToBottom = 0
            layoutParams = pa
        }
        binding.footerView.visibility = View.GONE
        binding.titleView.visibility = View.GONE
        binding.listView.visibility = View.VISIBLE

        // A fixed black is used here whatever the theme background is.
        val color = Color.BLACK
        binding.iconView.apply {
            setColorFilter(color)
            refreshDrawableState()
        }
        binding.subtitleView.setTextColor(color)
        binding.footerView.setTextColor(color)
        binding.titleView.setTextColor(color)
        binding.bodyText.setTextColor(color)
    }

    fun bindItem(detail: SubEventDetails) {
        binding.group.visibility = View.VISIBLE
        // The guest background colour decides the contrast colour given to the icon and the four
        // text views below.
        val guestCode = (binding.titleView.context as BaseActivity).guestStats.backgroundColor
        val color = guestCode.contrastingTextColor()
        binding.bodyText.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topMargin =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f, context.resources.displayMetrics
                ).toInt()
            layoutParams = params
        }
        binding.separatorView.apply {
            val separatorParams = layoutParams as ConstraintLayout.LayoutParams
            // 1dp in pixels, e.g. 3 px at density 3.0, and leftToLeft 0 attaches the separator to
            // the parent's left edge instead of bodyText.
            separatorParams.height =
                (TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f, context.resources.displayMetrics
                )).toInt()
            separatorParams.leftToLeft = 0

            layoutParams = separatorParams
        }
        val typeface = Typeface.create("sans-serif", Typeface.BOLD)
        binding.subtitleView.apply {
            setTypeface(typeface)
        }
        val divider = binding.divider

        binding.actionText.apply {
            val pa = layoutParams as ConstraintLayout.LayoutParams
            pa.bottomToBottom = divider.id
            layoutParams = pa
        }
        binding.subtitleView.apply {
            val pa = layoutParams as ConstraintLayout.LayoutParams
            pa.bottomToBottom = divider.id
            layoutParams = pa
        }
        binding.countView.apply {
            val pa = layoutParams as ConstraintLayout.LayoutParams
            pa.bottomToBottom = divider.id
            layoutParams = pa
        }

        // A null timeStart counts as 0, so the footer shows only for a positive start time.
        val footerVisible = (detail.subEvent.timeStart ?: DEFAULT_VALUE) > 0
        binding.footerView.visibility = if (footerVisible) View.VISIBLE else View.GONE
        // The title is shown only when the formatted address is not empty.
        binding.titleView.visibility =
            if (detail.subEvent.formatAddress().isEmpty()) View.GONE else View.VISIBLE
        binding.listView.visibility = View.GONE

        binding.iconView.apply {
            setColorFilter(color)
            refreshDrawableState()
        }
        binding.subtitleView.setTextColor(color)
        binding.footerView.setTextColor(color)
        binding.titleView.setTextColor(color)
        binding.bodyText.setTextColor(color)
    }
}
