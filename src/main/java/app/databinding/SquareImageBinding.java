package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.SquareImageView;

public abstract class SquareImageBinding extends ViewDataBinding {

  public final SquareImageView photoImage;

  public final ImageView overlayImage;

  /**
   * Takes the binding component first and the root second, then the two images in field order.
   */
  public SquareImageBinding(Object _bindingComponent, View _root,
      SquareImageView photoImage, ImageView overlayImage) {
    super(_bindingComponent, _root, 0);
    this.photoImage = photoImage;
    this.overlayImage = overlayImage;
  }
}
