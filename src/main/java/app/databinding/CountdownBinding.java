/*
 * Declares the views and fragment slot of a countdown screen for a concrete subclass to fill. The
 * constructor copies twenty views into final fields and registers no observable fields.
 * setFragment is left for the subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.sections.CountdownFragment;
import com.garroro.android.ui.widget.AppyTextView;
import com.garroro.android.ui.widget.SquareImageView;

public abstract class CountdownBinding extends ViewDataBinding {
    /**
     * The constructor never assigns this, so it stays null until something writes it.
     */
    public CountdownFragment mFragment;
    public final ConstraintLayout rootLayout;
    public final SquareImageView firstImage;
    public final ImageView iconImage;
    public final SquareImageView secondImage;
    public final SquareImageView thirdImage;
    public final AppCompatImageView leftArrow;
    public final AppCompatImageView rightArrow;
    public final AppyTextView titleText;
    public final AppyTextView title;
    public final TextView yearsValue;
    public final View whiteBackground;
    public final TextView daysText;
    public final TextView daysValue;
    public final TextView hoursText;
    public final TextView hoursValue;
    public final TextView minutesText;
    public final TextView minutesValue;
    public final TextView monthsText;
    public final TextView monthsValue;
    public final TextView yearsText;

    /**
     * Fields are filled by argument position, not by parameter name. hoursText goes to daysValue,
     * minutesText to hoursText and secondsText to hoursValue. labelOne to labelFour go to
     * minutesText, minutesValue, monthsText and monthsValue, subtitleText to title, divider to
     * whiteBackground, footerText to yearsText and captionText to yearsValue. A caller must pass
     * the views in exactly this order.
     */
    public CountdownBinding(Object bindingComponent, final View root,final ImageView iconImage,final AppyTextView titleText,final TextView daysText,final TextView hoursText,final AppCompatImageView leftArrow,final AppCompatImageView rightArrow,final ConstraintLayout rootLayout,final SquareImageView firstImage,final TextView minutesText,final TextView secondsText,final SquareImageView secondImage,final TextView labelOne,final TextView labelTwo,final TextView labelThree,final TextView labelFour,final SquareImageView thirdImage,final AppyTextView subtitleText,final View divider,final TextView footerText,final TextView captionText) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.daysText = daysText;
        this.daysValue = hoursText;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.hoursText = minutesText;
        this.hoursValue = secondsText;
        this.secondImage = secondImage;
        this.minutesText = labelOne;
        this.minutesValue = labelTwo;
        this.monthsText = labelThree;
        this.monthsValue = labelFour;
        this.thirdImage = thirdImage;
        this.title = subtitleText;
        this.whiteBackground = divider;
        this.yearsText = footerText;
        this.yearsValue = captionText;
    }

    /**
     * mFragment is public and non-final, so it can also be set directly rather than through this
     * setter.
     */
    public abstract void setFragment(com.garroro.android.ui.fragment.sections.CountdownFragment fragment);
}
