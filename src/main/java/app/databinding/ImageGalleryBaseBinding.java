/*
 * Holds final references to a full-screen image gallery's views (an image, a close button, a
 * layout, a ViewPager and a thumbnail list). It also has a public, non-final fragment field and an
 * abstract setGalleryImagesFragment that subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garroro.android.ui.fragment.gallery.ImageGalleryFragment;

public abstract class ImageGalleryBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final AppCompatImageView closeButton;
    public final ConstraintLayout root;
    public final ViewPager pager;
    public final RecyclerView thumbnailList;
    /**
     * Null until assigned; not final, unlike the view fields.
     */
    public ImageGalleryFragment fragment;

    public ImageGalleryBaseBinding(Object _bindingComponent, View _root, ImageView imageView, AppCompatImageView closeButton,
        ConstraintLayout root, ViewPager pager, RecyclerView thumbnailList) {
        // Zero observed fields, so no listeners on observable data are created.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.closeButton = closeButton;
        this.root = root;
        this.pager = pager;
        this.thumbnailList = thumbnailList;
    }

    public abstract void setGalleryImagesFragment(ImageGalleryFragment fragment);
}
