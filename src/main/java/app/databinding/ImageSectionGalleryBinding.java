/*
 * Abstract binding holding final references to a container, a view pager, a recycler view and two
 * image views. It also has a mutable ImageSectionGalleryFragment field and an abstract setter that
 * concrete subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garroro.android.ui.fragment.gallery.ImageSectionGalleryFragment;

public abstract class ImageSectionGalleryBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageView imageView;
    /**
     * This field is neither final nor assigned in this class, so it stays null until code outside
     * this constructor assigns it.
     */
    public ImageSectionGalleryFragment imageSectionGalleryFragment;
    public final ImageView overlayImage;
    public final RecyclerView recyclerView;
    public final ViewPager viewPager;

    public ImageSectionGalleryBinding(Object _bindingComponent, View _root
        , ImageView imageView
        , ConstraintLayout container
        , ViewPager viewPager
        , RecyclerView recyclerView
        , ImageView overlayImage
        ) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.container = container;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        this.overlayImage = overlayImage;
    }
    /**
     * Concrete subclasses decide how the fragment is stored and whether a rebind follows.
     */
    public abstract void setImageSectionGalleryFragment(ImageSectionGalleryFragment imageSectionGalleryFragment);
}
