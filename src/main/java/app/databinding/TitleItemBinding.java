/*
 * Holds a title row's views in public final fields: an AppCompatTextView, an AppyTextView and a
 * plain TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.AppyTextView;

public abstract class TitleItemBinding extends ViewDataBinding {
  public final AppCompatTextView imgIcon;

  public final AppyTextView title;

  public final TextView title2;

  public TitleItemBinding(Object _bindingComponent, View _root,
      AppCompatTextView icon, AppyTextView title, TextView subtitle) {
    super(_bindingComponent, _root, 0);
    // The icon parameter is stored as imgIcon, and the subtitle parameter is stored as title2.
    this.imgIcon = icon;
    this.title = title;
    this.title2 = subtitle;
  }
}
