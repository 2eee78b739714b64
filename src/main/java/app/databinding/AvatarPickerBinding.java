/*
 * Abstract base that holds the three dot images and the root constraint layout of an avatar picker
 * layout as final fields, which a subclass sets once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarPickerBinding extends ViewDataBinding {

 public final AppCompatImageView dot1;

 public final AppCompatImageView dot2;

 public final AppCompatImageView dot3;

 public final ConstraintLayout rootLayout;

 public AvatarPickerBinding(Object bindingComponent, View root,
       AppCompatImageView dot1, AppCompatImageView dot2, AppCompatImageView dot3,
       ConstraintLayout rootLayout) {
    // The 0 means no observable local fields are registered.
    super(bindingComponent, root, 0);
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.rootLayout = rootLayout;
 }

}
