/*
 * Holds the views of a guests list screen as final fields, among them a search input, filter and
 * guests RecyclerViews, a SwipeRefreshLayout, and add and edit controls. It also declares a
 * non-final fragment field with an abstract setter. The constructor stores each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garroro.android.ui.fragment.dashboard.GuestsAllFragment;

public abstract class GuestsListBindingBase extends ViewDataBinding {
    public final ImageView addButton;
    public final TextView countText;
    public final View editBg;
    public final ImageView add;
    public final TextView edit;
    public final ConstraintLayout contentLayout;
    public final ImageView filterIcon;
    public final RecyclerView filterList;
    public final TextView hintText;
    public final RecyclerView guestsList;
    public GuestsAllFragment fragment;
    public final EditText searchInput;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView groupGuestsTitle;
    public final View addBg;

    public GuestsListBindingBase(Object _bindingComponent, View _root, ImageView addButton,
            View topDivider, ConstraintLayout contentLayout, AppCompatTextView titleText,
            View emptyDivider, ImageView emptyIcon, TextView countText, RecyclerView filterList,
            TextView emptyText, TextView hintText, RecyclerView guestsList, EditText searchInput,
            SwipeRefreshLayout refreshLayout, ImageView filterIcon) {
        // 0 tells ViewDataBinding there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.addButton = addButton;
        // Several parameters land in fields with other names: topDivider goes into addBg,
        // titleText into groupGuestsTitle, emptyDivider into editBg, emptyIcon into add and
        // emptyText into edit. Callers must therefore pass views by parameter position.
        this.addBg = topDivider;
        this.contentLayout = contentLayout;
        this.groupGuestsTitle = titleText;
        this.editBg = emptyDivider;
        this.add = emptyIcon;
        this.countText = countText;
        this.filterList = filterList;
        this.edit = emptyText;
        this.hintText = hintText;
        this.guestsList = guestsList;
        this.searchInput = searchInput;
        this.refreshLayout = refreshLayout;
        this.filterIcon = filterIcon;
    }

    /**
     * Implementations decide how the fragment is stored; this class never assigns the fragment
     * field.
     */
    public abstract void setFragment(GuestsAllFragment fragment);
}
