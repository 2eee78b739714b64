/*
 * Holds the views of a stories list screen (back and menu icons, a title, empty-state text, a
 * swipe-to-refresh container and the list) plus a StoriesFragment variable. A subclass supplies
 * the views in constructor order and implements setStoriesFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garroro.android.ui.fragment.sections.StoriesFragment;
import com.garroro.android.ui.widget.AppyTextView;

public abstract class StoriesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final AppyTextView emptyText;

    @NonNull
    public final AppyTextView titleView;

    @NonNull
    public final AppCompatImageView menuIcon;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView storiesList;
    /**
     * Public and mutable, and nothing in this class assigns it, so code that reads it must handle
     * null.
     */
    public StoriesFragment fragment;

    /**
     * emptyText and titleView are both AppyTextView, so swapping those two arguments compiles but
     * mixes up the fields.
     */
    public StoriesBinding(Object bindingComponent, View root
        , ImageView backIcon
        , AppCompatImageView menuIcon
        , ConstraintLayout rootLayout
        , AppyTextView emptyText
        , SwipeRefreshLayout refreshLayout
        , AppyTextView titleView
        , RecyclerView storiesList
        ) {
        // 0 observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.backIcon = backIcon;
        this.menuIcon = menuIcon;
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.storiesList = storiesList;
    }

    public abstract void setStoriesFragment(@Nullable StoriesFragment storiesFragment);

}
