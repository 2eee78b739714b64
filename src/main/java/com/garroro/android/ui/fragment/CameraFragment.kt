package com.garroro.android.ui.fragment

import androidx.fragment.app.Fragment
import java.util.ArrayList

/**
 * Base fragment for screens that receive a list of selected images, implementer classes handle the result.
 */
abstract class CameraFragment : Fragment() {

    /**
     * Does nothing by default. Subclasses override it, and the element type isn't checked.
     */
    open fun onImagesSelected(selectedImageList: ArrayList<*>) {

    }

}
