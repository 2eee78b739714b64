/*
 * Implements the screen where a user picks a theme for an event. onBaseActivityReady copies the
 * activity's main event, and onCreateView reads the navigation arguments. onCreateView also sizes
 * the preview items from the screen, observes the current theme's variant and the stored font
 * packages, and logs the screen visit. ThemeSelectListener runs on each pick: it moves
 * selectedPosition and themeId, re-observes the variant, and rebinds the one-item preview list and
 * both preview images. ThemeSaveCoroutine later reads event, eventFlag and themeId from this
 * fragment and clears isSaving.
 */
package com.garroro.android.ui.fragment.dashboard

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.ui.adapter.dashboard.ThemeAdapter
import com.garroro.android.ui.adapter.dashboard.ThemesAdapter
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.viewmodels.ThemesViewModel
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.db.dto.Theme
import com.garroro.datalayer.db.dto.ThemeFontPackage
import com.bumptech.glide.Glide
import app.databinding.ColorSchemeBindingBase as FragmentDashboardThemeBinding

class ThemeFragment : BaseFragment() {
    /**
     * Index into the themes list of the last picked theme; it starts at the first entry.
     */
    var selectedPosition: Int = DEFAULT_INDEX
    /**
     * Item width as a fraction of screen width, computed in onCreateView and passed to
     * ThemesAdapter on every pick.
     */
    var itemWidthRatio: Double = 0.0
    /**
     * Set in onBaseActivityReady; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var event: MainEvent
    /**
     * Copy of the event's isNewEvent flag; after a save it picks between the main loop and the
     * party-begin destinations.
     */
    var eventFlag: Boolean = false
    /**
     * Theme id from the navigation arguments, or 0 when there are none; themeId starts from it.
     */
    var themeIdArg: Int = 0
    var eventId: Int = 0
    /**
     * Theme that is shown and later saved; each selection overwrites it.
     */
    var themeId: Int = 0
    var isPreview = false
    /**
     * Cleared in the finally block of ThemeSaveCoroutine.run, so it drops back to false after
     * success or failure.
     */
    var isSaving = false

    override fun onBaseActivityReady(activity: BaseActivity, ev: Int) {
        event = activity.mainEvent
        eventFlag = event.isNewEvent
    }

    override fun getToolbarBackground(): Int? {
        return ContextCompat.getColor(context!!, R.color.admin_section_color);
    }

    override fun isPlusOneFragment() = true

    override fun getActionClickListener(): View.OnClickListener? {
        return ActionClickListener(this, 4)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentDashboardThemeBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_theme, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        showSaveAction()
        val context = context!!
        val viewModel = ViewModelProvider(this).get(ThemesViewModel::class.java)
        val windowManager = this.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val screenWidth = point.x
        val screenHeight = point.y
        val displayMetrics = this.context?.resources?.displayMetrics

        val space = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            30f, displayMetrics).toInt()

        val margins = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5f, displayMetrics).toInt()

        // Two items fit across after 30dp is reserved, and each keeps the screen's aspect ratio.
        // For example, at 1080x2160 px and density 3, space is 90, so itemWidth is 495, itemHeight
        // is 990 and itemWidthRatio is about 0.458.
        val itemWidth = (screenWidth - space) / 2
        val itemHeight = (itemWidth * (screenHeight * 1.0f / screenWidth)).toInt()
        itemWidthRatio = itemWidth * 1.0 / screenWidth
        val params = LinearLayout.LayoutParams(itemWidth, itemHeight)
        params.setMargins(margins, margins, margins, margins)

        // Without arguments, eventId, themeIdArg and isPreview keep their defaults of 0, 0 and
        // false.
        arguments?.let {
            val args = ThemeFragmentArgs.fromBundle(it)
            eventId = args.parentId
            themeIdArg = args.themeId
            isPreview = args.withImage
        }

        themeId = themeIdArg

        binding.title.applyCutoutTopMargin()

        binding.mobileView.layoutManager =
            LinearLayoutManager(context)

        binding.colors.layoutManager =
            LinearLayoutManager(context)

        val listener = ThemeClickListener(
            binding = binding,
            context = context,
            viewModel = viewModel,
            fragment = this
        )
        binding.favourite.setOnClickListener(listener)

        // Shows the variant of the starting theme before any selection is made.
        ThemesViewModel.getThemeVariant(themeId).observe(
            viewLifecycleOwner,
            ListUpdateObserver(1, binding, this)
        )

        // Font packages come from the local database, so this observer fires again whenever the
        // stored packages change.
        MainApp.requireInstance().database.themesDao().observeFontPackages().observe(viewLifecycleOwner, ThemeObserver(viewModel, this, binding, params, context))

        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_dashboard,
            "dashboard-theme",
            "User opens some theme screen!"
        )

        return binding.root
    }

    // Shows the picked theme: its variant, title, preview list and images
    class ThemeSelectListener(
        private val fragment: ThemeFragment,
        private val themes: List<Theme>,
        private val observerBinding: FragmentDashboardThemeBinding,
        private val viewModel: ThemesViewModel,
        private val binding: FragmentDashboardThemeBinding,
        private val params: LinearLayout.LayoutParams,
        private val fontPackages: List<ThemeFontPackage>,
        private val context: Context
    ) : ThemeAdapter.ThemeSelectListener {

        /**
         * The position must be a valid index into themes; otherwise the lookup throws
         * IndexOutOfBoundsException.
         */
        override fun onThemeSelected(position: Int) {
            fragment.selectedPosition = position
            val theme = themes[position]
            fragment.themeId = theme.id
            ThemesViewModel.getThemeVariant(fragment.themeId).observe(
                fragment.viewLifecycleOwner,
                ListUpdateObserver(1, observerBinding, fragment)
            )
            binding.title.text = themes[fragment.selectedPosition].name
            // A view of exactly one element, so the preview list shows only the picked theme.
            val selected = themes.subList(fragment.selectedPosition, fragment.selectedPosition + 1)
            // Throws NullPointerException if the fragment is no longer attached to its activity.
            val mainEvent = fragment.baseActivity!!.mainEvent
            val adapter = ThemesAdapter(
                selected, mainEvent, params, fragment.itemWidthRatio, fontPackages,
                null, true, null, null, false, fragment.isPreview
            )
            binding.mobileView.adapter = adapter
            Glide.with(context).load(themes[fragment.selectedPosition].webMultiImage).into(binding.multiScreen)
            Glide.with(context).load(themes[fragment.selectedPosition].webSingleImage).into(binding.singleScreen)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
