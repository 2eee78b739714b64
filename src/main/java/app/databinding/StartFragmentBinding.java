/*
 * Abstract data-binding base for the start screen that keeps final references to its views,
 * including two StartButton controls, a ViewPager2, a progress bar and a drawer layout. It also
 * declares a fragment variable that only a subclass can set through setFragment, and getFragment
 * reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garroro.android.ui.customviews.StartButton;
import com.garroro.android.ui.fragment.startup.StartFragment;

public abstract class StartFragmentBinding extends ViewDataBinding {
    public final AppCompatTextView button4;

    public final AppCompatImageView button5;

    public final ImageView category;

    public final AppCompatImageView categoryScrollView2;

    public final ImageView cityView;

    public final TextView convert;

    public final ConstraintLayout drawer;

    public final TextView eventDescription;

    public final ImageView eventDescription2;

    public final View eventDescription3;

    public final AppCompatTextView eventImage;

    public final ViewPager2 eventImage2;

    public final View eventImage3;

    public final ImageView extendedTitle;

    public final ImageView fabShare;

    public final ImageView favourites;

    public final AppCompatTextView favourites4;

    /**
     * Not final and never set here, so it is null until a subclass writes it.
     */
    public StartFragment mFragment;

    public final StartButton mainList;

    public final StartButton mainList2;

    public final ImageView map;

    public final AppCompatTextView map2;

    public final ImageView message2;

    public final ProgressBar progressBar;

    public final TextView view30;

    public final ImageView view34;

    /**
     * Parameter order differs from field order: favourites comes eleventh, before eventImage, and
     * mainList2 and progressBar come last. A subclass must follow this parameter order, because
     * several ImageView and AppCompatTextView parameters would accept each other's views without a
     * compile error.
     */
    public StartFragmentBinding(Object _bindingComponent, View _root,
        AppCompatTextView button4, AppCompatImageView button5, ImageView category,
        AppCompatImageView categoryScrollView2, ImageView cityView, TextView convert,
        ConstraintLayout drawer, TextView eventDescription, ImageView eventDescription2,
        View eventDescription3, ImageView favourites, AppCompatTextView eventImage, ViewPager2 eventImage2,
        View eventImage3, ImageView extendedTitle, ImageView fabShare,
        AppCompatTextView favourites4, StartButton mainList, ImageView map,
        AppCompatTextView map2, ImageView message2, TextView view30, ImageView view34,
        StartButton mainList2, ProgressBar progressBar) {
        // 0 observable fields, so field changes never schedule a rebind through this base.
        super(_bindingComponent, _root, 0);
        this.button4 = button4;
        this.button5 = button5;
        this.category = category;
        this.categoryScrollView2 = categoryScrollView2;
        this.cityView = cityView;
        this.convert = convert;
        this.drawer = drawer;
        this.eventDescription = eventDescription;
        this.eventDescription2 = eventDescription2;
        this.eventDescription3 = eventDescription3;
        this.favourites = favourites;
        this.eventImage = eventImage;
        this.eventImage2 = eventImage2;
        this.eventImage3 = eventImage3;
        this.extendedTitle = extendedTitle;
        this.fabShare = fabShare;
        this.favourites4 = favourites4;
        this.mainList = mainList;
        this.map = map;
        this.map2 = map2;
        this.message2 = message2;
        this.view30 = view30;
        this.view34 = view34;
        this.mainList2 = mainList2;
        this.progressBar = progressBar;
    }

    /**
     * Declared without a body; the subclass decides how mFragment is written and what rebinds.
     */
    public abstract void setFragment(StartFragment fragment);

    public StartFragment getFragment() {
        // Returns mFragment as it stands, which is null until a subclass has written it.
        return mFragment;
    }
}
