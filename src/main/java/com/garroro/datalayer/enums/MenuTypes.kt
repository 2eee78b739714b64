/*
 * Lists every menu section as a plain constant; declaration order sets each ordinal, so inserting
 * or reordering entries shifts ordinal values.
 */
package com.garroro.datalayer.enums

enum class MenuTypes {

    WELCOME,
    STORIES,
    EVENTS,
    GALLERY,
    KEYPPL,
    TRAVEL,
    HOTELS,
    RSVP,
    REGISTRY,
    TOASTS,
    GUESTBOOK,
    COUNTDOWN,
    OURAPP,
    ADDRESS,
    COVER,
    HOME,
    FAQ,
    ABOUT,
    CONTACT,
    VIDEO,
    ACCESS_REQUEST,
    SHORTCUTS,
    DASHBOARD,
    SIGN_OUT,
    RSVP_MANAGER,
    ALL_SECTIONS,
    CLOSE_UP

}
