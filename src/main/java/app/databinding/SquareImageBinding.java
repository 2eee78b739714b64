/*
 * Declares two image views, a square photo and an overlay, and a static factory that inflates a
 * layout and returns its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.ui.widget.SquareImageView;

public abstract class SquareImageBinding extends ViewDataBinding {

  public final SquareImageView photoImage;

  public final ImageView overlayImage;

  public SquareImageBinding(Object _bindingComponent, View _root,
      SquareImageView photoImage, ImageView overlayImage) {
    super(_bindingComponent, _root, 0);
    this.photoImage = photoImage;
    this.overlayImage = overlayImage;
  }

  /** Inflates the gallery settings tile (list_item_gallery_settings); the mapper builds its GalleryImageBinding subclass. */
  public static SquareImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. With attachToRoot true the inflated view
    // is added to root. Otherwise root only supplies layout parameters, and it may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_gallery_settings, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
