/*
 * Stores a title view and a subtitle view, set once at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

  public final AppCompatTextView titleText;

  public final TextView subtitleLabel;

  /**
   * The root comes first and the binding component last, and the subtitle is passed before the
   * title.
   */
  public TitleTextBinding(View _root, TextView subtitleLabel, AppCompatTextView titleText,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.subtitleLabel = subtitleLabel;
  }
}
