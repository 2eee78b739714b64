/*
 * Keeps direct references to one screen's views in public final fields, so callers reach each view
 * without a lookup. The constructor hands in every view once. Besides the views, it carries a
 * public mFragment slot: subclasses must provide setFragment, and getFragment reads the slot back.
 * No observable fields are tracked, so the base class is told there are zero of them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.dashboard.BroadcastFragment;
import com.garroro.android.ui.widget.Editor;

public abstract class BroadcastBinding extends ViewDataBinding {
  public final View divider;

  public final ConstraintLayout container;

  public final View topDivider;

  public final AppCompatImageView avatar;

  public final View leftDivider;

  public final View rightDivider;

  public final View bottomDivider;

  public final TextView titleText;

  public final AppCompatTextView subtitleText;

  public final TextView dateText;

  public final Editor editor;

  public final TextView hostText;

  public final View footerDivider;

  public final ImageView thumbnail;

  public final AppCompatTextView actionText;

  /**
   * The constructor leaves this null, so getFragment returns null until something assigns it.
   */
  public BroadcastFragment mFragment;

  public BroadcastBinding(Object _bindingComponent, View _root,
      View divider, ConstraintLayout container, View topDivider, AppCompatImageView avatar,
      View leftDivider, View rightDivider, View bottomDivider, TextView titleText,
      AppCompatTextView subtitleText, TextView dateText, Editor editor, TextView hostText,
      View footerDivider, ImageView thumbnail, AppCompatTextView actionText) {
    // The 0 is the count of observable local fields, because nothing in this binding is watched
    // for changes.
    super(_bindingComponent, _root, 0);
    this.divider = divider;
    this.container = container;
    this.topDivider = topDivider;
    this.avatar = avatar;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.editor = editor;
    this.hostText = hostText;
    this.footerDivider = footerDivider;
    this.thumbnail = thumbnail;
    this.actionText = actionText;
  }

  /**
   * Each concrete subclass must supply this setter.
   */
  public abstract void setFragment(BroadcastFragment fragment);

  public BroadcastFragment getFragment() {
    return mFragment;
  }
}
