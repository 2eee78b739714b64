/*
 * Shows a list of RSVP answers and lets the user change the selected guest's answer through a
 * context menu. onCreateView reads the navigation arguments and builds a RsvpAnswerAdapter wired
 * to AnswerItemListener. It then starts observing the RSVP answers and the RSVP section, both tied
 * to the view lifecycle. When a row is selected, the listener stores that guest on the adapter,
 * and a later menu choice launches SendAnswerAction on the main dispatcher unless login is
 * required. The adapter's pendingCount is shared state: the listener counts it up and down, and
 * onEdit and the message text set it to 0 or to the item count.
 */
package com.garroro.android.ui.fragment.dashboard

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garroro.android.data.GuestManager
import com.garroro.android.data.RsvpRepository
import app.databinding.RsvpAnswerFragmentBinding as FragmentDashboardRsvpAnswerBinding
import com.garroro.android.repo.SectionsRepository
import com.garroro.android.ui.adapter.dashboard.DashboardChangeObserver
import com.garroro.android.ui.adapter.dashboard.RsvpAnswerAdapter
import app.model.GuestAccess
import app.model.SubEventDetails
import com.garroro.datalayer.enums.FontTypes
import com.garroro.datalayer.enums.MenuTypes
import com.garroro.android.R
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RSVPAnswerFragment:BaseFragment() {


    lateinit var binding: FragmentDashboardRsvpAnswerBinding
    lateinit var adapter: RsvpAnswerAdapter
    /**
     * Without arguments these keep 0, 0 and false, and both ids being 0 also switches GuestManager
     * to its default guest.
     */
    var groupId = 0
    private var guestId = 0
    private var isAdmin = false
    override fun onBaseActivityReady(activity: BaseActivity, whatChanged: Int) {
        val sv = binding.messageText
        // Uses the first TITLE2 entry; first throws NoSuchElementException when there is none, so
        // the activity's list must hold one.
        activity.guests.first { it.type == FontTypes.TITLE2.type }.let {
                sv.setFont(it)
                binding.messageText.setTextColor(Color.BLACK)


        }
    }

    private fun collapseAll(){
        adapter.pendingCount = 0
        adapter.notifyDataSetChanged()
    }

    private fun expandAll(){
        // Setting the count to the item count matches onEdit's all-expanded test, so the next
        // onEdit collapses; for example, 4 items gives pendingCount 4.
        adapter.pendingCount = adapter.items.size
        adapter.notifyDataSetChanged()
    }

    // Collapses everything when all answers are expanded, otherwise expands all.
    fun onEdit(){
        if(adapter.items.size == adapter.pendingCount){
            collapseAll()
        }else{
            expandAll()
        }
    }


    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Ids 1 to 3 send Y, N and M, and id 4 sends x; any other id does nothing, and returning
        // false lets normal menu processing go on.
        when(item.itemId){
            1->setAnswer("Y")
            2->setAnswer("N")
            3->setAnswer("M")
            4->setAnswer("x")
        }
        return false
    }

    /**
     * context!! throws if the fragment is not attached when the toolbar colour is requested.
     */
    override fun getToolbarBackground(): Int? = ContextCompat.getColor(context!!, R.color.rsvp_background)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_rsvp_answer,container,false)
        binding.lifecycleOwner = this

        super.onCreateView(inflater, container, savedInstanceState)
        // Arguments must be read before the adapter is built, because the adapter takes groupId at
        // construction.
        arguments?.let {
            val args = RSVPAnswerFragmentArgs.fromBundle(it)
            groupId = args.groupId
            guestId = args.guestId
            isAdmin = args.isAdmin
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            // If any link in this chain is null, the layout margin is kept. Otherwise the top
            // margin becomes the larger of itself and the safe top inset: 16 px with an 80 px
            // inset becomes 80, while 100 stays 100.
            baseActivity?.window?.decorView?.rootWindowInsets?.displayCutout?.let { displayCutout ->


                val params = binding.messageText.layoutParams as ConstraintLayout.LayoutParams

                params.topMargin = max(params.topMargin, displayCutout.safeInsetTop)
                binding.messageText.layoutParams = params


            }
        }

        binding.messageText.setOnClickListener {
            expandAll()
        }


        binding.answersList.layoutManager = LinearLayoutManager(baseActivity)
        // Starts with an empty list; it is wired to this fragment's listener.
        adapter = RsvpAnswerAdapter(
            emptyList(),
            groupId,
            AnswerItemListener(),this)
        binding.answersList.adapter = adapter




        if(groupId == 0 && guestId == 0){
            GuestManager.useDefaultGuest()
        }
        if(isAdmin){
            GuestManager.enableAdminMode()
        }
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed, not when
        // the fragment is.
        RsvpRepository.rsvpAnswers().observe(viewLifecycleOwner, FragmentObserver(this, 1))
        // The screen's title: the RSVP section's (DashboardChangeObserver kind 6).
        SectionsRepository.observeSectionByType(MenuTypes.RSVP.name).observe(viewLifecycleOwner, DashboardChangeObserver(this, 6))
        return binding.root
    }

    private fun setAnswer(answer:String){

        // Does nothing when no row has been reported through onGuestSelected.
        adapter.selectedGuest?.let {
            val item = it.copy()

                // When login is required, the answer is dropped and only the login screen is
                // shown.
                if(baseActivity!!.session.requiresLogin()){
                    baseActivity?.showLogin()
                }else{
                    // Y, N and M map to lower case, while x from menu id 4 leaves pendingAnswer
                    // empty and still passes x as selectedAnswersValue.
                    var pendingAnswer = ""
                    when(answer){
                        "Y"-> pendingAnswer = "y"
                        "N"-> pendingAnswer = "n"
                        "M"-> pendingAnswer= "m"
                    }
                    GlobalScope.launch(Dispatchers.Main, block = SendAnswerAction(
                        this,
                        item,
                        pendingAnswer = pendingAnswer,
                        selectedAnswersValue = answer
                    )
                    )

                }


        }
    }



    /**
     * The answer list's own listener. The rows report to RsvpAnswerBridge; what reaches this one
     * is the calendar icon's click, which offers to add the sub-event to the calendar.
     */
    inner class AnswerItemListener : RsvpAnswerAdapter.RsvpAnswerListener {
        override fun onGuestSelected(guest: GuestAccess, position: Int) {
            // Stored so a later context menu choice in setAnswer acts on this guest.
            adapter.selectedGuest = guest
            adapter.selectedPosition = position
        }

        override fun onSubEventClicked(subEvent: SubEventDetails) {
            onSubEventCalendar(subEvent)
        }

        override fun onSubEventCalendar(subEvent: SubEventDetails) {
            // Seconds to milliseconds; a missing start becomes 0.
            baseActivity?.addToCalendar(1000L * (subEvent.subEvent.timeStart ?: 0), 0, subEvent.subEvent.name, subEvent.subEvent.venue)
        }

        override fun onPendingStart() {
            // These counts are what onEdit compares with the item count; with 3 items, three
            // starts make the next onEdit collapse all.
            adapter.pendingCount++
        }

        override fun onPendingEnd() {
            adapter.pendingCount--
        }
    }
}
