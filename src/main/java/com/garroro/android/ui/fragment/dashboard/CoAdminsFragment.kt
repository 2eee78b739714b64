package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CoAdminsBindingBase
import app.model.CoAdmin
import app.ui.AlertBuilder
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.CoAdminsRepository
import com.garroro.android.ui.adapter.dashboard.CoAdminAdapter
import com.garroro.android.ui.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dashboard screen listing the event's co-admins. Tapping a co-admin asks for the current
 * password and deletes it; the add caption opens the add screen (wired in the binding).
 */
class CoAdminsFragment : BaseFragment() {

    lateinit var binding: CoAdminsBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_co_admins, container, false)
        binding.setFragment(this)
        super.onCreateView(inflater, container, savedInstanceState)

        binding.sectionTitle.applyCutoutTopMargin()

        binding.adminsList.layoutManager = LinearLayoutManager(baseActivity)
        binding.adminsList.adapter = CoAdminAdapter { coAdmin -> confirmDelete(coAdmin) }

        // DashboardObserver4 kind 0 fills the list, the empty view, the add caption and the title.
        MainApp.requireInstance().database.coAdminsDao().getCoAdmins()
            .observe(viewLifecycleOwner, DashboardObserver4(this, 0))
        CoAdminsRepository.loadFromNet()

        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_dashboard,
            "dashboard-co-admins",
            "User opens co-admins screen!")
        return binding.root
    }

    /**
     * Asks for the current password; DeleteConfirmCallback then calls deleteConfirmed.
     */
    private fun confirmDelete(coAdmin: CoAdmin) {
        val activity = baseActivity ?: return
        val builder = AlertBuilder(activity)
        builder.title = getString(R.string.co_admins_change_requires_password)
        builder.hasInput = true
        builder.inputText = getString(R.string.enter_current_password)
        builder.isPassword = true
        builder.positiveText = getString(R.string.cancel_upper_first)
        builder.negativeText = getString(R.string.delete)
        builder.listener = DeleteConfirmCallback(this, coAdmin.id, activity.user.id)
        builder.create().show()
    }

    /**
     * Sends the delete with the entered password; a returned message is shown as a toast.
     */
    suspend fun deleteConfirmed(password: String, targetId: Int, groupTargetId: Int?, fragment: CoAdminsFragment) {
        withContext(Dispatchers.Main) { fragment.baseActivity?.showProgress() }
        val errorMsg = CoAdminsRepository.delete(password, targetId, groupTargetId)
        withContext(Dispatchers.Main) {
            fragment.baseActivity?.hideProgress()
            if (!errorMsg.isNullOrEmpty()) {
                fragment.activity?.let { Toast.makeText(it, errorMsg, Toast.LENGTH_LONG).show() }
            }
        }
    }
}

// Names the observer and this fragment use for the binding's views (ids in fragment_dashboard_co_admins).
val CoAdminsBindingBase.sectionTitle: AppCompatTextView get() = captionSecond
val CoAdminsBindingBase.adminsTitle: TextView get() = textSecond
val CoAdminsBindingBase.adminsList: RecyclerView get() = recyclerView
val CoAdminsBindingBase.adminsEmpty: TextView get() = textView
val CoAdminsBindingBase.add: AppCompatTextView get() = captionFirst
val CoAdminsBindingBase.contentLayout: ConstraintLayout get() = layoutRoot
