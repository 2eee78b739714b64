/*
 * Holds direct references to the three views of an avatar row (a constraint layout root, a name
 * text and an avatar image), assigned once when the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.AppyTextView;

public abstract class AvatarRowBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final AppyTextView nameText;

  public final ImageView avatarImage;

  public AvatarRowBinding(View _root, ImageView avatarImage, ConstraintLayout rootLayout,
      AppyTextView nameText, Object _bindingComponent) {
    // Zero is the count of observed local fields, so this binding tracks no data objects. The
    // arguments come in a different order from the fields: image first, binding component last.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
  }
}
