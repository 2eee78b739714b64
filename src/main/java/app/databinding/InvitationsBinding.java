/*
 * Abstract binding holding final references to a container, a recycler view, an empty-state text,
 * an image and two divider views. It also has a mutable InvitationsFragment field and an abstract
 * setter that concrete subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.fragment.startup.InvitationsFragment;

public abstract class InvitationsBinding extends ViewDataBinding {

    public final View bottomDivider;
    public final ConstraintLayout container;
    public final TextView emptyText;
    public final ImageView imageView;
    /**
     * This field is not final and is never assigned in this class, so it is null until something
     * else assigns it.
     */
    public InvitationsFragment mInvitationsFragment;
    public final RecyclerView recyclerView;
    public final View topDivider;

    public InvitationsBinding(Object _bindingComponent, View _root
        , View topDivider
        , ImageView imageView
        , ConstraintLayout container
        , RecyclerView recyclerView
        , View bottomDivider
        , TextView emptyText
        ) {
        // No observable fields are tracked by this base class.
        super(_bindingComponent, _root, 0);
        this.topDivider = topDivider;
        this.imageView = imageView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.bottomDivider = bottomDivider;
        this.emptyText = emptyText;
    }
    public abstract void setInvitationsFragment(InvitationsFragment invitationsFragment);
}
