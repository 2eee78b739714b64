/*
 * Holds a screen's root ConstraintLayout, a ViewPager of pages and an image view used as a button.
 * It also carries a public mFragment slot that subclasses fill through setFragment.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garroro.android.ui.fragment.sections.MainLoopFragment;

public abstract class MainLoopBinding extends ViewDataBinding {
  public final ConstraintLayout layout;

  public final ViewPager fragments;

  public final AppCompatImageView button;

  /**
   * The constructor does not set this, so it stays null until something assigns it.
   */
  public MainLoopFragment mFragment;

  public MainLoopBinding(Object _bindingComponent, View _root,
      ConstraintLayout layout, ViewPager fragments, AppCompatImageView button) {
    super(_bindingComponent, _root, 0);
    this.layout = layout;
    this.fragments = fragments;
    this.button = button;
  }

  public abstract void setFragment(MainLoopFragment fragment);
}
