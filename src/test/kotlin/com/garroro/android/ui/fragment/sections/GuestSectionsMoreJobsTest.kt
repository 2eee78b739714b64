/*
 * Drives the app through a guest's section pages: each test joins event 101 as a guest, opens a
 * section by its menu row and waits for text from the seeded backend. Tests that add, delete or
 * upload then check the backend's record through postedForTest, which they compare as whole lists,
 * seed entries first. setUp starts the driver before each test and tearDown stops it after. The
 * shownIn helper is the common wait: it polls a list by id until one of its shown texts matches.
 */
package com.garroro.android.ui.fragment.sections

import android.app.Activity
import android.widget.TextView
import com.garroro.android.AppDriver
import com.garroro.android.R
import com.garroro.android.control.session.SessionPrefs
import com.garroro.android.shownFragment
import com.garroro.android.tap
import com.garroro.android.ui.fragment.editor.GuestBookEditFragment
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.joda.time.DateTime
import org.joda.time.Months
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A guest who joined event 101 with its code opens more of its sections, against the
// stand-in backend's seed (stubs/backend/seed.json).
@RunWith(RobolectricTestRunner::class)
class GuestSectionsMoreJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver and no driver
     * state carries over between tests.
     */
    private val app = AppDriver()

    @Before fun setUp() { app.start() }
    @After fun tearDown() { app.stop() }

    /**
     * Waits until the view with this id exists and one of its shown texts equals text. The wait's
     * label uses the id's resource entry name, so a timeout names the list that lacked the row.
     * The "== true" makes a view that is not yet shown count as not ready instead of failing the
     * test.
     */
    private fun shownIn(base: Activity, id: Int, text: String) =
        app.waitFor(base, "\"$text\" in ${base.resources.getResourceEntryName(id)}") {
            app.shownView(base, id)?.let { text in app.shownTexts(it) } == true
        }

    @Test
    fun guestSeesTheCountdown() {
        val base = app.joinAsGuest()
        app.openMenuRow(base, "COUNTDOWN")
        // The main sub-event (the ceremony, 1812808800) is months away: the panel counts them.
        val months = Months.monthsBetween(DateTime.now(), DateTime(1812808800L * 1000)).months
        app.waitFor(base, "the months until the ceremony") {
            (app.shownView(base, R.id.months_value) as? TextView)?.text?.toString() == months.toString()
        }
    }

    @Test
    fun guestMeetsTheKeyPeople() {
        val base = app.joinAsGuest()
        app.openMenuRow(base, "KEY PEOPLE")
        shownIn(base, R.id.key_people_list, "Maya Lane")
        // The load is stamped, so the page opened again within the hour is not loaded again.
        app.waitFor(base, "the key people load's time") { SessionPrefs.getTimestamp("com.garroro.android.control.session.last_query_key_people") > 0 }
    }

    // The pages load with the app's start; the sub-events load that follows (again on each onDataLoaded) keeps their rows.
    @Test
    fun guestReadsTravelAndHotels() {
        val base = app.joinAsGuest()
        app.openMenuRow(base, "TRAVEL")
        shownIn(base, R.id.list_travel, "By train")
        app.openMenuRow(base, "HOTELS")
        shownIn(base, R.id.list_travel, "Garden Inn")
    }

    @Test
    fun guestSeesTheGiftRegistry() {
        val base = app.joinAsGuest()
        app.openMenuRow(base, "REGISTRY")
        shownIn(base, R.id.list_view, "Listed as Ada Lane")
    }

    @Test
    fun guestSignsTheGuestBook() {
        val base = app.joinAsGuest()
        app.openMenuRow(base, "GUEST BOOK")
        shownIn(base, R.id.guest_book_list, "So happy for you both!")
        // The fragment's view must exist by now. The search for "Add" stays within the guest book
        // page, so a matching label elsewhere is not tapped.
        app.clickText(app.shownFragment(base, GuestBookFragment::class.java).view!!, "Add")
        app.shownFragment(base, GuestBookEditFragment::class.java)
        app.type(base, R.id.name_input, "Congratulations from Bea!")
        app.waitFor(base, "the entry stored by /guestbook/add") {
            // The seed entry comes first and the new one is added after it. Comparing the whole
            // list fails if the entry is missing or was posted twice.
            app.backend.postedForTest(101, "guestbook") == listOf("So happy for you both!", "Congratulations from Bea!")
        }
        shownIn(base, R.id.guest_book_list, "Congratulations from Bea!")
    }

    @Test
    fun aGuestBookEntryNeedsTwoCharacters() {
        val base = app.joinAsGuest()
        app.openMenuRow(base, "GUEST BOOK")
        shownIn(base, R.id.guest_book_list, "So happy for you both!")
        app.clickText(app.shownFragment(base, GuestBookFragment::class.java).view!!, "Add")
        app.shownFragment(base, GuestBookEditFragment::class.java)
        // An empty entry is submitted. The length rule shows its message in a dialog, and the
        // assertion below checks that nothing was posted: the list still holds only the seed
        // entry.
        app.type(base, R.id.name_input, "")
        app.waitFor(base, "the length message") { base.getString(R.string.min_length_2) in app.shownTexts(app.dialog()) }
        assertEquals(listOf("So happy for you both!"), app.backend.postedForTest(101, "guestbook"))
    }

    @Test
    fun guestReadsWritesAndDeletesAToast() {
        val base = app.joinAsGuest()
        app.openMenuRow(base, "TOASTS")
        shownIn(base, R.id.toasts_list, "To Ada and Sam, may every day be a garden party.")
        app.clickText(app.shownFragment(base, ToastsListFragment::class.java).view!!, "Add")
        val add = app.shownFragment(base, ToastsAddFragment::class.java)
        app.type(base, R.id.edit_toast, "To the happy couple!", submit = false)
        // The add page's submit control is found as a Button within the page's view, not by its
        // label.
        app.tap(app.find(add.view!!) { it is Button }!!)
        app.waitFor(base, "the toast stored by /toasts/add") { "To the happy couple!" in app.backend.postedForTest(101, "toasts") }
        shownIn(base, R.id.toasts_list, "To the happy couple!")
        // Bea opens her toast and deletes it.
        app.clickText(app.shownView(base, R.id.toasts_list)!!, "To the happy couple!")
        // The pager slides the toast's page in; Bea taps once it has come to rest.
        val page = app.shownFragment(base, ToastFragment::class.java).view!!
        // The page counts as in place once its visible rectangle is as wide as the page itself.
        // While the pager is still sliding, only part of the page shows, and a tap could land on
        // the wrong view.
        app.waitFor(base, "the toast's page in place") { android.graphics.Rect().let { page.getGlobalVisibleRect(it) && it.width() == page.width } }
        app.clickText(page, "Delete")
        app.clickText(app.dialog(), "Yes")
        app.waitFor(base, "the toast removed by /toasts/del") { app.backend.postedForTest(101, "toasts") == listOf("To Ada and Sam, may every day be a garden party.") }
    }

    @Test
    fun guestBrowsesTheGallery() {
        val base = app.joinAsGuest()
        app.openMenuRow(base, "GALLERY")
        // The expected text comes from the same plural resource, with 2 as both the quantity and
        // the format argument, so it matches the app's own wording.
        val count = base.resources.getQuantityString(R.plurals.photos_exist, 2, 2)
        app.waitFor(base, "the photo count from /gallery/get") { (app.shownView(base, R.id.gallery_count) as? TextView)?.text?.toString() == count }
        val list = app.shownView(base, R.id.list_gallery) as androidx.recyclerview.widget.RecyclerView
        // childCount counts the rows laid out, which here are both seed photos.
        app.waitFor(base, "the photos in the list") { list.childCount == 2 }
        app.tap(list.getChildAt(0))
        app.shownFragment(base, com.garroro.android.ui.fragment.gallery.ImageSectionGalleryFragment::class.java)
        app.waitFor(base, "the photo's caption") { "The engagement" in app.shownTexts(base) }
    }

    /** Bea adds a photo from her files to the gallery: it goes to the upload service, then to /gallery/add. */
    @Test
    fun guestAddsAPhotoToTheGallery() {
        // The file is prepared before joining, so the picker can hand it over as soon as the
        // camera control asks for it.
        val photo = app.photoToUpload("bea.jpg")
        val base = app.joinAsGuest()
        app.openMenuRow(base, "GALLERY")
        app.tap(app.shownFragment(base, GalleryFragment::class.java).binding.camera)
        app.pickFromFiles(base, photo)

        // The two seed photos plus the new one make three.
        app.waitFor(base, "the photo stored by /gallery/add") { app.backend.postedForTest(101, "gallery").size == 3 }
        // The stored address begins with the upload service's files URL. This shows that
        // /gallery/add received the uploaded file's address and not the local file.
        assertTrue(app.backend.postedForTest(101, "gallery").last()!!.startsWith("https://www.filestackapi.com/files/"))
    }
}
