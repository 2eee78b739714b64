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

/**
 * Base for the countdown layout. The view fields are final and fixed at construction; fragment is
 * the one mutable field.
 */
public abstract class CountdownBinding extends ViewDataBinding {
    public CountdownFragment fragment;
    public final ConstraintLayout rootLayout;
    public final SquareImageView firstImage;
    public final ImageView iconImage;
    public final SquareImageView secondImage;
    public final SquareImageView thirdImage;
    public final AppCompatImageView leftArrow;
    public final AppCompatImageView rightArrow;
    public final AppyTextView titleText;
    public final AppyTextView subtitleText;
    public final TextView captionText;
    public final View divider;
    public final TextView daysText;
    public final TextView hoursText;
    public final TextView minutesText;
    public final TextView secondsText;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView footerText;

    /**
     * Callers bind by position, and the parameter order differs from the field order. The many
     * TextView and SquareImageView arguments can be swapped without any compile error, so keep
     * every call in step with this list.
     */
    public CountdownBinding(Object bindingComponent, final View root,final ImageView iconImage,final AppyTextView titleText,final TextView daysText,final TextView hoursText,final AppCompatImageView leftArrow,final AppCompatImageView rightArrow,final ConstraintLayout rootLayout,final SquareImageView firstImage,final TextView minutesText,final TextView secondsText,final SquareImageView secondImage,final TextView labelOne,final TextView labelTwo,final TextView labelThree,final TextView labelFour,final SquareImageView thirdImage,final AppyTextView subtitleText,final View divider,final TextView footerText,final TextView captionText) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.daysText = daysText;
        this.hoursText = hoursText;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.minutesText = minutesText;
        this.secondsText = secondsText;
        this.secondImage = secondImage;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.thirdImage = thirdImage;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.footerText = footerText;
        this.captionText = captionText;
    }

    /**
     * fragment is public and non-final, so it can also be set directly rather than through this
     * setter.
     */
    public abstract void setFragment(com.garroro.android.ui.fragment.sections.CountdownFragment fragment);
}
