package com.garroro.android.ui.fragment

import androidx.fragment.app.Fragment
import com.garroro.android.model.LocalImageFileInfo
import java.util.ArrayList

/**
 * Base fragment for screens that receive a list of selected images, implementer classes handle the result.
 */
abstract class CameraFragment : Fragment() {

    /**
     * Does nothing by default. Subclasses override it.
     */
    open fun onImagesSelected(selectedImageList: ArrayList<LocalImageFileInfo>) {

    }

}
