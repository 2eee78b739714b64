/*
 * Immutable pair of an item id and a gallery type value, compared by value.
 */
package com.garroro.android.ui.fragment.gallery

data class ImageGalleryFragmentArgs(val itemId: Int, val galleryType: Int)
