/*
 * Shows a two-column grid of themes with a collapsible filter panel and a row of removable filter
 * chips, and opens the chosen theme when a card is tapped. onCreateView reads the event and
 * navigation arguments, sizes each card from the screen, wires the lists, category popup and
 * filter buttons, and subscribes to database and view-model LiveData. Selection state lives in
 * fields on the fragment (style and designer maps, colour, favourites, trending, category), and
 * listeners change that state before calling applyFilters. applyFilters turns the state into chips
 * plus a query run on the IO dispatcher, whose LiveData is then observed on the main thread
 * through themesObserver. onCreateView must run before any listener fires, because the lateinit
 * binding, adapters and view model are set there.
 */
package com.garroro.android.ui.fragment.dashboard

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.content.Context
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.databinding.CardListBinding
import app.databinding.ThemesFragmentBinding
import app.ui.AlertBuilder
import app.model.EventType
import com.garroro.android.R
import com.garroro.android.AppConstants
import com.garroro.android.MainApp
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.ThemesRepository
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import com.garroro.android.ui.activity.StartScreenActivity
import com.garroro.android.ui.adapter.dashboard.DashboardActionClickListener
import com.garroro.android.ui.adapter.dashboard.DashboardBindClickListener
import com.garroro.android.ui.adapter.dashboard.ThemeDesignerAdapter
import com.garroro.android.ui.adapter.dashboard.ThemeFilterAdapter
import com.garroro.android.ui.adapter.dashboard.ThemesAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.ClickHandler
import com.garroro.android.ui.fragment.CameraFragment
import com.garroro.android.ui.viewmodels.ThemesViewModel
import com.garroro.datalayer.ThemeFilter
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.db.dto.Theme
import com.garroro.datalayer.db.dto.ThemeFontPackage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemesFragment : CameraFragment() {

    var touchDownX = 0f
    var touchDownY = 0f
    var scrollOffsetX = 0
    var scrollOffsetY = 0
    /**
     * Tracks filterLayout visibility; toggleFilters flips it, and the scroll listener sets it back
     * to false when it hides the panel.
     */
    var filtersVisible = false
    var selectedColor = ""
    var selectedColorId = 0
    /**
     * Maps designer id to label. A LinkedHashMap keeps insertion order, so applyFilters emits
     * designer chips in the order they were picked.
     */
    val designerFilters = LinkedHashMap<Int, String>()
    /**
     * Maps style id to theme name, in selection order, for the STYLE chips and the styleIds query
     * argument.
     */
    val styleFilters = LinkedHashMap<Int, String>()
    var favoritesOnly = false
    /**
     * Starts true, so the first query and chip row include trending. disableTrendingFilter turns
     * it off as soon as any style or designer is toggled.
     */
    var trendingOnly = true

    /**
     * Sent as typeId to getFilteredThemes. Removing the CATEGORY chip sets it to 0 and the label
     * to the "all" string.
     */
    var categoryId = 1
    var categoryName = "WEDDING"
    var withImage = false

    /**
     * Set from BaseActivity.mainEvent, then replaced by the mainEvent argument when one is given.
     * One of the two must happen before ThemesAdapter is built, or reading this lateinit throws.
     */
    lateinit var event: MainEvent
    lateinit var cardLayoutParams: LinearLayout.LayoutParams
    var themeItems: List<EventType> = listOf()
    /**
     * Holds the latest ThemesRepository.fontPackages value, which is passed as an array in the
     * navigation bundle. It stays empty until that LiveData delivers.
     */
    var fontPackages: List<ThemeFontPackage> = listOf()
    /**
     * Card width as a fraction of screen width. It is computed in onCreateView and handed to
     * ThemesAdapter.
     */
    var aspectRatio: Double = 0.0
    lateinit var themesAdapter: ThemesAdapter
    lateinit var filtersAdapter: ThemeFilterAdapter
    lateinit var binding: ThemesFragmentBinding
    lateinit var viewModel: ThemesViewModel
    /**
     * This single observer is attached to each LiveData that applyFilters gets from
     * getFilteredThemes.
     */
    val themesObserver = LiveDataObserverDispatcher(this, 8)

    /**
     * Adds the designer on check and drops it on uncheck. Removing an id that is not in the map
     * does nothing. It then switches trending off and requeries.
     */
    class DesignerCheckListener(private val fragment: ThemesFragment): ThemeDesignerAdapter.DesignerSelectionListener {
        override fun onDesignerSelected(text: String, id: Int, checked: Boolean) {
            if (checked) {
                fragment.designerFilters[id] = text
            } else {
                fragment.designerFilters.remove(id)
            }
            fragment.disableTrendingFilter()
            fragment.applyFilters()
        }
    }

    class StyleCheckListener(private val fragment: ThemesFragment): ThemesAdapter.ThemeSelectionListener {
        /**
         * Only checked == 1 adds the style; 0, null or any other value removes it.
         */
        override fun onThemeSelected(theme: Theme, checked: Int?, position: Int, themeBinding: CardListBinding) {
            val id = theme.id
            if (checked == 1) {
                fragment.styleFilters[id] = theme.name
            } else {
                fragment.styleFilters.remove(id)
            }
            fragment.disableTrendingFilter()
            fragment.applyFilters()
        }
    }

    class ThemeClickListener(private val context: Context, private val fragment: ThemesFragment): ThemesAdapter.ThemeSelectionListener {
        override fun onThemeSelected(theme: Theme, parentId: Int?, position: Int, themeBinding: CardListBinding) {
            try {
                // On the start screen, six views of the card are passed as shared elements. Their
                // names carry the position suffix, so they stay distinct among the grid's cards.
                if (context is StartScreenActivity) {
                    fragment.findNavController().navigate(R.id.action_themesFragment2_to_createEventThemeFragment, bundleOf("theme" to theme,
                        "position" to position, "event" to fragment.event, "fonts" to fragment.fontPackages.toTypedArray()),
                        null,
                        FragmentNavigatorExtras(
                            themeBinding.iconImage to "bg$position", themeBinding.secondaryText to "name$position", themeBinding.primaryText to "date$position",
                            themeBinding.avatarImage to "avatar$position", themeBinding.nameText to "avatarCaption$position", themeBinding.descriptionText to "themeName$position"))
                } else {
                    // Outside the start screen only ids are sent, and a null parentId is sent as
                    // 0. Any exception from navigate is caught and dropped, so the tap then does
                    // nothing.
                    fragment.findNavController().navigate(R.id.action_themesFragment_to_themeFragment, bundleOf(
                        "themeId" to theme.id, "parentId" to (parentId ?: 0), "withImage" to fragment.withImage))
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Its negative button reloads the themes with refresh forced on.
     */
    internal class ViewModelRefresher(private val fragment: ThemesFragment) : AlertBuilder.DialogCallbacks() {
        override fun onNegative() {
            ThemesViewModel.getThemesWithRefresh(true)
        }
    }

    /**
     * White marks trending as off; onCreateView starts the button black while trendingOnly is
     * true.
     */
    fun disableTrendingFilter() {
        trendingOnly = false
        binding.filterTrending.setTextColor(Color.WHITE)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = context
        // Toolbar setup and the default event come from the host only when it is a BaseActivity.
        if (context is BaseActivity) {
            val baseActivity = context as BaseActivity

            baseActivity.setToolbarBackground(ContextCompat.getColor(context, R.color.admin_section_color))
            baseActivity.setToolbarRightIcon(null, null)
            baseActivity.setToolbarClickListener(null)

            event = baseActivity.mainEvent
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_themes, container, false)
        binding.setFragment(this)
        // Arguments override the category name, the withImage flag and, when present, the event
        // taken from the activity.
        arguments?.let {
            val args = ThemesFragmentArgs.fromBundle(it)
            categoryName = args.eventType
            withImage = args.withImage
            if (args.mainEvent != null) {
                event = args.mainEvent!!
            }
        }
        // Called after the binding exists. Its returned view is discarded, and binding.root is
        // returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ThemesViewModel::class.java)

        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val display: Display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val deviceWidth = size.x
        val deviceHeight = size.y
        val displayMetrics: DisplayMetrics? = context?.resources?.displayMetrics
        // Example at density 3 on a 1080x2160 screen: margin 90 px, spacing 15 px, width
        // (1080-90)/2 = 495, height 2160/1080*495 = 990, aspectRatio 495/1080 ≈ 0.458. Each card
        // keeps the screen's shape, and two fit per row of the 2-column grid.
        val themeMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, displayMetrics).toInt()
        val themeSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, displayMetrics).toInt()
        val themeWidth = (deviceWidth - themeMargin) / 2
        val themeHeight = deviceHeight * 1f / deviceWidth * themeWidth
        cardLayoutParams = LinearLayout.LayoutParams(themeWidth, themeHeight.toInt())
        aspectRatio = themeWidth * 1.0 / deviceWidth
        cardLayoutParams.setMargins(themeSpacing, themeSpacing, themeSpacing, themeSpacing)

        val requiredContext = context!!
        // Keeps fontPackages current so that a tap at any later time sends the newest list.
        ThemesRepository.fontPackages.observe(viewLifecycleOwner, Observer { fontPackages = it })

        binding.filterIcon.applyCutoutTopMargin()
        val popupCategories = ListPopupWindow(requiredContext)
        val categoryLabel = binding.categoryLabel
        popupCategories.anchorView = categoryLabel
        popupCategories.width = ListPopupWindow.MATCH_PARENT
        // The popup under the category label is filled from the observed event types, at full
        // width.
        MainApp.requireInstance().database.eventTypesDao().observeAll().observe(viewLifecycleOwner,
            ThemeCategoryObserver(this, binding, popupCategories, requiredContext))
        popupCategories.setOnItemClickListener(ThemeCategoryItemClickListener(binding, this, popupCategories))
        categoryLabel.setOnClickListener(DashboardClickListener(2, binding, popupCategories))

        val manager = GridLayoutManager(requiredContext, 2)
        val listThemes = binding.themesList
        listThemes.layoutManager = manager
        val listStyles = binding.stylesList
        listStyles.layoutManager = LinearLayoutManager(requiredContext, RecyclerView.HORIZONTAL, false)
        val listColors = binding.designersList
        listColors.layoutManager = LinearLayoutManager(requiredContext, RecyclerView.HORIZONTAL, false)
        // Starts with no themes. Rows arrive through the themes LiveData observed on the next
        // statement.
        themesAdapter = ThemesAdapter(emptyList(), event, cardLayoutParams, aspectRatio, emptyList(), ThemeClickListener(requiredContext, this), false,
            viewModel, this, false, true, withImage)
        listThemes.adapter = themesAdapter
        ThemesViewModel.getThemesWithRefresh(false).observe(viewLifecycleOwner, DashboardFormObserver(2, this, binding))

        val clickAction = ClickHandler(binding, 8)
        binding.filterColors.setOnClickListener(clickAction)
        val filtersLayout = ClickActionListener(binding, 7)
        binding.filterStyles.setOnClickListener(filtersLayout)

        val colorAction = DashboardActionClickListener(binding, 6)
        binding.filterDesigners.setOnClickListener(colorAction)
        val appType = AppConstants.appType
        // Hidden when appType is 1. Its black text matches trendingOnly starting true.
        binding.filterTrending.visibility = if (appType != 1) View.VISIBLE else View.GONE
        binding.filterTrending.setTextColor(Color.BLACK)
        binding.filterTrending.setOnClickListener(DashboardBindClickListener(4, binding, this))

        val trendingAction = DashboardClickListener2(3, binding, this)
        binding.filterFavourites.setOnClickListener(trendingAction)

        val listFilters = binding.filters
        listFilters.layoutManager = LinearLayoutManager(requiredContext, RecyclerView.HORIZONTAL, false)
        // Initial chips are category plus trending, or trending alone when appType is 1. Any later
        // applyFilters call replaces this list.
        val filters = if (appType != 1) {
            arrayListOf(ThemeFilter(ThemeFilter.FilterType.CATEGORY, categoryId, categoryLabel.text.toString()),
                ThemeFilter(ThemeFilter.FilterType.TREND, 0, getString(R.string.trending)))
        } else {
            arrayListOf(ThemeFilter(ThemeFilter.FilterType.TREND, 0, getString(R.string.trending)))
        }
        filtersAdapter = ThemeFilterAdapter(filters, object : ThemeFilterAdapter.ThemeFilterListener {
            override fun onFilterSelected(filter: ThemeFilter) {
                val binding = binding
                when (filter.type) {
                    ThemeFilter.FilterType.TREND -> disableTrendingFilter()
                    ThemeFilter.FilterType.CATEGORY -> {
                        binding.categoryLabel.text = getString(R.string.all)
                        categoryId = 0
                    }
                    ThemeFilter.FilterType.STYLE -> {
                        // After removal, every style row whose id is no longer selected is
                        // rebound, including the one just removed, so its checked state is
                        // redrawn. Indices are positions in adapter.themes.
                        styleFilters.remove(filter.id)
                        val adapter = binding.stylesList.adapter as ThemesAdapter
                        val filteredIds = styleFilters
                        for (i in adapter.themes.indices) if (!filteredIds.containsKey(adapter.themes[i].id)) adapter.notifyItemChanged(i)
                    }
                    ThemeFilter.FilterType.DESIGNER -> {
                        designerFilters.remove(filter.id)
                        val adapter = binding.designersList.adapter as ThemeDesignerAdapter
                        val filteredIds = designerFilters
                        for (i in adapter.designers.indices) if (!filteredIds.containsKey(adapter.designers[i].id)) adapter.notifyItemChanged(i)
                    }
                    // An empty selectedColor is what makes applyFilters skip the COLOR chip.
                    ThemeFilter.FilterType.COLOR -> { selectedColor = ""; selectedColorId = 0 }
                    ThemeFilter.FilterType.FAVORITES -> { favoritesOnly = false; binding.filterFavourites.setTextColor(Color.WHITE) }
                    else -> {}
                }
                // Every chip removal ends by rebuilding the chip row and rerunning the query.
                applyFilters()
            }
            // Tapping the ALL chip opens or closes the filter panel.
            override fun onAllSelected() { toggleFilters() }
        })
        binding.menu2.setOnClickListener(ClickHandler(this, 7))
        binding.filterIcon.setOnClickListener(ClickActionListener(this, 6))
        listFilters.adapter = filtersAdapter
        listThemes.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling the themes hides the open filter panel
                if (binding.filterLayout.visibility == android.view.View.VISIBLE && (dx != 0 || dy != 0)) {
                    // Resetting filtersVisible keeps toggleFilters in step, so the next toggle
                    // opens the panel instead of closing an already hidden one.
                    TransitionManager.beginDelayedTransition(binding.main, null)
                    filtersVisible = false
                    binding.filterLayout.visibility = android.view.View.GONE
                }
            }
        })

        // Designer rows come from the themes DAO through this observer.
        MainApp.requireInstance().database.themesDao().observeDesigners().observe(viewLifecycleOwner, DashboardChangeObserver2(3, binding, this))

        (binding.colorsGroup.background as GradientDrawable).setColor(Color.WHITE)
        (binding.themesLayout.background as GradientDrawable).setColor(colorPalette[0])
        // The colour-wheel touch listener receives the themes layout's background drawable, which
        // starts as colorPalette[0].
        binding.colorWheelSpinner.setOnTouchListener(ThemeColorTouchListener(binding, this, binding.themesLayout.background as GradientDrawable))
        MainApp.requireInstance().logSelectContent(R.string.event_type_open_screen_dashboard, "dashboard-themes", "User opens themes screen!")
        return binding.root
    }

    fun toggleFilters() {
        // The delayed transition animates the layout change caused by the visibility switch.
        TransitionManager.beginDelayedTransition(binding.main, null)
        filtersVisible = !filtersVisible
        binding.filterLayout.visibility = if (filtersVisible) View.VISIBLE else View.GONE
    }

    /** The filter icon opens or closes the filter panel. */
    fun handleClick() {
        toggleFilters()
    }

    /**
     * Chips are built in this order: category (appType 2 only), favourites, trending, colour, then
     * styles and designers in selection order.
     */
    fun applyFilters() {
        val filters = mutableListOf<ThemeFilter>()
        if (AppConstants.appType == 2) {
            filters.add(ThemeFilter(ThemeFilter.FilterType.CATEGORY, categoryId, binding.categoryLabel.text.toString()))
        }
        if (favoritesOnly) {
            filters.add(ThemeFilter(ThemeFilter.FilterType.FAVORITES, 0, getString(R.string.favorites)))
        }
        if (trendingOnly) {
            filters.add(ThemeFilter(ThemeFilter.FilterType.TREND, 0, getString(R.string.trending)))
        }
        if (selectedColor.isNotEmpty()) {
            filters.add(ThemeFilter(ThemeFilter.FilterType.COLOR, selectedColorId, selectedColor))
        }
        // styles and designers are id snapshots taken now. The flags, category id and colour id
        // are read inside the coroutine when it runs.
        val styles = mutableListOf<Int>()
        for (s in styleFilters) {
            filters.add(ThemeFilter(ThemeFilter.FilterType.STYLE, s.key, s.value))
            styles.add(s.key)
        }
        val designers = mutableListOf<Int>()
        for (s in designerFilters) {
            filters.add(ThemeFilter(ThemeFilter.FilterType.DESIGNER, s.key, s.value))
            designers.add(s.key)
        }
        // Read on the calling thread rather than inside the coroutine. LiveData.observe must be
        // called on the main thread, hence the switch with withContext(Dispatchers.Main).
        val owner = viewLifecycleOwner
        GlobalScope.launch(Dispatchers.IO) {
            val data = viewModel.getFilteredThemes(this@ThemesFragment, colorId = selectedColorId, styleIds = styles, designerIds = designers,
                favoritesOnly = favoritesOnly, typeId = categoryId, trendingOnly = trendingOnly)
            withContext(Dispatchers.Main) {
                data.observe(owner, themesObserver)
            }
        }
        // The ALL placeholder is added after the query starts, so it only affects the chip row.
        // For example, with every flag off, no colour and both maps empty, the row shows just the
        // "none" chip.
        if (filters.isEmpty()) {
            filters.add(ThemeFilter(ThemeFilter.FilterType.ALL, 0, getString(R.string.filter_none)))
        }
        // The whole chip list is replaced, so a full data-set change is signalled.
        filtersAdapter.filters = filters
        filtersAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Fourteen colours exposed as a static field. Entry 0 is the initial themes background,
         * and the last entry repeats it.
         */
        @JvmField
        val colorPalette = intArrayOf(
            Color.parseColor("#897356"),
            Color.parseColor("#D1C6C3"),
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#272727"),
            Color.parseColor("#4B0081"),
            Color.parseColor("#B71719"),
            Color.parseColor("#AF0071"),
            Color.parseColor("#DE9372"),
            Color.parseColor("#FFFF51"),
            Color.parseColor("#E89C24"),
            Color.parseColor("#5D9E33"),
            Color.parseColor("#569898"),
            Color.parseColor("#3B64A8"),
            Color.parseColor("#897356"))

        /**
         * Also fourteen entries, and here too the first value (13) is repeated at the end.
         */
        @JvmField
        val paletteIds = intArrayOf(13, 16, 15, 14, 9, 6, 4, 5, 7, 8, 12, 11, 10, 13)
    }
}
