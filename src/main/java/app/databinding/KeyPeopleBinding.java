/*
 * Abstract binding that holds final references to six views: a swipe-to-refresh layout, a recycler
 * view, an add button, a text view named as a loading indicator, an image view and a container. It
 * also has a mutable KeyPeopleFragment field whose setter concrete subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garroro.android.ui.fragment.sections.KeyPeopleFragment;
import com.garroro.android.ui.widget.AppyTextView;

public abstract class KeyPeopleBinding extends ViewDataBinding {

    public final AppCompatImageView addButton;
    public final ConstraintLayout fragmentContainer;
    public final AppyTextView loadingIndicator;
    public final ImageView imageView;
    /**
     * Starts null; this class never assigns it.
     */
    public KeyPeopleFragment keyPeopleFragment;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Arguments arrive in a different order from the field declarations. Both image arguments
     * accept an AppCompatImageView, so swapping them would compile but bind the wrong views.
     */
    public KeyPeopleBinding(Object _bindingComponent, View _root
        , ImageView imageView
        , AppCompatImageView addButton
        , ConstraintLayout fragmentContainer
        , RecyclerView recyclerView
        , AppyTextView loadingIndicator
        , SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.addButton = addButton;
        this.fragmentContainer = fragmentContainer;
        this.recyclerView = recyclerView;
        this.loadingIndicator = loadingIndicator;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setKeyPeopleFragment(KeyPeopleFragment keyPeopleFragment);
}
