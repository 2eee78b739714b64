package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.mainScreen.HomeFragment;
import com.garroro.android.ui.widget.AppyTextView;
import com.garroro.android.ui.widget.SquareImageView;

/**
 * Holds the home screen views. Every view field is final and assigned once in the constructor.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    public final SquareImageView firstImage;

    public final SquareImageView firstImage2;

    public final ImageView firstImage3;

    public final ImageView firstImage4;

    public final AppCompatTextView firstTimeTitle;

    /**
     * This is not a constructor argument. It stays null until a setFragment implementation assigns
     * it.
     */
    public HomeFragment mFragment;

    public final ConstraintLayout main;

    public final TextView secondText;

    public final ImageView secondTimeTitle2;

    public final AppyTextView thirdTimeText3;

    public final AppCompatImageView thirdTimeTitle3;

    public final ImageView thirdTimeButton3;

    public final TextView thirdTimeText3ed;

    public final ImageView thirdTimeTitle4;

    public final AppCompatImageView thirdTimeTitle5;

    public final TextView thirdTimeTitle5ed;

    public final ImageView thirdTimeTitle6;

    public final ImageView thirdTimeTitle7;

    public final AppCompatTextView thirdTimeTitle7ed;

    public final TextView thirdTimeTitle8;

    public final ImageView thirdTimeTitle9;

    public final AppyTextView thirdTimeTitle9ed;

    public final View view;

    /**
     * Eleven parameters are plain ImageView or TextView, and more are AppCompat or custom views.
     * Swapping any two of the same type compiles silently and binds the wrong widget. The caller
     * must follow exactly this order.
     */
    public HomeFragmentBinding(Object _bindingComponent, View _root,
        SquareImageView firstImage, SquareImageView firstImage2,
        ImageView firstImage3, ImageView firstImage4, AppCompatTextView firstTimeTitle,
        ConstraintLayout main, TextView secondText, ImageView secondTimeTitle2, AppyTextView thirdTimeText3,
        AppCompatImageView thirdTimeTitle3, ImageView thirdTimeButton3, TextView thirdTimeText3ed,
        ImageView thirdTimeTitle4, AppCompatImageView thirdTimeTitle5, TextView thirdTimeTitle5ed,
        ImageView thirdTimeTitle6, ImageView thirdTimeTitle7, AppCompatTextView thirdTimeTitle7ed,
        TextView thirdTimeTitle8, ImageView thirdTimeTitle9, AppyTextView thirdTimeTitle9ed,
        View view) {
        super(_bindingComponent, _root, 0);
        this.firstImage = firstImage;
        this.firstImage2 = firstImage2;
        this.firstImage3 = firstImage3;
        this.firstImage4 = firstImage4;
        this.firstTimeTitle = firstTimeTitle;
        this.main = main;
        this.secondText = secondText;
        this.secondTimeTitle2 = secondTimeTitle2;
        this.thirdTimeText3 = thirdTimeText3;
        this.thirdTimeTitle3 = thirdTimeTitle3;
        this.thirdTimeButton3 = thirdTimeButton3;
        this.thirdTimeText3ed = thirdTimeText3ed;
        this.thirdTimeTitle4 = thirdTimeTitle4;
        this.thirdTimeTitle5 = thirdTimeTitle5;
        this.thirdTimeTitle5ed = thirdTimeTitle5ed;
        this.thirdTimeTitle6 = thirdTimeTitle6;
        this.thirdTimeTitle7 = thirdTimeTitle7;
        this.thirdTimeTitle7ed = thirdTimeTitle7ed;
        this.thirdTimeTitle8 = thirdTimeTitle8;
        this.thirdTimeTitle9 = thirdTimeTitle9;
        this.thirdTimeTitle9ed = thirdTimeTitle9ed;
        this.view = view;
    }

    /**
     * Implementations take the fragment the layout works with. Nothing here checks it for null.
     */
    public abstract void setFragment(HomeFragment fragment);
}
