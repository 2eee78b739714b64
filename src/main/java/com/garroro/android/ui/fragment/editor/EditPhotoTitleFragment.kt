/*
 * Lets the user rename one gallery photo. onCreateView inflates the binding, reads the required
 * itemId argument and attaches observers for that gallery item and for gallery-type sections.
 * onSave sends the edited text to the network on the main dispatcher. On success it reloads the
 * gallery and closes the screen; otherwise it shows an error toast. menuSection is lateinit, so it
 * must be assigned before onSave runs.
 */
package com.garroro.android.ui.fragment.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import app.databinding.AbstractEditPhotoTitleBinding
import app.model.Section
import com.garroro.android.util.ErrorFormatter

import com.garroro.android.MainApp
import com.garroro.android.R
import com.garroro.android.repo.GalleryRepository
import com.garroro.android.repo.UsersRepository
import com.garroro.android.ui.base.BaseActivity
import com.garroro.android.ui.base.BaseFragment
import com.garroro.android.ui.base.DispatchingObserver
import com.garroro.android.ui.fragment.dashboard.FragmentObserver
import com.garroro.datalayer.enums.MenuTypes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EditPhotoTitleFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so onBaseActivityReady must not run before the view is created.
     */
    lateinit var binding: AbstractEditPhotoTitleBinding
    /**
     * Stays 0 when the fragment has no arguments bundle at all.
     */
    var itemId = 0
    lateinit var menuSection: Section
    /**
     * Set while a save request is in flight, so repeated taps do not send duplicate requests.
     */
    var isSaving = false

    override fun onBaseActivityReady(baseActivity: BaseActivity, angle: Int) {
        binding.divider.setBackgroundColor(baseActivity.guestStats.accentColor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_photo_title, container, false)
        binding.lifecycleOwner = this
        val args = arguments
        if (args != null) {
            // The class loader is set before keys are read from the bundle.
            args.classLoader = EditPhotoTitleFragmentArgs::class.java.classLoader
            if (!args.containsKey("itemId")) {
                throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
            }
            itemId = args.getInt("itemId")
        }
        // The parent's returned view is ignored; this binding's root is the view returned.
        super.onCreateView(inflater, container, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // rather than when the fragment is.
        MainApp.Companion.requireInstance().database.galleryDao().observeGalleryItem(itemId)
            .observe(viewLifecycleOwner, FragmentObserver(this, 3))
        MainApp.Companion.requireInstance().database.sectionsDao().getSectionsByType(MenuTypes.GALLERY.name)
            .observe(viewLifecycleOwner, DispatchingObserver(this, 3))
        MainApp.Companion.requireInstance().logSelectContent(
            R.string.event_type_open_screen_content_edit,
            "editor-item-photo-title",
            "User opens photo title editor screen!"
        )
        return binding.root
    }

    fun onSave() {
        // A second tap during a pending save returns at once, and the flag is cleared in finally
        // whether the request succeeds or fails.
        if (isSaving) return
        isSaving = true
        // Captured before launching the coroutine and used for the toasts inside it.
        val appContext = getBaseActivity()?.applicationContext
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val network = MainApp.Companion.requireInstance().network
                val photoResult = network.galleryModifyAsync(
                    UsersRepository.email,
                    getBaseActivity()!!.mainEvent!!.id,
                    menuSection.sectionId,
                    itemId,
                    binding.editText.text.toString(),
                    null
                )
                // Status 1 is the only value treated as success; any other status shows the
                // server's errors formatted into one message.
                if (photoResult.status == 1) {
                    GalleryRepository.Companion.loadFromNet()
                    getBaseActivity()?.finishWithProgressHidden()
                } else {
                    Toast.makeText(appContext, ErrorFormatter.format(photoResult.errors), Toast.LENGTH_LONG).show()
                }
            } catch (caught: Exception) {
                // Any exception thrown during the request or the reload shows the generic network
                // error toast.
                Toast.makeText(appContext, R.string.network_error, Toast.LENGTH_LONG).show()
            } finally {
                isSaving = false
            }
        }
    }
}
