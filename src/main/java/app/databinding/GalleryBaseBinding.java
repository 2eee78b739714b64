/*
 * Holds final references to a gallery screen's views and a public galleryFragment variable. A
 * subclass finds the views and passes them in once, and it also implements the abstract
 * setGalleryFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garroro.android.ui.fragment.sections.GalleryFragment;

public abstract class GalleryBaseBinding extends ViewDataBinding {

    public final AppCompatTextView camera;
    public final AppCompatTextView delete;
    public final AppCompatImageView backButton;
    public final ConstraintLayout fragmentLayout;
    public final TextView emptyView;
    public final AppCompatTextView galleryMode;
    public final RecyclerView recyclerView;
    public final View navTop;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Not final, unlike the view fields, and null until something assigns it.
     */
    public GalleryFragment galleryFragment;

    /**
     * Parameter names differ from the fields they fill: titleView is stored as camera,
     * subtitleView as delete, root as fragmentLayout, actionButton as galleryMode and divider as
     * navTop. Callers must pass arguments in this positional order.
     */
    public GalleryBaseBinding(Object _bindingComponent, View _root, AppCompatTextView titleView,
        AppCompatTextView subtitleView, AppCompatImageView backButton, ConstraintLayout root, TextView emptyView,
        AppCompatTextView actionButton, RecyclerView recyclerView, View divider, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 0);
        this.camera = titleView;
        this.delete = subtitleView;
        this.backButton = backButton;
        this.fragmentLayout = root;
        this.emptyView = emptyView;
        this.galleryMode = actionButton;
        this.recyclerView = recyclerView;
        this.navTop = divider;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setGalleryFragment(GalleryFragment galleryFragment);
}
