/*
 * A form for adding a co-admin, made of a role spinner and three text editors, where every edit
 * calls showSaveAction. The save action goes through DashboardClickListener3, which leads to
 * onAddConfirmed. That method sends the data to CoAdminsRepository.add off the main thread. Back
 * on the main thread, it then either shows the returned error in a toast or finishes the activity.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.garroro.android.MainApp
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.CoAdminsRepository
import com.garroro.android.ui.base.BaseFragment
import app.databinding.EditorFormBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoAdminsAddFragment : BaseFragment() {

    lateinit var binding: EditorFormBinding

    override fun isPlusOneFragment(): Boolean {
        return true
    }

    override fun getToolbarBackground(): Int? {
        return ContextCompat.getColor(context!!, com.garroro.android.R.color.rsvp_background)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            com.garroro.android.R.layout.fragment_dashboard_co_admins_add,
            container,
            false)
        super.onCreateView(inflater, container, savedInstanceState)

        binding.sectionTitle.applyCutoutTopMargin()

        // roles at positions 6..10 are not offered here
        val adapter = ArrayAdapter(
            getContext()!!,
            com.garroro.android.R.layout.settings_spinner_item,
            CoAdminsRepository.getRoles().filterIndexed { index, _ -> index<6 || index>10 })

        // The closed spinner uses the app's settings_spinner_item layout, while the open list uses
        // the platform's standard dropdown row.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter

        binding.firstEditor.addTextChangeCallback {
            showSaveAction()
        }

        binding.secondEditor.addTextChangeCallback {
            showSaveAction()
        }

        binding.thirdEditor.addTextChangeCallback {
            showSaveAction()
        }

        MainApp.requireInstance().logSelectContent(
            com.garroro.android.R.string.event_type_open_screen_dashboard,
            "dashboard-co-admin-add",
            "User opens co-admin add screen!")

        return binding.root
    }

    fun onAddConfirmed(roleId:Int, password:String, email:String, firstName:String, lastName:String)
    {
        // GlobalScope is not bound to the fragment, so the add keeps running even if the screen is
        // closed. For that reason the UI calls below go through activity?. and
        // getBaseActivity()?., which skip their work when the fragment is detached.
        GlobalScope.launch {
            val errorMsg = CoAdminsRepository.add(roleId, password, email, firstName, lastName)

            // A null or empty message counts as success. UI work switches to Dispatchers.Main
            // because GlobalScope.launch without a context runs on Dispatchers.Default.
            if (!errorMsg.isNullOrEmpty()) withContext(Dispatchers.Main) {
                activity?.run { Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show() }
            }
            else withContext(Dispatchers.Main) {
                // Reached only on success, so after an error the form stays open with its entered
                // values for correction.
                getBaseActivity()?.finishWithProgressHidden()
            }
        }
    }

    override fun getActionClickListener(): View.OnClickListener? {
        // Asks for the current password first; PasswordConfirmListener then calls onAddConfirmed.
        return DashboardClickListener3(this, 0)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
