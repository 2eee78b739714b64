/*
 * Abstract data-binding base for the home screen that holds final references to its views. These
 * are four images, share, guests, notify, gallery and dashboard controls with their icons, RSVP
 * icons, a toolbar image, title, date and address texts, a separator, four answer statistics and a
 * pie chart. It also declares the fragment variable, which only a concrete subclass can set
 * through setFragment; nothing here reads it.
 */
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
import com.garroro.android.ui.widget.PieChartView;
import com.garroro.android.ui.widget.SquareImageView;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    public final SquareImageView firstImage;

    public final SquareImageView secondImage;

    public final ImageView thirdImage;

    public final ImageView fourthImage;

    public final AppCompatTextView rsvpIcon;

    /**
     * Not final and not set by the constructor, so it stays null until setFragment runs; it is the
     * binding's only variable among the view fields.
     */
    public HomeFragment mFragment;

    public final ConstraintLayout containerLayout;

    public final TextView share;

    public final ImageView shareIcon;

    public final AppyTextView addressText;

    public final AppCompatImageView shareImage;

    public final ImageView guestsIcon;

    public final TextView guests;

    public final ImageView notifyIcon;

    public final AppCompatImageView galleryIcon;

    public final TextView notify;

    public final ImageView dashboardIcon;

    public final ImageView rsvpDoneIcon;

    public final AppCompatTextView titleText;

    public final TextView dashboard;

    public final AppCompatImageView toolbar;

    public final AppyTextView date;

    public final View separator;

    /**
     * From here to piChart the parameter names equal the field names, while most earlier ones do
     * not.
     */
    public final TextView acceptedStat;

    public final TextView notAcceptedStat;

    public final TextView keepInformedStat;

    public final TextView noAnswersStat;

    public final PieChartView piChart;

    /**
     * Assignment follows position, not name: firstTimeTitle becomes rsvpIcon, main becomes
     * containerLayout, thirdTimeTitle9 becomes toolbar and view becomes separator. A subclass must
     * pass the views in this exact order. Views of the same type, such as the many ImageViews,
     * would otherwise land in the wrong fields without any compile error.
     */
    public HomeFragmentBinding(Object _bindingComponent, View _root,
        SquareImageView firstImage, SquareImageView firstImage2,
        ImageView firstImage3, ImageView firstImage4, AppCompatTextView firstTimeTitle,
        ConstraintLayout main, TextView secondText, ImageView secondTimeTitle2, AppyTextView thirdTimeText3,
        AppCompatImageView thirdTimeTitle3, ImageView thirdTimeButton3, TextView thirdTimeText3ed,
        ImageView thirdTimeTitle4, AppCompatImageView thirdTimeTitle5, TextView thirdTimeTitle5ed,
        ImageView thirdTimeTitle6, ImageView thirdTimeTitle7, AppCompatTextView thirdTimeTitle7ed,
        TextView thirdTimeTitle8, AppCompatImageView thirdTimeTitle9, AppyTextView thirdTimeTitle9ed,
        View view, TextView acceptedStat, TextView notAcceptedStat, TextView keepInformedStat,
        TextView noAnswersStat, PieChartView piChart) {
        // No observable local fields, so no field change can trigger a rebind from this base.
        super(_bindingComponent, _root, 0);
        this.firstImage = firstImage;
        this.secondImage = firstImage2;
        this.thirdImage = firstImage3;
        this.fourthImage = firstImage4;
        this.rsvpIcon = firstTimeTitle;
        this.containerLayout = main;
        this.share = secondText;
        this.shareIcon = secondTimeTitle2;
        this.addressText = thirdTimeText3;
        this.shareImage = thirdTimeTitle3;
        this.guestsIcon = thirdTimeButton3;
        this.guests = thirdTimeText3ed;
        this.notifyIcon = thirdTimeTitle4;
        this.galleryIcon = thirdTimeTitle5;
        this.notify = thirdTimeTitle5ed;
        this.dashboardIcon = thirdTimeTitle6;
        this.rsvpDoneIcon = thirdTimeTitle7;
        this.titleText = thirdTimeTitle7ed;
        this.dashboard = thirdTimeTitle8;
        this.toolbar = thirdTimeTitle9;
        this.date = thirdTimeTitle9ed;
        this.separator = view;
        this.acceptedStat = acceptedStat;
        this.notAcceptedStat = notAcceptedStat;
        this.keepInformedStat = keepInformedStat;
        this.noAnswersStat = noAnswersStat;
        this.piChart = piChart;
    }

    /**
     * Declared without a body; only the concrete subclass decides how the fragment is stored and
     * when views rebind.
     */
    public abstract void setFragment(HomeFragment fragment);
}
