/*
 * Abstract base for a registry screen binding. It holds the screen's list, refresh layout, empty
 * text, image, icon, name and container, plus a fragment reference set through setFragment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RegistryBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.ImageView imageView;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final com.garroro.android.ui.widget.AppyTextView nameView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final android.widget.TextView emptyView;
    /**
     * Left null by the constructor; only subclass code or direct assignment sets it.
     */
    public com.garroro.android.ui.fragment.sections.RegistryFragment mFragment;

    /**
     * Here the root comes first and the binding component last, unlike the sibling bases, and both
     * go to super in the usual order.
     */
    public RegistryBaseBinding(View _root
        , android.widget.ImageView imageView
        , android.widget.TextView emptyView
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.recyclerview.widget.RecyclerView listView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , com.garroro.android.ui.widget.AppyTextView nameView
        , Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.container = container;
        this.imageView = imageView;
        this.listView = listView;
        this.nameView = nameView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
    }

    /**
     * Subclasses choose how the stored fragment feeds their bindings.
     */
    public abstract void setFragment(com.garroro.android.ui.fragment.sections.RegistryFragment Fragment);
}
