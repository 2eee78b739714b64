/*
 * Shows a list of widgets in a RecyclerView, optionally preceded by one header row for
 * headerSubEvent, which shifts every widget down by one position. getItemViewType turns each
 * widget's type name into a WidgetTypes ordinal, and onCreateViewHolder maps that ordinal to a
 * holder and layout. Most holders receive the compact and editable flags. onBindViewHolder tells
 * each holder whether the widget starts a new listedAs group. updateWidgets swaps in a new list
 * and animates the change with DiffUtil.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.diff.WidgetsWithGalleryDiffCallback as WidgetsDiffCallback
import com.garroro.android.R
import com.garroro.android.ui.viewholders.GalleryWidgetViewHolder
import com.garroro.android.ui.viewholders.ColorSwatchViewHolder as WidgetColorsViewHolder
import com.garroro.android.ui.viewholders.WidgetGalleryViewHolder
import com.garroro.android.ui.viewholders.WidgetImageViewHolder
import com.garroro.android.ui.viewholders.WidgetLocationViewHolder
import com.garroro.android.ui.viewholders.WidgetSubEventHeaderViewHolder
import com.garroro.android.ui.viewholders.WidgetTextViewHolder
import com.garroro.android.ui.viewholders.WidgetTextViewHolder2
import com.garroro.android.ui.viewholders.BaseWidgetViewHolder2
import com.garroro.android.ui.viewholders.VideoWidgetViewHolder
import com.garroro.datalayer.db.dto.SubEvent
import com.garroro.datalayer.db.dto.WidgetsWithGallery
import com.garroro.datalayer.enums.WidgetTypes
import com.garroro.android.ui.listeners.HeaderTextBinder

class WidgetListAdapter(items: List<WidgetsWithGallery>, private val photoListener: HeaderTextBinder, private val headerSubEvent: SubEvent? = null, private val compact: Boolean = false, private val editable: Boolean = true) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	var widgets = items

	fun updateWidgets(newWidgets: List<WidgetsWithGallery>) {
		// The diff must be computed while widgets still holds the old list. Dispatch happens only
		// after the assignment, so rebinds triggered by the updates read the new list.
		val diffCallback = WidgetsDiffCallback(widgets, newWidgets)
		val diffResult = DiffUtil.calculateDiff(diffCallback)

		// toMutableList makes a new list, so later changes to the caller's list do not reach the
		// adapter.
		widgets = newWidgets.toMutableList()
		diffResult.dispatchUpdatesTo(this)
	}

	override fun getItemCount(): Int {
		// For example, 3 widgets with a header give 4 rows, and without a header they give 3.
		return widgets.size + if(headerSubEvent != null) 1 else 0
	}

	override fun getItemViewType(position: Int): Int {
		// With a header, position 0 is the header and widget index p is position - 1. For example,
		// position 2 maps to widgets[1].
		val p = if(headerSubEvent != null) {
			if(position == 0) return WidgetTypes.HEADER_SUB_EVENT.ordinal
			position-1
		} else position
		// A url containing "google.com/maps" forces the LOCATION type whatever the stored type is.
		// Otherwise WidgetTypes.valueOf throws IllegalArgumentException when the type string names
		// no constant.
		return if( widgets[p].widgets.url != null && widgets[p].widgets.url!!.contains("google.com/maps"))
			WidgetTypes.LOCATION.ordinal
		else WidgetTypes.valueOf(widgets[p].widgets.type).ordinal
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val vh = holder as BaseWidgetViewHolder2
		if(headerSubEvent == null) {
			// From position 1 on, bind gets false when the previous widget shares this one's
			// non-null groupKey, ignoring case. In every other case it gets true.
			if(position > 0 && widgets[position - 1].widgets.listedAs != null && widgets[position - 1].widgets.listedAs!!.equals(widgets[position].widgets.listedAs, true))
				vh.bind(widgets[position], false)
			else
				vh.bind(widgets[position], true)
		} else {
			// The header row is bound from headerSubEvent alone and reads no widget.
			if(position == 0) {
				vh.bindSubEvent(headerSubEvent)
				return
			}
			// With a header, the widget is widgets[position - 1] and its predecessor is
			// widgets[position - 2]. Position 1 is the first widget and has no predecessor, so it
			// always gets true. For example, position 3 compares widgets[1] with widgets[2].
			if(position > 1 && widgets[position - 2].widgets.listedAs != null && widgets[position - 2].widgets.listedAs!!.equals(widgets[position - 1].widgets.listedAs, true))
				vh.bind(widgets[position - 1], false)
			else
				vh.bind(widgets[position - 1], true)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)

		// Each branch compares the view type with an ordinal from getItemViewType, so the two
		// methods must agree on WidgetTypes.
		return when {
			 // The HEADER holder gets neither the listener nor the compact and editable flags.
			 viewType == WidgetTypes.HEADER.ordinal -> 				GalleryWidgetViewHolder(DataBindingUtil.inflate(
				inflater,
				R.layout.list_item_travel_header,
				parent,
				false
			))
			viewType == WidgetTypes.COLORS.ordinal ->				WidgetColorsViewHolder(DataBindingUtil.inflate(
				inflater,
				R.layout.list_item_widget_colors,
				parent,
				false
			), compact, editable)
			viewType == WidgetTypes.VIDEO.ordinal ->				VideoWidgetViewHolder(DataBindingUtil.inflate(
				inflater,
				R.layout.list_item_widget_video,
				parent,
				false
			), compact, editable)
			viewType == WidgetTypes.GALLERY.ordinal ->
				WidgetGalleryViewHolder(DataBindingUtil.inflate(
					inflater,
					R.layout.list_item_widget_gallery,
					parent,
					false
				), photoListener, compact, editable)
			viewType == WidgetTypes.PHOTO.ordinal ->					WidgetImageViewHolder(DataBindingUtil.inflate(
				inflater,
				R.layout.list_item_widget_photo,
				parent,
				false
			), photoListener, compact, editable)
			viewType == WidgetTypes.BASE.ordinal ->					WidgetTextViewHolder2(DataBindingUtil.inflate(
				inflater,
				R.layout.list_item_widget_base,
				parent,
				false
			), photoListener, compact, editable)
			viewType == WidgetTypes.LOCATION.ordinal ->
				WidgetLocationViewHolder(DataBindingUtil.inflate(
					inflater,
					R.layout.list_item_widget_location,
					parent,
					false
				), photoListener, compact, editable)
			viewType == WidgetTypes.HEADER_SUB_EVENT.ordinal ->
				WidgetSubEventHeaderViewHolder(DataBindingUtil.inflate(
					inflater,
					R.layout.list_item_widget_sub_event_header,
					parent,
					false
				), photoListener)
			// The registry holder takes only the listener, without compact or editable.
			viewType == WidgetTypes.REGISTRY.ordinal ->
				WidgetTextViewHolder(DataBindingUtil.inflate(
					inflater,
					R.layout.list_item_widget_registry,
					parent,
					false
				), photoListener)
			else ->	WidgetTextViewHolder2(DataBindingUtil.inflate(
					inflater,
					R.layout.list_item_widget_base,
					parent,
					false
				), photoListener, compact, editable)

		}

	}

}
