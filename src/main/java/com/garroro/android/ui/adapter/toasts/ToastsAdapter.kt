/*
 * Feeds a RecyclerView a list of toasts framed by two spacer rows, with toast rows alternating
 * between a standard and a flipped layout. Position 0 and the last position are spacers, and each
 * position i between them shows mItems[i - 1]. getItemViewType picks the layout by position,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it. Spacer heights
 * depend on toast row heights, which the adapter measures by creating and binding throwaway
 * holders, then caches in dataItemHeight and flipItemHeight.
 */
package com.garroro.android.ui.adapter.toasts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpacerBinding
import app.model.EventToast
import com.garroro.android.FontRegistry
import com.garroro.android.R
import com.garroro.android.ui.viewholders.ClickActionListener
import com.garroro.android.ui.viewholders.ListenerViewHolder22
import com.garroro.android.ui.viewholders.ListenerViewHolder3
import com.garroro.android.ui.viewholders.MultiClickListener
import com.garroro.android.ui.viewholders.SimpleViewHolder
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * The RecyclerView is held only weakly, and onToastClick is handed to every toast holder that
 * onCreateViewHolder builds.
 */
class ToastsAdapter(
	view: RecyclerView,
	private val mItems: List<EventToast>,
	val onToastClick: ((EventToast)->Unit)
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Cached row heights used for the top and bottom spacers; 0 means not yet measured, so each is
	 * measured again on every spacer bind until it is non-zero.
	 */
	var dataItemHeight: Int = 0
	var flipItemHeight: Int = 0


	/**
	 * Each value is what getItemViewType returns and what onCreateViewHolder compares against.
	 */
	enum class ACToastsViewType(val value: Int) {
		SpaceViewType(0),
		DataViewType(1),
		DataViewTypeFlip(2),
	}


	private val recyclerView = WeakReference(view)


	/**
	 * Returns 0 without measuring when there are no items. Otherwise it binds position 1, the
	 * first toast, into a fresh standard-layout holder and measures it with UNSPECIFIED specs, so
	 * the height is the row's natural height, free of the parent's size.
	 */
	fun measureItemHeight(parent: ViewGroup) : Int {

		if (dataItemHeight == 0) {
			if (itemCount > 0) {
				val holder = onCreateViewHolder(parent, ACToastsViewType.DataViewType.value)
				onBindViewHolder(holder, 1)
				holder.itemView.measure(
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
				)
				dataItemHeight = holder.itemView.measuredHeight
			}
		}
		return dataItemHeight
	}


	// One spacer before and one after the toasts
	override fun getItemCount(): Int {
		// For example, 3 toasts give 5 rows, while an empty list gives 0 rows, so no spacers are
		// shown.
		return if (mItems.size > 0) mItems.size + 2 else 0
	}


	override fun getItemViewType(i: Int): Int {
		val count = itemCount
		return if (count > 0) {
			// With 3 toasts the count is 5: positions 0 and 4 are spacers, 1 and 3 use the
			// standard layout, and 2 uses the flipped one.
			if (i == 0 || i == count - 1) {
				ACToastsViewType.SpaceViewType.value
			}
			else if (i % 2 == 0) {
				ACToastsViewType.DataViewTypeFlip.value
			}
			else {
				ACToastsViewType.DataViewType.value
			}
		}
		else {
			// Reached only when the list is empty, where RecyclerView asks for no positions.
			ACToastsViewType.DataViewType.value
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

		if (holder is SimpleViewHolder) {
			// Spacers are sized so the first and last toast can scroll to the vertical centre
			val binding = holder.binding
			val spacerLayoutParams = binding.spacer.layoutParams

			// If the RecyclerView has been collected, the spacer collapses to height 0.
			if (recyclerView.get() != null) {
				val view = recyclerView.get()!!
				val screenHeight = view.context.resources.displayMetrics.heightPixels
				spacerLayoutParams.height = screenHeight / 2
				if (i == 0) {
					val view = recyclerView.get()!!
					val itemHeight = measureItemHeight(view)
					// Example: a 1920-pixel screen and a 300-pixel first toast give 960 - 150 =
					// 810, so that toast's centre sits at mid-screen when the list is scrolled to
					// the top.
					spacerLayoutParams.height = (screenHeight / 2) - (itemHeight / 2)
				}
				else {
					val view = recyclerView.get()!!
					// The bottom spacer measures the last toast, at position itemCount - 2, bound
					// into the standard layout, and keeps the result in flipItemHeight.
					if (flipItemHeight == 0) {
						if (itemCount > 0) {
							val holder = onCreateViewHolder(view, ACToastsViewType.DataViewType.value)
							onBindViewHolder(holder, itemCount - 2)
							holder.itemView.measure(
									View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
									View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
							)
							flipItemHeight = holder.itemView.measuredHeight
						}
					}
					spacerLayoutParams.height = (screenHeight / 2) - (flipItemHeight / 2)
				}
			}
			else {
				spacerLayoutParams.height = 0
			}
			binding.spacer.layoutParams = spacerLayoutParams
		}
		else if (holder is ListenerViewHolder22) {
			// Position 0 is the top spacer, so the data index is one less than the position.
			val item = mItems[i - 1]
			val binding = holder.binding

			val tvGuestName = binding.valueView
			val context: Context = tvGuestName.context
			val guestName = item.guestName

			tvGuestName.text = guestName
			tvGuestName.typeface = FontRegistry.FontLookup.loadTypeface(context.getAssets(), "Helvetica Neue Light")

			val tvMessage = binding.detailView
			val message = item.text

			tvMessage.text = message
			tvMessage.typeface = FontRegistry.FontLookup.loadTypeface(context.getAssets(), "Helvetica Neue Light")

			// Appending a space keeps substring from throwing on an empty name, and an empty name
			// then shows a blank initial.
			val initial = (guestName + " ").substring(0,1).uppercase(Locale.getDefault())
			binding.titleView.text = initial

			binding.root.setOnClickListener(ClickActionListener(holder, item,4))
		}
		else if (holder is ListenerViewHolder3) {
			// Same binding as the standard row, but using the flipped layout's views and a
			// different click listener type.
			val item = mItems[i - 1]
			val binding = holder.binding

			val tvGuestName = binding.textThird
			val context: Context = tvGuestName.context
			val guestName = item.guestName

			tvGuestName.text = guestName
			tvGuestName.typeface = FontRegistry.FontLookup.loadTypeface(context.getAssets(), "Helvetica Neue Light")

			val tvMessage = binding.textSecond
			val message = item.text

			tvMessage.text = message
			tvMessage.typeface = FontRegistry.FontLookup.loadTypeface(context.getAssets(), "Helvetica Neue Light")

			val initial = (guestName + " ").substring(0,1).uppercase(Locale.getDefault())
			binding.textFirst.text = initial

			binding.root.setOnClickListener(MultiClickListener(4, holder, item))
		}
	}


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

		return if (viewType == ACToastsViewType.SpaceViewType.value) {
			val v = DataBindingUtil.inflate<SpacerBinding>(LayoutInflater.from(parent.context), R.layout.list_item_empty, parent, false, null)
			SimpleViewHolder(v)
		}
		else if (viewType == ACToastsViewType.DataViewType.value)
			ListenerViewHolder22(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_toasts, parent, false, null), onToastClick)
		else {
			// Any view type other than spacer or standard gets the flipped layout.
			ListenerViewHolder3(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_toasts_flip, parent, false, null), onToastClick)
		}
	}
}
