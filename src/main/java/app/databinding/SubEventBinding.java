/*
 * Holds a sub-event screen's image, ConstraintLayout and RecyclerView as public final fields. It
 * also has a mutable title and a public mFragment slot that subclasses fill through setFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.fragment.sections.SubEventFragment;

public abstract class SubEventBinding extends ViewDataBinding {
  public final AppCompatImageView image;

  public final ConstraintLayout layout;

  public final RecyclerView list;

  /**
   * The sub-event's name above the list. The implementing class finds it by id after the base
   * constructor has run.
   */
  public TextView title;

  public SubEventFragment mFragment;

  /**
   * title is not a parameter, so any code that reads it before it is assigned gets null.
   */
  public SubEventBinding(Object _bindingComponent, View _root,
      AppCompatImageView image, ConstraintLayout layout, RecyclerView list) {
    super(_bindingComponent, _root, 0);
    this.image = image;
    this.layout = layout;
    this.list = list;
  }

  public abstract void setFragment(SubEventFragment fragment);
}
