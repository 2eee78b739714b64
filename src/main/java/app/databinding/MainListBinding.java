/*
 * Abstract binding that holds the views of a list screen as final fields: a root layout, a header,
 * a fragment frame, dividers, a list, a progress indicator and toolbar icons. The constructor
 * passes zero observable fields to the base and only stores each argument. It sets no variables
 * and reads none of the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainListBinding extends ViewDataBinding {
    public final FrameLayout fragmentFrame;
    public final ImageView emptyIcon;
    /**
     * This is the only AppCompatImageView parameter, so its type alone places it.
     */
    public final AppCompatImageView toolbarRight;
    public final View menuButton;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerList;
    public final ImageView toolbarRightUnder;
    public final ProgressBar progressCenter;
    public final View headerView;
    public final View topDivider;

    /**
     * Three parameters are plain Views: headerView, then topDivider, then menuButton. The two
     * ImageViews go to emptyIcon and then toolbarRightUnder. Their order alone decides which field each
     * lands in.
     */
    public MainListBinding(Object obj, View view, ConstraintLayout constraintLayout, View view2, FrameLayout frameLayout, View view3, View view4, RecyclerView recyclerView, ProgressBar progressBar2, ImageView imageView, AppCompatImageView appCompatImageView, ImageView imageView2) {
        // Zero: this binding registers no observable fields.
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.headerView = view2;
        this.fragmentFrame = frameLayout;
        this.topDivider = view3;
        this.menuButton = view4;
        // The RecyclerView, ProgressBar and FrameLayout each appear once, so type alone places
        // them.
        this.recyclerList = recyclerView;
        this.progressCenter = progressBar2;
        this.emptyIcon = imageView;
        this.toolbarRight = appCompatImageView;
        this.toolbarRightUnder = imageView2;
    }
}
