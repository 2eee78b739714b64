/*
 * Holds a photo item's views in public final fields: an AppyPhotoView background, an icon, a
 * title, and a check mark with its own TextView backdrop, all under a ConstraintLayout. Nothing is
 * observed, so the base class is given zero local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.AppyPhotoView;

public abstract class PhotoItemBinding2 extends ViewDataBinding {
  public final AppyPhotoView background;

  public final ImageView check;

  public final TextView checkBackground;

  public final ConstraintLayout layout;

  public final ImageView icon;

  public final AppCompatTextView title;

  public PhotoItemBinding2(Object _bindingComponent, View _root,
      AppyPhotoView background, ImageView check, TextView checkBackground,
      ConstraintLayout layout, ImageView icon, AppCompatTextView title) {
    super(_bindingComponent, _root, 0);
    this.background = background;
    this.check = check;
    this.checkBackground = checkBackground;
    this.layout = layout;
    this.icon = icon;
    this.title = title;
  }
}
