/*
 * Shows a preview card for an invitation to the activity's main event, and publishes a rendered
 * image of that card. onCreateView inflates the binding and gets the view models, so it has to run
 * before onBaseActivityReady, which reads those lateinit fields. onBaseActivityReady builds a
 * default Invite if the activity-scoped PhotoViewModel has none, then fills each card view from
 * it. saveCard uploads a bitmap on an IO coroutine and hands a successful upload to sendChanges.
 * sendChanges sends the invite's fields plus the upload data to the server, updates the shared
 * invite, stores it in the local database and finally opens shareInvite.
 */
package com.garroro.android.ui.fragment.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.getAppLocale
import com.garroro.android.getLongDatePattern
import com.garroro.android.repo.InvitesRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.viewmodels.PhotoViewModel
import com.garroro.android.ui.viewmodels.ThemesViewModel
import com.garroro.datalayer.db.dto.MainEvent
import com.garroro.datalayer.db.dto.User
import com.garroro.datalayer.enums.YorN
import com.garroro.datalayer.network.query.InviteModify
import com.bumptech.glide.Glide
import app.databinding.CardBaseBinding
import app.model.Invite
import com.garroro.android.upload.UploadResult
import com.garroro.android.util.formatErrors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InviteNewFragment : BaseFragment() {
    lateinit var binding: CardBaseBinding
    var cardScale: Double = 0.0
    lateinit var viewModel: ThemesViewModel
    lateinit var inviteViewModel: PhotoViewModel
    /**
     * Holds the same object as inviteViewModel.source once onBaseActivityReady has run;
     * sendChanges reads and mutates it, so calling it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var invite: Invite
    lateinit var event: MainEvent
    lateinit var user: User

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onBaseActivityReady(activity: BaseActivity, cookie: Int): Unit {
        // The parameter named activity shadows the fragment's own property, so this.activity is
        // used to return early when the fragment is detached.
        if (this.activity == null) return
        event = activity.mainEvent
        user = activity.user

        // Because the view model is scoped to the activity, the default invite is built only once
        // per activity, and a stored invite survives this view being recreated.
        if (inviteViewModel.source == null) {
            // Locale.US keeps the year-month-day parsing independent of the device locale; an
            // empty start date becomes Date(0), which the date row later treats as no date.
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            inviteViewModel.source = Invite(
                0,
                "",
                event.title,
                getString(R.string.format_names, user.firstName, user.lastName),
                if (event.dateStart.isNullOrEmpty()) Date(0) else formatter.parse(event.dateStart),
                getString(R.string.invitation),
                null,
                true,
                true,
                null,
                0,
                0L,
                0L
            )
        }
        // The block above guarantees source is non-null at this point.
        invite = inviteViewModel.source!!

        binding.cardTitle.text = invite.title

        // An empty or null host hides the host row entirely, rather than showing the format string
        // with a blank name.
        if (invite.host.isNullOrEmpty()) {
            binding.cardHost.visibility = View.GONE
        } else {
            binding.cardHost.visibility = View.VISIBLE
            binding.cardHost.text =
                binding.cardHost.context.getString(R.string.card_host, invite.host)
        }

        binding.cardText.text = invite.text

        val cardGeneratedBackground = binding.cardGenerated
        cardGeneratedBackground.layoutManager = LinearLayoutManager(baseActivity)
        binding.cardGeneratedHd.layoutManager = LinearLayoutManager(baseActivity)
        val cardImageBackground = binding.cardImage
        val cardVideoBackground = binding.cardVideo
        val video = invite.video
        if (!video.isNullOrEmpty()) {
            val settings = cardVideoBackground.settings
            settings.javaScriptEnabled = true
            // the video id follows "?v=" or, failing that, the last slash
            val videoId = TextUtils.htmlEncode(
                if (!video.contains("?v=")) video.substring(video.lastIndexOf("/") + 1) else video.substring(
                    video.indexOf("?v=") + 3
                )
            )
            // Loads an inline page that embeds the YouTube iframe player and calls playVideo once
            // the player reports it is ready.
            cardVideoBackground.loadData(
                "<html><body style='margin:0px;padding:0px;'><script type='text/javascript' src='https://www.youtube.com/iframe_api'></script><script type='text/javascript'>function onYouTubeIframeAPIReady(){ytplayer=new YT.Player('playerId',{events:{onReady:onPlayerReady}})}function onPlayerReady(a){a.target.playVideo();}</script><iframe id='playerId' type='text/html' width='100%' height='100%' src='https://www.youtube.com/embed/$videoId?enablejsapi=1&rel=0&autoplay=1' frameborder='0'></body></html>",
                "text/html",
                "UTF-8"
            )
            // INVISIBLE rather than GONE keeps the generated view's space in the layout.
            cardGeneratedBackground.visibility = View.INVISIBLE
        } else if (!(invite.url.isNullOrEmpty())) {
            Glide.with(activity).load(invite.url).into(cardImageBackground)
            cardGeneratedBackground.visibility = View.INVISIBLE
        } else {
            cardGeneratedBackground.visibility = View.VISIBLE
        }

        // Set apart from the branch above, so with both a video and a URL the image view is still
        // made visible.
        cardImageBackground.visibility =
            if (invite.url.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        cardVideoBackground.visibility =
            if (invite.video.isNullOrEmpty()) View.GONE else View.VISIBLE

        val df: DateFormat =
            SimpleDateFormat(getLongDatePattern(), getAppLocale(activity))
        // The date is always formatted, but the row is hidden when it is the epoch value used for
        // a missing start date.
        val dateString = df.format(invite.date)
        binding.cardDate.visibility =
            if (invite.date.time == 0L) View.GONE else View.VISIBLE
        binding.cardDate.text = dateString
        binding.cardRsvp.visibility = if (invite.isShowRSVP) View.VISIBLE else View.GONE

        val cardFooter = binding.cardFooter
        cardFooter.visibility = if (invite.isShowFooter) View.VISIBLE else View.GONE
        // The footer link uses the custom domain when one is set; otherwise the event slug is
        // formatted by the slug string and then wrapped in the same custom_domain format.
        cardFooter.text = cardFooter.context.getString(
            R.string.invite_footer,
            if (!event.customDomain.isNullOrEmpty()) getString(R.string.custom_domain, event.customDomain) else getString(
                R.string.custom_domain,
                getString(
                    R.string.slug,
                    this.event.slug
                )
            ), event.organizer
        )

        binding.editCard.setOnClickListener(
            DashboardClickListener2(
                2,
                this, binding
            )
        )

        binding.history.setOnClickListener(ClickRouter(this, 2))

        binding.shareBg.setOnClickListener(DashboardClickListener3(this, 2))

        // The fragment is the lifecycle owner, so the observer only gets theme updates while the
        // fragment is active.
        ThemesViewModel.getAllThemes()
            .observe(this, DashboardFormObserver(1, this, activity))
        return
    }

    override fun getToolbarBackground(): Int? {
        // context!! throws if this is called while the fragment is not attached.
        return ContextCompat.getColor(context!!, R.color.rsvp_background)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_invite_new, container, false)
        viewModel = ViewModelProvider(this).get(ThemesViewModel::class.java)
        // The activity scope lets the draft invite be shared with other fragments of the same
        // activity.
        inviteViewModel = ViewModelProvider(baseActivity!!).get(PhotoViewModel::class.java)
        super.onCreateView(inflater, container, bundle)
        // Starts a network load of invites every time the view is created.
        InvitesRepository.loadFromNet()
        binding.sectionTitle.applyCutoutTopMargin()
        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_share,
            "ez-share-main",
            "User opens ez-share screen!"
        )
        return binding.root
    }

    /**
     * Logs the share, then sends the text through an ACTION_SEND chooser. sendChanges passes the
     * invite's hash id here, and the share_invite string embeds it in the message.
     */
    fun shareInvite(inviteText: String?) {
        MainApp.requireInstance().logShare("EZ Share", inviteText.orEmpty())
        val sharingIntent = Intent()
        sharingIntent.action = "android.intent.action.SEND"
        sharingIntent.putExtra(
            "android.intent.extra.TEXT",
            getString(R.string.share_invite, inviteText)
        )
        sharingIntent.type = "text/plain"
        startActivity(Intent.createChooser(sharingIntent, resources.getText(R.string.send_to)))
    }

    /**
     * Only Success and Failure are handled; any other result leaves the progress indicator as it
     * is. The bitmap is uploaded before any server change, so a failed upload sends nothing to the
     * server.
     */
    fun saveCard(bitmap: Bitmap, appContext: Context?) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = MainApp.requireInstance().photoController.uploadBitmap(bitmap)
            if (result is UploadResult.Success) {
                withContext(Dispatchers.Main) {
                    sendChanges(result, appContext)
                }
            } else if (result is UploadResult.Failure) {
                // on failure hide progress bar and toast the error message
                withContext(Dispatchers.Main) {
                    val message = result.message
                    baseActivity?.hideProgress()
                    Toast.makeText(appContext, message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Runs on the main thread; the suspending network call and the later IO switch keep blocking
     * work off it.
     */
    private fun sendChanges(
        data: UploadResult.Success,
        appContext: Context?
    ) {
        // Formats the invite date with the same year-month-day pattern used when the default
        // invite was built.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Any exception thrown by the call or the database insert is caught by the catch
                // below, and the user sees a generic network error.
                val result = MainApp.requireInstance().network.inviteModifyAsync(
                    UsersRepository.email,
                    1,
                    null,
                    invite.title,
                    invite.host,
                    dateFormat.format(invite.date),
                    invite.text,
                    "",
                    if (invite.isShowFooter) YorN.Y else YorN.N,
                    if (invite.isShowRSVP) YorN.Y else YorN.N,
                    data.filename,
                    data.url,
                    data.type,
                    null, data.size
                )
                // A status of 1 is the only case treated as success; every other status shows the
                // server's formatted errors.
                if (result.status == 1) {
                    // success
                    if (invite.id == 0) {
                        invite.id = (result.result as InviteModify?)?.event_invite_id_new ?: 0
                        invite.hashId =
                            (result.result as InviteModify?)?.event_invite_hash_id ?: ""
                    }
                    // The uploaded image URL becomes the card background for later previews, since
                    // onBaseActivityReady loads invite.url when there is no video.
                    invite.url = data.url
                    // Stores the modification time in epoch milliseconds.
                    invite.modifyTime = Date().time
                    // Reassigns the source so observers of the shared view model see the updated
                    // invite.
                    inviteViewModel.source = invite
                    withContext(Dispatchers.IO) {
                        // execute database operations on IO thread
                        MainApp.requireInstance().database.invitesDao().insertInvite(invite)
                    }
                    baseActivity?.hideProgress()
                    // The share happens only after the database insert has finished and the
                    // progress indicator is hidden.
                    shareInvite(invite.hashId)
                } else {
                    // error reported by the server
                    baseActivity?.hideProgress()
                    appContext?.let {
                        Toast.makeText(
                            it,
                            result.errors.formatErrors(),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            } catch (err: Exception) {
                // network error
                baseActivity?.hideProgress()
                appContext?.let {
                    Toast.makeText(
                        it,
                        appContext.getString(R.string.network_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
