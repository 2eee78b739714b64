/*
 * Declares the views and fragment field of a pre-sign-up screen for a subclass to fill: a page
 * list, a ViewPager2, and login and sign-up buttons. The constructor stores its six views under
 * the same names as its parameters and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garroro.android.ui.fragment.startup.CreateAccountPreFragment;

public abstract class CreateAccountPreBinding extends ViewDataBinding {
    /**
     * The constructor leaves this null; it holds a value only once something assigns it.
     */
    public CreateAccountPreFragment fragment;
    public final ConstraintLayout rootLayout;
    public final RecyclerView pagesList;
    public final AppCompatTextView titleText;
    public final AppCompatTextView loginButton;
    public final ViewPager2 viewPager;
    public final AppCompatTextView signUpButton;

    public CreateAccountPreBinding(Object bindingComponent, final View root,final AppCompatTextView titleText,final RecyclerView pagesList,final ConstraintLayout rootLayout,final ViewPager2 viewPager,final AppCompatTextView loginButton,final AppCompatTextView signUpButton) {
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.pagesList = pagesList;
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.loginButton = loginButton;
        this.signUpButton = signUpButton;
    }

    public abstract void setFragment(com.garroro.android.ui.fragment.startup.CreateAccountPreFragment fragment);
}
