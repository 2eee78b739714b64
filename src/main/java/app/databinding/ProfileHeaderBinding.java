/*
 * Abstract base for a profile header layout that holds fifteen views as final fields: text views
 * of three types, four image buttons and a logo image. A subclass finds the views and hands them
 * to the constructor, which stores each one unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.widget.AppyTextView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

 /**
  * nameText and bodyText use AppyTextView; the other texts are AppCompat or framework TextViews.
  */
 public final AppyTextView nameText;

 public final AppCompatTextView titleText;

 public final TextView subtitleText;

 public final ImageButton backButton;

 public final ImageButton menuButton;

 public final TextView infoText;

 public final AppCompatImageView logoImage;

 public final TextView statusText;

 public final ImageButton closeButton;

 public final AppyTextView bodyText;

 public final TextView footerText;

 public final TextView footerTextTwo;

 public final TextView footerTextThree;

 public final ImageButton actionButton;

 public final TextView extraText;

 public ProfileHeaderBinding(Object bindingComponent, View root,
       AppyTextView nameText, AppCompatTextView titleText, TextView subtitleText,
       ImageButton backButton, ImageButton menuButton, TextView infoText,
       AppCompatImageView logoImage, TextView statusText, ImageButton closeButton,
       AppyTextView bodyText, TextView footerText, TextView footerTextTwo,
       TextView footerTextThree, ImageButton actionButton, TextView extraText) {
    // The 0 means this base registers no observable local fields.
    super(bindingComponent, root, 0);
    this.nameText = nameText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.infoText = infoText;
    this.logoImage = logoImage;
    this.statusText = statusText;
    this.closeButton = closeButton;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.footerTextTwo = footerTextTwo;
    this.footerTextThree = footerTextThree;
    this.actionButton = actionButton;
    this.extraText = extraText;
 }

}
