/*
 * Reacts to LiveData emissions by building a list adapter and installing it, with caseIndex
 * deciding what the three untyped constructor slots hold. Index 0 lists sub-events with their
 * guest access rows. Index 1 shows one theme preview for an invite, at card size and at full
 * screen size. Any other index lists sections with drag-to-reorder. The slots thisRef, arg2 and
 * property are cast inside each branch, so their runtime types must match the index or the cast
 * throws.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.graphics.Point
import android.util.TypedValue
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import com.garroro.android.getMenuTitle
import com.garroro.android.ui.adapter.dashboard.GuestAccessAdapter
import com.garroro.android.ui.adapter.dashboard.SectionsAdapter
import com.garroro.android.ui.adapter.dashboard.ThemesAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.datalayer.db.dto.Theme
import com.garroro.datalayer.db.dto.ThemeFontPackage
import com.garroro.datalayer.db.dto.SubEvent
import app.model.GuestAccess
import app.databinding.ContainerListBinding
import app.databinding.SectionsFragmentBinding
import app.model.Section
import app.ui.adapter.ItemTouchCallback

class DashboardChangeObserver(
    val caseIndex: Int,
    val thisRef: Any?,
    val arg2: Any?,
    val property: Any?
) : Observer<Any?> {

    /**
     * Maps the invite case onto index 1, placing the activity in thisRef, the themes in arg2 and
     * the fragment in property.
     */
    constructor(activity: BaseActivity, fragment: InviteNewFragment, themes: List<*>?) : this(1, activity, themes, fragment)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                thisRef as GuestAccessFragment
                property as ContainerListBinding
                // Null lists, from either the emitted value or arg2, become empty lists, so the
                // adapter always gets non-null data.
                GuestAccessAdapter(
                    value as List<SubEvent>? ?: emptyList(),
                    arg2 as List<GuestAccess>? ?: emptyList(),
                    GuestAccessFragment.GuestAccessListener(thisRef)
                )
                    .also {
                        property.recyclerView.adapter = it
                    }

            }
            1 -> {
                thisRef as BaseActivity
                property as InviteNewFragment
                arg2 as List<ThemeFontPackage>?
                val valueList = value as? List<Theme> ?: emptyList()
                if (valueList.isNotEmpty()) {
                    // Finds the index of the theme whose id equals the activity's guestStats id.
                    // With no match it falls back to 0, the first theme.
                    val themePosition =
                        valueList.run {
                            var index = 0
                            this.forEach {
                                if(it.id == thisRef.guestStats.id) return@run index
                                index++
                            }
                            return@run 0
                        }

                    property.binding.run {
                        // A one-element subList, so only the chosen theme is shown on the card.
                        val cardThemes = valueList.subList(themePosition, themePosition + 1)
                        val event = property.baseActivity!!.mainEvent
                        val windowSize = Point()
                        (property.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                            .defaultDisplay.getSize(windowSize)
                        val metrics = property.context?.resources?.displayMetrics
                        val margin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            5.0f,
                            metrics
                        ).toInt()
                        // Worked example: on a 1080 by 2160 screen at density 3, the 190 dp height
                        // is 570 px. The card width is then 1080 * 570 / 2160 = 285 px, computed
                        // in integer arithmetic.
                        val cardHeight = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            190.0f,
                            metrics
                        ).toInt()
                        // Card keeps the screen's aspect ratio at the given height
                        val cardParams = LinearLayout.LayoutParams(windowSize.x * cardHeight / windowSize.y, cardHeight)
                        // cardScale is the card height as a fraction of the screen height. In the
                        // same example that is 570 / 2160, about 0.264, and the card adapter
                        // receives it.
                        property.cardScale = cardHeight * 1.0 / windowSize.y
                        cardParams.setMargins(margin, margin, margin, margin)
                        ThemesAdapter(
                            cardThemes,
                            event,
                            cardParams,
                            property.cardScale,
                            arg2,
                            compact = true,
                            showTitle = true
                        ).also { themesAdapter ->
                            cardGenerated.adapter = themesAdapter
                        }

                        // Renders the same single theme a second time at full display size with
                        // scale 1.0, as against the card-sized first adapter.
                        ThemesAdapter(
                            valueList.subList(themePosition, themePosition + 1),
                            property.baseActivity!!.mainEvent,
                            property.context!!.resources.displayMetrics
                                .run { LinearLayout.LayoutParams(widthPixels, heightPixels) },
                            1.0,
                            arg2,
                            compact = true,
                            showTitle = true
                        ).also { themesAdapter ->
                            cardGeneratedHd.adapter = themesAdapter
                        }

                    }

                }
            }
            else -> {
                thisRef as SectionsFragmentBinding
                arg2 as SectionsFragment
                property as Context
                (value as? List<Section>)?.run {

                    // Sections whose type has no menu title in this context are left out of the
                    // list.
                    SectionsAdapter(
                        this.filter { it.type.getMenuTitle(property) != null },
                        { holder -> arg2.touchHelper.startDrag(holder) },
                        SectionsFragment.SectionsChangeListener(arg2),
                        SectionsFragment.MenuNavigationListener(arg2)
                    ).apply {

                        // The drag lambda reads arg2.touchHelper only when a drag starts. It
                        // therefore uses the helper assigned just below, which is built around
                        // this same adapter and attached to the same RecyclerView.
                        thisRef.recyclerView.adapter = this
                        arg2.touchHelper =
                        ItemTouchHelper(ItemTouchCallback(this)).apply {
                            this.attachToRecyclerView(thisRef.recyclerView)
                        }
                    }

                }
            }
        }
    }
}
