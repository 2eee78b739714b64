/*
 * Lays out theme preview cards, computing most sizes, paddings and margins as fractions of the
 * shared cardParams. Each full bind rewrites the layout rules, visibility and backgrounds that
 * earlier binds of the same recycled ThemeViewHolder may have changed. item.type chooses the name
 * alignment, the date badge layout and the avatar variant. When both viewModel and fragment are
 * given, one LatestObservation per holder follows the theme's variant and another its colors, with
 * the fragment as lifecycle owner. A FONTS_UPDATE payload skips the layout work and only reapplies
 * the theme with the current fontPackages.
 */
package com.garroro.android.ui.adapter.dashboard

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardListBinding
import com.garroro.android.R
import com.garroro.android.ui.base.LatestObservation
import com.garroro.android.getAppLocale
import com.garroro.android.getLongDateHint
import com.garroro.android.getLongDatePattern
import com.garroro.android.ui.fragment.dashboard.DashboardDataObserver
import com.garroro.android.ui.fragment.dashboard.RsvpAndThemeClickListener
import com.garroro.android.ui.viewholders.ThemeColorClickListener
import com.garroro.android.ui.viewholders.ThemeViewHolder
import com.garroro.android.ui.viewmodels.ThemesViewModel
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.db.dto.Theme
import com.garroro.datalayer.db.dto.ThemeFontPackage
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class ThemesAdapter(
    items: List<Theme>, private val event: MainEvent,
    private val cardParams: LinearLayout.LayoutParams,
    private val widthRatio: Double,
    var fontPackages: List<ThemeFontPackage>?,
    private val listener: ThemeSelectionListener? = null,

    // Compact mode: hides the description and tag rows and pads the content horizontally.
    private val compact: Boolean = false,
    private val viewModel: ThemesViewModel? = null,
    private val fragment: Fragment? = null,

    private val showAvatar: Boolean = false,
    private val showTitle: Boolean = true,
    private val showDate: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list read by getItemCount and by both bind methods; assigning it does not notify the
     * adapter.
     */
    var themes = items

    /**
     * Keyed by holder instance, so getOrPut gives a recycled holder the same LatestObservation on
     * every rebind; variant and color streams use separate maps so each keeps its own latest
     * registration.
     */
    private val variantObservations = HashMap<RecyclerView.ViewHolder, LatestObservation>()
    private val colorObservations = HashMap<RecyclerView.ViewHolder, LatestObservation>()

    override fun getItemCount(): Int {
        return themes.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        with(viewHolder as ThemeViewHolder) {

            val item = themes[position]

            if (compact) {
                // Compact tile: hide description and tag, pad the content horizontally.
                binding.descriptionText.visibility = View.GONE
                binding.tagText.visibility = View.GONE
                // Side padding is 5% of the card width on each side; a 400 px card gets 20 px left
                // and right.
                val desiredSidePadding = (cardParams.width * 0.05).roundToInt()
                binding.containerLayout.setPadding(desiredSidePadding, 0, desiredSidePadding, 0)
            }

            val displayMetrics = context.resources.displayMetrics
            if (centered) {
                // 233 dp is converted to pixels and truncated to Int, then multiplied by scale and
                // rounded; at density 2.0 and scale 0.5 this gives 466 × 0.5 = 233 px, used for
                // both width and height.
                val bgSize = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 233f, displayMetrics).toInt() * scale).roundToInt()
                val relativeParams = RelativeLayout.LayoutParams(bgSize, bgSize)
                relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                binding.cardView.layoutParams = relativeParams
                binding.emailText.apply {
                    visibility = View.VISIBLE
                    text = item.name.lowercase(Locale.getDefault())
                }
                binding.cardView.visibility = View.GONE
                binding.phoneText.visibility = View.GONE
                (binding.cardView.background as GradientDrawable).setColor(ContextCompat.getColor(context, R.color.admin_section_color_alpha))
            }

            binding.descriptionText.text = item.name

            binding.dividerView.layoutParams = cardParams
            // The adapterPosition suffix gives each row its own transition names, such as "bg3"
            // and "name3" for row 3, so views in different rows never share a name.
            binding.iconImage.transitionName = "bg$adapterPosition"
            binding.secondaryText.transitionName = "name$adapterPosition"
            binding.primaryText.transitionName = "date$adapterPosition"
            binding.avatarImage.transitionName = "avatar$adapterPosition"
            binding.nameText.transitionName = "avatarCaption$adapterPosition"
            binding.descriptionText.transitionName = "themeName$adapterPosition"
            binding.dividerView.setOnClickListener(
                RsvpAndThemeClickListener(
                    2,
                    this,
                    binding,
                    item
                )
            )

            // Observers are registered only when both viewModel and fragment are given; fragment
            // is the lifecycle owner. A rebound holder's earlier observers are removed first.
            if (viewModel != null && fragment != null) {
                val variantId = item.id
                val parentId = item.parentId
                variantObservations.getOrPut(this, ::LatestObservation).observe(ThemesViewModel.getThemeVariant(variantId),
                    fragment,
                    DashboardChangeObserver(this, 21)
                )
                binding.tagText.setOnClickListener(ThemeColorClickListener(0, binding, this, item))

                val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.recyclerView.layoutManager = manager
                binding.recyclerView?.visibility = View.GONE
                // Colors come from the parent theme when parentId is set and from the theme itself
                // otherwise; the color list starts hidden on every bind.
                colorObservations.getOrPut(this, ::LatestObservation).observe(ThemesViewModel.getThemeColors(parentId ?: variantId),
                    fragment,
                    DashboardDataObserver(2, binding, displayMetrics)
                )
            }

            // This runs after the compact step, so a card that is not highlighted also loses the
            // compact side padding, along with its margins.
            if (!highlighted) {
                val params = binding.dividerView.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
                binding.dividerView.layoutParams = params
                binding.containerLayout.setPadding(0, 0, 0, 0)
            }

            Glide.with(context).load(item.imageUrl).into(binding.iconImage)

            // Name padding scales with card width by type: on a 400 px card type 1 gets 40 px per
            // side, type 7 gets 54 px, and every other type 0.
            val paddingLR = when (item.type) {
                1 -> {
                    (binding.dividerView.layoutParams.width * 0.100).roundToInt()
                }
                7 -> {
                    (binding.dividerView.layoutParams.width * 0.135).roundToInt()
                }
                else -> {
                    0
                }
            }

            // Only type 1 pushes the name down, by a quarter of the card height; a 600 px card
            // gives 150 px.
            val paddingTB = when (item.type) {
                1 -> (binding.dividerView.layoutParams.height * 0.25).roundToInt()
                else -> 0
            }

            val gravity = if (item.type == 1) Gravity.LEFT else Gravity.CENTER

            binding.secondaryText.apply {
                setPadding(paddingLR, paddingTB, paddingLR, 0)
                setGravity(gravity)
                // The rule is removed explicitly for other types because a recycled holder may
                // still carry it from an earlier type 7 bind.
                if (item.type == 7) {
                    val relativeParams = layoutParams as RelativeLayout.LayoutParams
                    relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    layoutParams = relativeParams
                } else {
                    val relativeParams = layoutParams as RelativeLayout.LayoutParams
                    relativeParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                    layoutParams = relativeParams
                }
            }

            val avatarUrl: String? = event.url
            val themeType = item.type
            val isBackgroundAnimated = animated

            // When event.date is null, today's date is formatted in the same yyyy-MM-dd pattern so
            // the parse below succeeds; a date whose start does not match that pattern makes parse
            // throw ParseException.
            val date = System.currentTimeMillis()
            val format: java.text.DateFormat = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val eventDate = event.date ?: format.format(Date(date))
            val eventTime = format.parse(eventDate)!!.time
            // A time at or before the epoch instant falls back to the literal hint "Date".
            // Otherwise type 5 formats with the long date hint pattern and other types with the
            // long date pattern, both in the app locale.
            val hasEventDate = eventTime > 0L
            val actualCalendar = Calendar.getInstance()
            actualCalendar.timeInMillis = eventTime
            val hint =
                if (hasEventDate) SimpleDateFormat(
                    (if (themeType == 5) getLongDateHint() else getLongDatePattern()),
                    getAppLocale(context)
                ).format(actualCalendar.time) else "Date"

            // The date line shows only for items with showDate set, and never on centered cards.
            binding.primaryText.visibility = when {
                item.showDate && !centered -> View.VISIBLE
                else -> View.GONE
            }

            // Type 5 turns the date into a square badge 16.5% of the card height, anchored
            // bottom-centre with a 17% bottom margin; a 600 px card gives a 99 px badge placed 102
            // px above the bottom.
            if (themeType == 5) {
                (binding.primaryText.layoutParams as RelativeLayout.LayoutParams)
                    .apply {
                        removeRule(RelativeLayout.BELOW)
                        width = (binding.dividerView.layoutParams.height * 0.165).roundToInt()
                        height = (binding.dividerView.layoutParams.height * 0.165).roundToInt()
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        addRule(RelativeLayout.CENTER_HORIZONTAL)
                        bottomMargin =
                            (binding.dividerView.layoutParams.height * 0.17).roundToInt()
                    }
                binding.primaryText.maxLines = 3
                // A null or empty item.color gives a transparent badge; otherwise Color.parseColor
                // reads it and throws IllegalArgumentException on a string it cannot parse.
                val color = (if (item.color.isNullOrEmpty()) ContextCompat.getColor(
                    binding.primaryText.context,
                    R.color.transparent
                ) else Color.parseColor(
                    item.color
                ))
                binding.primaryText.setBackgroundColor(color)

                // For any style other than "s", the plain color is replaced by shape_home_date_bg
                // tinted with the same color. mutate keeps the tint off other views that share the
                // drawable's state, and the two casts cover whichever drawable type the resource
                // inflates to.
                if (item.style != "s") {
                    binding.primaryText.setBackgroundResource(R.drawable.shape_home_date_bg)
                    binding.primaryText.background?.mutate()
                    (binding.primaryText.background as? ShapeDrawable)?.paint?.color = color
                    (binding.primaryText.background as? GradientDrawable)?.setColor(color)
                }
            } else {
                (binding.primaryText.layoutParams as RelativeLayout.LayoutParams)
                    .apply {
                        // This restores the layout that a type 5 bind may have left on this
                        // recycled holder: below the name, full card width, no bottom anchoring,
                        // unlimited lines and no background.
                        addRule(RelativeLayout.BELOW, R.id.event_name)
                        width = binding.dividerView.layoutParams.width
                        removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        removeRule(RelativeLayout.CENTER_HORIZONTAL)
                        topMargin = (binding.dividerView.layoutParams.height * 0.02).roundToInt()
                        bottomMargin = 0
                    }
                binding.primaryText.maxLines = Integer.MAX_VALUE
                binding.primaryText.setBackgroundColor(0)
            }

            binding.primaryText.apply {
                // Type 1 cards get the same 10%-of-width side padding as the name; all other types
                // get zero.
                setPadding(
                    if (themeType == 1) (binding.dividerView.layoutParams.width * 0.100).roundToInt() else 0,
                    0,
                    if (themeType == 1) (binding.dividerView.layoutParams.width * 0.100).roundToInt() else 0,
                    0
                )
                this.gravity = if (themeType == 1) Gravity.LEFT else Gravity.CENTER
                setTxt(hint)
            }


            // Type 2 shows a square avatar, type 4 a centred circular one, and every other type
            // hides both the avatar and its caption so a recycled holder shows neither.
            when (themeType) {
                2 -> {
                    binding.avatarImage.apply {
                        visibility = View.VISIBLE
                        binding.nameText.visibility = when {
                            isBackgroundAnimated && !avatarUrl.isNullOrEmpty() -> View.GONE
                            else -> View.VISIBLE
                        }

                        // The event URL is loaded only on animated cards with a non-empty URL, and
                        // the caption is hidden in that case; otherwise a white color resource is
                        // loaded and the caption stays visible.
                        val model: Any? = if (isBackgroundAnimated && !avatarUrl.isNullOrEmpty()) avatarUrl else R.color.white
                        setImageResource(R.color.white)
                        setBackgroundColor(Color.WHITE)
                        // The avatar is a square 81% of the card width with a top margin of 13.5%
                        // of its height; a 400 × 600 px card gives 324 px and 81 px. The caption
                        // receives the same LayoutParams object, so both share one size and
                        // position.
                        val bgSize = (binding.dividerView.layoutParams.width * 0.81).roundToInt()
                        val relativeParams = RelativeLayout.LayoutParams(bgSize, bgSize)
                        relativeParams.topMargin = (binding.dividerView.layoutParams.height * 0.135).roundToInt()
                        relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                        binding.avatarImage.layoutParams = relativeParams
                        binding.nameText.layoutParams = relativeParams
                        Glide.with(binding.avatarImage.context)
                            .load(
                                model
                            )
                            .into(binding.avatarImage)
                    }
                }
                4 -> {
                    binding.avatarImage.apply {
                        visibility = View.VISIBLE
                        binding.nameText.visibility = when {
                            isBackgroundAnimated && !avatarUrl.isNullOrEmpty() -> View.GONE
                            else -> View.VISIBLE
                        }

                        // This follows the type 2 choice, but the fallback is shape_home_date_bg
                        // and the background is cleared instead of set to white.
                        val model: Any? = if (isBackgroundAnimated && !avatarUrl.isNullOrEmpty()) avatarUrl else R.drawable.shape_home_date_bg
                        setBackgroundColor(0)
                        setImageResource(R.drawable.shape_home_date_bg)
                        val avatarMetrics = context?.resources?.displayMetrics
                        // The avatar is sized like the centered card background (233 dp in pixels,
                        // truncated, times scale, rounded) and then centred; the circle crop
                        // applies to both the URL and the fallback drawable.
                        val bgSize = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 233f, avatarMetrics).toInt() * scale).roundToInt()
                        val relativeParams = RelativeLayout.LayoutParams(bgSize, bgSize)
                        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                        binding.avatarImage.layoutParams = relativeParams

                        val relativeParamsBottom = RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                        )
                        relativeParamsBottom.addRule(RelativeLayout.CENTER_IN_PARENT)
                        // The caption wraps its content and is centred in the parent, as the
                        // avatar is.
                        binding.nameText.layoutParams = relativeParamsBottom

                        Glide.with(binding.avatarImage.context).load(
                            model
                        ).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                            .into(binding.avatarImage)
                    }
                }
                else -> {
                    binding.avatarImage.visibility = View.GONE
                    binding.nameText.visibility = View.GONE
                }
            }

            if (!highlighted) {
                // The avatar caption is only shown in highlighted mode
                binding.nameText.visibility = View.GONE
            }

            // An empty list is used when the holder's fonts is null.
            applyTheme(item, fonts ?: emptyList())
        }
    }


    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder receives all of the adapter's constructor options, together with the same
        // cardParams instance.
        return ThemeViewHolder(DataBindingUtil.inflate<CardListBinding>(LayoutInflater.from(group.context), R.layout.list_item_theme, group, false), event, cardParams, widthRatio, fontPackages, listener, compact, viewModel, fragment, showAvatar, showTitle, showDate)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        with(viewHolder as ThemeViewHolder) {
            // Only the first payload is checked. FONTS_UPDATE reapplies the theme with the
            // adapter's current fontPackages, which must be non-null at that point or !! throws
            // NullPointerException; any other payload runs the full bind through super.
            if (payloads.isNotEmpty() && payloads[0] == Payload.FONTS_UPDATE) {
                viewHolder.applyTheme(themes[position], fontPackages!!)
            } else {
                super.onBindViewHolder(viewHolder, position, payloads)
            }
        }
    }

    enum class Payload {
        FONTS_UPDATE
    }


    /**
     * The listener is handed to every holder; the adapter itself never calls it.
     */
    interface ThemeSelectionListener {
        fun onThemeSelected(item: Theme, variantId: Int?, position: Int, binding: CardListBinding)
    }

}
