package com.garroro.android.ui.fragment.dashboard

import android.graphics.Bitmap
import android.util.SparseIntArray
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractAccountDashboardBinding
import app.databinding.AbstractPaymentRequestLifeBinding
import app.databinding.CardBaseBinding
import app.databinding.CheckboxItemBindingBase
import app.databinding.PhotoUploadsSectionBindingBase
import app.databinding.SearchListBindingBase
import app.databinding.SettingsEditBinding
import app.gallery.GalleryImage
import app.model.Account
import app.model.Invite
import app.model.Story
import com.garroro.android.ui.adapter.dashboard.GuestListAdapter
import com.garroro.android.ui.fragment.gallery.ImageGalleryFragment
import com.garroro.android.ui.fragment.gallery.ImageSectionGalleryFragment
import com.garroro.android.ui.fragment.gallery.ItemGalleryFragment
import com.garroro.android.ui.fragment.startup.AccountDashboardFragment
import com.garroro.android.ui.viewholders.SelectionViewHolder
import com.garroro.android.ui.viewmodels.PhotoViewModel
import com.garroro.android.ui.widget.Editor
import com.kyleduo.switchbutton.SwitchButton

/*
 * Names the dashboard dispatchers (ActionClickDispatcher, ActionClickListener,
 * DashboardClickListener3, FragmentObserver, DashboardObserver2) read, pointed at the members that
 * hold those values.
 */

// The state picker's search field (cleared by ActionClickDispatcher type 10).
internal val SearchListBindingBase.searchField: EditText get() = searchInput

// The checkbox row's callback: item position and the new checked state.
internal val SelectionViewHolder.listener: (Int, Boolean) -> Unit get() = onSelectionChanged

internal val CheckboxItemBindingBase.checkBox: CheckBox get() = checkbox

// The invite editor (fragment_dashboard_invite_edit): the video link is the fifth editor (shown
// for type 0 only), the date switch the third switch and the date field the first editor.
internal val SettingsEditBinding.link: Editor get() = fifthEditor

internal val SettingsEditBinding.showTime: SwitchButton get() = thirdSwitch

internal val SettingsEditBinding.time: Editor get() = firstEditor

// Guest id -> group id of the selected guests.
internal val GuestListAdapter.selectedGuests: SparseIntArray get() = selections

// The invite's image URL; empty while the invite has none.
internal val Invite.imageUrl: String get() = url.orEmpty()

// The generated card list of fragment_dashboard_invite_new; its first item is the shared card.
internal val CardBaseBinding.cardsRecycler: RecyclerView get() = cardGenerated

internal var PhotoViewModel.cardBitmap: Bitmap?
    get() = bitmap
    set(value) {
        bitmap = value
    }

// The one-time ("full package") purchase row; checkboxOne buys the lifetime option.
internal val AbstractPaymentRequestLifeBinding.fullPackageOption: CheckBox get() = checkboxOne

internal fun ImageGalleryFragment.addImages(images: List<GalleryImage>) = initAdapter(images)

internal fun ItemGalleryFragment.showStory(story: Story) = bindItem(story)

// The "invitations" label above the invitations list (R.id.invitations).
internal val AbstractAccountDashboardBinding.invitationsHeader: AppCompatTextView get() = titleText

internal var AccountDashboardFragment.currentAccount: Account?
    get() = account
    set(value) {
        account = value
    }

// The gallery section editor: the show-section switch and the section title editor.
internal val PhotoUploadsSectionBindingBase.toggle: SwitchButton get() = showSection

internal val PhotoUploadsSectionBindingBase.editor: Editor get() = sectionHeader

// The pages follow the adapter's items; a new list redraws them.
internal fun ImageSectionGalleryFragment.ImagePagerAdapter.refresh() = notifyDataSetChanged()
