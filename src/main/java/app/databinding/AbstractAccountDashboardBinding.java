/*
 * Keeps typed references to the views of an account dashboard screen: two RecyclerViews, a title
 * and a subtitle text, five ImageViews and four labels, together with an AccountDashboardFragment
 * reference. Because the class is abstract, a subclass passes the views to the constructor, which
 * only stores each one, and a subclass also implements setFragment. The view fields are final and
 * fixed at construction, so fragment is the only field that can change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.fragment.startup.AccountDashboardFragment;

public abstract class AbstractAccountDashboardBinding extends ViewDataBinding {

    public final AppCompatTextView labelFour;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelTwo;
    public final ImageView iconOne;
    public final ImageView iconThree;
    public final ImageView iconFive;
    public final ImageView iconFour;
    public final ImageView iconTwo;

    /**
     * Unlike the view fields this one is not final, so it can be replaced after construction;
     * setFragment is the declared way to set it.
     */
    public AccountDashboardFragment fragment;

    public final RecyclerView recyclerTop;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerBottom;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Arguments come in a different order from the field declarations, so a caller must match this
     * exact sequence; swapping two arguments of the same type would still compile and store views
     * in the wrong fields.
     */
    public AbstractAccountDashboardBinding(Object d, View v, ConstraintLayout root,
            RecyclerView recyclerTop, AppCompatTextView titleText, RecyclerView recyclerBottom,
            AppCompatTextView subtitleText, ImageView iconOne, ImageView iconTwo, AppCompatTextView labelOne,
            AppCompatTextView labelTwo, ImageView iconThree, AppCompatTextView labelThree, ImageView iconFour,
            AppCompatTextView labelFour, ImageView iconFive) {
        // The third argument is the local field count; 0 means this binding tracks no observable
        // fields of its own.
        super(d, v, 0);
        this.rootLayout = root;
        this.recyclerTop = recyclerTop;
        this.titleText = titleText;
        this.recyclerBottom = recyclerBottom;
        this.subtitleText = subtitleText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.iconThree = iconThree;
        this.labelThree = labelThree;
        this.iconFour = iconFour;
        this.labelFour = labelFour;
        this.iconFive = iconFive;
    }

    public abstract void setFragment(AccountDashboardFragment Fragment);
}
