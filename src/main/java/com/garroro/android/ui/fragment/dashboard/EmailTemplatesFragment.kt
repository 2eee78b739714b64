/*
 * Shows email templates in a two-column grid and hands the tapped one back to the hosting
 * activity. onCreateView inflates the layout, gets the activity-scoped DetailViewModel, and starts
 * EmailTemplatesRepository.loadFromNet. It also observes the DAO query by type through
 * DashboardChangeObserver. A tap writes the template into detail and then calls
 * finishWithProgressHidden.
 */
package com.garroro.android.ui.fragment.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ListBindingBase
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.applyCutoutTopMargin
import com.garroro.android.repo.EmailTemplatesRepository
import com.garroro.android.ui.adapter.dashboard.DashboardChangeObserver
import com.garroro.android.ui.adapter.dashboard.EmailTemplatesAdapter
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.viewmodels.DetailViewModel
import androidx.core.content.ContextCompat

class EmailTemplatesFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: ListBindingBase
    private lateinit var selectViewModel: DetailViewModel

    override fun getToolbarBackground(): Int? = ContextCompat.getColor(context!!, R.color.rsvp_background)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_email_templates, container, false)
        // Scoped to the activity rather than the fragment, so anything reading detail through the
        // same activity's provider sees the tapped template.
        selectViewModel = ViewModelProvider(baseActivity!!).get(DetailViewModel::class.java)

        super.onCreateView(inflater, container, savedInstanceState)
        // Runs on each view creation, so coming back to this screen requests the templates again.
        EmailTemplatesRepository.loadFromNet()

        binding.listView.applyCutoutTopMargin()
        binding.listView.layoutManager = GridLayoutManager(context!!, 2)
        binding.listView.adapter = EmailTemplatesAdapter {
            // The value is set before finishWithProgressHidden is called, so it is already in
            // place when it is read afterwards.
            selectViewModel.detail.value = it
            baseActivity?.finishWithProgressHidden()
        }

        // Bound to viewLifecycleOwner, so the observer is removed with the view and a recreated
        // view does not add a second one.
        MainApp.requireInstance().database.emailTemplatesDao().observeByType(MainApp.requireInstance().count).observe(viewLifecycleOwner,
            DashboardChangeObserver(this, 3)
        )

        MainApp.requireInstance().logSelectContent(
            R.string.event_type_open_screen_share,
            "ez-share-email-templates-history",
            "User opens email templates history screen!"
        )

        return binding.root
    }

}
