package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garroro.android.ui.fragment.sections.SubEventsSectionFragment;
import com.garroro.android.ui.widget.AppyTextView;

/**
 * Holds the sub-events section views, including the swipe-to-refresh container and its list.
 */
public abstract class SubEventsSectionBinding extends ViewDataBinding {
    public final ConstraintLayout category;

    public final AppCompatImageView categoryIcon;

    public final TextView categoryText;

    public final SwipeRefreshLayout categorySwipe;

    /**
     * This stays null until setFragment is called. The constructor never sets it.
     */
    public SubEventsSectionFragment mFragment;

    public final AppyTextView nameList;

    public final RecyclerView nameListList;

    /**
     * The root comes first and the binding component last, unlike most bindings here. The
     * parameter order also differs from the field order, so callers must follow this signature,
     * not the field list.
     */
    public SubEventsSectionBinding(View _root, TextView categoryText, AppCompatImageView categoryIcon,
        ConstraintLayout category, RecyclerView nameListList, SwipeRefreshLayout categorySwipe,
        AppyTextView nameList, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.category = category;
        this.categoryIcon = categoryIcon;
        this.categoryText = categoryText;
        this.categorySwipe = categorySwipe;
        this.nameList = nameList;
        this.nameListList = nameListList;
    }

    public abstract void setFragment(SubEventsSectionFragment fragment);
}
