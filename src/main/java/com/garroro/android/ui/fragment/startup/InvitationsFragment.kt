/*
 * Shows wedding invitations at startup and lets the user accept one to sign in or decline it to
 * delete it. onCreateView inflates the layout, observes favorites through ObserverRouter, and
 * wires the adapter's accept and decline callbacks. Accepting runs signInNow on a background
 * coroutine. It fetches the event, then the theme for that event's theme id, stores event, theme
 * and fonts locally, saves the session and loads the user. onUserLoaded opens the base activity
 * only once a current event is stored, and the isSigningIn flag stops overlapping sign-ins.
 */
package com.garroro.android.ui.fragment.startup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.garroro.android.AppConstants
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.adapter.login.SignInInvitationAdapter2
import com.garroro.android.ui.base.BaseStartFragment
import com.garroro.android.ui.base.ObserverRouter
import com.garroro.android.ui.viewmodels.HomeViewModel
import com.garroro.datalayer.db.dto.User
import com.garroro.datalayer.network.query.EventInfo
import com.garroro.datalayer.network.query.ThemeInfo
import app.model.WeddingInvitation
import app.databinding.InvitationsBinding
import app.ui.adapter.SwipeDeleteTouchListener
import com.garroro.android.control.session.SessionPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InvitationsFragment : BaseStartFragment() {
    lateinit var adapter: SignInInvitationAdapter2
    lateinit var binding: InvitationsBinding
    /**
     * Set by the accept callback and cleared only in the finally block of signInNow, so it is
     * released after a success, a missing result or an exception.
     */
    private var isSigningIn = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        ViewModelProvider(this)[HomeViewModel::class.java]

        // Observation is bound to viewLifecycleOwner, so favorites updates stop reaching
        // ObserverRouter once the fragment's view is destroyed.
        MainApp.requireInstance().database.favoritesDao()
            .observeFavorites()
            .observe(viewLifecycleOwner, ObserverRouter(this, 16))

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in_invitations, container, false)
        binding.setInvitationsFragment(this)

        binding.imageView.applyCutoutTopMargin()

        val layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.layoutManager = layoutManager
        // The adapter starts with an empty list, so the screen shows no invitations until the
        // adapter is given data.
        adapter = SignInInvitationAdapter2(
            emptyList(),
            onAcceptClick = { invitation ->
                if (!isSigningIn) {
                    // The flag is set before the coroutine launches, so a second tap arriving
                    // before the coroutine runs is ignored.
                    isSigningIn = true
                    // The sign-in runs on the IO dispatcher in GlobalScope, so it is not cancelled
                    // when the fragment's view goes away.
                    GlobalScope.launch(Dispatchers.IO) {
                        signInNow(invitation)
                    }
                }
            },
            onDeclineClick = { invitation ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // This runs in the view's lifecycle scope, so the delete is cancelled if the
                    // view is destroyed first.
                    MainApp.requireInstance().database
                        .favoritesDao()
                        .deleteInvitation(invitation)
                }
            }
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        val touchListener = SwipeDeleteTouchListener(binding.recyclerView)
        binding.recyclerView.addOnItemTouchListener(touchListener)

        // INVISIBLE hides the image but keeps its layout space.
        if (AppConstants.demoVer == 2) binding.imageView.visibility = View.INVISIBLE

        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_login,
            "sign-in-invitations",
            "User opens invitations screen!"
        )

        return binding.root
    }


    private suspend fun signInNow(invitations: WeddingInvitation) {
        try {
            val networkObjects =  MainApp.requireInstance().network.eventInfoAsync(
                invitations.weddingId,
                1
            )

            // A null or non-EventInfo-null result gives a null event here.
            val events = (networkObjects.result as EventInfo?)?.event
            val themeId = (networkObjects.result as EventInfo?)?.event?.theme_id
            val themePackage = (networkObjects.result as EventInfo?)?.event?.theme_font_package
            val themeInfo = MainApp.requireInstance().network.themeInfoAsync(
                themeId!!,
                themePackage
            )
            val theme = themeInfo.result as ThemeInfo?

            if (events != null && theme != null) {

                // The current event is stored first, and its id then keys the fonts saved after
                // the theme.
                MainApp.requireInstance().database.eventsDao()
                    .setCurrentEvent(events.toMainEvent())


                MainApp.requireInstance().database.currentThemeDao()
                    .updateTheme(theme.toCurrentTheme())

                MainApp.requireInstance().database.currentThemeDao()
                    .updateFonts(events.id, theme.extractFonts(events.id))

                // The SessionPrefs singleton is created here if it does not exist yet, before the
                // event code is written to it.
                if (SessionPrefs.instance == null) SessionPrefs.instance = SessionPrefs()
                SessionPrefs.instance!!.setEventCode(events.code)
                MainApp.requireInstance().logLogin("Invitations screen", true)


                 // An empty uid falls back to userId, while uid "42" is parsed to 42. A
                 // non-numeric uid throws and ends in the error toast.
                 UsersRepository.saveSession(
                     if (invitations.uid.isEmpty()) invitations.userId else invitations.uid.toInt(),
                     invitations.authV
                 )

                UsersRepository.loadUser(invitations.signInEmail, invitations.isAdmin)
            }  else withContext(Dispatchers.Main) {
                // The toast is shown on the main thread, and it is skipped when
                // startScreenActivity returns null.
                startScreenActivity()?.let {
                    Toast.makeText(it, getString(R.string.network_error), Toast.LENGTH_LONG).show()
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                startScreenActivity()?.let {
                    Toast.makeText(it, getString(R.string.network_error), Toast.LENGTH_LONG).show()
                }
            }
        } finally {
            isSigningIn = false
        }
    }

    override fun onUserLoaded(user: User) {
        // The current event is read first, so a user load without a stored event leaves the user
        // on this screen.
        if (MainApp.requireInstance().database.eventsDao().getCurrentEvent() != null) startScreenActivity()
            ?.openBaseActivity()
    }

    companion object {
        const val ZERO = 0
    }
}
