package com.garroro.android.ui.listeners

/**
 * Clicks from the rows of a widget list (WidgetListAdapter and its view holders), handled by the
 * screen that shows the list.
 */
interface HeaderTextBinder {
    /**
     * The sub-event header, the empty area or the RSVP action was tapped.
     */
    fun onHeaderClick()

    /**
     * Add an entry to the calendar; [start] and [end] are in milliseconds.
     */
    fun bindTimes(start: Long, end: Long, title: String)

    /**
     * Open a map or location url.
     */
    fun openUrl(url: String)

    /**
     * Open a web link of a widget or sub-event.
     */
    fun onLinkClicked(url: String?)

    /**
     * Call this phone number.
     */
    fun onAddressPhoneClick(phone: String)

    /**
     * Open the image gallery of item [itemId] at [index].
     */
    fun onItemClick(itemId: Int, index: Int)
}
