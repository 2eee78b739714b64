/*
 * Shows one gallery entry as a photo card: an image loaded with Glide, a title, a subtitle and
 * HTML text. onCreateView reads the id, type and a parcelled item from the arguments and binds
 * that item at once. Depending on the type value, it also subscribes to a stories, key-people or
 * guest-book query for the same id, so later database changes reach the fragment.
 * onBaseActivityReady then tints the image background and the no-image label with the activity's
 * colour, which needs binding to have been inflated first.
 */
package com.garroro.android.ui.fragment.gallery

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.contrastingTextColor
import com.garroro.android.setHtmlTextWithLinks
import com.garroro.android.ui.adapter.dashboard.DashboardChangeObserver
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.ObserverRouter
import com.garroro.android.ui.fragment.dashboard.FragmentObserver
import com.garroro.datalayer.interfaces.WidgetImage
import app.databinding.PhotoCardBindingBase
import app.gallery.GalleryImage
import com.bumptech.glide.Glide

class ItemGalleryFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Both default to 0 when the argument is absent; a type of 0 matches no branch below, so no
     * database observer is registered.
     */
    var itemId: Int = DEFAULT_VALUE
    var galleryType: Int = DEFAULT_VALUE
    var item: WidgetImage? = null

    lateinit var binding: PhotoCardBindingBase

    override fun onBaseActivityReady(activity: BaseActivity, state: Int) {
        binding.image.setBackgroundColor(activity.guestStats.color)
        binding.noImage.setTextColor(activity.guestStats.color.contrastingTextColor())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_gallery_item, container, false
        )
        // Read before super.onCreateView and before the when below, which relies on itemId and
        // galleryType already being set.
        arguments?.let {
            this.itemId = it.getInt("ID", DEFAULT_VALUE)
            this.galleryType = it.getInt("TYPE", DEFAULT_VALUE)
            this.item = it.getParcelable("ITEM")
        }

        super.onCreateView(inflater, container, savedInstanceState)


        when (galleryType) {
            1 -> MainApp.instance.database.storiesDao().observeStory(itemId).observe(
                viewLifecycleOwner,
                FragmentObserver(this@ItemGalleryFragment, 8)
            )
            2 -> MainApp.instance.database.keyPeopleDao().getGroupPersonsById(itemId)
                .observe(
                    viewLifecycleOwner,
                    ObserverRouter(this@ItemGalleryFragment, 12)
                )
            3 -> MainApp.instance.database.guestBooksDao()
                .observeGuestBook(itemId)
                .observe(
                    viewLifecycleOwner,
                    DashboardChangeObserver(this@ItemGalleryFragment, 12)
                )
        }
        if (this.galleryType == 1) {
            val typeface: Typeface = Typeface.createFromAsset(context?.assets,
                "fonts/Rollerscript-Smooth.otf")
            binding.title.setTypeface(typeface)
        }



        // An item passed in the arguments is shown right away, without waiting for the database
        // observer.
        item?.let { bindItem(it) }

           MainApp.instance.logSelectContent(
                R.string.event_type_open_screen_content,
                "editor-gallery-widget-item", "User opens gallery widget item screen!"
            )

        return binding.root
    }


    fun bindItem(value: GalleryImage) {
        // A null or empty URL shows the no-image label instead of loading. Glide needs the
        // fragment to be attached, since context!! throws otherwise.
        if (value.imageUrl.isNullOrEmpty()) {
            binding.noImage.visibility = View.VISIBLE

        } else {
            Glide.with(context!!).load(value.imageUrl).into(binding.image)

            binding.noImage.visibility = View.GONE
        }
        if(value.title.isNullOrEmpty()){
            binding.title.visibility = View.GONE
        }else{
            binding.title.visibility = View.VISIBLE
        }
        binding.title.text=value.title
        if(value.subtitle.isNullOrEmpty()){
            binding.subtitle.visibility = View.GONE
        }else{
            binding.subtitle.visibility = View.VISIBLE
        }
        binding.subtitle.text=value.subtitle
        binding.text.setHtmlTextWithLinks(value.desc)

        // Applied last, so it overrides the URL check: with type 2 and an empty imageUrl the label
        // ends up hidden, whereas with type 1 it stays visible.
        if (this.galleryType == 3 || this.galleryType == 2) {
            binding.noImage.visibility = View.GONE
        }
    }

}
