/*
 * Shows the add plus-one form with three text fields, which are filled by hand or from an imported
 * guest passed back to onActivityResult. Typing in any field calls showSaveAction. The action text
 * and the toolbar action both go to dashboard listeners created with DEFAULT_INDEX. The
 * ItemListViewModel comes from the host activity in onCreate, is observed there, and is emptied
 * again in onDestroy.
 */
package com.garroro.android.ui.adapter.dashboard

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.viewmodels.ItemListViewModel
import app.databinding.FormFieldsBinding
import org.json.JSONObject

class RSVPAddPlusOneFragment: BaseFragment() {
    internal lateinit var binding: FormFieldsBinding

    internal lateinit var importViewModel: ItemListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // The view model is scoped to the activity, so other fragments of that activity get
            // the same instance.
            importViewModel = ViewModelProvider(it).get(ItemListViewModel::class.java)
            importViewModel.items.observe(this, DashboardChangeObserver(this, DEFAULT_INDEX))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, com.garroro.android.R.layout.fragment_rsvp_add_plus_one, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        val appContext = context!!
        binding.titleLabel.text = "+"
        binding.titleLabel.setTextColor(Color.BLACK)

        // One shared watcher instance serves all three fields.
        binding.secondInput.addTextChangedListener(watcher)
        binding.thirdInput.addTextChangedListener(watcher)
        binding.firstInput.addTextChangedListener(watcher)

        binding.actionText.setOnClickListener(DashboardBindClickListener(DEFAULT_INDEX, appContext, this))

        return binding.root
    }

    override fun getToolbarBackground(): Int? {
        return ContextCompat.getColor(context!!, com.garroro.android.R.color.rsvp_background)
    }

    override fun getActionClickListener(): View.OnClickListener? {
        return DashboardActionClickListener(this, DEFAULT_INDEX)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 100 with RESULT_OK and a non-null guest extra is handled; every other
        // result is ignored.
        if (requestCode== 100 && resultCode== Activity.RESULT_OK && data?.getStringExtra("guest") != null) {
            // only the first imported guest is used
            val jsonObject = JSONObject(data.getStringExtra("guest")).getJSONArray("guests").getJSONObject(0)
            // JSON nulls become empty strings, and each setText also fires the watcher.
            binding.secondInput.setText(if (jsonObject.isNull("name_first")) "" else jsonObject.getString("name_first"))
            binding.thirdInput.setText(if (jsonObject.isNull("name_last")) "" else jsonObject.getString("name_last"))
            binding.firstInput.setText(if (jsonObject.isNull("email")) "" else jsonObject.getString("email"))
        }
    }

    override fun onDestroy() {
        // Clears the activity-scoped item list so it does not outlive this fragment.
        importViewModel.setItems(emptyList())
        super.onDestroy()
    }

    val watcher: TextWatcher = FieldTextWatcher()
    inner class FieldTextWatcher: TextWatcher{
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Runs on every change, including programmatic setText, without checking the field
        // contents.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            showSaveAction()
        }
    }

    companion object {
        /**
         * The same index is given to both dashboard listeners and to the change observer.
         */
        val DEFAULT_INDEX: Int = 0
    }
}
