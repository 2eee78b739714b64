/*
 * Shows one gallery section item and lets the event owner edit or delete it. onCreateView inflates
 * the layout, exposes the fragment to the binding, reads the item id and observes that gallery row
 * from the database. onBaseActivityReady afterwards toggles the edit and delete buttons.
 */
package com.garroro.android.ui.fragment.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.GallerySectionBaseBinding
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.ui.activity.LiveDataObserverDispatcher
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment

class ItemSectionGalleryFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }
    lateinit var binding: GallerySectionBaseBinding
    var itemId = DEFAULT_VALUE

    override fun onBaseActivityReady(activity: BaseActivity, state: Int) {
        // Only a user whose id equals the event's ownerUid sees edit and delete; everyone else has
        // both hidden.
        if (activity.user.id == activity.mainEvent.ownerUid) {
            binding.delete.visibility = View.VISIBLE
            binding.edit.visibility = View.VISIBLE
        } else {
            binding.delete.visibility = View.GONE
            binding.edit.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_gallery_section_item, container, false
        )
        // Gives the layout a reference to this fragment, so binding expressions can call into it.
        binding.setFragment(this)
        arguments?.let {
            // itemId stays 0 when no ID argument is given, and DeleteConfirmAction also reads it
            // for the delete request.
            this.itemId = it.getInt("ID", DEFAULT_VALUE)
        }
        super.onCreateView(inflater, container, savedInstanceState)

        MainApp.instance.database.galleryDao()
            .observeGalleryItem(itemId)
            .observe(
                viewLifecycleOwner,
                LiveDataObserverDispatcher(this@ItemSectionGalleryFragment, 15)
            )

           MainApp.instance.logSelectContent(
                R.string.event_type_open_screen_content,
                "editor-gallery-section-item", "User opens gallery section item screen!"
            )

        return binding.root
    }

}
