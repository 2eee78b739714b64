/*
 * Abstract base for a profile form layout that exposes thirty-two of its views as public final
 * fields. They are an avatar, two constraint layouts, text views for title, subtitle, date, count,
 * contact details and notes, several image controls, and ten plain-View dividers. A subclass
 * locates these views and passes them to the constructor in one call. Since the fields cannot be
 * reassigned afterwards, the set of views is fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileFormBinding2 extends ViewDataBinding {

 public final AppCompatImageView avatarImage;

 public final ConstraintLayout rootLayout;

 public final TextView titleText;

 public final TextView subtitleText;

 public final TextView dateText;

 public final ImageView photoImage;

 public final AppCompatTextView actionText;

 public final ImageView deleteButton;

 public final ImageView editButton;

 /**
  * A second ConstraintLayout besides rootLayout; the argument order in the constructor decides
  * which view ends up in which field.
  */
 public final ConstraintLayout contentLayout;

 public final ImageView badgeImage;

 public final ImageView statusImage;

 public final ImageView arrowImage;

 public final ImageView checkImage;

 public final ImageView closeImage;

 public final AppCompatTextView countText;

 public final TextView nameText;

 public final TextView emailText;

 public final TextView phoneText;

 public final TextView addressText;

 public final TextView noteText;

 public final AppCompatTextView tagText;

 /**
  * The dividers are typed as View, so any view kind can occupy them.
  */
 public final View divider1;

 public final View divider2;

 public final View divider3;

 public final View divider4;

 public final View divider5;

 public final View divider6;

 public final View divider7;

 public final View divider8;

 public final View divider9;

 public final View divider10;

 /**
  * Parameters match the fields one to one and in the same order, and each is stored unchanged. A
  * subclass that swaps two arguments of the same type, such as two TextViews, still compiles but
  * puts the views into the wrong fields.
  */
 public ProfileFormBinding2(Object bindingComponent, View root,
       AppCompatImageView avatarImage, ConstraintLayout rootLayout, TextView titleText,
       TextView subtitleText, TextView dateText, ImageView photoImage,
       AppCompatTextView actionText, ImageView deleteButton, ImageView editButton,
       ConstraintLayout contentLayout, ImageView badgeImage, ImageView statusImage,
       ImageView arrowImage, ImageView checkImage, ImageView closeImage,
       AppCompatTextView countText, TextView nameText, TextView emailText, TextView phoneText,
       TextView addressText, TextView noteText, AppCompatTextView tagText, View divider1,
       View divider2, View divider3, View divider4, View divider5, View divider6, View divider7,
       View divider8, View divider9, View divider10) {
    // The 0 means this base registers no observable local fields.
    super(bindingComponent, root, 0);
    this.avatarImage = avatarImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.photoImage = photoImage;
    this.actionText = actionText;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.contentLayout = contentLayout;
    this.badgeImage = badgeImage;
    this.statusImage = statusImage;
    this.arrowImage = arrowImage;
    this.checkImage = checkImage;
    this.closeImage = closeImage;
    this.countText = countText;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.noteText = noteText;
    this.tagText = tagText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.divider10 = divider10;
 }

}
