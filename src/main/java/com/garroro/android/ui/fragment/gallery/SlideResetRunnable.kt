/*
 * Re-selects page 0 only when the fragment's currentPosition is -1 and this runnable was created
 * for position 0.
 */
package com.garroro.android.ui.fragment.gallery

class  SlideResetRunnable(val fragment: ImageSectionGalleryFragment,  val position: Int)  : Runnable{
    override fun run() {
        if(fragment.currentPosition == -1 && position == 0) {

            fragment.pageChangeListener.onPageSelected(0)
        }

    }

}
