package com.garroro.android.ui.viewholders

import android.graphics.drawable.Drawable
import android.os.Handler
import f4.d_2
import app.model.GalleryItem

class GalleryImageCallback(val holder: GalleryItemViewHolder, val item: GalleryItem?) :
    d_2<Drawable> {
    override fun b() {
        // A Handler with no arguments uses this thread's Looper and throws if the thread has none.
        Handler()
            .post(GalleryImageLoader(holder, item))
    }

    override fun a(resource: Drawable?) {}
}
