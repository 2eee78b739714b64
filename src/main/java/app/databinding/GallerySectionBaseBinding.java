/*
 * Abstract base for a gallery section row. It holds the row's title, subtitle, image, container
 * and two action texts, plus a fragment reference that subclasses store through setFragment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GallerySectionBaseBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final com.garroro.android.ui.widget.ImageViewWithRatio imageView;
    public final android.widget.TextView delete;
    public final android.widget.TextView edit;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Null after construction; the constructor never sets it.
     */
    public com.garroro.android.ui.fragment.gallery.ItemSectionGalleryFragment mFragment;

    public GallerySectionBaseBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.garroro.android.ui.widget.ImageViewWithRatio imageView
        , android.widget.TextView startView
        , android.widget.TextView endView
    ) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.imageView = imageView;
        // The constructor maps startView to edit and endView to delete, so callers pass the edit
        // view before the delete view.
        this.delete = endView;
        this.edit = startView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Each subclass decides how the fragment is stored and whether a rebind follows.
     */
    public abstract void setFragment(com.garroro.android.ui.fragment.gallery.ItemSectionGalleryFragment Fragment);
}
