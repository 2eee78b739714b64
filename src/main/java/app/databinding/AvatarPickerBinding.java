package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * All fields are final and set once in the constructor.
 */
public abstract class AvatarPickerBinding extends ViewDataBinding {

 public final AppCompatImageView iconLeft;

 public final AppCompatImageView iconCenter;

 public final AppCompatImageView iconRight;

 public final ConstraintLayout rootLayout;

 /**
  * The three icons share a type, so left, center and right are told apart only by argument
  * position; a swap compiles.
  */
 public AvatarPickerBinding(Object bindingComponent, View root,
       AppCompatImageView iconLeft, AppCompatImageView iconCenter, AppCompatImageView iconRight,
       ConstraintLayout rootLayout) {
    super(bindingComponent, root, 0);
    this.iconLeft = iconLeft;
    this.iconCenter = iconCenter;
    this.iconRight = iconRight;
    this.rootLayout = rootLayout;
 }

}
