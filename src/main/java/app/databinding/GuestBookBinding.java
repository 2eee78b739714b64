/*
 * Declares the view fields of a guest book screen, including a list, a swipe-to-refresh container
 * and an empty-state message, plus a GuestBookFragment slot. The constructor stores ten views and
 * tracks no observed fields. Subclasses implement setFragment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.sections.GuestBookFragment;

public abstract class GuestBookBinding extends ViewDataBinding {

    public final android.widget.TextView avatar;
    public final android.widget.ImageView image;
    public final android.view.View divider;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.recyclerview.widget.RecyclerView guestsList;
    public final com.garroro.android.ui.widget.AppyTextView subtitle;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final com.garroro.android.ui.widget.AppyTextView emptyMessage;
   /**
    * Nothing in this class assigns it, so it is null after construction.
    */
   public GuestBookFragment mGuestBookFragment;
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final android.widget.TextView title;

    /**
     * Parameters run avatar, image, divider, backButton, container, guestsList, subtitle, title,
     * refreshLayout, emptyMessage, which is not the field declaration order; callers must follow
     * this list.
     */
    public GuestBookBinding(Object _bindingComponent, View _root, android.widget.TextView avatar, android.widget.ImageView image, android.view.View divider, androidx.appcompat.widget.AppCompatImageView backButton, androidx.constraintlayout.widget.ConstraintLayout container, androidx.recyclerview.widget.RecyclerView guestsList, com.garroro.android.ui.widget.AppyTextView subtitle, android.widget.TextView title, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, com.garroro.android.ui.widget.AppyTextView emptyMessage) {
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.image = image;
        this.divider = divider;
        this.backButton = backButton;
        this.container = container;
        this.guestsList = guestsList;
        this.subtitle = subtitle;
        this.title = title;
        this.refreshLayout = refreshLayout;
        this.emptyMessage = emptyMessage;
    }

   public abstract void setFragment(GuestBookFragment guestBookFragment);

}
