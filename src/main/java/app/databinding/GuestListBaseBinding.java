/*
 * Holds final references to a guest list screen's views: a header text and icon, accept, decline
 * and maybe buttons, an empty-state image, a count label, a search field and the guest
 * RecyclerView. A subclass passes them in once.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GuestListBaseBinding extends ViewDataBinding {

    public final ImageView acceptButton;
    public final ConstraintLayout root;
    public final TextView countView;
    public final ImageView declineButton;
    public final ImageView emptyView;
    public final RecyclerView guestsList;
    public final TextView headerView;
    public final ImageView headerIconView;
    public final ImageView maybeButton;
    public final EditText searchInput;

    /**
     * Several arguments share a type (five ImageViews, two TextViews), so a swapped argument still
     * compiles; the order must match the assignments below.
     */
    public GuestListBaseBinding(Object _bindingComponent, View _root, ImageView acceptButton, ConstraintLayout root,
        TextView countView, ImageView declineButton, ImageView emptyView, RecyclerView guestsList, TextView headerView,
        ImageView headerIconView, ImageView maybeButton, EditText searchInput) {
        // Zero observed fields, so no observable data is watched for this layout.
        super(_bindingComponent, _root, 0);
        this.acceptButton = acceptButton;
        this.root = root;
        this.countView = countView;
        this.declineButton = declineButton;
        this.emptyView = emptyView;
        this.guestsList = guestsList;
        this.headerView = headerView;
        this.headerIconView = headerIconView;
        this.maybeButton = maybeButton;
        this.searchInput = searchInput;
    }
}
