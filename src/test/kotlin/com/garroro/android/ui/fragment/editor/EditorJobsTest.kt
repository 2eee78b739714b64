package com.garroro.android.ui.fragment.editor

import com.garroro.android.AppDriver
import com.garroro.android.R
import com.garroro.android.shownFragment
import com.garroro.android.tap
import com.garroro.android.ui.fragment.dashboard.FontsFragment
import com.garroro.android.ui.fragment.dashboard.ThemeFragment
import com.garroro.android.ui.fragment.dashboard.ThemesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The host's editors, against the stand-in backend's seed (stubs/backend/seed.json).
@RunWith(RobolectricTestRunner::class)
class EditorJobsTest {
    private val app = AppDriver()

    @Before fun setUp() { app.start() }
    @After fun tearDown() { app.stop() }

    /** The dashboard's Design cell offers to switch the design; the theme the host picks is stored (/event/modify). */
    @Test
    fun hostSwitchesTheDesign() {
        val base = app.openDashboardCell("Design")
        app.clickText(app.dialog(), "Switch design")
        val themes = app.shownFragment(base, ThemesFragment::class.java)
        app.waitFor("the theme cards") { themes.binding.themesList.layoutManager?.findViewByPosition(0) != null }
        val picked = themes.themesAdapter.themes.first { it.id != 7 }
        val row = (0 until themes.themesAdapter.itemCount).first { themes.themesAdapter.themes[it] == picked }
        themes.binding.themesList.scrollToPosition(row)
        app.waitFor("the picked card") { themes.binding.themesList.layoutManager?.findViewByPosition(row) != null }
        app.tap(themes.binding.themesList.layoutManager!!.findViewByPosition(row)!!.findViewById<android.view.View>(R.id.circle_inner)!!)
        app.shownFragment(base, ThemeFragment::class.java)
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("the design stored") { app.backend.storedEvent(101).get("theme_id").asInt == picked.id }
        app.shownFragment(base, ThemesFragment::class.java)
    }

    /** The Design cell's other choice changes the font; the font picked is stored (/event/modify theme_font_pkg_id). */
    @Test
    fun hostChangesTheFont() {
        val base = app.openDashboardCell("Design")
        app.clickText(app.dialog(), "Change font")
        app.shownFragment(base, FontsFragment::class.java)
        app.clickText(app.listRow(base, R.id.fonts_list, "Coffee Break"), "Coffee Break")
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("the font stored") { app.backend.storedEvent(101).get("theme_font_pkg_id")?.asString == "3" }
    }

    /** The host renames the travel section and hides the hotels; the save sends every section (/admin/modify_section); a title under 3 characters is refused first. */
    @Test
    fun hostRenamesAndHidesSections() {
        val base = app.openDashboardCell("Sections")
        val travel = app.listRow(base, R.id.sections_list, "Travel").findViewById<android.widget.EditText>(R.id.name)!!
        travel.setText("Go")
        app.tapView(base, R.id.toolbar_right)
        app.waitFor("the short title refused") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { "The title needs at least 3 characters" in app.shownTexts(app.dialog()) } == true }
        app.clickText(app.dialog(), "OK")
        travel.setText("Getting there")
        app.tap(app.listRow(base, R.id.sections_list, "Hotels").findViewById<android.view.View>(R.id.visibility)!!)
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("the sections stored") { storedSection("TRAVEL").first == "Getting there" && storedSection("HOTELS").second == 0 }
    }

    /** From the sections the host opens the cover and changes its title (/event/get_cover, /admin/modify_cover). */
    @Test
    fun hostEditsTheCover() {
        val base = app.openDashboardCell("Sections")
        app.tap(app.shownFragment(base, com.garroro.android.ui.fragment.dashboard.SectionsFragment::class.java).binding.titleView)
        val cover = app.shownFragment(base, com.garroro.android.ui.fragment.editor.section.CoverSettingsFragment::class.java)
        app.waitFor("the stored cover and its section's title") { cover.binding.titleEditor.text == "Ada & Sam" && cover.binding.colorEditor.text == "Cover" }
        cover.binding.titleEditor.setText("Ada & Sam, 2027")
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("the cover stored") { app.backend.storedEvent(101).getAsJsonObject("cover").get("title2").asString == "Ada & Sam, 2027" }
        // The stored text style goes back unchanged.
        assertEquals("color_app_text_title", app.backend.storedEvent(101).getAsJsonObject("cover").get("color_text").asString)
    }

    /** The sections' Home row opens the home settings; the date and time zone the host picks are stored (/event/modify date_start, tz). */
    @Test
    fun hostChangesTheEventDate() {
        val base = app.openDashboardCell("Sections")
        val sections = app.shownFragment(base, com.garroro.android.ui.fragment.dashboard.SectionsFragment::class.java)
        app.waitFor("the Home row") { sections.sections.any { it.type == com.garroro.datalayer.enums.MenuTypes.HOME } }
        val at = sections.sections.indexOfFirst { it.type == com.garroro.datalayer.enums.MenuTypes.HOME }
        sections.binding.recyclerView.scrollToPosition(at)
        app.settle()
        app.tap(sections.binding.recyclerView.layoutManager!!.findViewByPosition(at)!!.findViewById<android.view.View>(R.id.edit)!!)
        val home = app.shownFragment(base, com.garroro.android.ui.fragment.editor.section.HomeSettingsFragment::class.java)
        app.tap(home.binding.eventDate)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).run { updateDate(2027, 8, 18); getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick() }
        // The time-zone picker moves its highlight from the event's zone to the one tapped.
        app.tap(home.binding.eventTimezone)
        val zones = app.dialog()
        zones.findViewById<android.widget.EditText>(R.id.search)!!.setText("America/N")
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        fun zone(id: String) = app.find(zones.findViewById<android.view.View>(R.id.list)!!) { it is android.widget.TextView && it.text.startsWith("$id - ") }!!
        zone("America/Nome").performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf(android.graphics.Color.WHITE, android.graphics.Color.LTGRAY),
            listOf(zone("America/New_York"), zone("America/Nome")).map { (it.background as android.graphics.drawable.ColorDrawable).color })
        app.clickText(zones, "OK")
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("the date and zone stored") { app.backend.storedEvent(101).let { it.get("date_start").asString == "2027-09-18" && it.get("tz").asString == "America/Nome" } }
    }

    /** From the sections the host edits the welcome message (/event/modify welcome) and the section's title (/admin/modify_section). */
    @Test
    fun hostEditsTheWelcome() {
        val (base, welcome) = openSectionSettings("Welcome", com.garroro.android.ui.fragment.editor.section.WelcomeSettingsFragment::class.java)
        app.waitFor("the welcome shown") { welcome.binding.footerEditor.text == "Welcome to our wedding." && welcome.binding.bodyEditor.text == "Welcome" }
        welcome.binding.footerEditor.setText("Welcome to the garden!")
        welcome.binding.bodyEditor.setText("Hello")
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("the welcome stored") { app.backend.storedEvent(101).get("welcome").asString == "Welcome to the garden!" }
        app.waitFor("the section renamed") { storedSection("WELCOME") == ("Hello" to 1) }
    }

    /** The host adds a key people group; a group without a title is refused first (title_required). */
    @Test
    fun hostAddsAKeyPeopleGroup() {
        val (base, groups) = openSectionSettings("Key People", com.garroro.android.ui.fragment.editor.section.KeyPeopleSettingsFragment::class.java)
        app.waitForText(base, "Wedding party")
        app.tapView(base, R.id.add)
        app.tapView(base, R.id.toolbar_right)
        app.waitFor("the title required") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { "Please enter a title" in app.shownTexts(app.dialog()) } == true }
        app.clickText(app.dialog(), "OK")

        val row = groups.binding.settingsList.run { layoutManager!!.findViewByPosition(adapter!!.itemCount - 1)!! }
        // The host taps into the new group's name and types it.
        row.findViewById<android.widget.EditText>(R.id.edit)!!.run { requestFocus(); setText("Family") }
        app.tapView(base, R.id.toolbar_right)
        app.waitFor("the group stored") { app.backend.storedEvent(101).getAsJsonArray("keyppl").map { it.asJsonObject.get("title").asString } == listOf("Wedding party", "Family") }
    }

    /** The host gives a key person a new photo and title; a person without names is refused first (names_are_required). */
    @Test
    fun hostEditsAKeyPerson() {
        val photo = app.photoToUpload("maya.jpg")
        val base = app.openEventAsHost()
        app.openMenuRow(base, "KEY PEOPLE")
        app.waitForText(base, "Maya Lane")
        app.clickText(app.shownView(base, R.id.key_people_list)!!, "Maya Lane")
        val edit = app.shownFragment(base, EditKeyPersonFragment::class.java)
        app.waitFor("Maya's first name in its field") { edit.binding.surnameEditor.text == "Maya" }
        // An existing person is saved once a new photo is picked (the save action shows then).
        app.tap(edit.binding.photoView)
        app.pickFromFiles(base, photo)
        edit.binding.surnameEditor.setText("")
        edit.binding.emailEditor.setText("")
        app.tapView(base, R.id.toolbar_right)
        app.waitFor("the names required") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { "first and last name are required" in app.shownTexts(app.dialog()) } == true }
        app.clickText(app.dialog(), "OK")

        edit.binding.surnameEditor.setText("Maya")
        edit.binding.emailEditor.setText("Lane")
        edit.binding.phoneEditor.setText("Sister of the bride")
        app.tapView(base, R.id.toolbar_right)
        app.waitFor("Maya stored with her new photo") {
            app.backend.storedEvent(101).getAsJsonArray("keyppl")[0].asJsonObject.getAsJsonArray("people")[0].asJsonObject
                .let { p -> listOf("name_first", "name_last", "rel", "desc").map { p.get(it).asString } == listOf("Maya", "Lane", "Sister of the bride", "Ada's sister.") && p.get("url").asString.startsWith("https://www.filestackapi.com/files/") }
        }
    }

    /** The host adds a story to the stories section (/admin/add_story). */
    @Test
    fun hostAddsAStory() {
        addStory()
        app.waitFor("the story stored") {
            app.backend.storedEvent(101).getAsJsonArray("stories").map { it.asJsonObject.get("title").asString } == listOf("How we met", "The proposal", "The wedding day")
        }
    }

    /** The first story of a section that has none yet: once it is stored the editor closes. */
    @Test
    fun hostAddsTheFirstStory() {
        app.backend.changeForTest(101) { it.add("stories", com.google.gson.JsonArray()) }
        val base = addStory()
        app.shownFragment(base, com.garroro.android.ui.fragment.editor.section.StoriesSettingsFragment::class.java)
        assertEquals(1, app.backend.storedEvent(101).getAsJsonArray("stories").size())
    }

    private fun addStory(): android.app.Activity {
        val (base, _) = openSectionSettings("Our Story", com.garroro.android.ui.fragment.editor.section.StoriesSettingsFragment::class.java)
        app.tapView(base, R.id.stories_add)
        val story = app.shownFragment(base, EditStoryFragment::class.java)
        story.binding.titleEditor.setText("The wedding day")
        story.binding.bodyEditor.setText("June, in the garden.")
        app.tapView(base, R.id.toolbar_right)
        return base
    }

    /** The schedule lists the sub-events; the host renames the brunch in its editor (/admin/modify_subevent). */
    @Test
    fun hostRenamesASubEvent() {
        val (base, edit) = openBrunch()
        edit.binding.locationEditor.setText("Sunday brunch")
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("the name stored") { app.backend.storedEvent(101).getAsJsonArray("subevents").any { it.asJsonObject.get("name").asString == "Sunday brunch" } }
    }

    /** The schedule's settings show the section's title; the host renames it (/admin/modify_section). */
    @Test
    fun hostRenamesTheSchedule() {
        val (base, schedule) = openSectionSettings("Schedule", com.garroro.android.ui.fragment.dashboard.SubEventsFragment::class.java)
        val title = app.find(schedule.view!!) { it is com.garroro.android.ui.widget.Editor } as com.garroro.android.ui.widget.Editor
        app.waitFor("the section's title") { title.text == "Schedule" }
        title.setText("Programme")
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("the section renamed") { storedSection("EVENTS").first == "Programme" }
    }

    /** A schedule save the backend refuses (another host has just removed the brunch) shows the error and gives the screen back. */
    @Test
    fun aRefusedScheduleSaveGivesTheScreenBack() {
        val (base, _) = openSectionSettings("Schedule", com.garroro.android.ui.fragment.dashboard.SubEventsFragment::class.java)
        app.backend.changeForTest(101) { e -> e.getAsJsonArray("subevents").let { it.remove(it.indexOfFirst { se -> se.asJsonObject.get("name").asString == "Brunch" }) } }
        app.tapView(base, R.id.toolbar_right)
        app.waitFor("the error") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf("Network error, please try again"), app.shownTexts(app.dialog()).filter { it.startsWith("Network") })
        assertEquals(android.view.View.GONE, (base as com.garroro.android.ui.base.BaseActivity).binding.headerView.visibility)
    }

    /** The schedule's add control opens the editor for a new sub-event; the host names it (/admin/modify_subevent). */
    @Test
    fun hostAddsASubEvent() {
        val (base, _) = openSectionSettings("Schedule", com.garroro.android.ui.fragment.dashboard.SubEventsFragment::class.java)
        app.tapView(base, R.id.sub_events_add)
        val edit = app.shownFragment(base, EditSubEventFragment::class.java)
        edit.binding.locationEditor.setText("After party")
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("the sub-event stored") { app.backend.storedEvent(101).getAsJsonArray("subevents").any { it.asJsonObject.get("name").asString == "After party" } }
    }

    /** The brunch's guests screen lists the guests not yet invited; the host invites Bea (/admin/modify_guestlist_guest). */
    @Test
    fun hostInvitesAGuestToTheBrunch() {
        val base = openBrunch().first
        app.tapView(base, R.id.guests_count_title)
        val guests = app.shownFragment(base, SettingsSubEventGuestsFragment::class.java)
        app.waitFor("the brunch's guests not invited") { guests.binding.header.text == "Brunch" && "Bea Lane" in app.shownTexts(guests.binding.recentList) }
        app.clickText(guests.binding.recentList, "Bea Lane")
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("Bea invited to the brunch") { app.backend.storedEvent(101).getAsJsonArray("guests").map { it.asJsonObject }.first { it.get("guest_id").asInt == 501 }.get("se_access")?.asJsonArray?.map { it.asInt }?.contains(2003) == true }
    }

    /** The brunch's RSVP questions take a new question of a type from /admin/get_widget_types (/admin/add_widget). */
    @Test
    fun hostAddsAnRsvpQuestion() {
        val base = openBrunch().first
        app.tapView(base, R.id.rsvp_widgets_add)
        app.shownFragment(base, EditSubEventRSVPFragments::class.java)
        app.tapView(base, R.id.widget_add)
        app.waitFor("the RSVP question types") { "Question" in app.shownTexts(app.dialog()) }
        app.clickText(app.dialog(), "Question")
        app.clickText(app.dialog(), "OK")
        val question = app.shownFragment(base, EditRSVPFragment::class.java)
        question.binding.title.setText("Any allergies?")
        question.binding.text.setText("Tell the kitchen.")
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("the question stored") {
            app.backend.storedEvent(101).getAsJsonArray("subevents").map { it.asJsonObject }.first { it.get("name").asString == "Brunch" }
                .getAsJsonArray("widgets_rsvp")?.map { w -> listOf("title", "title2").map { w.asJsonObject.get(it)?.asString } } == listOf(listOf("Any allergies?", "Tell the kitchen."))
        }
        // Back on the brunch's questions, the list shows it as reloaded.
        val questions = app.shownFragment(base, EditSubEventRSVPFragments::class.java)
        app.waitFor("the question listed") { "Any allergies?" in app.shownTexts(questions.binding.list) }
    }

    /** The travel settings list their widget and add a text widget of a type from /admin/get_widget_types (/admin/add_widget). */
    @Test
    fun hostAddsATravelWidget() {
        val (base, travel) = openSectionSettings("Travel", com.garroro.android.ui.fragment.editor.section.TravelSettingsFragment::class.java)
        app.waitFor("the stored widget listed") { "Take the coast line to Springfield." in app.shownTexts(travel.binding.recyclerView) }
        app.tap(travel.binding.textSecond)
        app.waitFor("the travel widget types") { "Text" in app.shownTexts(app.dialog()) }
        app.clickText(app.dialog(), "Text")
        app.clickText(app.dialog(), "OK")
        val widget = app.shownFragment(base, EditWidgetFragment::class.java)
        widget.binding.title.setText("By car")
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("the widget stored") { app.backend.storedEvent(101).getAsJsonObject("travel").getAsJsonArray("items").map { it.asJsonObject.get("title").asString } == listOf("By train", "By car") }
    }

    /** The gallery's settings control opens its settings; the host stops guests' uploads (/event/modify guest_upload). */
    @Test
    fun hostStopsGuestUploads() {
        val base = app.openEventAsHost()
        app.openMenuRow(base, "GALLERY")
        // The side menu's editing switch shows the sections' settings controls.
        val menu = (base as com.garroro.android.ui.base.BaseActivity).binding
        menu.menuButton.performClick()
        app.waitFor("the side menu to open") { menu.recyclerList.top == 0 }
        (menu.recyclerList as androidx.recyclerview.widget.RecyclerView).run { scrollToPosition(adapter!!.itemCount - 1) }
        app.settle()
        app.find(menu.recyclerList) { it.id == R.id.editor_mode }!!.performClick()
        base.onBackPressed()
        app.waitForMenuClosed(base)
        app.tap(app.shownFragment(base, com.garroro.android.ui.fragment.sections.GalleryFragment::class.java).binding.backButton)
        val settings = app.shownFragment(base, com.garroro.android.ui.fragment.editor.section.GallerySettingsFragment::class.java)
        app.waitFor("guest uploads shown on") { settings.binding.uploadsSwitch.isChecked }
        app.tap(settings.binding.uploadsSwitch)
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("the uploads stopped") { app.backend.storedEvent(101).get("guest_upload").asInt == 0 }
    }

    /** The host renames the guest book and hides it, confirming the warning (/admin/modify_section). */
    @Test
    fun hostRenamesAndHidesTheGuestBook() {
        val (base, settings) = openSectionSettings("Guest Book", com.garroro.android.ui.fragment.editor.section.GuestBookSettingsFragment::class.java)
        app.waitFor("the section's title") { settings.binding.editor.text == "Guest Book" }
        settings.binding.editor.setText("Wishes")
        app.tap(settings.binding.switchButton)
        app.clickText(app.dialog(), "SAVE")
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("the section stored") { storedSection("GUESTBOOK") == ("Wishes" to 0) }
    }

    /** The toasts settings show the section as stored; the host renames it and hides it (/admin/modify_section). */
    @Test
    fun hostRenamesAndHidesTheToasts() {
        val (base, settings) = openSectionSettings("Toasts", com.garroro.android.ui.fragment.editor.section.ToastsSettingsFragment::class.java)
        app.waitFor("the section's title") { settings.binding.editor.text == "Toasts" && settings.binding.switchButton.isChecked }
        settings.binding.editor.setText("Cheers")
        app.tap(settings.binding.switchButton)
        app.tapView(base, R.id.toolbar_right)

        app.waitFor("the section stored") { storedSection("TOASTS") == ("Cheers" to 0) }
    }

    /** The host removes a guest's toast from the toasts section (/toasts/del, any toast for an admin). */
    @Test
    fun hostRemovesAGuestsToast() {
        val base = app.openEventAsHost()
        app.openMenuRow(base, "TOASTS")
        app.waitForText(base, "To Ada and Sam, may every day be a garden party.")
        app.clickText(app.shownView(base, R.id.toasts_list)!!, "To Ada and Sam, may every day be a garden party.")
        val page = app.shownFragment(base, com.garroro.android.ui.fragment.sections.ToastFragment::class.java).view!!
        app.waitFor(base, "the toast's page in place") { android.graphics.Rect().let { page.getGlobalVisibleRect(it) && it.width() == page.width } }
        app.clickText(page, "Delete")
        app.clickText(app.dialog(), "Yes")
        app.waitFor(base, "the toast removed by /toasts/del") { app.backend.postedForTest(101, "toasts").isEmpty() }
    }

    /** Event 101's section of [type] as the backend stored it: its title, and 1 when it is shown (enabled). */
    private fun storedSection(type: String) = app.backend.storedEvent(101).getAsJsonArray("sections").map { it.asJsonObject }
        .first { it.get("type").asString == type }.let { it.get("title").asString to it.get("enabled").asInt }

    /** The brunch's editor, opened from the sections' Schedule. */
    private fun openBrunch(): Pair<android.app.Activity, EditSubEventFragment> {
        val (base, _) = openSectionSettings("Schedule", com.garroro.android.ui.fragment.dashboard.SubEventsFragment::class.java)
        app.tap(app.listRow(base, R.id.sub_event_list, "Brunch").findViewById<android.view.View>(R.id.edit)!!)
        val edit = app.shownFragment(base, EditSubEventFragment::class.java)
        app.waitFor("the brunch shown") { edit.binding.locationEditor.text == "Brunch" }
        return base to edit
    }

    /** The settings of the section listed as [row], opened with its edit button on the dashboard's Sections screen. */
    private fun <T : androidx.fragment.app.Fragment> openSectionSettings(row: String, type: Class<T>): Pair<android.app.Activity, T> {
        val base = app.openDashboardCell("Sections")
        app.tap(app.listRow(base, R.id.sections_list, row).findViewById<android.view.View>(R.id.edit)!!)
        return base to app.shownFragment(base, type)
    }
}
