/*
 * Declares the app's Room database as an abstract class. Each abstract method hands out one data
 * access object, covering areas from accounts and events through guests, themes, notifications and
 * broadcasts. Room generates the concrete subclass and the bodies of these methods. Code elsewhere
 * gets an instance from Room's database builder and calls an accessor rather than creating DAOs
 * itself. No state or call order is kept here, and each accessor stands on its own.
 */
package com.garroro.datalayer.db

import androidx.room.RoomDatabase
import com.garroro.datalayer.db.dao.AccountsDao
import com.garroro.datalayer.db.dao.BroadcastsDao
import com.garroro.datalayer.db.dao.CoAdminsDao
import com.garroro.datalayer.db.dao.CountriesDao
import com.garroro.datalayer.db.dao.CoverDao
import com.garroro.datalayer.db.dao.CurrentThemeDao2
import com.garroro.datalayer.db.dao.EmailTemplatesDao
import com.garroro.datalayer.db.dao.EventTypesDao
import com.garroro.datalayer.db.dao.EventsDao
import com.garroro.datalayer.db.dao.FavoritesDao
import com.garroro.datalayer.db.dao.GalleryDao
import com.garroro.datalayer.db.dao.GuestBooksDao
import com.garroro.datalayer.db.dao.GuestsDao
import com.garroro.datalayer.db.dao.InvitesDao
import com.garroro.datalayer.db.dao.KeyPeopleDao
import com.garroro.datalayer.db.dao.NotificationsDao
import com.garroro.datalayer.db.dao.RegistryDao
import com.garroro.datalayer.db.dao.SectionsDao
import com.garroro.datalayer.db.dao.StatesDao
import com.garroro.datalayer.db.dao.StoriesDao
import com.garroro.datalayer.db.dao.SubEventsDao
import com.garroro.datalayer.db.dao.ThemesDao
import com.garroro.datalayer.db.dao.ToastsDao
import com.garroro.datalayer.db.dao.TravelDao
import com.garroro.datalayer.db.dao.UsersDao
import com.garroro.datalayer.db.dao.WidgetTypesDao

/**
 * The class must stay abstract so that Room can supply the implementation. Exposing another DAO
 * means adding another abstract accessor here.
 */
abstract class AppyDatabase : RoomDatabase() {

    abstract fun accountsDao(): AccountsDao

    abstract fun eventsDao(): EventsDao

    abstract fun guestsDao(): GuestsDao

    abstract fun guestBooksDao(): GuestBooksDao

    abstract fun registryDao(): RegistryDao

    abstract fun widgetTypesDao(): WidgetTypesDao

    abstract fun invitesDao(): InvitesDao

    abstract fun sectionsDao(): SectionsDao

    abstract fun travelDao(): TravelDao

    abstract fun toastsDao(): ToastsDao

    abstract fun usersDao(): UsersDao

    abstract fun galleryDao(): GalleryDao

    abstract fun storiesDao(): StoriesDao

    abstract fun subEventsDao(): SubEventsDao

    abstract fun statesDao(): StatesDao

    abstract fun keyPeopleDao(): KeyPeopleDao

    abstract fun favoritesDao(): FavoritesDao

    abstract fun themesDao(): ThemesDao

    abstract fun notificationsDao(): NotificationsDao

    abstract fun eventTypesDao(): EventTypesDao

    abstract fun coverDao(): CoverDao

    abstract fun emailTemplatesDao(): EmailTemplatesDao

    abstract fun countriesDao(): CountriesDao

    abstract fun coAdminsDao(): CoAdminsDao

    /**
     * The accessor name and its return type differ: currentThemeDao returns CurrentThemeDao2.
     */
    abstract fun currentThemeDao(): CurrentThemeDao2

    abstract fun broadcastsDao(): BroadcastsDao

}
