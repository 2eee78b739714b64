/*
 * Upgrades a Room database schema from version 5 to version 64, one step at a time. Each nested
 * class is a Migration with a fixed start and end version, and its migrate method sends raw SQLite
 * statements through execSQL. The vals at the bottom hold one instance per step for Room's
 * builder, which chains steps whose end and start versions meet. Most steps only create a table or
 * add a column. Steps 5→6, 6→7 and 10→11 drop and recreate tables, discarding their rows, and
 * steps 36→37, 38→40 and 53→54 rebuild tables by renaming, creating and copying, because ALTER
 * TABLE cannot change keys. Later steps depend on the exact column order left by earlier ones, so
 * a schema change belongs in a new step.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Works only as a namespace: it holds no mutable state, and each nested class takes the open
 * database, runs its statements in order and returns nothing.
 */
object DatabaseMigrations {
    /**
     * Any Registry data at version 5 is lost, because both tables are dropped and then created
     * empty.
     */
    class Migration5To6 : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF EXISTS makes each drop a no-op when the table is missing, so a version 5 database
            // with or without these tables ends in the same state.
            database.execSQL("DROP TABLE IF EXISTS `Registry`")
            database.execSQL("DROP TABLE IF EXISTS `RegistryGalleryItems`")

            // The parent table is created first, so the child's foreign key names a table that
            // already exists. While SQLite foreign-key enforcement is on, ON DELETE CASCADE
            // removes a registry's gallery items when its row is deleted.
            database.execSQL(
                "CREATE TABLE `Registry` (" +
                        "`registry_id` INTEGER NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "`tid` INTEGER NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`listed_as` TEXT, " +
                        "`link_default` TEXT, " +
                        "`link_instance` TEXT, " +
                        "`title2` TEXT, " +
                        "`text` TEXT, " +
                        "`link` TEXT, " +
                        "`link_name` TEXT, " +
                        "`url` TEXT, " +
                        "`w` INTEGER NOT NULL, " +
                        " PRIMARY KEY(`registry_id`))"
            )

            // gallery_item_id alone is the key, so each gallery row is unique by id, and
            // registry_id ties it to one Registry row.
            database.execSQL(
                "CREATE TABLE `RegistryGalleryItems` (" +
                        "`gallery_item_id` INTEGER NOT NULL, " +
                        "`url` TEXT NOT NULL, " +
                        "`registry_id` INTEGER NOT NULL, " +
                        " PRIMARY KEY(`gallery_item_id`), " +
                        " FOREIGN KEY(registry_id) REFERENCES Registry(registry_id) ON DELETE CASCADE)"
            )
        }
    }

    /**
     * Sections is dropped and recreated empty. Steps 11→12, 12→13 and 60→61 later add columns to
     * this shape rather than rebuilding it.
     */
    class Migration6To7 : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE IF EXISTS `Sections`")
            // enabled and weight are NOT NULL with no default, so every insert into Sections must
            // supply them.
            database.execSQL(
                "CREATE TABLE `Sections` (" +
                        "`section_id` INTEGER NOT NULL, " +
                        "`title` TEXT, " +
                        "`type` TEXT NOT NULL, " +
                        "`enabled` INTEGER NOT NULL, " +
                        "`weight` INTEGER NOT NULL, " +
                        " PRIMARY KEY(`section_id`))"
            )
        }
    }

    class Migration7To8 : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // All invitation rows are deleted before the column is added, so no existing row is
            // left with a NULL admin_id. The table must already exist, because DELETE FROM has no
            // IF EXISTS form and throws on a missing table.
            database.execSQL("DELETE FROM `Invitations`")
            // The new column is nullable and has no default, which ADD COLUMN accepts on any
            // table. A NOT NULL column here would need a non-null DEFAULT.
            database.execSQL("ALTER TABLE `Invitations` ADD COLUMN `admin_id` INTEGER ")
        }
    }

    /**
     * Jumps two versions in one step. No class in this object starts at 9, so a database at 8 uses
     * this step and the chain continues from 10.
     */
    class Migration8To10 : Migration(8, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Precondition: the version 8 database must not already contain Widgets or
            // WidgetsGalleryItems, since CREATE TABLE without IF NOT EXISTS throws on an existing
            // name.
            database.execSQL(
                "CREATE TABLE `Widgets` (" +
                        "`widget_id` INTEGER NOT NULL, " +
                        "`section` TEXT NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "`tid` INTEGER NOT NULL, " +
                        "`fa_icon` TEXT, " +
                        "`title` TEXT, " +
                        "`listed_as` TEXT, " +
                        "`link_default` TEXT, " +
                        "`link_instance` TEXT, " +
                        "`title2` TEXT, " +
                        "`text` TEXT, " +
                        "`link` TEXT, " +
                        "`link_name` TEXT, " +
                        "`url` TEXT, " +
                        "`notes` TEXT, " +
                        "`rgb` TEXT, " +
                        "`w` INTEGER NOT NULL, " +
                        " PRIMARY KEY(`widget_id`))"
            )
            // Refers to Widgets(widget_id) with cascading deletes, so while foreign keys are
            // enforced, removing a widget also removes its gallery rows.
            database.execSQL(
                "CREATE TABLE `WidgetsGalleryItems` (" +
                        "`widget_item_id` INTEGER NOT NULL, " +
                        "`url` TEXT NOT NULL, " +
                        "`url_t` TEXT, " +
                        "`width` INTEGER, " +
                        "`height` INTEGER, " +
                        "`media_id` INTEGER, " +
                        "`widget_id` INTEGER NOT NULL, " +
                        " PRIMARY KEY(`widget_item_id`), " +
                        " FOREIGN KEY(widget_id) REFERENCES Widgets(widget_id) ON DELETE CASCADE)"
            )
        }
    }

    /**
     * Resets widget storage. Whatever 8→10 left, including a table spelled WidgetGalleryItems, is
     * dropped, and the same two tables are created empty.
     */
    class Migration10To11 : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF EXISTS makes each of the three drops a no-op for a name the database lacks, so
            // both spellings of the gallery table are covered safely.
            database.execSQL("DROP TABLE IF EXISTS `Widgets`")
            database.execSQL("DROP TABLE IF EXISTS `WidgetGalleryItems`")
            database.execSQL("DROP TABLE IF EXISTS `WidgetsGalleryItems`")

            // Same columns as the Widgets table from 8→10. Later, 13→14 adds parent_id, 14→15 adds
            // icon_caption and 44→45 adds event_id.
            database.execSQL(
                "CREATE TABLE `Widgets` (" +
                        "`widget_id` INTEGER NOT NULL, " +
                        "`section` TEXT NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "`tid` INTEGER NOT NULL, " +
                        "`fa_icon` TEXT, " +
                        "`title` TEXT, " +
                        "`listed_as` TEXT, " +
                        "`link_default` TEXT, " +
                        "`link_instance` TEXT, " +
                        "`title2` TEXT, " +
                        "`text` TEXT, " +
                        "`link` TEXT, " +
                        "`link_name` TEXT, " +
                        "`url` TEXT, " +
                        "`notes` TEXT, " +
                        "`rgb` TEXT, " +
                        "`w` INTEGER NOT NULL, " +
                        " PRIMARY KEY(`widget_id`))"
            )
            // Same shape as the 8→10 gallery table: keyed by widget_item_id and cascading from
            // Widgets(widget_id).
            database.execSQL(
                "CREATE TABLE `WidgetsGalleryItems` (" +
                        "`widget_item_id` INTEGER NOT NULL, " +
                        "`url` TEXT NOT NULL, " +
                        "`url_t` TEXT, " +
                        "`width` INTEGER, " +
                        "`height` INTEGER, " +
                        "`media_id` INTEGER, " +
                        "`widget_id` INTEGER NOT NULL, " +
                        " PRIMARY KEY(`widget_item_id`), " +
                        " FOREIGN KEY(widget_id) REFERENCES Widgets(widget_id) ON DELETE CASCADE)"
            )
        }
    }

    class Migration11To12 : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Each added column is nullable with no default, so existing sections get NULL in all
            // four. SQLite adds one column per ALTER TABLE, hence the four statements.
            database.execSQL("ALTER TABLE `Sections` ADD COLUMN `url` TEXT ")
            database.execSQL("ALTER TABLE `Sections` ADD COLUMN `url_t` TEXT ")
            database.execSQL("ALTER TABLE `Sections` ADD COLUMN `width` INTEGER ")
            database.execSQL("ALTER TABLE `Sections` ADD COLUMN `height` INTEGER ")
        }
    }

    class Migration12To13 : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing sections get a NULL text.
            database.execSQL("ALTER TABLE `Sections` ADD COLUMN `text` TEXT ")
        }
    }

    class Migration13To14 : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing widgets get a NULL parent_id. The four tables created below all start
            // empty.
            database.execSQL("ALTER TABLE `Widgets` ADD COLUMN `parent_id` INTEGER ")

            // sub_events later gains country_short (15→16), host (17→18) and four rsvp counters
            // (26→27). It is then rebuilt in 53→54 without the counters.
            database.execSQL(
                "CREATE TABLE `sub_events` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`is_main` INTEGER NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`position` INTEGER NOT NULL, " +
                        "`venue` TEXT, " +
                        "`url` TEXT, " +
                        "`is_public` INTEGER NOT NULL, " +
                        "`is_rsvp` INTEGER NOT NULL, " +
                        "`rsvp_by_ts` TEXT, " +
                        "`is_rsvp_adults_only` INTEGER NOT NULL, " +
                        "`tz` TEXT NOT NULL, " +
                        "`ts_start` INTEGER, " +
                        "`ts_end` INTEGER, " +
                        "`line1` TEXT, " +
                        "`line2` TEXT, " +
                        "`city` TEXT, " +
                        "`state` TEXT, " +
                        "`zip` TEXT, " +
                        "`country` TEXT, " +
                        "`phone` TEXT, " +
                        " PRIMARY KEY(`id`))"
            )

            // rsvp_widget_id alone is the key here. 16→17 adds parent_id, 35→36 adds guest_id, and
            // 36→37 widens the key to (rsvp_widget_id, guest_id).
            database.execSQL(
                "CREATE TABLE `rsvp_widgets` (" +
                        "`rsvp_widget_id` INTEGER NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "`type_id` INTEGER NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`title2` TEXT, " +
                        "`text` TEXT, " +
                        "`enabled` INTEGER NOT NULL, " +
                        "`position` INTEGER NOT NULL, " +
                        " PRIMARY KEY(`rsvp_widget_id`))"
            )

            // Choices and the flags below both point at rsvp_widgets through widget_id with ON
            // DELETE CASCADE. The parent table is created first in this step.
            database.execSQL(
                "CREATE TABLE `rsvp_widget_choices` (" +
                        "`rsvp_widget_choice_id` INTEGER NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`position` INTEGER NOT NULL, " +
                        "`widget_id` INTEGER NOT NULL, " +
                        "`tally` INTEGER, " +
                        "`chosen` INTEGER, " +
                        " PRIMARY KEY(`rsvp_widget_choice_id`), " +
                        " FOREIGN KEY(widget_id) REFERENCES rsvp_widgets(rsvp_widget_id) ON DELETE CASCADE)"
            )
            // Same single-column reference as the choices table. 36→37 replaces it with a
            // two-column reference that includes guest_id.
            database.execSQL("CREATE TABLE `rsvp_widget_flags` (" +
                    "`rsvp_widget_flag_id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`widget_id` INTEGER NOT NULL, " +
                    " PRIMARY KEY(`rsvp_widget_flag_id`), " +
                    " FOREIGN KEY(widget_id) REFERENCES rsvp_widgets(rsvp_widget_id) ON DELETE CASCADE)"
            )
        }
    }

    class Migration14To15 : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // icon_caption is nullable, so existing widgets get NULL.
            database.execSQL("ALTER TABLE `Widgets` ADD COLUMN `icon_caption` TEXT ")
        }
    }

    class Migration15To16 : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Appended after phone. 53→54 keeps country_short at this position when it rebuilds
            // sub_events.
            database.execSQL("ALTER TABLE `sub_events` ADD COLUMN `country_short` TEXT ")
        }
    }

    class Migration16To17 : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite requires a non-null DEFAULT for a NOT NULL column added by ALTER, and
            // existing rsvp widgets get parent_id 0. The column lands ninth, after the eight from
            // 13→14, which is the position the 36→37 rebuild copies it into.
            database.execSQL("ALTER TABLE `rsvp_widgets` ADD COLUMN `parent_id` INT NOT NULL DEFAULT 0")
        }
    }

    class Migration17To18 : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // host lands after country_short, the same order 53→54 uses when it names the columns
            // to copy.
            database.execSQL("ALTER TABLE `sub_events` ADD COLUMN `host` TEXT ")
        }
    }

    /**
     * Creates six theme-related tables, all empty. None declares a foreign key, so SQLite does not
     * check ids such as designer_id or theme_id.
     */
    class Migration18To19 : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE `designers` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`text` TEXT NOT NULL, " +
                        "`property` TEXT NOT NULL, " +
                        "`url` TEXT NOT NULL, " +
                        "`position` INTEGER NOT NULL, " +
                        " PRIMARY KEY(`id`))"
            )

            // parent_id and theme_id are nullable, so a style group can exist without either one.
            database.execSQL(
                "CREATE TABLE `theme_style_groups` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`parent_id` INTEGER, " +
                        "`tags` TEXT NOT NULL, " +
                        "`theme_id` INTEGER, " +
                        "`position` INTEGER NOT NULL, " +
                        " PRIMARY KEY(`id`))"
            )

            // The commas lead the fragments from kerling onward, but the joined string still has
            // exactly one comma between column definitions and before PRIMARY KEY.
            database.execSQL(
                "CREATE TABLE `theme_font_packages` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`package_name` TEXT NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "`font` TEXT, " +
                        "`size` INTEGER, " +
                        "`leading` INTEGER, " +
                        "`capitalize` INTEGER, " +
                        "`kerling` INTEGER " +
                        ", `color` TEXT " +
                        ", `lowercase` INTEGER " +
                        ",  PRIMARY KEY(`id`))"
            )

            // This table and themes_types below are keyed by their own id, so the same theme and
            // group pair can appear in more than one row.
            database.execSQL(
                "CREATE TABLE `themes_groups` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`theme_id` INTEGER NOT NULL, " +
                        "`group_id` INTEGER NOT NULL, " +
                        " PRIMARY KEY(`id`))"
            )
            database.execSQL("CREATE TABLE `themes_types` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`theme_id` INTEGER NOT NULL, " +
                    "`type_id` INTEGER NOT NULL, " +
                    " PRIMARY KEY(`id`))"
            )
            // Only parent_id, color_5_shapes, color_text_body and main_event_type may be NULL.
            // Every other column is NOT NULL with no default and must be supplied on insert.
            database.execSQL("CREATE TABLE `themes` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`parent_id` INTEGER, " +
                    "`name` TEXT NOT NULL, " +
                    "`swatch` TEXT NOT NULL, " +
                    "`designer_id` INTEGER NOT NULL, " +
                    "`app_image` TEXT NOT NULL, " +
                    "`web_multi_image` TEXT NOT NULL, " +
                    "`web_single_image` TEXT NOT NULL, " +
                    "`background_image` TEXT NOT NULL, " +
                    "`app_layout` INTEGER NOT NULL, " +
                    "`font_package` TEXT NOT NULL, " +
                    "`app_date_show` INTEGER NOT NULL, " +
                    "`app_date_shape` TEXT NOT NULL, " +
                    "`color_1_exact` TEXT NOT NULL, " +
                    "`color_2_dark` TEXT NOT NULL, " +
                    "`color_3_light` TEXT NOT NULL, " +
                    "`color_4_accent` TEXT NOT NULL, " +
                    "`color_5_shapes` TEXT, " +
                    "`color_app_nav` TEXT NOT NULL, " +
                    "`color_app_text_title` TEXT NOT NULL, " +
                    "`color_band` TEXT NOT NULL, " +
                    "`color_interior` TEXT NOT NULL, " +
                    "`color_overlay` TEXT NOT NULL, " +
                    "`color_text_body` TEXT, " +
                    "`color_text_on_band` TEXT NOT NULL, " +
                    "`popularity` INTEGER NOT NULL, " +
                    "`main_event_type` INTEGER, " +
                    "`position` INTEGER NOT NULL, " +
                    "`style_group_only` INTEGER NOT NULL, " +
                    " PRIMARY KEY(`id`))"
            )
        }
    }

    class Migration19To20 : Migration(19, 20) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // theme_id is the only column and the key, so a theme is either present once or
            // absent. Inserting the same theme_id twice conflicts.
            database.execSQL("CREATE TABLE `themes_favourites` (" +
                    "`theme_id` INTEGER NOT NULL, " +
                    " PRIMARY KEY(`theme_id`))"
            )
        }
    }

    class Migration20To21 : Migration(20, 21) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // plus_ones is NOT NULL without a default, while name may be NULL.
            database.execSQL("CREATE TABLE `guest_groups` (" +
                    "`id` INTEGER NOT NULL, `name` TEXT, `plus_ones` INTEGER NOT NULL, " +
                    " PRIMARY KEY(`id`))")

            // Links guest_id to sub_event_id through its own id key, with no uniqueness on the
            // pair. Steps 27→28, 28→29 and 29→30 add attend, rsvp_ts, guest_fn, guest_ln and
            // group_id.
            database.execSQL(
                "CREATE TABLE `guest_access` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`guest_id` INTEGER NOT NULL, " +
                        "`sub_event_id` INTEGER NOT NULL, " +
                        " PRIMARY KEY(`id`))"
            )

            // The blank lines inside the concatenation only group the address columns and add
            // nothing to the SQL. Later steps add attend, rsvp_ts, login, login_details and
            // is_group.
            database.execSQL(
                "CREATE TABLE `guests` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`user_id` INTEGER, " +
                        "`first_name` TEXT, " +
                        "`last_name` TEXT, " +
                        "`email` TEXT, " +
                        "`phone` TEXT, " +
                        "`plus_one` INTEGER NOT NULL, " +
                        "`flags` TEXT NOT NULL, " +
                        "`is_child` INTEGER NOT NULL, " +
                        "`group_id` INTEGER NOT NULL, " +
                        "`position` INTEGER NOT NULL, " +
                        "`tags` TEXT, " +
                        "`url` TEXT, " +

                        "`line1` TEXT, " +
                        "`line2` TEXT, " +
                        "`city` TEXT, " +
                        "`state` TEXT, " +
                        "`zip` TEXT, " +
                        "`country` TEXT, " +
                        "`address_phone` TEXT, " +

                        " PRIMARY KEY(`id`))"
            )
        }
    }

    class Migration21To22 : Migration(21, 22) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every column except lang and timezone is NOT NULL without a default, so each row
            // must carry all the others.
            database.execSQL(
                "CREATE TABLE `users` (" +
                        "`id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `role_id` INTEGER NOT NULL, `lang` TEXT , `timezone` TEXT, `account_status` TEXT NOT NULL, `membership` TEXT NOT NULL, `permissions` TEXT NOT NULL, `notify_enabled` INTEGER NOT NULL, `notify_deliver` TEXT NOT NULL, `notify_email_assistant` INTEGER NOT NULL, `notify_email_digest` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `m_time` INTEGER NOT NULL, `last_login` INTEGER NOT NULL, `admin_type` TEXT NOT NULL, `current_admin` INTEGER NOT NULL,  PRIMARY KEY(`id`))"
            )
        }
    }

    class Migration22To23 : Migration(22, 23) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Only sub_event_id may be NULL. All other columns, including both timestamps, must be
            // supplied on insert.
            database.execSQL(
                "CREATE TABLE `notifications` (" +
                        "`id` INTEGER NOT NULL, `sub_event_id` INTEGER , `viewed` INTEGER NOT NULL, `action_type` TEXT NOT NULL, `action_data` TEXT NOT NULL, `action_reason` TEXT NOT NULL, `guest_id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `c_time` INTEGER NOT NULL, `m_time` INTEGER NOT NULL,  PRIMARY KEY(`id`))"
            )
        }
    }

    class Migration23To24 : Migration(23, 24) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // host, text, video and url are nullable. The other nine columns are NOT NULL and have
            // no default.
            database.execSQL(
                "CREATE TABLE `invites` (" +
                        "`id` INTEGER NOT NULL, `hash_id` TEXT NOT NULL, `title` TEXT NOT NULL, `host` TEXT, `date` TEXT NOT NULL, `text` TEXT , `video` TEXT, `is_show_footer` INTEGER NOT NULL, `is_show_rsvp` INTEGER NOT NULL, `url` TEXT, `views` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL,  PRIMARY KEY(`id`))"
            )
        }
    }

    class Migration24To25 : Migration(24, 25) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // All six columns are NOT NULL, and id is the key.
            database.execSQL(
                "CREATE TABLE `event_types` (" +
                        "`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sub_event_name` TEXT NOT NULL, `type` TEXT NOT NULL, `position` INTEGER NOT NULL, `url` TEXT NOT NULL,  PRIMARY KEY(`id`))"
            )
        }
    }

    class Migration25To26 : Migration(25, 26) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // `Guests` reaches the table created as `guests` in 20→21, because SQLite matches
            // table names without regard to case. Existing guests get NULL attend and rsvp_ts.
            database.execSQL("ALTER TABLE `Guests` ADD COLUMN `attend` TEXT ")
            database.execSQL("ALTER TABLE `Guests` ADD COLUMN `rsvp_ts` INTEGER ")
        }
    }

    class Migration26To27 : Migration(26, 27) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Each counter is NOT NULL, which ADD COLUMN allows only with a non-null default, so
            // existing sub_events start at 0. The 53→54 rebuild drops all four again.
            database.execSQL("ALTER TABLE `sub_events` ADD COLUMN `rsvp_yes` INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `sub_events` ADD COLUMN `rsvp_no` INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `sub_events` ADD COLUMN `rsvp_maybe` INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `sub_events` ADD COLUMN `rsvp_empty` INTEGER NOT NULL DEFAULT 0")
        }
    }

    class Migration27To28 : Migration(27, 28) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Adds the same pair of columns that 25→26 added to guests, here on guest_access.
            // Existing rows get NULL.
            database.execSQL("ALTER TABLE `guest_access` ADD COLUMN `attend` TEXT ")
            database.execSQL("ALTER TABLE `guest_access` ADD COLUMN `rsvp_ts` INTEGER ")
        }
    }

    class Migration28To29 : Migration(28, 29) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both columns are nullable, so existing access rows get NULL guest_fn and guest_ln.
            database.execSQL("ALTER TABLE `guest_access` ADD COLUMN `guest_fn` TEXT ")
            database.execSQL("ALTER TABLE `guest_access` ADD COLUMN `guest_ln` TEXT ")
        }
    }

    class Migration29To30 : Migration(29, 30) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing access rows read group_id 0, as does any insert that leaves the column out.
            database.execSQL("ALTER TABLE `guest_access` ADD COLUMN `group_id` INTEGER NOT NULL DEFAULT 0")
        }
    }

    class Migration30To31 : Migration(30, 31) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Matches the guests table case-insensitively, as in 25→26. Existing guests get a NULL
            // login.
            database.execSQL("ALTER TABLE `Guests` ADD COLUMN `login` TEXT ")
        }
    }

    class Migration31To32 : Migration(31, 32) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing guests get a NULL login_details.
            database.execSQL("ALTER TABLE `Guests` ADD COLUMN `login_details` TEXT ")
        }
    }

    class Migration32To33 : Migration(32, 33) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Keyed by its own id, so the (sub_event_id, group_id) pair can repeat, just as
            // guest_id and sub_event_id can in guest_access.
            database.execSQL("CREATE TABLE `group_access` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`sub_event_id` INTEGER NOT NULL, " +
                    "`group_id` INTEGER NOT NULL, " +
                    " PRIMARY KEY(`id`))"
            )
        }
    }

    class Migration33To34 : Migration(33, 34) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The key covers all three columns, so a row is identified by the whole (filter,
            // title, num) triple. For example, ('a', 'b', 1) and ('a', 'b', 2) can coexist, but
            // inserting ('a', 'b', 1) twice conflicts.
            database.execSQL("CREATE TABLE `guest_filters` (" +
                    "`filter` TEXT NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`num` INTEGER NOT NULL, " +
                    " PRIMARY KEY(`filter`,`title`,`num`))"
            )
        }
    }

    class Migration34To35 : Migration(34, 35) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // section is nullable, while body and create_time are required.
            database.execSQL("CREATE TABLE `broadcasts` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`body` TEXT NOT NULL, " +
                    "`section` TEXT, " +
                    "`create_time` INTEGER NOT NULL, " +
                    " PRIMARY KEY(`id`))"
            )
        }
    }

    class Migration35To36 : Migration(35, 36) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // guest_id is nullable with no default, so every existing rsvp widget gets NULL. 36→37
            // turns those NULLs into 0 before copying, and INT gives the column INTEGER affinity.
            database.execSQL("ALTER TABLE `rsvp_widgets` ADD COLUMN `guest_id` INT")
        }
    }

    class Migration36To37 : Migration(36, 37) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Must run before the copy because the new guest_id is NOT NULL. DEFAULT 0 only fills
            // a column left out of an INSERT, and SELECT * below passes the NULL explicitly, which
            // would fail the constraint. Example: old row (id 7, guest_id NULL) becomes (7, 0)
            // here and is copied as (7, 0).
            database.execSQL("UPDATE `rsvp_widgets` set `guest_id`=0 where `guest_id` is NULL ")

            // SQLite's ALTER TABLE cannot change a primary key or add a foreign key. So each of
            // the three tables is rebuilt: the old one is renamed aside, the new shape is created
            // under the original name, and the rows are copied across.
            // The parent goes first: renamed later, it would carry the new children's foreign keys
            // over to rsvp_widgets_old1, which the 37→38 step drops.
            database.execSQL("ALTER TABLE `rsvp_widgets` RENAME TO `rsvp_widgets_old1`;")

            // The key becomes (rsvp_widget_id, guest_id), so one widget id may hold one row per
            // guest id. The old key was rsvp_widget_id alone, so copied rows cannot collide under
            // the wider key.
            database.execSQL("CREATE TABLE `rsvp_widgets` (" +
                    "`rsvp_widget_id` INTEGER NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`type_id` INTEGER NOT NULL, " +
                    "`title` TEXT NOT NULL, " +
                    "`title2` TEXT, " +
                    "`text` TEXT, " +
                    "`enabled` INTEGER NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "`parent_id` INTEGER NOT NULL DEFAULT 0, " +
                    "`guest_id` INTEGER NOT NULL DEFAULT 0, " +
                    " PRIMARY KEY(`rsvp_widget_id`,`guest_id`))"
            )
            // SELECT * copies by position, and the positions line up. The old table holds the
            // eight columns from 13→14, then parent_id from 16→17, then guest_id from 35→36: ten
            // columns, in the same order as declared above.
            database.execSQL("INSERT INTO `rsvp_widgets` SELECT * FROM `rsvp_widgets_old1`")

            database.execSQL("ALTER TABLE `rsvp_widget_flags` RENAME TO `rsvp_widget_flags_old1`;")
            // A composite foreign key must name columns that are unique in the parent, and the new
            // primary key (rsvp_widget_id, guest_id) of rsvp_widgets provides that.
            database.execSQL("CREATE TABLE `rsvp_widget_flags` (" +
                    "`rsvp_widget_flag_id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`widget_id` INTEGER NOT NULL, " +
                    "`guest_id` INTEGER NOT NULL DEFAULT 0, " +
                    " PRIMARY KEY(`rsvp_widget_flag_id`), " +
                    " FOREIGN KEY(widget_id,guest_id) REFERENCES rsvp_widgets(rsvp_widget_id,guest_id) ON DELETE CASCADE)")
            // The old flags table has three columns, so they are listed and guest_id takes its
            // DEFAULT 0. Every copied flag therefore points at parent row (widget_id, 0). Example:
            // flag 4 on widget 7 becomes (4, name, 7, 0) and resolves to rsvp_widgets (7, 0).
            database.execSQL("INSERT INTO `rsvp_widget_flags` (`rsvp_widget_flag_id`,`name`,`widget_id`) SELECT * FROM `rsvp_widget_flags_old1`")

            database.execSQL("ALTER TABLE `rsvp_widget_choices` RENAME TO `rsvp_widget_choices_old1`;")
            // rsvp_widget_choice_id stays the only key here. 38→40 later widens it to include
            // guest_id.
            database.execSQL("CREATE TABLE `rsvp_widget_choices` (" +
                    "`rsvp_widget_choice_id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "`widget_id` INTEGER NOT NULL, " +
                    "`tally` INTEGER, " +
                    "`chosen` INTEGER, " +
                    "`guest_id` INTEGER NOT NULL DEFAULT 0, " +
                    " PRIMARY KEY(`rsvp_widget_choice_id`), " +
                    " FOREIGN KEY(widget_id,guest_id) REFERENCES rsvp_widgets(rsvp_widget_id,guest_id) ON DELETE CASCADE)")
            // The six old columns are named in their creation order from 13→14, which matches
            // SELECT *. guest_id again defaults to 0, tying each copied choice to its widget's
            // guest-0 row.
            database.execSQL("INSERT INTO `rsvp_widget_choices` (`rsvp_widget_choice_id`,`name`,`position`,`widget_id`,`tally`,`chosen`) SELECT * FROM `rsvp_widget_choices_old1`")
        }
    }

    class Migration37To38 : Migration(37, 38) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Removes the tables 36→37 renamed aside, dropping the two child tables before
            // rsvp_widgets_old1, which they reference. IF EXISTS lets the step run even if any of
            // them is already gone.
            database.execSQL("DROP TABLE IF EXISTS rsvp_widget_choices_old1")
            database.execSQL("DROP TABLE IF EXISTS rsvp_widget_flags_old1")
            database.execSQL("DROP TABLE IF EXISTS rsvp_widgets_old1")
        }
    }

    /**
     * Skips version 39 in one step. It rebuilds only the choices table, this time keyed by
     * (rsvp_widget_choice_id, guest_id), so the same choice id can appear once per guest.
     */
    class Migration38To40 : Migration(38, 40) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `rsvp_widget_choices` RENAME TO `rsvp_widget_choices_old1`;")
            database.execSQL("CREATE TABLE `rsvp_widget_choices` (" +
                    "`rsvp_widget_choice_id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "`widget_id` INTEGER NOT NULL, " +
                    "`tally` INTEGER, " +
                    "`chosen` INTEGER, " +
                    "`guest_id` INTEGER NOT NULL DEFAULT 0, " +
                    " PRIMARY KEY(`rsvp_widget_choice_id`,`guest_id`), " +
                    " FOREIGN KEY(widget_id,guest_id) REFERENCES rsvp_widgets(rsvp_widget_id,guest_id) ON DELETE CASCADE)")
            // SELECT * lines up because the table built in 36→37 has these seven columns in this
            // order. Its guest_id was NOT NULL and its key was the choice id alone, so no NULL or
            // duplicate reaches the new key.
            database.execSQL("INSERT INTO `rsvp_widget_choices` SELECT * FROM `rsvp_widget_choices_old1`")
            // The renamed copy is dropped in the same step. No table references
            // rsvp_widget_choices, so the rename leaves no foreign key pointing at the dropped
            // table.
            database.execSQL("DROP TABLE IF EXISTS rsvp_widget_choices_old1")
        }
    }

    class Migration40To41 : Migration(40, 41) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // event_id is required but has no foreign key, so SQLite does not check it against any
            // table.
            database.execSQL("CREATE TABLE `stories` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`event_id` INTEGER NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "`title` TEXT, " +
                    "`text` TEXT, " +
                    "`url` TEXT, " +
                    "`thumbnail` TEXT, " +
                    " PRIMARY KEY(`id`))"
            )
        }
    }

    class Migration41To42 : Migration(41, 42) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // short_name is a TEXT primary key, so each short name appears once. states in 42→43
            // has the same shape.
            database.execSQL("CREATE TABLE `countries` (" +
                    "`short_name` TEXT NOT NULL, " +
                    "`long_name` TEXT NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    " PRIMARY KEY(`short_name`))"
            )
        }
    }

    class Migration42To43 : Migration(42, 43) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE `states` (" +
                    "`short_name` TEXT NOT NULL, " +
                    "`long_name` TEXT NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    " PRIMARY KEY(`short_name`))"
            )
        }
    }

    class Migration43To44 : Migration(43, 44) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // desc is also an SQL keyword, and the backticks let it serve as a column name.
            // key_people in 50→51 uses the same quoting.
            database.execSQL("CREATE TABLE `widget_types` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`title` TEXT, " +
                    "`desc` TEXT, " +
                    "`instructions` TEXT, " +
                    "`type` TEXT NOT NULL, " +
                    "`location` TEXT NOT NULL, " +
                    "`fa_icon` TEXT, " +
                    "`confugurable` INTEGER NOT NULL, " +
                    "`link` TEXT, " +
                    "`link_name` TEXT, " +
                    "`position` INTEGER NOT NULL, " +
                    " PRIMARY KEY(`id`))"
            )
        }
    }

    class Migration44To45 : Migration(44, 45) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // `widgets` reaches the table created as `Widgets`, because SQLite table names are
            // case-insensitive. Existing widgets get a NULL event_id.
            database.execSQL("ALTER TABLE `widgets` ADD COLUMN `event_id` INTEGER ")
        }
    }

    class Migration45To46 : Migration(45, 46) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The blank lines inside the concatenation add nothing to the SQL. Later steps add
            // countdown_id (48→49), is_show_wizard (57→58), membership (59→60) and status (63→64).
            database.execSQL("CREATE TABLE `events` (" +

                    "`id` INTEGER NOT NULL, " +
                    "`is_current` INTEGER NOT NULL, " +
                    "`account_id` INTEGER NOT NULL, " +
                    "`type` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`code` TEXT NOT NULL, " +
                    "`date_start` TEXT, " +
                    "`date_end` TEXT, " +
                    "`hash` TEXT NOT NULL, " +
                    "`timezone` TEXT, " +
                    "`layout` TEXT NOT NULL, " +
                    "`slug` TEXT NOT NULL, " +
                    "`welcome` TEXT, " +
                    "`theme_id` INTEGER NOT NULL, " +
                    "`is_legacy` INTEGER NOT NULL, " +
                    "`is_public` INTEGER NOT NULL, " +
                    "`is_verify_guest` INTEGER NOT NULL, " +
                    "`is_searchable` INTEGER NOT NULL, " +
                    "`is_indexable` INTEGER NOT NULL, " +
                    "`is_guestlist_match` INTEGER NOT NULL, " +
                    "`is_rsvp_no_email` INTEGER NOT NULL, " +
                    "`font_id` INTEGER, " +
                    "`font_package` TEXT, " +
                    "`guest_upload` INTEGER NOT NULL, " +
                    "`email_name` TEXT NOT NULL, " +
                    "`seo_name` TEXT NOT NULL, " +
                    "`owner_uid` INTEGER NOT NULL, " +
                    "`custom_domain` TEXT, " +
                    "`default_plus_one` INTEGER NOT NULL, " +
                    "`is_demo` INTEGER NOT NULL, " +
                    "`url` TEXT, " +

                    " PRIMARY KEY(`id`))"
            )
        }
    }

    class Migration46To47 : Migration(46, 47) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Unlike the themes table from 18→19, the colour columns here are INTEGER NOT NULL
            // rather than TEXT. description, event_type_id and the nine bg_ columns may be NULL.
            database.execSQL("CREATE TABLE `current_themes` (" +
                    "`id` INTEGER NOT NULL, `is_current` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `font_package` TEXT NOT NULL, `swatch` INTEGER NOT NULL, `app_layout` INTEGER NOT NULL, `app_clock_hands` TEXT NOT NULL, `app_date_show` INTEGER NOT NULL, `app_date_shape` TEXT NOT NULL, `private` INTEGER NOT NULL, `event_type_id` INTEGER, `color_1_exact` INTEGER NOT NULL, `color_2_dark` INTEGER NOT NULL, `color_3_light` INTEGER NOT NULL, `color_4_accent` INTEGER NOT NULL, `color_5_shapes` INTEGER NOT NULL, `color_app_nav` INTEGER NOT NULL, `color_app_text_title` INTEGER NOT NULL, `color_band` INTEGER NOT NULL, `color_interior` INTEGER NOT NULL, `color_overlay` INTEGER NOT NULL, `color_text_body` INTEGER NOT NULL, `color_text_on_band` INTEGER NOT NULL, `web_multi_image` TEXT NOT NULL, `web_single_image` TEXT NOT NULL, `bg_home_normal` TEXT, `bg_home_wide` TEXT, `bg_home_narrow` TEXT, `bg_app_normal` TEXT, `bg_app_wide` TEXT, `bg_app_narrow` TEXT, `bg_cd_normal` TEXT, `bg_cd_wide` TEXT, `bg_cd_narrow` TEXT,  PRIMARY KEY(`id`))"
            )
            // The key (event_id, type) allows one font row for each type per event_id.
            database.execSQL("CREATE TABLE `current_fonts` (" +
                    "`event_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `font_name` TEXT NOT NULL, `size` INTEGER NOT NULL, `leading` INTEGER, `capitalize` INTEGER, `kerning` INTEGER, `color` INTEGER NOT NULL, `lowercase` INTEGER,  PRIMARY KEY(`event_id`,`type`))"
            )
        }
    }

    class Migration47To48 : Migration(47, 48) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Matches the Invitations table from 7→8 case-insensitively. Existing rows, and any
            // insert that leaves it out, get last_login 0.
            database.execSQL("ALTER TABLE `invitations` ADD COLUMN `last_login` INTEGER NOT NULL DEFAULT 0 ")
        }
    }

    class Migration48To49 : Migration(48, 49) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Nullable, so existing events get a NULL countdown_id.
            database.execSQL("ALTER TABLE `events` ADD COLUMN `countdown_id` INTEGER ")
        }
    }

    class Migration49To50 : Migration(49, 50) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Drops both registry tables with no replacement, and the gallery table, which
            // references Registry, goes first. IF EXISTS keeps the step from failing if either
            // table is absent.
            database.execSQL("DROP TABLE IF EXISTS `RegistryGalleryItems`")
            database.execSQL("DROP TABLE IF EXISTS `Registry`")
        }
    }

    class Migration50To51 : Migration(50, 51) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Creates four tables, none with foreign keys. event_id is required in each, but
            // SQLite does not check it against events.
            database.execSQL(
                "CREATE TABLE `key_people` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`group_id` INTEGER NOT NULL, " +
                        "`event_id` INTEGER NOT NULL, " +
                        "`position` INTEGER NOT NULL, " +
                        "`name_first` TEXT," +
                        "`name_last` TEXT," +
                        "`title` TEXT, " +
                        "`desc` TEXT, " +
                        "`url` TEXT, " +
                        "`thumbnail` TEXT, " +
                        " PRIMARY KEY(`id`))"
            )

            database.execSQL(
                "CREATE TABLE `key_groups` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`event_id` INTEGER NOT NULL, " +
                        "`position` INTEGER NOT NULL, " +
                        "`title` TEXT, " +
                        " PRIMARY KEY(`id`))"
            )

            // guest_id, guest_name and guest_pic are nullable, so a toast can exist without a
            // guest.
            database.execSQL(
                "CREATE TABLE `toasts` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`event_id` INTEGER NOT NULL, " +
                        "`text` TEXT NOT NULL, " +
                        "`time` INTEGER NOT NULL, " +
                        "`guest_id` INTEGER, " +
                        "`guest_name` TEXT, " +
                        "`guest_pic` TEXT, " +
                        " PRIMARY KEY(`id`))"
            )

            // Has the same optional guest fields as toasts plus url and thumbnail, and here text
            // itself may be NULL.
            database.execSQL(
                "CREATE TABLE `guest_books` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`event_id` INTEGER NOT NULL, " +
                        "`text` TEXT, " +
                        "`time` INTEGER NOT NULL, " +
                        "`guest_id` INTEGER, " +
                        "`guest_name` TEXT, " +
                        "`guest_pic` TEXT, " +
                        "`url` TEXT, " +
                        "`thumbnail` TEXT, " +

                        " PRIMARY KEY(`id`))"
            )
        }
    }

    class Migration51To52 : Migration(51, 52) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // width, height and format are NOT NULL with no default, so every inserted item must
            // state its dimensions and format. The guest fields are optional.
            database.execSQL("CREATE TABLE `gallery_items` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`event_id` INTEGER NOT NULL, " +
                    "`url` TEXT NOT NULL, " +
                    "`thumbnail` TEXT, " +
                    "`caption` TEXT, " +
                    "`width` INTEGER NOT NULL, " +
                    "`height` INTEGER NOT NULL, " +
                    "`format` TEXT NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "`guest_id` INTEGER, " +
                    "`guest_name` TEXT, " +
                    "`guest_pic` TEXT, " +
                    " PRIMARY KEY(`id`))"
            )
        }
    }

    class Migration52To53 : Migration(52, 53) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Without NOT NULL, DEFAULT 0 fills existing guests and inserts that leave the column
            // out, but an explicit NULL is still accepted.
            database.execSQL("ALTER TABLE `guests` ADD COLUMN `is_group` INTEGER DEFAULT 0")
        }
    }

    class Migration53To54 : Migration(53, 54) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Sets the old table aside so that sub_events can be recreated without the four rsvp
            // counters added in 26→27.
            database.execSQL("ALTER TABLE `sub_events` RENAME TO `sub_events_old1`;")

            // The 22 columns are the 20 from 13→14, followed by country_short (15→16) and host
            // (17→18). The SELECT below names them in this order.
            database.execSQL("CREATE TABLE `sub_events` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`is_main` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    "`venue` TEXT, " +
                    "`url` TEXT, " +
                    "`is_public` INTEGER NOT NULL, " +
                    "`is_rsvp` INTEGER NOT NULL, " +
                    "`rsvp_by_ts` TEXT, " +
                    "`is_rsvp_adults_only` INTEGER NOT NULL, " +
                    "`tz` TEXT NOT NULL, " +
                    "`ts_start` INTEGER, " +
                    "`ts_end` INTEGER, " +
                    "`line1` TEXT, " +
                    "`line2` TEXT, " +
                    "`city` TEXT, " +
                    "`state` TEXT, " +
                    "`zip` TEXT, " +
                    "`country` TEXT, " +
                    "`phone` TEXT, " +
                    "`country_short` TEXT, " +
                    "`host` TEXT, " +
                    " PRIMARY KEY(`id`))"
            )

            // The columns are named because the old table has 26: these 22 plus the four rsvp
            // counters. SELECT * would pass 26 values into 22 columns and fail, and naming them
            // also discards the counter values.
            database.execSQL("INSERT INTO `sub_events` SELECT `id`,`is_main`,`name`,`position`, `venue`, `url`, `is_public`, `is_rsvp`, `rsvp_by_ts`, `is_rsvp_adults_only`, `tz`, `ts_start`, `ts_end`, `line1`, `line2`, `city`, `state`, `zip`, `country`, `phone`, `country_short`, `host` FROM `sub_events_old1`")
        }
    }

    class Migration54To55 : Migration(54, 55) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every column is required, and modify_time is stored as an INTEGER.
            database.execSQL("CREATE TABLE `email_templates` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`event_id` INTEGER NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`subject` TEXT NOT NULL, " +
                    "`url` TEXT NOT NULL, " +
                    "`modify_time` INTEGER NOT NULL, " +
                    " PRIMARY KEY(`id`))"
            )
        }
    }

    class Migration55To56 : Migration(55, 56) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // All thirteen columns, including video and both colours, are NOT NULL with no
            // default, so each insert must supply every one of them.
            database.execSQL("CREATE TABLE `cover_items` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`event_id` INTEGER NOT NULL, " +
                    "`title1` TEXT NOT NULL, " +
                    "`title2` TEXT NOT NULL, " +
                    "`text` TEXT NOT NULL," +
                    "`slider_type` INTEGER NOT NULL, " +
                    "`video` TEXT NOT NULL, " +
                    "`has_date` INTEGER NOT NULL, " +
                    "`has_rsvp` INTEGER NOT NULL, " +
                    "`has_addr` INTEGER NOT NULL, " +
                    "`has_bg` INTEGER NOT NULL, " +
                    "`color_bg` TEXT NOT NULL, " +
                    "`color_text` TEXT NOT NULL, " +
                    " PRIMARY KEY(`id`))"
            )

            // Media items carry event_id and position but no column linking them to a cover_items
            // id.
            database.execSQL("CREATE TABLE `cover_media_items` (" +
                    "`id` INTEGER NOT NULL, " +
                    "`event_id` INTEGER NOT NULL, " +
                    "`url` TEXT NOT NULL, " +
                    "`position` INTEGER NOT NULL, " +
                    " PRIMARY KEY(`id`))"
            )
        }
    }

    class Migration56To57 : Migration(56, 57) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // url and date are the only nullable columns.
            database.execSQL(
                "CREATE TABLE `events_in_account` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`name` TEXT NOT NULL," +
                        "`url` TEXT," +
                        "`date` TEXT," +
                        "`is_admin` INTEGER NOT NULL, " +
                        "`guest_id` INTEGER NOT NULL, " +
                        "`membership` TEXT NOT NULL, PRIMARY KEY(`id`))"
            )


            // Only id, authv, uid and email are required, and the contact and address columns may
            // be NULL. 58→59 later adds name_first and name_last.
            database.execSQL(
                "CREATE TABLE `accounts` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`authv` TEXT NOT NULL," +
                        "`uid` INTEGER NOT NULL, " +
                        "`email` TEXT NOT NULL, " +
                        "`phone` TEXT, " +
                        "`addr1` TEXT, " +
                        "`addr2` TEXT, " +
                        "`city` TEXT, " +
                        "`state` TEXT, " +
                        "`zip` TEXT, " +
                        "`country_long` TEXT, " +
                        "`country_short` TEXT, " +
                        "`url` TEXT, " +
                        " PRIMARY KEY(`id`))"
            )
        }
    }

    class Migration57To58 : Migration(57, 58) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing events get is_show_wizard 0, the non-null default that ADD COLUMN needs for
            // a NOT NULL column.
            database.execSQL("ALTER TABLE `events` ADD COLUMN `is_show_wizard` INTEGER NOT NULL DEFAULT 0")
        }
    }

    class Migration58To59 : Migration(58, 59) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Both names are nullable, so existing accounts get NULL.
            database.execSQL("ALTER TABLE `accounts` ADD COLUMN `name_first` TEXT")
            database.execSQL("ALTER TABLE `accounts` ADD COLUMN `name_last` TEXT")
        }
    }

    class Migration59To60 : Migration(59, 60) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Nullable, so existing events get a NULL membership.
            database.execSQL("ALTER TABLE `events` ADD COLUMN `membership` TEXT")
        }
    }

    class Migration60To61 : Migration(60, 61) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing sections get allowed 1, not 0, as does any insert that leaves the column
            // out.
            database.execSQL("ALTER TABLE `Sections` ADD COLUMN `allowed` INTEGER NOT NULL DEFAULT 1 ")
        }
    }

    class Migration61To62 : Migration(61, 62) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // All six columns are NOT NULL. 62→63 adds role_id and invite_id.
            database.execSQL("CREATE TABLE `co_admins` ("+
                    "`id` INTEGER NOT NULL, " +
                    "`first_name` TEXT NOT NULL," +
                    "`last_name` TEXT NOT NULL," +
                    "`email` TEXT NOT NULL," +
                    "`role` TEXT NOT NULL," +
                    "`status` TEXT NOT NULL, PRIMARY KEY(`id`))")
        }
    }

    class Migration62To63 : Migration(62, 63) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing co-admins get role_id 1, and invite_id stays NULL.
            database.execSQL("ALTER TABLE `co_admins` ADD COLUMN `role_id` INTEGER  NOT NULL DEFAULT 1")
            database.execSQL("ALTER TABLE `co_admins` ADD COLUMN `invite_id` INTEGER")
        }
    }

    class Migration63To64 : Migration(63, 64) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Nullable, so existing events get a NULL status.
            database.execSQL("ALTER TABLE `events` ADD COLUMN `status` TEXT" )
        }
    }

    /**
     * Each val holds one instance of its step. Room picks steps by the versions passed to
     * Migration, not by these names: registered together, a database at 8 opened as version 11
     * runs MIGRATION_8_10 and then MIGRATION_10_11.
     */
    val MIGRATION_5_6 = Migration5To6()
    val MIGRATION_6_7 = Migration6To7()
    val MIGRATION_7_8 = Migration7To8()
    /**
     * Covers 8 to 10. No val here starts at 9.
     */
    val MIGRATION_8_10 = Migration8To10()
    val MIGRATION_10_11 = Migration10To11()
    val MIGRATION_11_12 = Migration11To12()
    val MIGRATION_12_13 = Migration12To13()
    val MIGRATION_13_14 = Migration13To14()
    val MIGRATION_14_15 = Migration14To15()
    val MIGRATION_15_16 = Migration15To16()
    val MIGRATION_16_17 = Migration16To17()
    val MIGRATION_17_18 = Migration17To18()
    val MIGRATION_18_19 = Migration18To19()
    val MIGRATION_19_20 = Migration19To20()
    val MIGRATION_20_21 = Migration20To21()
    val MIGRATION_21_22 = Migration21To22()
    val MIGRATION_22_23 = Migration22To23()
    val MIGRATION_23_24 = Migration23To24()
    val MIGRATION_24_25 = Migration24To25()
    val MIGRATION_25_26 = Migration25To26()
    val MIGRATION_26_27 = Migration26To27()
    val MIGRATION_27_28 = Migration27To28()
    val MIGRATION_28_29 = Migration28To29()
    val MIGRATION_29_30 = Migration29To30()
    val MIGRATION_30_31 = Migration30To31()
    val MIGRATION_31_32 = Migration31To32()
    val MIGRATION_32_33 = Migration32To33()
    val MIGRATION_33_34 = Migration33To34()
    val MIGRATION_34_35 = Migration34To35()
    val MIGRATION_35_36 = Migration35To36()
    val MIGRATION_36_37 = Migration36To37()
    val MIGRATION_37_38 = Migration37To38()
    /**
     * Ends at 40, so the next step must start at 40, as MIGRATION_40_41 does.
     */
    val MIGRATION_38_40 = Migration38To40()
    val MIGRATION_40_41 = Migration40To41()
    val MIGRATION_41_42 = Migration41To42()
    val MIGRATION_42_43 = Migration42To43()
    val MIGRATION_43_44 = Migration43To44()
    val MIGRATION_44_45 = Migration44To45()
    val MIGRATION_45_46 = Migration45To46()
    val MIGRATION_46_47 = Migration46To47()
    val MIGRATION_47_48 = Migration47To48()
    val MIGRATION_48_49 = Migration48To49()
    val MIGRATION_49_50 = Migration49To50()
    val MIGRATION_50_51 = Migration50To51()
    val MIGRATION_51_52 = Migration51To52()
    val MIGRATION_52_53 = Migration52To53()
    val MIGRATION_53_54 = Migration53To54()
    val MIGRATION_54_55 = Migration54To55()
    val MIGRATION_55_56 = Migration55To56()
    val MIGRATION_56_57 = Migration56To57()
    val MIGRATION_57_58 = Migration57To58()
    val MIGRATION_58_59 = Migration58To59()
    val MIGRATION_59_60 = Migration59To60()
    val MIGRATION_60_61 = Migration60To61()
    val MIGRATION_61_62 = Migration61To62()
    val MIGRATION_62_63 = Migration62To63()
    /**
     * The last step ends at 64. A later schema change needs a new class and val that start at 64.
     */
    val MIGRATION_63_64 = Migration63To64()
}
