/*
 * Implements the app's Room database: it hands out one lazily built DAO per interface, builds the
 * SQLite open helper, registers every table with the invalidation tracker, and can empty all
 * tables at once. When a connection is first requested, RoomOpenHelper drives the anonymous
 * delegate. A new file goes through createAllTables and onCreate, an older one through
 * onPreMigrate, the migrations and onPostMigrate, and onValidateSchema compares the file's tables
 * with the expected layout; onOpen runs last. The 43 table names appear in the CREATE, DROP,
 * validation, tracker and DELETE lists, and those lists must be kept in step.
 */
package com.garroro.datalayer.db

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.garroro.datalayer.db.dao.AccountsDao
import com.garroro.datalayer.db.dao.BroadcastDao_Impl
import com.garroro.datalayer.db.dao.BroadcastsDao
import com.garroro.datalayer.db.dao.ClearTableDao
import com.garroro.datalayer.db.dao.CoAdminDaoImpl
import com.garroro.datalayer.db.dao.CoAdminsDao
import com.garroro.datalayer.db.dao.CountriesDao
import com.garroro.datalayer.db.dao.CountryDao
import com.garroro.datalayer.db.dao.CoverDao
import com.garroro.datalayer.db.dao.CoverDaoImpl
import com.garroro.datalayer.db.dao.CurrentThemeDao2
import com.garroro.datalayer.db.dao.CurrentThemeDao
import com.garroro.datalayer.db.dao.EmailTemplateDaoImpl
import com.garroro.datalayer.db.dao.EmailTemplatesDao
import com.garroro.datalayer.db.dao.EventTypesDao
import com.garroro.datalayer.db.dao.EventTypesDaoImpl
import com.garroro.datalayer.db.dao.EventsDao
import com.garroro.datalayer.db.dao.FavoritesDao
import com.garroro.datalayer.db.dao.GalleryDao
import com.garroro.datalayer.db.dao.GalleryItemDaoImpl
import com.garroro.datalayer.db.dao.GuestBookDao_Impl
import com.garroro.datalayer.db.dao.GuestBooksDao
import com.garroro.datalayer.db.dao.GuestDao
import com.garroro.datalayer.db.dao.GuestsDao
import com.garroro.datalayer.db.dao.InvitesDao
import com.garroro.datalayer.db.dao.InvitationDao
import com.garroro.datalayer.db.dao.InvitesDaoImpl
import com.garroro.datalayer.db.dao.KeyDaoImpl
import com.garroro.datalayer.db.dao.KeyPeopleDao
import com.garroro.datalayer.db.dao.MainEventDao
import com.garroro.datalayer.db.dao.NotificationDaoImpl
import com.garroro.datalayer.db.dao.NotificationsDao
import com.garroro.datalayer.db.dao.RegistryDao
import com.garroro.datalayer.db.dao.SectionsDao
import com.garroro.datalayer.db.dao.SectionsDaoImpl
import com.garroro.datalayer.db.dao.StateDaoImpl
import com.garroro.datalayer.db.dao.StatesDao
import com.garroro.datalayer.db.dao.StoriesDao
import com.garroro.datalayer.db.dao.StoryDaoImpl
import com.garroro.datalayer.db.dao.SubEventsDao
import com.garroro.datalayer.db.dao.SubEventsDaoImpl
import com.garroro.datalayer.db.dao.ThemeDaoImpl
import com.garroro.datalayer.db.dao.ThemesDao
import com.garroro.datalayer.db.dao.ToastDao_Impl
import com.garroro.datalayer.db.dao.ToastsDao
import com.garroro.datalayer.db.dao.TravelDao
import com.garroro.datalayer.db.dao.TravelDaoImpl
import com.garroro.datalayer.db.dao.UserDaoHolder
import com.garroro.datalayer.db.dao.UsersDao
import com.garroro.datalayer.db.dao.WidgetTypesDao
import com.garroro.datalayer.db.dao.WidgetTypesDaoImpl
import com.garroro.datalayer.db.dao.WidgetsDaoImpl
import java.util.Arrays
import java.util.Collections

/**
 * Each DAO getter returns a field that is filled on first use, and that DAO is bound to this
 * database instance. Apart from the getters, the class overrides the hooks that RoomDatabase calls
 * while it initialises: createOpenHelper, createInvalidationTracker, the auto-migration and
 * type-converter queries, and clearAllTables. The DAOs keep no connection of their own. They
 * receive this object, so every query they run goes through the helper and tracker built here.
 */
class AppyDatabase_Impl : AppyDatabase() {
    /**
     * Built on the first favoritesDao() call and reused after that. Kotlin's default lazy is
     * synchronized, so two threads making the first call together still get one shared instance.
     * The implementation is given this database, which is how its queries reach the connection
     * opened by createOpenHelper.
     */
    private val _favoritesDao: FavoritesDao by lazy {
        InvitationDao(this)
    }

    /**
     * The field is typed by the interface, so registryDao() and the type-converter map key on
     * RegistryDao. Only the lazy block names the implementation class, and changing that class
     * does not touch any caller.
     */
    private val _registryDao: RegistryDao by lazy {
        WidgetsDaoImpl(this)
    }

    private val _sectionsDao: SectionsDao by lazy {
        SectionsDaoImpl(this)
    }

    private val _travelDao: TravelDao by lazy {
        TravelDaoImpl(this)
    }

    private val _subEventsDao: SubEventsDao by lazy {
        SubEventsDaoImpl(this)
    }

    private val _themesDao: ThemesDao by lazy {
        ThemeDaoImpl(this)
    }

    private val _guestsDao: GuestsDao by lazy {
        GuestDao(this)
    }

    /**
     * The same once-only synchronized creation applies here. Callers that keep the returned
     * UsersDao and callers that call usersDao() again each time see the same object for the life
     * of this database instance.
     */
    private val _usersDao: UsersDao by lazy {
        UserDaoHolder(this)
    }

    private val _notificationsDao: NotificationsDao by lazy {
        NotificationDaoImpl(this)
    }

    private val _invitesDao: InvitesDao by lazy {
        InvitesDaoImpl(this)
    }

    private val _eventTypesDao: EventTypesDao by lazy {
        EventTypesDaoImpl(this)
    }

    private val _broadcastsDao: BroadcastsDao by lazy {
        BroadcastDao_Impl(this)
    }

    private val _storiesDao: StoriesDao by lazy {
        StoryDaoImpl(this)
    }

    private val _countriesDao: CountriesDao by lazy {
        CountryDao(this)
    }

    private val _statesDao: StatesDao by lazy {
        StateDaoImpl(this)
    }

    private val _widgetTypesDao: WidgetTypesDao by lazy {
        WidgetTypesDaoImpl(this)
    }

    /**
     * Backed by MainEventDao but exposed as EventsDao. It is created only on the first call to
     * eventsDao().
     */
    private val _eventsDao: EventsDao by lazy {
        MainEventDao(this)
    }

    /**
     * The interface type CurrentThemeDao2 is used in three places: this field, currentThemeDao()'s
     * return type and the key in getRequiredTypeConverters. A rename has to update all three
     * together.
     */
    private val _currentThemeDao: CurrentThemeDao2 by lazy {
        CurrentThemeDao(this)
    }

    private val _keyPeopleDao: KeyPeopleDao by lazy {
        KeyDaoImpl(this)
    }

    private val _toastsDao: ToastsDao by lazy {
        ToastDao_Impl(this)
    }

    private val _guestBooksDao: GuestBooksDao by lazy {
        GuestBookDao_Impl(this)
    }

    private val _galleryDao: GalleryDao by lazy {
        GalleryItemDaoImpl(this)
    }

    private val _emailTemplatesDao: EmailTemplatesDao by lazy {
        EmailTemplateDaoImpl(this)
    }

    private val _coverDao: CoverDao by lazy {
        CoverDaoImpl(this)
    }

    /**
     * Like every other DAO field, this one holds no connection of its own. It does nothing until
     * accountsDao() is first called, and from then on it shares the database opened through this
     * class.
     */
    private val _accountsDao: AccountsDao by lazy {
        ClearTableDao(this)
    }

    private val _coAdminsDao: CoAdminsDao by lazy {
        CoAdminDaoImpl(this)
    }

    /**
     * Each getter only reads its lazy field. The first call pays for building the DAO and later
     * calls return the cached object, so callers may call the getters repeatedly instead of
     * holding on to the result.
     */
    override fun galleryDao(): GalleryDao = _galleryDao

    override fun guestBooksDao(): GuestBooksDao = _guestBooksDao

    override fun guestsDao(): GuestsDao = _guestsDao

    override fun favoritesDao(): FavoritesDao = _favoritesDao

    override fun invitesDao(): InvitesDao = _invitesDao

    override fun keyPeopleDao(): KeyPeopleDao = _keyPeopleDao

    override fun notificationsDao(): NotificationsDao = _notificationsDao

    override fun registryDao(): RegistryDao = _registryDao

    override fun sectionsDao(): SectionsDao = _sectionsDao

    override fun statesDao(): StatesDao = _statesDao

    override fun storiesDao(): StoriesDao = _storiesDao

    override fun subEventsDao(): SubEventsDao = _subEventsDao

    override fun themesDao(): ThemesDao = _themesDao

    override fun toastsDao(): ToastsDao = _toastsDao

    override fun travelDao(): TravelDao = _travelDao

    override fun usersDao(): UsersDao = _usersDao

    override fun widgetTypesDao(): WidgetTypesDao = _widgetTypesDao

    override fun accountsDao(): AccountsDao = _accountsDao

    override fun broadcastsDao(): BroadcastsDao = _broadcastsDao

    override fun coAdminsDao(): CoAdminsDao = _coAdminsDao

    override fun countriesDao(): CountriesDao = _countriesDao

    override fun coverDao(): CoverDao = _coverDao

    override fun currentThemeDao(): CurrentThemeDao2 = _currentThemeDao

    override fun emailTemplatesDao(): EmailTemplatesDao = _emailTemplatesDao

    override fun eventTypesDao(): EventTypesDao = _eventTypesDao

    override fun eventsDao(): EventsDao = _eventsDao

    /**
     * RoomDatabase calls this during initialisation with the builder's configuration. The helper
     * it returns is the single way connections to the file are obtained. The callback below runs
     * only when a readable or writable database is first requested from that helper, not when the
     * helper is built.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper wraps the delegate and compares the version stored in the file with the
        // delegate's 64 to decide whether to create, migrate or just open. It also compares the
        // room_master_table hash with the first hash string passed after the delegate. A mismatch
        // there stops an existing file from opening.
        val _openCallback: SupportSQLiteOpenHelper.Callback =
            RoomOpenHelper(config, object : RoomOpenHelper.Delegate(64) {
            // Runs when the file holds no tables yet. Every statement uses IF NOT EXISTS, so a
            // table that is already present is left as it is and does not raise an error. A column
            // added to a CREATE statement must also be added, with the same type, nullability and
            // key position, to the matching block in onValidateSchema. Otherwise validation
            // reports that table as mismatched.
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                // wedding_id is a plain INTEGER primary key without AUTOINCREMENT, so rows keep
                // the id the caller supplies. admin_id is the only nullable column, which matches
                // its false notNull flag in the validation entry.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Invitations` (`wedding_id` INTEGER NOT NULL, `image_url` TEXT NOT NULL, `wedding_code` TEXT NOT NULL, `sign_in_email` TEXT NOT NULL, `start_date` INTEGER NOT NULL, `wedding_color` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `auth_v` TEXT NOT NULL, `uid` TEXT NOT NULL, `is_admin` INTEGER NOT NULL, `wedding_name` TEXT NOT NULL, `admin_id` INTEGER, `last_login` INTEGER NOT NULL, PRIMARY KEY(`wedding_id`))")
                // section_id is the key. Apart from it, only type, enabled, weight and allowed are
                // required; title, media fields, size and text may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Sections` (`section_id` INTEGER NOT NULL, `title` TEXT, `type` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `url` TEXT, `url_t` TEXT, `width` INTEGER, `height` INTEGER, `text` TEXT, `allowed` INTEGER NOT NULL, PRIMARY KEY(`section_id`))")
                // widget_id is the parent key that WidgetsGalleryItems points at. parent_id and
                // event_id are nullable integers with no foreign key, so the database does not
                // check that they refer to existing rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Widgets` (`widget_id` INTEGER NOT NULL, `section` TEXT NOT NULL, `type` TEXT NOT NULL, `tid` INTEGER NOT NULL, `fa_icon` TEXT, `icon_caption` TEXT, `title` TEXT, `listed_as` TEXT, `link_default` TEXT, `link_instance` TEXT, `title2` TEXT, `text` TEXT, `link` TEXT, `link_name` TEXT, `url` TEXT, `notes` TEXT, `rgb` TEXT, `w` INTEGER NOT NULL, `parent_id` INTEGER, `event_id` INTEGER, PRIMARY KEY(`widget_id`))")
                // SQLite assigns widget_item_id on insert, and AUTOINCREMENT keeps it from reusing
                // the id of a deleted row. Deleting a Widgets row deletes its gallery rows through
                // ON DELETE CASCADE, but only on connections where foreign keys are enabled, which
                // onOpen arranges.
                db.execSQL("CREATE TABLE IF NOT EXISTS `WidgetsGalleryItems` (`widget_item_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `url_t` TEXT, `width` INTEGER, `height` INTEGER, `media_id` INTEGER, `widget_id` INTEGER NOT NULL, FOREIGN KEY(`widget_id`) REFERENCES `Widgets`(`widget_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // ts_start and ts_end are nullable integers, while rsvp_by_ts is nullable TEXT.
                // The three timestamps therefore need different reading code. tz is required even
                // when both start and end are null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sub_events` (`id` INTEGER NOT NULL, `is_main` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `venue` TEXT, `url` TEXT, `is_public` INTEGER NOT NULL, `is_rsvp` INTEGER NOT NULL, `rsvp_by_ts` TEXT, `is_rsvp_adults_only` INTEGER NOT NULL, `tz` TEXT NOT NULL, `ts_start` INTEGER, `ts_end` INTEGER, `line1` TEXT, `line2` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `country` TEXT, `country_short` TEXT, `phone` TEXT, `host` TEXT, PRIMARY KEY(`id`))")
                // The key is the pair (rsvp_widget_id, guest_id), so one widget id is stored once
                // per guest. For example, widget 5 for guests 10 and 11 is two rows. The flag and
                // choice tables reference this pair.
                db.execSQL("CREATE TABLE IF NOT EXISTS `rsvp_widgets` (`rsvp_widget_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `type_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `title2` TEXT, `text` TEXT, `enabled` INTEGER NOT NULL, `position` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `guest_id` INTEGER NOT NULL, PRIMARY KEY(`rsvp_widget_id`, `guest_id`))")
                // Each flag points at a (widget_id, guest_id) pair in rsvp_widgets. SQLite accepts
                // this because that pair is the parent's primary key. Deleting the parent row
                // removes its flags, and flag ids are assigned by AUTOINCREMENT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `rsvp_widget_flags` (`rsvp_widget_flag_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `widget_id` INTEGER NOT NULL, `guest_id` INTEGER NOT NULL, FOREIGN KEY(`widget_id`, `guest_id`) REFERENCES `rsvp_widgets`(`rsvp_widget_id`, `guest_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // The choice key is (rsvp_widget_choice_id, guest_id), which mirrors the parent's
                // per-guest keying. The foreign key cascades exactly as it does for the flags.
                // tally and chosen may be null, so readers must handle missing counts and
                // selections.
                db.execSQL("CREATE TABLE IF NOT EXISTS `rsvp_widget_choices` (`rsvp_widget_choice_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `position` INTEGER NOT NULL, `widget_id` INTEGER NOT NULL, `tally` INTEGER, `chosen` INTEGER, `guest_id` INTEGER NOT NULL, PRIMARY KEY(`rsvp_widget_choice_id`, `guest_id`), FOREIGN KEY(`widget_id`, `guest_id`) REFERENCES `rsvp_widgets`(`rsvp_widget_id`, `guest_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Every column is NOT NULL, so an insert must provide name, text, property, url
                // and position for each designer.
                db.execSQL("CREATE TABLE IF NOT EXISTS `designers` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `text` TEXT NOT NULL, `property` TEXT NOT NULL, `url` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // parent_id and theme_id are nullable integers with no foreign key, so a group
                // with no parent or no theme is stored with nulls and nothing checks the ids.
                db.execSQL("CREATE TABLE IF NOT EXISTS `theme_style_groups` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `parent_id` INTEGER, `tags` TEXT NOT NULL, `theme_id` INTEGER, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // id is assigned by AUTOINCREMENT, and only package_name and type are required.
                // This table's column is named kerling, while current_fonts uses kerning, so
                // queries must use the spelling of the table they read.
                db.execSQL("CREATE TABLE IF NOT EXISTS `theme_font_packages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `type` TEXT NOT NULL, `font` TEXT, `size` INTEGER, `leading` INTEGER, `capitalize` INTEGER, `kerling` INTEGER, `color` TEXT, `lowercase` INTEGER)")
                // Colours here are stored as TEXT, and color_5_shapes and color_text_body may be
                // null. current_themes stores the same colour names as non-null INTEGER, so
                // copying a theme into it needs a conversion and a value for each null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`id` INTEGER NOT NULL, `parent_id` INTEGER, `name` TEXT NOT NULL, `swatch` TEXT NOT NULL, `designer_id` INTEGER NOT NULL, `app_image` TEXT NOT NULL, `web_multi_image` TEXT NOT NULL, `web_single_image` TEXT NOT NULL, `background_image` TEXT NOT NULL, `app_layout` INTEGER NOT NULL, `font_package` TEXT NOT NULL, `app_date_show` INTEGER NOT NULL, `app_date_shape` TEXT NOT NULL, `color_1_exact` TEXT NOT NULL, `color_2_dark` TEXT NOT NULL, `color_3_light` TEXT NOT NULL, `color_4_accent` TEXT NOT NULL, `color_5_shapes` TEXT, `color_app_nav` TEXT NOT NULL, `color_app_text_title` TEXT NOT NULL, `color_band` TEXT NOT NULL, `color_interior` TEXT NOT NULL, `color_overlay` TEXT NOT NULL, `color_text_body` TEXT, `color_text_on_band` TEXT NOT NULL, `popularity` INTEGER NOT NULL, `main_event_type` INTEGER, `position` INTEGER NOT NULL, `style_group_only` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // This link table uses an AUTOINCREMENT surrogate key and has no unique constraint
                // on (theme_id, type_id). Inserting the same pair twice leaves two rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `themes_types` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme_id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL)")
                // Same shape as themes_types. Duplicate (theme_id, group_id) pairs are possible
                // because only the surrogate id is unique.
                db.execSQL("CREATE TABLE IF NOT EXISTS `themes_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `theme_id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL)")
                // The only column is the primary key, so a theme is either a favourite or not.
                // Inserting an id that already exists hits the key, and the DAO's conflict
                // strategy decides the result.
                db.execSQL("CREATE TABLE IF NOT EXISTS `themes_favourites` (`theme_id` INTEGER NOT NULL, PRIMARY KEY(`theme_id`))")
                // Required: id, plus_one, flags, is_child, group_id and position. Names, contact,
                // address and RSVP fields, and is_group, may all be null. group_id has no foreign
                // key to guest_groups.
                db.execSQL("CREATE TABLE IF NOT EXISTS `guests` (`id` INTEGER NOT NULL, `user_id` INTEGER, `first_name` TEXT, `last_name` TEXT, `email` TEXT, `phone` TEXT, `plus_one` INTEGER NOT NULL, `flags` TEXT NOT NULL, `is_child` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `tags` TEXT, `url` TEXT, `line1` TEXT, `line2` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `country` TEXT, `address_phone` TEXT, `attend` TEXT, `rsvp_ts` INTEGER, `login` TEXT, `login_details` TEXT, `is_group` INTEGER, PRIMARY KEY(`id`))")
                // Surrogate AUTOINCREMENT id with no uniqueness on (guest_id, sub_event_id). The
                // same guest can therefore have several access rows for one sub-event unless
                // callers prevent it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `guest_access` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guest_id` INTEGER NOT NULL, `sub_event_id` INTEGER NOT NULL, `attend` TEXT, `rsvp_ts` INTEGER, `guest_fn` TEXT, `guest_ln` TEXT, `group_id` INTEGER NOT NULL)")
                // id is the key. name may be null and plus_ones is required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `guest_groups` (`id` INTEGER NOT NULL, `name` TEXT, `plus_ones` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Every column except lang and timezone is NOT NULL, so each user insert must
                // supply all the notification flags, the timestamps and admin_type.
                db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `role_id` INTEGER NOT NULL, `lang` TEXT, `timezone` TEXT, `account_status` TEXT NOT NULL, `membership` TEXT NOT NULL, `permissions` TEXT NOT NULL, `notify_enabled` INTEGER NOT NULL, `notify_deliver` TEXT NOT NULL, `notify_email_assistant` INTEGER NOT NULL, `notify_email_digest` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `m_time` INTEGER NOT NULL, `last_login` INTEGER NOT NULL, `admin_type` TEXT NOT NULL, `current_admin` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Only sub_event_id may be null. A notification with no sub-event is still valid,
                // but its guest and name fields are required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `sub_event_id` INTEGER, `viewed` INTEGER NOT NULL, `action_type` TEXT NOT NULL, `action_data` TEXT NOT NULL, `action_reason` TEXT NOT NULL, `guest_id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `c_time` INTEGER NOT NULL, `m_time` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // date is required TEXT. views, create_time and modify_time are required integers,
                // so an invite cannot be stored without its counters.
                db.execSQL("CREATE TABLE IF NOT EXISTS `invites` (`id` INTEGER NOT NULL, `hash_id` TEXT NOT NULL, `title` TEXT NOT NULL, `host` TEXT, `date` TEXT NOT NULL, `text` TEXT, `video` TEXT, `is_show_footer` INTEGER NOT NULL, `is_show_rsvp` INTEGER NOT NULL, `url` TEXT, `views` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // All six columns are NOT NULL, which includes url.
                db.execSQL("CREATE TABLE IF NOT EXISTS `event_types` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sub_event_name` TEXT NOT NULL, `type` TEXT NOT NULL, `position` INTEGER NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // A link table between sub-events and groups with an AUTOINCREMENT id and no
                // unique pair constraint.
                db.execSQL("CREATE TABLE IF NOT EXISTS `group_access` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sub_event_id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL)")
                // All three columns together form the primary key, so a row is distinct only in
                // its full combination. For example, ("rsvp", "Yes", 3) and ("rsvp", "Yes", 4) are
                // two rows, and the same counter value cannot be stored twice for one filter and
                // title.
                db.execSQL("CREATE TABLE IF NOT EXISTS `guest_filters` (`filter` TEXT NOT NULL, `title` TEXT NOT NULL, `num` INTEGER NOT NULL, PRIMARY KEY(`filter`, `title`, `num`))")
                // section may be null. body and create_time are required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `broadcasts` (`id` INTEGER NOT NULL, `body` TEXT NOT NULL, `section` TEXT, `create_time` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // event_id and position are required. The content fields title, text, url and
                // thumbnail may all be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `title` TEXT, `text` TEXT, `url` TEXT, `thumbnail` TEXT, PRIMARY KEY(`id`))")
                // The key is the TEXT short_name, so lookups and replacements use that string
                // rather than a numeric id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`short_name` TEXT NOT NULL, `long_name` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`short_name`))")
                // Same shape as countries, with its own TEXT key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `states` (`short_name` TEXT NOT NULL, `long_name` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`short_name`))")
                // desc is an SQL keyword, so it works as a column name only because of the
                // backticks. Any hand-written query against it must quote it the same way. The
                // column confugurable is used under exactly that name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `widget_types` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT, `desc` TEXT, `instructions` TEXT, `type` TEXT NOT NULL, `location` TEXT NOT NULL, `fa_icon` TEXT, `confugurable` INTEGER NOT NULL, `link` TEXT, `link_name` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The table has 35 columns, which matches the HashMap capacity in the validation
                // block. The nullable fields are the dates, timezone, welcome, font_id,
                // font_package, custom_domain, url, countdown_id, membership and status.
                db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER NOT NULL, `is_current` INTEGER NOT NULL, `account_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `date_start` TEXT, `date_end` TEXT, `hash` TEXT NOT NULL, `timezone` TEXT, `layout` TEXT NOT NULL, `slug` TEXT NOT NULL, `welcome` TEXT, `theme_id` INTEGER NOT NULL, `is_legacy` INTEGER NOT NULL, `is_public` INTEGER NOT NULL, `is_verify_guest` INTEGER NOT NULL, `is_searchable` INTEGER NOT NULL, `is_indexable` INTEGER NOT NULL, `is_guestlist_match` INTEGER NOT NULL, `is_rsvp_no_email` INTEGER NOT NULL, `font_id` INTEGER, `font_package` TEXT, `guest_upload` INTEGER NOT NULL, `email_name` TEXT NOT NULL, `seo_name` TEXT NOT NULL, `owner_uid` INTEGER NOT NULL, `custom_domain` TEXT, `default_plus_one` INTEGER NOT NULL, `is_demo` INTEGER NOT NULL, `url` TEXT, `countdown_id` INTEGER, `is_show_wizard` INTEGER NOT NULL, `membership` TEXT, `status` TEXT, PRIMARY KEY(`id`))")
                // Every colour column is a NOT NULL INTEGER, while the background image columns
                // bg_* may be null. private is stored as a required integer.
                db.execSQL("CREATE TABLE IF NOT EXISTS `current_themes` (`id` INTEGER NOT NULL, `is_current` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `font_package` TEXT NOT NULL, `swatch` INTEGER NOT NULL, `app_layout` INTEGER NOT NULL, `app_clock_hands` TEXT NOT NULL, `app_date_show` INTEGER NOT NULL, `app_date_shape` TEXT NOT NULL, `private` INTEGER NOT NULL, `event_type_id` INTEGER, `color_1_exact` INTEGER NOT NULL, `color_2_dark` INTEGER NOT NULL, `color_3_light` INTEGER NOT NULL, `color_4_accent` INTEGER NOT NULL, `color_5_shapes` INTEGER NOT NULL, `color_app_nav` INTEGER NOT NULL, `color_app_text_title` INTEGER NOT NULL, `color_band` INTEGER NOT NULL, `color_interior` INTEGER NOT NULL, `color_overlay` INTEGER NOT NULL, `color_text_body` INTEGER NOT NULL, `color_text_on_band` INTEGER NOT NULL, `web_multi_image` TEXT NOT NULL, `web_single_image` TEXT NOT NULL, `bg_home_normal` TEXT, `bg_home_wide` TEXT, `bg_home_narrow` TEXT, `bg_app_normal` TEXT, `bg_app_wide` TEXT, `bg_app_narrow` TEXT, `bg_cd_normal` TEXT, `bg_cd_wide` TEXT, `bg_cd_narrow` TEXT, PRIMARY KEY(`id`))")
                // The key (event_id, type) allows one font row per type per event. Writing another
                // row for the same event and type conflicts with the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `current_fonts` (`event_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `font_name` TEXT NOT NULL, `size` INTEGER NOT NULL, `leading` INTEGER, `capitalize` INTEGER, `kerning` INTEGER, `color` INTEGER NOT NULL, `lowercase` INTEGER, PRIMARY KEY(`event_id`, `type`))")
                // group_id and event_id are plain required integers with no foreign key to
                // key_groups or events. desc again needs backticks in queries.
                db.execSQL("CREATE TABLE IF NOT EXISTS `key_people` (`id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `name_first` TEXT, `name_last` TEXT, `title` TEXT, `desc` TEXT, `url` TEXT, `thumbnail` TEXT, PRIMARY KEY(`id`))")
                // title may be null. event_id and position are required and carry no foreign key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `key_groups` (`id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`id`))")
                // guest_id, guest_name and guest_pic may be null, so a toast can be stored without
                // a linked guest. text and time are required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `toasts` (`id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `time` INTEGER NOT NULL, `guest_id` INTEGER, `guest_name` TEXT, `guest_pic` TEXT, PRIMARY KEY(`id`))")
                // Unlike toasts, text may be null here, so an entry can consist only of media in
                // url or thumbnail.
                db.execSQL("CREATE TABLE IF NOT EXISTS `guest_books` (`id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `text` TEXT, `time` INTEGER NOT NULL, `guest_id` INTEGER, `guest_name` TEXT, `guest_pic` TEXT, `url` TEXT, `thumbnail` TEXT, PRIMARY KEY(`id`))")
                // width, height and format are required even though the guest fields are optional,
                // so every item needs its dimensions when inserted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `gallery_items` (`id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `thumbnail` TEXT, `caption` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `format` TEXT NOT NULL, `position` INTEGER NOT NULL, `guest_id` INTEGER, `guest_name` TEXT, `guest_pic` TEXT, PRIMARY KEY(`id`))")
                // All columns are required. modify_time is an integer timestamp.
                db.execSQL("CREATE TABLE IF NOT EXISTS `email_templates` (`id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subject` TEXT NOT NULL, `url` TEXT NOT NULL, `modify_time` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Every column is NOT NULL, including video, color_bg and color_text, so callers
                // must store empty strings rather than nulls.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cover_items` (`id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `title1` TEXT NOT NULL, `title2` TEXT NOT NULL, `text` TEXT NOT NULL, `slider_type` INTEGER NOT NULL, `video` TEXT NOT NULL, `has_date` INTEGER NOT NULL, `has_rsvp` INTEGER NOT NULL, `has_addr` INTEGER NOT NULL, `has_bg` INTEGER NOT NULL, `color_bg` TEXT NOT NULL, `color_text` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // A flat list per event with no foreign key to cover_items. Order comes from
                // position.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cover_media_items` (`id` INTEGER NOT NULL, `event_id` INTEGER NOT NULL, `url` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // authv, uid and email are required. The address and name fields are optional.
                db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` INTEGER NOT NULL, `authv` TEXT NOT NULL, `uid` INTEGER NOT NULL, `email` TEXT NOT NULL, `phone` TEXT, `addr1` TEXT, `addr2` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `country_long` TEXT, `country_short` TEXT, `url` TEXT, `name_first` TEXT, `name_last` TEXT, PRIMARY KEY(`id`))")
                // guest_id and membership are required. url and date may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `events_in_account` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT, `date` TEXT, `is_admin` INTEGER NOT NULL, `guest_id` INTEGER NOT NULL, `membership` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // invite_id is the only nullable column. role is TEXT and role_id is a required
                // integer, and both are kept side by side.
                db.execSQL("CREATE TABLE IF NOT EXISTS `co_admins` (`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `role` TEXT NOT NULL, `status` TEXT NOT NULL, `role_id` INTEGER NOT NULL, `invite_id` INTEGER, PRIMARY KEY(`id`))")
                // room_master_table is created here but is not in the DROP, DELETE or tracker
                // lists. Clearing or rebuilding the entity tables leaves it in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE overwrites row 42 each time, so the table keeps one row. The
                // hash written here is the one later compared with the first hash string passed to
                // RoomOpenHelper.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e396288471b15aa5ffff02d94fd4b58')")
            }

            // Used when RoomOpenHelper rebuilds the file destructively instead of migrating it. It
            // drops all 43 entity tables, and IF EXISTS keeps a table that was never created from
            // failing the drop. Each registered callback is then told through
            // onDestructiveMigration, after the tables are gone.
            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `Invitations`")
                db.execSQL("DROP TABLE IF EXISTS `Sections`")
                db.execSQL("DROP TABLE IF EXISTS `Widgets`")
                db.execSQL("DROP TABLE IF EXISTS `WidgetsGalleryItems`")
                db.execSQL("DROP TABLE IF EXISTS `sub_events`")
                db.execSQL("DROP TABLE IF EXISTS `rsvp_widgets`")
                db.execSQL("DROP TABLE IF EXISTS `rsvp_widget_flags`")
                db.execSQL("DROP TABLE IF EXISTS `rsvp_widget_choices`")
                db.execSQL("DROP TABLE IF EXISTS `designers`")
                db.execSQL("DROP TABLE IF EXISTS `theme_style_groups`")
                db.execSQL("DROP TABLE IF EXISTS `theme_font_packages`")
                db.execSQL("DROP TABLE IF EXISTS `themes`")
                db.execSQL("DROP TABLE IF EXISTS `themes_types`")
                db.execSQL("DROP TABLE IF EXISTS `themes_groups`")
                db.execSQL("DROP TABLE IF EXISTS `themes_favourites`")
                db.execSQL("DROP TABLE IF EXISTS `guests`")
                db.execSQL("DROP TABLE IF EXISTS `guest_access`")
                db.execSQL("DROP TABLE IF EXISTS `guest_groups`")
                db.execSQL("DROP TABLE IF EXISTS `users`")
                db.execSQL("DROP TABLE IF EXISTS `notifications`")
                db.execSQL("DROP TABLE IF EXISTS `invites`")
                db.execSQL("DROP TABLE IF EXISTS `event_types`")
                db.execSQL("DROP TABLE IF EXISTS `group_access`")
                db.execSQL("DROP TABLE IF EXISTS `guest_filters`")
                db.execSQL("DROP TABLE IF EXISTS `broadcasts`")
                db.execSQL("DROP TABLE IF EXISTS `stories`")
                db.execSQL("DROP TABLE IF EXISTS `countries`")
                db.execSQL("DROP TABLE IF EXISTS `states`")
                db.execSQL("DROP TABLE IF EXISTS `widget_types`")
                db.execSQL("DROP TABLE IF EXISTS `events`")
                db.execSQL("DROP TABLE IF EXISTS `current_themes`")
                db.execSQL("DROP TABLE IF EXISTS `current_fonts`")
                db.execSQL("DROP TABLE IF EXISTS `key_people`")
                db.execSQL("DROP TABLE IF EXISTS `key_groups`")
                db.execSQL("DROP TABLE IF EXISTS `toasts`")
                db.execSQL("DROP TABLE IF EXISTS `guest_books`")
                db.execSQL("DROP TABLE IF EXISTS `gallery_items`")
                db.execSQL("DROP TABLE IF EXISTS `email_templates`")
                db.execSQL("DROP TABLE IF EXISTS `cover_items`")
                db.execSQL("DROP TABLE IF EXISTS `cover_media_items`")
                db.execSQL("DROP TABLE IF EXISTS `accounts`")
                db.execSQL("DROP TABLE IF EXISTS `events_in_account`")
                db.execSQL("DROP TABLE IF EXISTS `co_admins`")
                // mCallbacks holds the callbacks given to the builder and is null when there are
                // none, hence the check. The index loop calls them in registration order.
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                  val _size: Int = _callbacks.size
                  for (_i in 0 until _size) {
                    _callbacks[_i].onDestructiveMigration(db)
                  }
                }
            }

            // Runs after createAllTables on a new file, so a callback's onCreate sees every table
            // already present and can seed rows.
            public override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                  val _size: Int = _callbacks.size
                  for (_i in 0 until _size) {
                    _callbacks[_i].onCreate(db)
                  }
                }
            }

            // The order matters. mDatabase is set first so that the tracker and the callbacks can
            // reach the connection. Foreign keys are switched on before any callback writes, and
            // the tracker is initialised before callbacks might register observers.
            public override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                db.execSQL("PRAGMA foreign_keys = ON")
                // Prepares this connection for change tracking of the table names listed in
                // createInvalidationTracker. That is why it needs the connection just stored in
                // mDatabase.
                internalInitInvalidationTracker(db)
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                  val _size: Int = _callbacks.size
                  for (_i in 0 until _size) {
                    _callbacks[_i].onOpen(db)
                  }
                }
            }

            // Nothing extra runs after migrations. Any check of the migrated tables is left to
            // onValidateSchema.
            public override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Removes Room's FTS sync triggers before a migration changes tables, so that they do
            // not fire during the migration. No table here is an FTS table and the shadow-table
            // map is empty, so there are none to remove.
            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // Builds the expected TableInfo for each table in turn and reads the actual one from
            // the file. It returns a failing result at the first table that differs, so later
            // tables are not checked until that one matches. A failing result makes RoomOpenHelper
            // refuse the database and report the message built here.
            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Each Column gives the name, the SQL affinity, notNull, the primary-key position
                // and a default value. Position 1 marks the single key column and 0 marks non-key
                // columns. A null default matches the CREATE statement, which declares none. The
                // map capacity of 13 equals the column count.
                val _columnsInvitations: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
                _columnsInvitations.put("wedding_id", TableInfo.Column("wedding_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvitations.put("image_url", TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvitations.put("wedding_code", TableInfo.Column("wedding_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvitations.put("sign_in_email", TableInfo.Column("sign_in_email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvitations.put("start_date", TableInfo.Column("start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvitations.put("wedding_color", TableInfo.Column("wedding_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvitations.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvitations.put("auth_v", TableInfo.Column("auth_v", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvitations.put("uid", TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvitations.put("is_admin", TableInfo.Column("is_admin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvitations.put("wedding_name", TableInfo.Column("wedding_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // false here corresponds to admin_id lacking NOT NULL in the CREATE statement.
                // Adding NOT NULL in one place and not the other would make the comparison fail.
                _columnsInvitations.put("admin_id", TableInfo.Column("admin_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvitations.put("last_login", TableInfo.Column("last_login", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Empty sets state that the table has no foreign keys and no indices. An index or
                // foreign key added to the CREATE statement needs a matching entry here.
                val _foreignKeysInvitations: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesInvitations: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoInvitations: TableInfo = TableInfo("Invitations", _columnsInvitations, _foreignKeysInvitations, _indicesInvitations)
                // TableInfo.read builds the same kind of description from the file's actual
                // schema, which is what the expected layout is compared with.
                val _existingInvitations: TableInfo = TableInfo.read(db, "Invitations")
                // The comparison fails on any difference in a column's affinity, nullability or
                // key position, or in the foreign keys. Column declaration order does not matter
                // because columns are held in a map.
                if (!_infoInvitations.equals(_existingInvitations)) {
                  // The message names the table, then the entity class in parentheses, then prints
                  // the expected and found layouts. Comparing the two dumps shows which column
                  // differs.
                  return RoomOpenHelper.ValidationResult(false, "Invitations(com.garroro.datalayer.db.dto.Invitations).\n Expected:\n" + _infoInvitations + "\n Found:\n" + _existingInvitations)
                }
                // Eleven columns, with section_id as key position 1. The six nullable columns
                // carry false, matching their missing NOT NULL.
                val _columnsSections: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
                _columnsSections.put("section_id", TableInfo.Column("section_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSections.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSections.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSections.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSections.put("weight", TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSections.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSections.put("url_t", TableInfo.Column("url_t", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSections.put("width", TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSections.put("height", TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSections.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSections.put("allowed", TableInfo.Column("allowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSections: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesSections: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoSections: TableInfo = TableInfo("Sections", _columnsSections, _foreignKeysSections, _indicesSections)
                val _existingSections: TableInfo = TableInfo.read(db, "Sections")
                if (!_infoSections.equals(_existingSections)) {
                  return RoomOpenHelper.ValidationResult(false, "Sections(com.garroro.datalayer.db.dto.Sections).\n Expected:\n" + _infoSections + "\n Found:\n" + _existingSections)
                }
                // Twenty columns. w is a required integer while the nullable text fields carry
                // false; parent_id and event_id are nullable here as well.
                val _columnsWidgets: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(20)
                _columnsWidgets.put("widget_id", TableInfo.Column("widget_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("section", TableInfo.Column("section", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("tid", TableInfo.Column("tid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("fa_icon", TableInfo.Column("fa_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("icon_caption", TableInfo.Column("icon_caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("listed_as", TableInfo.Column("listed_as", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("link_default", TableInfo.Column("link_default", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("link_instance", TableInfo.Column("link_instance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("title2", TableInfo.Column("title2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("link", TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("link_name", TableInfo.Column("link_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("rgb", TableInfo.Column("rgb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("w", TableInfo.Column("w", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("parent_id", TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgets.put("event_id", TableInfo.Column("event_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysWidgets: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWidgets: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoWidgets: TableInfo = TableInfo("Widgets", _columnsWidgets, _foreignKeysWidgets, _indicesWidgets)
                val _existingWidgets: TableInfo = TableInfo.read(db, "Widgets")
                if (!_infoWidgets.equals(_existingWidgets)) {
                  return RoomOpenHelper.ValidationResult(false, "Widgets(com.garroro.datalayer.db.dto.Widgets).\n Expected:\n" + _infoWidgets + "\n Found:\n" + _existingWidgets)
                }
                // Seven columns. widget_item_id is key position 1. AUTOINCREMENT is not part of
                // the compared layout, so only type, nullability and key position are checked for
                // it.
                val _columnsWidgetsGalleryItems: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                _columnsWidgetsGalleryItems.put("widget_item_id", TableInfo.Column("widget_item_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgetsGalleryItems.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgetsGalleryItems.put("url_t", TableInfo.Column("url_t", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgetsGalleryItems.put("width", TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgetsGalleryItems.put("height", TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgetsGalleryItems.put("media_id", TableInfo.Column("media_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgetsGalleryItems.put("widget_id", TableInfo.Column("widget_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Capacity 1 because this table declares exactly one foreign key. Dropping or
                // adding a constraint in the CREATE statement requires the same change here.
                val _foreignKeysWidgetsGalleryItems: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                // The arguments are, in order: referenced table, ON DELETE action, ON UPDATE
                // action, child columns, parent columns. They match "ON UPDATE NO ACTION ON DELETE
                // CASCADE" on widget_id. Swapping the two action strings would describe a
                // different constraint and fail the comparison.
                _foreignKeysWidgetsGalleryItems.add(TableInfo.ForeignKey("Widgets", "CASCADE", "NO ACTION", listOf("widget_id"), listOf("widget_id")))
                val _indicesWidgetsGalleryItems: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoWidgetsGalleryItems: TableInfo = TableInfo("WidgetsGalleryItems", _columnsWidgetsGalleryItems, _foreignKeysWidgetsGalleryItems, _indicesWidgetsGalleryItems)
                val _existingWidgetsGalleryItems: TableInfo = TableInfo.read(db, "WidgetsGalleryItems")
                if (!_infoWidgetsGalleryItems.equals(_existingWidgetsGalleryItems)) {
                  return RoomOpenHelper.ValidationResult(false, "WidgetsGalleryItems(com.garroro.datalayer.db.dto.WidgetsGalleryItems).\n Expected:\n" + _infoWidgetsGalleryItems + "\n Found:\n" + _existingWidgetsGalleryItems)
                }
                // Twenty-two columns. tz is flagged notNull while the address and timestamp
                // columns are not, matching the CREATE statement.
                val _columnsSubEvents: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(22)
                _columnsSubEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("is_main", TableInfo.Column("is_main", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("venue", TableInfo.Column("venue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("is_public", TableInfo.Column("is_public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("is_rsvp", TableInfo.Column("is_rsvp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("rsvp_by_ts", TableInfo.Column("rsvp_by_ts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("is_rsvp_adults_only", TableInfo.Column("is_rsvp_adults_only", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("tz", TableInfo.Column("tz", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("ts_start", TableInfo.Column("ts_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("ts_end", TableInfo.Column("ts_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("line1", TableInfo.Column("line1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("line2", TableInfo.Column("line2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("state", TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("zip", TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("country_short", TableInfo.Column("country_short", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSubEvents.put("host", TableInfo.Column("host", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSubEvents: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesSubEvents: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoSubEvents: TableInfo = TableInfo("sub_events", _columnsSubEvents, _foreignKeysSubEvents, _indicesSubEvents)
                val _existingSubEvents: TableInfo = TableInfo.read(db, "sub_events")
                if (!_infoSubEvents.equals(_existingSubEvents)) {
                  return RoomOpenHelper.ValidationResult(false, "sub_events(com.garroro.datalayer.db.dto.SubEvent).\n Expected:\n" + _infoSubEvents + "\n Found:\n" + _existingSubEvents)
                }
                // Ten columns, two of them in the primary key. The key positions give the order in
                // PRIMARY KEY(rsvp_widget_id, guest_id).
                val _columnsRsvpWidgets: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
                // Position 1 makes rsvp_widget_id the first key column. Changing positions, for
                // example putting guest_id first, describes a different composite key and fails
                // validation.
                _columnsRsvpWidgets.put("rsvp_widget_id", TableInfo.Column("rsvp_widget_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRsvpWidgets.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRsvpWidgets.put("type_id", TableInfo.Column("type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRsvpWidgets.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRsvpWidgets.put("title2", TableInfo.Column("title2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRsvpWidgets.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRsvpWidgets.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRsvpWidgets.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRsvpWidgets.put("parent_id", TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Position 2 places guest_id second in the composite key, after rsvp_widget_id.
                _columnsRsvpWidgets.put("guest_id", TableInfo.Column("guest_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRsvpWidgets: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesRsvpWidgets: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoRsvpWidgets: TableInfo = TableInfo("rsvp_widgets", _columnsRsvpWidgets, _foreignKeysRsvpWidgets, _indicesRsvpWidgets)
                val _existingRsvpWidgets: TableInfo = TableInfo.read(db, "rsvp_widgets")
                if (!_infoRsvpWidgets.equals(_existingRsvpWidgets)) {
                  return RoomOpenHelper.ValidationResult(false, "rsvp_widgets(com.garroro.datalayer.db.dto.RSVPWidgetOnly).\n Expected:\n" + _infoRsvpWidgets + "\n Found:\n" + _existingRsvpWidgets)
                }
                val _columnsRsvpWidgetFlags: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
                _columnsRsvpWidgetFlags.put("rsvp_widget_flag_id", TableInfo.Column("rsvp_widget_flag_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRsvpWidgetFlags.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRsvpWidgetFlags.put("widget_id", TableInfo.Column("widget_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRsvpWidgetFlags.put("guest_id", TableInfo.Column("guest_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Capacity 1 for the single composite foreign key to rsvp_widgets.
                val _foreignKeysRsvpWidgetFlags: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                // The two lists pair up by index: widget_id maps to rsvp_widget_id and guest_id
                // maps to guest_id. Reordering one list without the other describes a different
                // mapping and fails the comparison.
                _foreignKeysRsvpWidgetFlags.add(TableInfo.ForeignKey("rsvp_widgets", "CASCADE", "NO ACTION", listOf("widget_id", "guest_id"), listOf("rsvp_widget_id", "guest_id")))
                val _indicesRsvpWidgetFlags: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoRsvpWidgetFlags: TableInfo = TableInfo("rsvp_widget_flags", _columnsRsvpWidgetFlags, _foreignKeysRsvpWidgetFlags, _indicesRsvpWidgetFlags)
                val _existingRsvpWidgetFlags: TableInfo = TableInfo.read(db, "rsvp_widget_flags")
                if (!_infoRsvpWidgetFlags.equals(_existingRsvpWidgetFlags)) {
                  return RoomOpenHelper.ValidationResult(false, "rsvp_widget_flags(com.garroro.datalayer.db.dto.RSVPWidgetFlag).\n Expected:\n" + _infoRsvpWidgetFlags + "\n Found:\n" + _existingRsvpWidgetFlags)
                }
                // Seven columns. rsvp_widget_choice_id and guest_id hold key positions 1 and 2.
                // tally and chosen are the nullable ones.
                val _columnsRsvpWidgetChoices: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                _columnsRsvpWidgetChoices.put("rsvp_widget_choice_id", TableInfo.Column("rsvp_widget_choice_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRsvpWidgetChoices.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRsvpWidgetChoices.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRsvpWidgetChoices.put("widget_id", TableInfo.Column("widget_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRsvpWidgetChoices.put("tally", TableInfo.Column("tally", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRsvpWidgetChoices.put("chosen", TableInfo.Column("chosen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRsvpWidgetChoices.put("guest_id", TableInfo.Column("guest_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRsvpWidgetChoices: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
                // Same composite mapping as the flags, with the cascade on delete and no action on
                // update.
                _foreignKeysRsvpWidgetChoices.add(TableInfo.ForeignKey("rsvp_widgets", "CASCADE", "NO ACTION", listOf("widget_id", "guest_id"), listOf("rsvp_widget_id", "guest_id")))
                val _indicesRsvpWidgetChoices: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoRsvpWidgetChoices: TableInfo = TableInfo("rsvp_widget_choices", _columnsRsvpWidgetChoices, _foreignKeysRsvpWidgetChoices, _indicesRsvpWidgetChoices)
                val _existingRsvpWidgetChoices: TableInfo = TableInfo.read(db, "rsvp_widget_choices")
                if (!_infoRsvpWidgetChoices.equals(_existingRsvpWidgetChoices)) {
                  return RoomOpenHelper.ValidationResult(false, "rsvp_widget_choices(com.garroro.datalayer.db.dto.RSVPWidgetChoice).\n Expected:\n" + _infoRsvpWidgetChoices + "\n Found:\n" + _existingRsvpWidgetChoices)
                }
                // All six columns are notNull, and id is the single key column.
                val _columnsDesigners: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                _columnsDesigners.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDesigners.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDesigners.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDesigners.put("property", TableInfo.Column("property", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDesigners.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDesigners.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDesigners: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesDesigners: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoDesigners: TableInfo = TableInfo("designers", _columnsDesigners, _foreignKeysDesigners, _indicesDesigners)
                val _existingDesigners: TableInfo = TableInfo.read(db, "designers")
                if (!_infoDesigners.equals(_existingDesigners)) {
                  return RoomOpenHelper.ValidationResult(false, "designers(com.garroro.datalayer.db.dto.ThemeDesigner).\n Expected:\n" + _infoDesigners + "\n Found:\n" + _existingDesigners)
                }
                // parent_id and theme_id carry false because they are nullable. Every other column
                // is required.
                val _columnsThemeStyleGroups: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                _columnsThemeStyleGroups.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemeStyleGroups.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemeStyleGroups.put("parent_id", TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemeStyleGroups.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemeStyleGroups.put("theme_id", TableInfo.Column("theme_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemeStyleGroups.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysThemeStyleGroups: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesThemeStyleGroups: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoThemeStyleGroups: TableInfo = TableInfo("theme_style_groups", _columnsThemeStyleGroups, _foreignKeysThemeStyleGroups, _indicesThemeStyleGroups)
                val _existingThemeStyleGroups: TableInfo = TableInfo.read(db, "theme_style_groups")
                if (!_infoThemeStyleGroups.equals(_existingThemeStyleGroups)) {
                  return RoomOpenHelper.ValidationResult(false, "theme_style_groups(com.garroro.datalayer.db.dto.ThemeStyleGroup).\n Expected:\n" + _infoThemeStyleGroups + "\n Found:\n" + _existingThemeStyleGroups)
                }
                // Ten columns. The name kerling must match the CREATE statement character for
                // character, since TableInfo compares column names as keys.
                val _columnsThemeFontPackages: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
                _columnsThemeFontPackages.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemeFontPackages.put("package_name", TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemeFontPackages.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemeFontPackages.put("font", TableInfo.Column("font", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemeFontPackages.put("size", TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemeFontPackages.put("leading", TableInfo.Column("leading", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemeFontPackages.put("capitalize", TableInfo.Column("capitalize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemeFontPackages.put("kerling", TableInfo.Column("kerling", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemeFontPackages.put("color", TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemeFontPackages.put("lowercase", TableInfo.Column("lowercase", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysThemeFontPackages: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesThemeFontPackages: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoThemeFontPackages: TableInfo = TableInfo("theme_font_packages", _columnsThemeFontPackages, _foreignKeysThemeFontPackages, _indicesThemeFontPackages)
                val _existingThemeFontPackages: TableInfo = TableInfo.read(db, "theme_font_packages")
                if (!_infoThemeFontPackages.equals(_existingThemeFontPackages)) {
                  return RoomOpenHelper.ValidationResult(false, "theme_font_packages(com.garroro.datalayer.db.dto.ThemeFontPackage).\n Expected:\n" + _infoThemeFontPackages + "\n Found:\n" + _existingThemeFontPackages)
                }
                // Twenty-nine columns. The colours are TEXT, and two of them, color_5_shapes and
                // color_text_body, are nullable.
                val _columnsThemes: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(29)
                _columnsThemes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("parent_id", TableInfo.Column("parent_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("swatch", TableInfo.Column("swatch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("designer_id", TableInfo.Column("designer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("app_image", TableInfo.Column("app_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("web_multi_image", TableInfo.Column("web_multi_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("web_single_image", TableInfo.Column("web_single_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("background_image", TableInfo.Column("background_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("app_layout", TableInfo.Column("app_layout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("font_package", TableInfo.Column("font_package", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("app_date_show", TableInfo.Column("app_date_show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("app_date_shape", TableInfo.Column("app_date_shape", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("color_1_exact", TableInfo.Column("color_1_exact", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("color_2_dark", TableInfo.Column("color_2_dark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("color_3_light", TableInfo.Column("color_3_light", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("color_4_accent", TableInfo.Column("color_4_accent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("color_5_shapes", TableInfo.Column("color_5_shapes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("color_app_nav", TableInfo.Column("color_app_nav", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("color_app_text_title", TableInfo.Column("color_app_text_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("color_band", TableInfo.Column("color_band", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("color_interior", TableInfo.Column("color_interior", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("color_overlay", TableInfo.Column("color_overlay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("color_text_body", TableInfo.Column("color_text_body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("color_text_on_band", TableInfo.Column("color_text_on_band", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("popularity", TableInfo.Column("popularity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("main_event_type", TableInfo.Column("main_event_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemes.put("style_group_only", TableInfo.Column("style_group_only", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysThemes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesThemes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoThemes: TableInfo = TableInfo("themes", _columnsThemes, _foreignKeysThemes, _indicesThemes)
                val _existingThemes: TableInfo = TableInfo.read(db, "themes")
                if (!_infoThemes.equals(_existingThemes)) {
                  return RoomOpenHelper.ValidationResult(false, "themes(com.garroro.datalayer.db.dto.Theme).\n Expected:\n" + _infoThemes + "\n Found:\n" + _existingThemes)
                }
                // Three columns and no unique constraint, which agrees with the empty index set.
                val _columnsThemesTypes: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                _columnsThemesTypes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemesTypes.put("theme_id", TableInfo.Column("theme_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemesTypes.put("type_id", TableInfo.Column("type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysThemesTypes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesThemesTypes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoThemesTypes: TableInfo = TableInfo("themes_types", _columnsThemesTypes, _foreignKeysThemesTypes, _indicesThemesTypes)
                val _existingThemesTypes: TableInfo = TableInfo.read(db, "themes_types")
                if (!_infoThemesTypes.equals(_existingThemesTypes)) {
                  return RoomOpenHelper.ValidationResult(false, "themes_types(com.garroro.datalayer.db.dto.ThemeType).\n Expected:\n" + _infoThemesTypes + "\n Found:\n" + _existingThemesTypes)
                }
                // Same layout as themes_types, with group_id in place of type_id.
                val _columnsThemesGroups: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                _columnsThemesGroups.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemesGroups.put("theme_id", TableInfo.Column("theme_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsThemesGroups.put("group_id", TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysThemesGroups: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesThemesGroups: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoThemesGroups: TableInfo = TableInfo("themes_groups", _columnsThemesGroups, _foreignKeysThemesGroups, _indicesThemesGroups)
                val _existingThemesGroups: TableInfo = TableInfo.read(db, "themes_groups")
                if (!_infoThemesGroups.equals(_existingThemesGroups)) {
                  return RoomOpenHelper.ValidationResult(false, "themes_groups(com.garroro.datalayer.db.dto.ThemeGroup).\n Expected:\n" + _infoThemesGroups + "\n Found:\n" + _existingThemesGroups)
                }
                // One column, which is also the whole primary key.
                val _columnsThemesFavourites: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
                _columnsThemesFavourites.put("theme_id", TableInfo.Column("theme_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysThemesFavourites: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesThemesFavourites: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoThemesFavourites: TableInfo = TableInfo("themes_favourites", _columnsThemesFavourites, _foreignKeysThemesFavourites, _indicesThemesFavourites)
                val _existingThemesFavourites: TableInfo = TableInfo.read(db, "themes_favourites")
                if (!_infoThemesFavourites.equals(_existingThemesFavourites)) {
                  return RoomOpenHelper.ValidationResult(false, "themes_favourites(com.garroro.datalayer.db.dto.ThemeFavourite).\n Expected:\n" + _infoThemesFavourites + "\n Found:\n" + _existingThemesFavourites)
                }
                // Twenty-five columns. Only id, plus_one, flags, is_child, group_id and position
                // are notNull.
                val _columnsGuests: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(25)
                _columnsGuests.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("user_id", TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("first_name", TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("last_name", TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("plus_one", TableInfo.Column("plus_one", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("flags", TableInfo.Column("flags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("is_child", TableInfo.Column("is_child", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("group_id", TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("tags", TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("line1", TableInfo.Column("line1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("line2", TableInfo.Column("line2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("state", TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("zip", TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("address_phone", TableInfo.Column("address_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("attend", TableInfo.Column("attend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("rsvp_ts", TableInfo.Column("rsvp_ts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("login", TableInfo.Column("login", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("login_details", TableInfo.Column("login_details", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuests.put("is_group", TableInfo.Column("is_group", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysGuests: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesGuests: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoGuests: TableInfo = TableInfo("guests", _columnsGuests, _foreignKeysGuests, _indicesGuests)
                val _existingGuests: TableInfo = TableInfo.read(db, "guests")
                if (!_infoGuests.equals(_existingGuests)) {
                  return RoomOpenHelper.ValidationResult(false, "guests(com.garroro.datalayer.db.dto.Guest).\n Expected:\n" + _infoGuests + "\n Found:\n" + _existingGuests)
                }
                // Eight columns. id is the AUTOINCREMENT key, and guest_id, sub_event_id and
                // group_id are required.
                val _columnsGuestAccess: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
                _columnsGuestAccess.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestAccess.put("guest_id", TableInfo.Column("guest_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestAccess.put("sub_event_id", TableInfo.Column("sub_event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestAccess.put("attend", TableInfo.Column("attend", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestAccess.put("rsvp_ts", TableInfo.Column("rsvp_ts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestAccess.put("guest_fn", TableInfo.Column("guest_fn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestAccess.put("guest_ln", TableInfo.Column("guest_ln", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestAccess.put("group_id", TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysGuestAccess: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesGuestAccess: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoGuestAccess: TableInfo = TableInfo("guest_access", _columnsGuestAccess, _foreignKeysGuestAccess, _indicesGuestAccess)
                val _existingGuestAccess: TableInfo = TableInfo.read(db, "guest_access")
                if (!_infoGuestAccess.equals(_existingGuestAccess)) {
                  return RoomOpenHelper.ValidationResult(false, "guest_access(com.garroro.datalayer.db.dto.GuestAccess).\n Expected:\n" + _infoGuestAccess + "\n Found:\n" + _existingGuestAccess)
                }
                // Three columns. name may be null.
                val _columnsGuestGroups: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                _columnsGuestGroups.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestGroups.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestGroups.put("plus_ones", TableInfo.Column("plus_ones", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysGuestGroups: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesGuestGroups: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoGuestGroups: TableInfo = TableInfo("guest_groups", _columnsGuestGroups, _foreignKeysGuestGroups, _indicesGuestGroups)
                val _existingGuestGroups: TableInfo = TableInfo.read(db, "guest_groups")
                if (!_infoGuestGroups.equals(_existingGuestGroups)) {
                  return RoomOpenHelper.ValidationResult(false, "guest_groups(com.garroro.datalayer.db.dto.GuestGroup).\n Expected:\n" + _infoGuestGroups + "\n Found:\n" + _existingGuestGroups)
                }
                // Nineteen columns. lang and timezone are the only ones marked false.
                val _columnsUsers: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(19)
                _columnsUsers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("role_id", TableInfo.Column("role_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("lang", TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("timezone", TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("account_status", TableInfo.Column("account_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("membership", TableInfo.Column("membership", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("permissions", TableInfo.Column("permissions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("notify_enabled", TableInfo.Column("notify_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("notify_deliver", TableInfo.Column("notify_deliver", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("notify_email_assistant", TableInfo.Column("notify_email_assistant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("notify_email_digest", TableInfo.Column("notify_email_digest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("create_time", TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("m_time", TableInfo.Column("m_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("last_login", TableInfo.Column("last_login", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("admin_type", TableInfo.Column("admin_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUsers.put("current_admin", TableInfo.Column("current_admin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysUsers: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesUsers: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoUsers: TableInfo = TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers)
                val _existingUsers: TableInfo = TableInfo.read(db, "users")
                if (!_infoUsers.equals(_existingUsers)) {
                  return RoomOpenHelper.ValidationResult(false, "users(com.garroro.datalayer.db.dto.User).\n Expected:\n" + _infoUsers + "\n Found:\n" + _existingUsers)
                }
                // Twelve columns. sub_event_id alone is nullable.
                val _columnsNotifications: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
                _columnsNotifications.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("sub_event_id", TableInfo.Column("sub_event_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("viewed", TableInfo.Column("viewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("action_type", TableInfo.Column("action_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("action_data", TableInfo.Column("action_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("action_reason", TableInfo.Column("action_reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("guest_id", TableInfo.Column("guest_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("c_time", TableInfo.Column("c_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsNotifications.put("m_time", TableInfo.Column("m_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysNotifications: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesNotifications: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoNotifications: TableInfo = TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications)
                val _existingNotifications: TableInfo = TableInfo.read(db, "notifications")
                if (!_infoNotifications.equals(_existingNotifications)) {
                  return RoomOpenHelper.ValidationResult(false, "notifications(com.garroro.datalayer.db.dto.Notification).\n Expected:\n" + _infoNotifications + "\n Found:\n" + _existingNotifications)
                }
                // Thirteen columns. host, text, video and url are nullable.
                val _columnsInvites: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
                _columnsInvites.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvites.put("hash_id", TableInfo.Column("hash_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvites.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvites.put("host", TableInfo.Column("host", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvites.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvites.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvites.put("video", TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvites.put("is_show_footer", TableInfo.Column("is_show_footer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvites.put("is_show_rsvp", TableInfo.Column("is_show_rsvp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvites.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvites.put("views", TableInfo.Column("views", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvites.put("create_time", TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInvites.put("modify_time", TableInfo.Column("modify_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysInvites: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesInvites: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoInvites: TableInfo = TableInfo("invites", _columnsInvites, _foreignKeysInvites, _indicesInvites)
                val _existingInvites: TableInfo = TableInfo.read(db, "invites")
                if (!_infoInvites.equals(_existingInvites)) {
                  return RoomOpenHelper.ValidationResult(false, "invites(com.garroro.datalayer.db.dto.Invite).\n Expected:\n" + _infoInvites + "\n Found:\n" + _existingInvites)
                }
                // Six columns, all required.
                val _columnsEventTypes: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                _columnsEventTypes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEventTypes.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEventTypes.put("sub_event_name", TableInfo.Column("sub_event_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEventTypes.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEventTypes.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEventTypes.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysEventTypes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesEventTypes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoEventTypes: TableInfo = TableInfo("event_types", _columnsEventTypes, _foreignKeysEventTypes, _indicesEventTypes)
                val _existingEventTypes: TableInfo = TableInfo.read(db, "event_types")
                if (!_infoEventTypes.equals(_existingEventTypes)) {
                  return RoomOpenHelper.ValidationResult(false, "event_types(com.garroro.datalayer.db.dto.EventType).\n Expected:\n" + _infoEventTypes + "\n Found:\n" + _existingEventTypes)
                }
                // Three columns with an AUTOINCREMENT id.
                val _columnsGroupAccess: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                _columnsGroupAccess.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGroupAccess.put("sub_event_id", TableInfo.Column("sub_event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGroupAccess.put("group_id", TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysGroupAccess: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesGroupAccess: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoGroupAccess: TableInfo = TableInfo("group_access", _columnsGroupAccess, _foreignKeysGroupAccess, _indicesGroupAccess)
                val _existingGroupAccess: TableInfo = TableInfo.read(db, "group_access")
                if (!_infoGroupAccess.equals(_existingGroupAccess)) {
                  return RoomOpenHelper.ValidationResult(false, "group_access(com.garroro.datalayer.db.dto.GroupAccess).\n Expected:\n" + _infoGroupAccess + "\n Found:\n" + _existingGroupAccess)
                }
                // Each of the three columns has a distinct key position, 1 to 3, which records the
                // full PRIMARY KEY(filter, title, num) order.
                val _columnsGuestFilters: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                _columnsGuestFilters.put("filter", TableInfo.Column("filter", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestFilters.put("title", TableInfo.Column("title", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestFilters.put("num", TableInfo.Column("num", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysGuestFilters: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesGuestFilters: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoGuestFilters: TableInfo = TableInfo("guest_filters", _columnsGuestFilters, _foreignKeysGuestFilters, _indicesGuestFilters)
                val _existingGuestFilters: TableInfo = TableInfo.read(db, "guest_filters")
                if (!_infoGuestFilters.equals(_existingGuestFilters)) {
                  return RoomOpenHelper.ValidationResult(false, "guest_filters(com.garroro.datalayer.db.dto.GuestFilter).\n Expected:\n" + _infoGuestFilters + "\n Found:\n" + _existingGuestFilters)
                }
                // Four columns. section is the nullable one.
                val _columnsBroadcasts: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
                _columnsBroadcasts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBroadcasts.put("body", TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBroadcasts.put("section", TableInfo.Column("section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBroadcasts.put("create_time", TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysBroadcasts: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesBroadcasts: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoBroadcasts: TableInfo = TableInfo("broadcasts", _columnsBroadcasts, _foreignKeysBroadcasts, _indicesBroadcasts)
                val _existingBroadcasts: TableInfo = TableInfo.read(db, "broadcasts")
                if (!_infoBroadcasts.equals(_existingBroadcasts)) {
                  return RoomOpenHelper.ValidationResult(false, "broadcasts(com.garroro.datalayer.db.dto.Broadcast).\n Expected:\n" + _infoBroadcasts + "\n Found:\n" + _existingBroadcasts)
                }
                // Seven columns. event_id and position are required.
                val _columnsStories: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                _columnsStories.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStories.put("event_id", TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStories.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStories.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStories.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStories.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStories.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysStories: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesStories: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoStories: TableInfo = TableInfo("stories", _columnsStories, _foreignKeysStories, _indicesStories)
                val _existingStories: TableInfo = TableInfo.read(db, "stories")
                if (!_infoStories.equals(_existingStories)) {
                  return RoomOpenHelper.ValidationResult(false, "stories(com.garroro.datalayer.db.dto.Story).\n Expected:\n" + _infoStories + "\n Found:\n" + _existingStories)
                }
                // The TEXT column short_name is key position 1.
                val _columnsCountries: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                _columnsCountries.put("short_name", TableInfo.Column("short_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCountries.put("long_name", TableInfo.Column("long_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCountries.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCountries: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesCountries: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCountries: TableInfo = TableInfo("countries", _columnsCountries, _foreignKeysCountries, _indicesCountries)
                val _existingCountries: TableInfo = TableInfo.read(db, "countries")
                if (!_infoCountries.equals(_existingCountries)) {
                  return RoomOpenHelper.ValidationResult(false, "countries(com.garroro.datalayer.db.dto.Country).\n Expected:\n" + _infoCountries + "\n Found:\n" + _existingCountries)
                }
                // Same layout as countries.
                val _columnsStates: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
                _columnsStates.put("short_name", TableInfo.Column("short_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStates.put("long_name", TableInfo.Column("long_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStates.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysStates: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesStates: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoStates: TableInfo = TableInfo("states", _columnsStates, _foreignKeysStates, _indicesStates)
                val _existingStates: TableInfo = TableInfo.read(db, "states")
                if (!_infoStates.equals(_existingStates)) {
                  return RoomOpenHelper.ValidationResult(false, "states(com.garroro.datalayer.db.dto.USState).\n Expected:\n" + _infoStates + "\n Found:\n" + _existingStates)
                }
                // Twelve columns, including desc and confugurable under the names used in CREATE.
                val _columnsWidgetTypes: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
                _columnsWidgetTypes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgetTypes.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgetTypes.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgetTypes.put("desc", TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgetTypes.put("instructions", TableInfo.Column("instructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgetTypes.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgetTypes.put("location", TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgetTypes.put("fa_icon", TableInfo.Column("fa_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgetTypes.put("confugurable", TableInfo.Column("confugurable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgetTypes.put("link", TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgetTypes.put("link_name", TableInfo.Column("link_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsWidgetTypes.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysWidgetTypes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesWidgetTypes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoWidgetTypes: TableInfo = TableInfo("widget_types", _columnsWidgetTypes, _foreignKeysWidgetTypes, _indicesWidgetTypes)
                val _existingWidgetTypes: TableInfo = TableInfo.read(db, "widget_types")
                if (!_infoWidgetTypes.equals(_existingWidgetTypes)) {
                  return RoomOpenHelper.ValidationResult(false, "widget_types(com.garroro.datalayer.db.dto.WidgetType).\n Expected:\n" + _infoWidgetTypes + "\n Found:\n" + _existingWidgetTypes)
                }
                // Thirty-five columns, the largest sets together with current_themes. A single
                // mismatched flag anywhere here fails the whole database.
                val _columnsEvents: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(35)
                _columnsEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("is_current", TableInfo.Column("is_current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("account_id", TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("code", TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("date_start", TableInfo.Column("date_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("date_end", TableInfo.Column("date_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("timezone", TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("layout", TableInfo.Column("layout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("welcome", TableInfo.Column("welcome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("theme_id", TableInfo.Column("theme_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("is_legacy", TableInfo.Column("is_legacy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("is_public", TableInfo.Column("is_public", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("is_verify_guest", TableInfo.Column("is_verify_guest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("is_searchable", TableInfo.Column("is_searchable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("is_indexable", TableInfo.Column("is_indexable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("is_guestlist_match", TableInfo.Column("is_guestlist_match", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("is_rsvp_no_email", TableInfo.Column("is_rsvp_no_email", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("font_id", TableInfo.Column("font_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("font_package", TableInfo.Column("font_package", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("guest_upload", TableInfo.Column("guest_upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("email_name", TableInfo.Column("email_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("seo_name", TableInfo.Column("seo_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("owner_uid", TableInfo.Column("owner_uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("custom_domain", TableInfo.Column("custom_domain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("default_plus_one", TableInfo.Column("default_plus_one", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("is_demo", TableInfo.Column("is_demo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("countdown_id", TableInfo.Column("countdown_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("is_show_wizard", TableInfo.Column("is_show_wizard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("membership", TableInfo.Column("membership", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEvents.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysEvents: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesEvents: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoEvents: TableInfo = TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents)
                val _existingEvents: TableInfo = TableInfo.read(db, "events")
                if (!_infoEvents.equals(_existingEvents)) {
                  return RoomOpenHelper.ValidationResult(false, "events(com.garroro.datalayer.db.dto.MainEvent).\n Expected:\n" + _infoEvents + "\n Found:\n" + _existingEvents)
                }
                // Thirty-five columns. Every colour is a notNull INTEGER, unlike the TEXT colours
                // checked for themes.
                val _columnsCurrentThemes: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(35)
                _columnsCurrentThemes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("is_current", TableInfo.Column("is_current", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("font_package", TableInfo.Column("font_package", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("swatch", TableInfo.Column("swatch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("app_layout", TableInfo.Column("app_layout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("app_clock_hands", TableInfo.Column("app_clock_hands", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("app_date_show", TableInfo.Column("app_date_show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("app_date_shape", TableInfo.Column("app_date_shape", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("private", TableInfo.Column("private", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("event_type_id", TableInfo.Column("event_type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("color_1_exact", TableInfo.Column("color_1_exact", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("color_2_dark", TableInfo.Column("color_2_dark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("color_3_light", TableInfo.Column("color_3_light", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("color_4_accent", TableInfo.Column("color_4_accent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("color_5_shapes", TableInfo.Column("color_5_shapes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("color_app_nav", TableInfo.Column("color_app_nav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("color_app_text_title", TableInfo.Column("color_app_text_title", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("color_band", TableInfo.Column("color_band", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("color_interior", TableInfo.Column("color_interior", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("color_overlay", TableInfo.Column("color_overlay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("color_text_body", TableInfo.Column("color_text_body", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("color_text_on_band", TableInfo.Column("color_text_on_band", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("web_multi_image", TableInfo.Column("web_multi_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("web_single_image", TableInfo.Column("web_single_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("bg_home_normal", TableInfo.Column("bg_home_normal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("bg_home_wide", TableInfo.Column("bg_home_wide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("bg_home_narrow", TableInfo.Column("bg_home_narrow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("bg_app_normal", TableInfo.Column("bg_app_normal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("bg_app_wide", TableInfo.Column("bg_app_wide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("bg_app_narrow", TableInfo.Column("bg_app_narrow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("bg_cd_normal", TableInfo.Column("bg_cd_normal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("bg_cd_wide", TableInfo.Column("bg_cd_wide", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentThemes.put("bg_cd_narrow", TableInfo.Column("bg_cd_narrow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCurrentThemes: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesCurrentThemes: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCurrentThemes: TableInfo = TableInfo("current_themes", _columnsCurrentThemes, _foreignKeysCurrentThemes, _indicesCurrentThemes)
                val _existingCurrentThemes: TableInfo = TableInfo.read(db, "current_themes")
                if (!_infoCurrentThemes.equals(_existingCurrentThemes)) {
                  return RoomOpenHelper.ValidationResult(false, "current_themes(com.garroro.datalayer.db.dto.CurrentTheme).\n Expected:\n" + _infoCurrentThemes + "\n Found:\n" + _existingCurrentThemes)
                }
                // Nine columns. event_id and type hold key positions 1 and 2, and color is a
                // required integer.
                val _columnsCurrentFonts: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
                _columnsCurrentFonts.put("event_id", TableInfo.Column("event_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentFonts.put("type", TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentFonts.put("font_name", TableInfo.Column("font_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentFonts.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentFonts.put("leading", TableInfo.Column("leading", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentFonts.put("capitalize", TableInfo.Column("capitalize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentFonts.put("kerning", TableInfo.Column("kerning", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentFonts.put("color", TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCurrentFonts.put("lowercase", TableInfo.Column("lowercase", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCurrentFonts: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesCurrentFonts: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCurrentFonts: TableInfo = TableInfo("current_fonts", _columnsCurrentFonts, _foreignKeysCurrentFonts, _indicesCurrentFonts)
                val _existingCurrentFonts: TableInfo = TableInfo.read(db, "current_fonts")
                if (!_infoCurrentFonts.equals(_existingCurrentFonts)) {
                  return RoomOpenHelper.ValidationResult(false, "current_fonts(com.garroro.datalayer.db.dto.CurrentFont).\n Expected:\n" + _infoCurrentFonts + "\n Found:\n" + _existingCurrentFonts)
                }
                // Ten columns. group_id and event_id are required plain integers.
                val _columnsKeyPeople: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
                _columnsKeyPeople.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyPeople.put("group_id", TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyPeople.put("event_id", TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyPeople.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyPeople.put("name_first", TableInfo.Column("name_first", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyPeople.put("name_last", TableInfo.Column("name_last", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyPeople.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyPeople.put("desc", TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyPeople.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyPeople.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysKeyPeople: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesKeyPeople: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoKeyPeople: TableInfo = TableInfo("key_people", _columnsKeyPeople, _foreignKeysKeyPeople, _indicesKeyPeople)
                val _existingKeyPeople: TableInfo = TableInfo.read(db, "key_people")
                if (!_infoKeyPeople.equals(_existingKeyPeople)) {
                  return RoomOpenHelper.ValidationResult(false, "key_people(com.garroro.datalayer.db.dto.KeyPerson).\n Expected:\n" + _infoKeyPeople + "\n Found:\n" + _existingKeyPeople)
                }
                // Four columns. title is nullable.
                val _columnsKeyGroups: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
                _columnsKeyGroups.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyGroups.put("event_id", TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyGroups.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsKeyGroups.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysKeyGroups: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesKeyGroups: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoKeyGroups: TableInfo = TableInfo("key_groups", _columnsKeyGroups, _foreignKeysKeyGroups, _indicesKeyGroups)
                val _existingKeyGroups: TableInfo = TableInfo.read(db, "key_groups")
                if (!_infoKeyGroups.equals(_existingKeyGroups)) {
                  return RoomOpenHelper.ValidationResult(false, "key_groups(com.garroro.datalayer.db.dto.KeyGroup).\n Expected:\n" + _infoKeyGroups + "\n Found:\n" + _existingKeyGroups)
                }
                // Seven columns. The guest fields are nullable and text is required.
                val _columnsToasts: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                _columnsToasts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsToasts.put("event_id", TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsToasts.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsToasts.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsToasts.put("guest_id", TableInfo.Column("guest_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsToasts.put("guest_name", TableInfo.Column("guest_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsToasts.put("guest_pic", TableInfo.Column("guest_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysToasts: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesToasts: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoToasts: TableInfo = TableInfo("toasts", _columnsToasts, _foreignKeysToasts, _indicesToasts)
                val _existingToasts: TableInfo = TableInfo.read(db, "toasts")
                if (!_infoToasts.equals(_existingToasts)) {
                  return RoomOpenHelper.ValidationResult(false, "toasts(com.garroro.datalayer.db.dto.EventToast).\n Expected:\n" + _infoToasts + "\n Found:\n" + _existingToasts)
                }
                // Nine columns. text is nullable here, unlike in toasts.
                val _columnsGuestBooks: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
                _columnsGuestBooks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestBooks.put("event_id", TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestBooks.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestBooks.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestBooks.put("guest_id", TableInfo.Column("guest_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestBooks.put("guest_name", TableInfo.Column("guest_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestBooks.put("guest_pic", TableInfo.Column("guest_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestBooks.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGuestBooks.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysGuestBooks: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesGuestBooks: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoGuestBooks: TableInfo = TableInfo("guest_books", _columnsGuestBooks, _foreignKeysGuestBooks, _indicesGuestBooks)
                val _existingGuestBooks: TableInfo = TableInfo.read(db, "guest_books")
                if (!_infoGuestBooks.equals(_existingGuestBooks)) {
                  return RoomOpenHelper.ValidationResult(false, "guest_books(com.garroro.datalayer.db.dto.GuestBook).\n Expected:\n" + _infoGuestBooks + "\n Found:\n" + _existingGuestBooks)
                }
                // Twelve columns. width, height and format are notNull.
                val _columnsGalleryItems: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
                _columnsGalleryItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGalleryItems.put("event_id", TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGalleryItems.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGalleryItems.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGalleryItems.put("caption", TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGalleryItems.put("width", TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGalleryItems.put("height", TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGalleryItems.put("format", TableInfo.Column("format", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGalleryItems.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGalleryItems.put("guest_id", TableInfo.Column("guest_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGalleryItems.put("guest_name", TableInfo.Column("guest_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGalleryItems.put("guest_pic", TableInfo.Column("guest_pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysGalleryItems: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesGalleryItems: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoGalleryItems: TableInfo = TableInfo("gallery_items", _columnsGalleryItems, _foreignKeysGalleryItems, _indicesGalleryItems)
                val _existingGalleryItems: TableInfo = TableInfo.read(db, "gallery_items")
                if (!_infoGalleryItems.equals(_existingGalleryItems)) {
                  return RoomOpenHelper.ValidationResult(false, "gallery_items(com.garroro.datalayer.db.dto.GalleryItem).\n Expected:\n" + _infoGalleryItems + "\n Found:\n" + _existingGalleryItems)
                }
                // Six columns, all required.
                val _columnsEmailTemplates: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
                _columnsEmailTemplates.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEmailTemplates.put("event_id", TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEmailTemplates.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEmailTemplates.put("subject", TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEmailTemplates.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEmailTemplates.put("modify_time", TableInfo.Column("modify_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysEmailTemplates: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesEmailTemplates: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoEmailTemplates: TableInfo = TableInfo("email_templates", _columnsEmailTemplates, _foreignKeysEmailTemplates, _indicesEmailTemplates)
                val _existingEmailTemplates: TableInfo = TableInfo.read(db, "email_templates")
                if (!_infoEmailTemplates.equals(_existingEmailTemplates)) {
                  return RoomOpenHelper.ValidationResult(false, "email_templates(com.garroro.datalayer.db.dto.EmailTemplate).\n Expected:\n" + _infoEmailTemplates + "\n Found:\n" + _existingEmailTemplates)
                }
                // Thirteen columns, all notNull.
                val _columnsCoverItems: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
                _columnsCoverItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoverItems.put("event_id", TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoverItems.put("title1", TableInfo.Column("title1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoverItems.put("title2", TableInfo.Column("title2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoverItems.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoverItems.put("slider_type", TableInfo.Column("slider_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoverItems.put("video", TableInfo.Column("video", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoverItems.put("has_date", TableInfo.Column("has_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoverItems.put("has_rsvp", TableInfo.Column("has_rsvp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoverItems.put("has_addr", TableInfo.Column("has_addr", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoverItems.put("has_bg", TableInfo.Column("has_bg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoverItems.put("color_bg", TableInfo.Column("color_bg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoverItems.put("color_text", TableInfo.Column("color_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCoverItems: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesCoverItems: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCoverItems: TableInfo = TableInfo("cover_items", _columnsCoverItems, _foreignKeysCoverItems, _indicesCoverItems)
                val _existingCoverItems: TableInfo = TableInfo.read(db, "cover_items")
                if (!_infoCoverItems.equals(_existingCoverItems)) {
                  return RoomOpenHelper.ValidationResult(false, "cover_items(com.garroro.datalayer.db.dto.CoverItem).\n Expected:\n" + _infoCoverItems + "\n Found:\n" + _existingCoverItems)
                }
                // Four columns, all required.
                val _columnsCoverMediaItems: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
                _columnsCoverMediaItems.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoverMediaItems.put("event_id", TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoverMediaItems.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoverMediaItems.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCoverMediaItems: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesCoverMediaItems: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCoverMediaItems: TableInfo = TableInfo("cover_media_items", _columnsCoverMediaItems, _foreignKeysCoverMediaItems, _indicesCoverMediaItems)
                val _existingCoverMediaItems: TableInfo = TableInfo.read(db, "cover_media_items")
                if (!_infoCoverMediaItems.equals(_existingCoverMediaItems)) {
                  return RoomOpenHelper.ValidationResult(false, "cover_media_items(com.garroro.datalayer.db.dto.CoverMediaItem).\n Expected:\n" + _infoCoverMediaItems + "\n Found:\n" + _existingCoverMediaItems)
                }
                // Fifteen columns. Only id, authv, uid and email are notNull.
                val _columnsAccounts: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(15)
                _columnsAccounts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccounts.put("authv", TableInfo.Column("authv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccounts.put("uid", TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccounts.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccounts.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccounts.put("addr1", TableInfo.Column("addr1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccounts.put("addr2", TableInfo.Column("addr2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccounts.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccounts.put("state", TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccounts.put("zip", TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccounts.put("country_long", TableInfo.Column("country_long", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccounts.put("country_short", TableInfo.Column("country_short", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccounts.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccounts.put("name_first", TableInfo.Column("name_first", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAccounts.put("name_last", TableInfo.Column("name_last", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysAccounts: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesAccounts: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoAccounts: TableInfo = TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts)
                val _existingAccounts: TableInfo = TableInfo.read(db, "accounts")
                if (!_infoAccounts.equals(_existingAccounts)) {
                  return RoomOpenHelper.ValidationResult(false, "accounts(com.garroro.datalayer.db.dto.Account).\n Expected:\n" + _infoAccounts + "\n Found:\n" + _existingAccounts)
                }
                // Seven columns. url and date are nullable.
                val _columnsEventsInAccount: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
                _columnsEventsInAccount.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEventsInAccount.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEventsInAccount.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEventsInAccount.put("date", TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEventsInAccount.put("is_admin", TableInfo.Column("is_admin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEventsInAccount.put("guest_id", TableInfo.Column("guest_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEventsInAccount.put("membership", TableInfo.Column("membership", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysEventsInAccount: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesEventsInAccount: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoEventsInAccount: TableInfo = TableInfo("events_in_account", _columnsEventsInAccount, _foreignKeysEventsInAccount, _indicesEventsInAccount)
                val _existingEventsInAccount: TableInfo = TableInfo.read(db, "events_in_account")
                if (!_infoEventsInAccount.equals(_existingEventsInAccount)) {
                  return RoomOpenHelper.ValidationResult(false, "events_in_account(com.garroro.datalayer.db.dto.EventInAccount).\n Expected:\n" + _infoEventsInAccount + "\n Found:\n" + _existingEventsInAccount)
                }
                // Eight columns. invite_id is the single nullable one.
                val _columnsCoAdmins: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
                _columnsCoAdmins.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoAdmins.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoAdmins.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoAdmins.put("email", TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoAdmins.put("role", TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoAdmins.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoAdmins.put("role_id", TableInfo.Column("role_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCoAdmins.put("invite_id", TableInfo.Column("invite_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCoAdmins: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesCoAdmins: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCoAdmins: TableInfo = TableInfo("co_admins", _columnsCoAdmins, _foreignKeysCoAdmins, _indicesCoAdmins)
                val _existingCoAdmins: TableInfo = TableInfo.read(db, "co_admins")
                if (!_infoCoAdmins.equals(_existingCoAdmins)) {
                  return RoomOpenHelper.ValidationResult(false, "co_admins(com.garroro.datalayer.db.dto.CoAdmin).\n Expected:\n" + _infoCoAdmins + "\n Found:\n" + _existingCoAdmins)
                }
                // Reached only when all 43 tables matched. A true result lets the open continue.
                return RoomOpenHelper.ValidationResult(true, null)
            }
          }, "9e396288471b15aa5ffff02d94fd4b58", "d76e83fa8d466272b0103c636658dd23")
        // The context and name come from the builder's configuration. A null name gives an
        // in-memory database rather than a file.
        val _context: Context = config.context
        // The last argument, false, is useNoBackupDirectory, so a named file is placed in the
        // app's normal databases directory.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false)
        // The factory comes from the builder, so the actual SQLite implementation is chosen there.
        // This class only supplies the callback and name.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * The empty maps state that there are no FTS shadow tables and no views. The tracker therefore
     * watches exactly the 43 tables listed. A new table must be added to this list so that
     * observers of it are notified, and the tracker rejects observers for names it does not know.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Invitations", "Sections",
                "Widgets", "WidgetsGalleryItems", "sub_events", "rsvp_widgets", "rsvp_widget_flags", "rsvp_widget_choices",
                "designers", "theme_style_groups", "theme_font_packages", "themes", "themes_types", "themes_groups",
                "themes_favourites", "guests", "guest_access", "guest_groups", "users", "notifications", "invites",
                "event_types", "group_access", "guest_filters", "broadcasts", "stories", "countries", "states",
                "widget_types", "events", "current_themes", "current_fonts", "key_people", "key_groups", "toasts",
                "guest_books", "gallery_items", "email_templates", "cover_items", "cover_media_items", "accounts",
                "events_in_account", "co_admins")
    }

    /**
     * Empties every table in one transaction. Foreign keys are checked only at commit, so the
     * order of the deletes does not matter; the checkpoint and VACUUM afterwards give the freed
     * pages back.
     */
    public override fun clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because the deletes and VACUUM can take a long time.
        super.assertNotMainThread()
        // Requesting the writable database opens it if needed, which runs the create, migrate and
        // validate path first.
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // The transaction is started through RoomDatabase rather than on _db directly, so the
            // invalidation tracker learns of the changed tables when the transaction ends.
            super.beginTransaction()
            // SQLite switches defer_foreign_keys back off at each commit or rollback, so the
            // setting does not stay on the connection after this call.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            _db.execSQL("DELETE FROM `Invitations`")
            _db.execSQL("DELETE FROM `Sections`")
            // With foreign keys on, deleting Widgets rows cascades into WidgetsGalleryItems
            // straight away. The explicit delete of that table on the next line then covers any
            // rows without a parent.
            _db.execSQL("DELETE FROM `Widgets`")
            _db.execSQL("DELETE FROM `WidgetsGalleryItems`")
            _db.execSQL("DELETE FROM `sub_events`")
            // Deleting rsvp_widgets cascades to its flags and choices in the same way. The two
            // deletes that follow remove whatever rows are left.
            _db.execSQL("DELETE FROM `rsvp_widgets`")
            _db.execSQL("DELETE FROM `rsvp_widget_flags`")
            _db.execSQL("DELETE FROM `rsvp_widget_choices`")
            _db.execSQL("DELETE FROM `designers`")
            _db.execSQL("DELETE FROM `theme_style_groups`")
            _db.execSQL("DELETE FROM `theme_font_packages`")
            _db.execSQL("DELETE FROM `themes`")
            _db.execSQL("DELETE FROM `themes_types`")
            _db.execSQL("DELETE FROM `themes_groups`")
            _db.execSQL("DELETE FROM `themes_favourites`")
            _db.execSQL("DELETE FROM `guests`")
            _db.execSQL("DELETE FROM `guest_access`")
            _db.execSQL("DELETE FROM `guest_groups`")
            _db.execSQL("DELETE FROM `users`")
            _db.execSQL("DELETE FROM `notifications`")
            _db.execSQL("DELETE FROM `invites`")
            _db.execSQL("DELETE FROM `event_types`")
            _db.execSQL("DELETE FROM `group_access`")
            _db.execSQL("DELETE FROM `guest_filters`")
            _db.execSQL("DELETE FROM `broadcasts`")
            _db.execSQL("DELETE FROM `stories`")
            _db.execSQL("DELETE FROM `countries`")
            _db.execSQL("DELETE FROM `states`")
            _db.execSQL("DELETE FROM `widget_types`")
            _db.execSQL("DELETE FROM `events`")
            _db.execSQL("DELETE FROM `current_themes`")
            _db.execSQL("DELETE FROM `current_fonts`")
            _db.execSQL("DELETE FROM `key_people`")
            _db.execSQL("DELETE FROM `key_groups`")
            _db.execSQL("DELETE FROM `toasts`")
            _db.execSQL("DELETE FROM `guest_books`")
            _db.execSQL("DELETE FROM `gallery_items`")
            _db.execSQL("DELETE FROM `email_templates`")
            _db.execSQL("DELETE FROM `cover_items`")
            _db.execSQL("DELETE FROM `cover_media_items`")
            _db.execSQL("DELETE FROM `accounts`")
            _db.execSQL("DELETE FROM `events_in_account`")
            _db.execSQL("DELETE FROM `co_admins`")
            // Reached only if every DELETE succeeded. If any statement throws, endTransaction
            // rolls back all of them, so the tables are either all cleared or all left as they
            // were.
            super.setTransactionSuccessful()
        } finally {
            // Ends the transaction whether or not it succeeded. The checkpoint and VACUUM after it
            // also run on the failure path because they sit in the finally block.
            super.endTransaction()
            // The checkpoint is run as a query, and its result cursor is closed immediately
            // because only the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction. If the caller was already in an outer
            // transaction, it is still open here and the VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * The list is empty, so there are no automatic migrations. A version change has to be handled
     * by migrations registered on the builder or by a destructive rebuild through dropAllTables.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return Arrays.asList<Migration>()
    }

    /**
     * Empty, so the builder does not need any AutoMigrationSpec instances.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoSpecsSet
    }

    /**
     * Maps each of the 26 DAO interfaces to an empty list, meaning none of them requires a type
     * converter instance to be provided through the builder.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(FavoritesDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(RegistryDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(SectionsDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(TravelDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(SubEventsDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ThemesDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(GuestsDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(UsersDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(NotificationsDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(InvitesDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(EventTypesDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(BroadcastsDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(StoriesDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(CountriesDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(StatesDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(WidgetTypesDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(EventsDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(CurrentThemeDao2::class.java, Collections.emptyList())
        _typeConvertersMap.put(KeyPeopleDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ToastsDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(GuestBooksDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(GalleryDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(EmailTemplatesDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(CoverDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(AccountsDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(CoAdminsDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }
}
