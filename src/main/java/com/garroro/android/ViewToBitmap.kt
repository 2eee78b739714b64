package com.garroro.android

import android.graphics.Bitmap
import android.view.View

/** The plain call form of [View.viewToBitmap] (ActionClickDispatcher). */
fun viewToBitmap(view: View): Bitmap? = view.viewToBitmap()
