package com.garroro.android.ui.fragment.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import app.databinding.ThemeBaseBinding
import app.databinding.ThemeBinding
import app.model.Account
import app.ui.adapter.ClickActionListener
import com.bumptech.glide.Glide
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.AccountsRepository
import com.garroro.android.ui.adapter.dashboard.DashboardChangeObserver
import com.garroro.android.ui.adapter.dashboard.ThemeAdapter
import com.garroro.android.ui.base.BaseStartFragment
import com.garroro.android.ui.fragment.dashboard.DashboardChangeObserver2
import com.garroro.android.ui.viewmodels.ThemesViewModel
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.db.dto.Theme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The tapped theme's preview on the start flow: the event's name and date over the theme's
 * background, the theme's colour variants below, a like toggle and the button that creates a new
 * event with the shown theme for the signed-in account.
 */
class CreateEventThemeFragment : BaseStartFragment() {

    lateinit var binding: ThemeBinding
    lateinit var theme: Theme
    lateinit var event: MainEvent
    var account: Account? = null

    /** The button that creates the event with the shown theme. */
    val ThemeBaseBinding.createNewEvent: View get() = titleView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val args = CreateEventThemeFragmentArgs.CreateEventThemeFragmentArgsFactory.fromBundle(requireArguments())
        theme = args.theme
        event = args.event
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_event_theme, container, false)
        super.onCreateView(inflater, container, savedInstanceState)

        // The same names the theme list gave the tapped card's views, so they move into place.
        val position = args.position
        binding.iconView.transitionName = "bg$position"
        binding.nameView.transitionName = "name$position"
        binding.dateView.transitionName = "date$position"
        binding.avatarView.transitionName = "avatar$position"
        binding.captionView.transitionName = "avatarCaption$position"
        binding.statusView.transitionName = "themeName$position"

        binding.nameView.text = event.name
        binding.dateView.text = event.dateStart.orEmpty()
        showTheme()

        val themesViewModel = ViewModelProvider(this).get(ThemesViewModel::class.java)
        binding.actionView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_disabled_color))
        binding.actionView.setOnClickListener(ClickActionListener(2, this, themesViewModel))
        binding.createNewEvent.setOnClickListener { createNewEvent() }

        val database = MainApp.requireInstance().database
        database.accountsDao().observeAccount().observe(viewLifecycleOwner, DashboardChangeObserver(this, 19))
        // Variants share the theme's group; a theme without a parent is its own group.
        database.themesDao().observeThemesByGroup(theme.parentId ?: theme.id)
            .observe(viewLifecycleOwner, DashboardChangeObserver2(4, this, themesViewModel))

        return binding.root
    }

    private fun showTheme() {
        binding.statusView.text = theme.name
        binding.dateView.visibility = if (theme.showDate) View.VISIBLE else View.INVISIBLE
        Glide.with(this).load(theme.backgroundImage).into(binding.iconView)
    }

    /**
     * Without an account the user first creates one, taking the theme's background along under
     * "bg" as the event type screen does; otherwise the event is added to the account with this
     * theme and the account screen lists it.
     */
    private fun createNewEvent() {
        val current = account
        if (current == null) {
            findNavController().navigate(R.id.createAccountFragment, Bundle().apply { putString("bg", theme.backgroundImage) })
            return
        }
        val host = startScreenActivity()
        GlobalScope.launch(Dispatchers.Main) {
            host?.showProgress()
            val added = AccountsRepository.addEvent(current, event.name, event.type, theme.id, event.dateStart.orEmpty())
            host?.hideProgress()
            if (added?.event_id != null) {
                AccountsRepository.loadFromNet(current)
                if (isAdded) findNavController().navigate(R.id.accountDashboardFragment)
            }
        }
    }

    /** Shows the tapped colour variant in the preview. */
    inner class ThemeSelectListener(private val viewModel: ThemesViewModel, private val themes: List<Theme>) :
        ThemeAdapter.ThemeSelectListener {
        override fun onThemeSelected(position: Int) {
            theme = themes[position]
            showTheme()
        }
    }

    companion object {
        /** Index of the variant shown first: the tapped theme itself. */
        const val defaultIndex = 0
    }
}
