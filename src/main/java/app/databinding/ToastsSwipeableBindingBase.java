/*
 * Holds an ImageView and a ViewPager passed in by a subclass, plus the ToastsSwipeableFragment
 * bound to them, which stays null until assigned. No observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garroro.android.ui.fragment.sections.ToastsSwipeableFragment;

public abstract class ToastsSwipeableBindingBase extends ViewDataBinding  {

    public final ImageView    imageView;
    public final ViewPager    pager;

    public ToastsSwipeableFragment fragment;

    public ToastsSwipeableBindingBase(Object bindingComponent, View root, ImageView imageView, ViewPager pager) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.pager = pager;
    }

    public abstract void setFragment(ToastsSwipeableFragment fragment);
}
