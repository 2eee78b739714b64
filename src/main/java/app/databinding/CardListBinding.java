/*
 * Abstract base for a card layout that exposes thirteen views as final fields: images, text views,
 * a divider, a nested RecyclerView, a container layout and a CardView. A subclass supplies the
 * views after mapping the layout and passes them in through the constructor, which stores each one
 * unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.widget.AppyTextView;

public abstract class CardListBinding extends ViewDataBinding {

 public final ImageView avatarImage;

 public final AppCompatTextView nameText;

 public final ImageView iconImage;

 public final AppCompatTextView emailText;

 public final AppCompatTextView phoneText;

 /**
  * Typed as plain View, so any view type in the layout fits this slot.
  */
 public final View dividerView;

 public final RecyclerView recyclerView;

 public final LinearLayout containerLayout;

 public final AppyTextView primaryText;

 public final AppyTextView secondaryText;

 public final AppCompatTextView tagText;

 public final CardView cardView;

 public final TextView descriptionText;

 public CardListBinding(Object bindingComponent, View root,
       ImageView avatarImage, AppCompatTextView nameText, ImageView iconImage,
       AppCompatTextView emailText, AppCompatTextView phoneText, View dividerView,
       RecyclerView recyclerView, LinearLayout containerLayout, AppyTextView primaryText,
       AppyTextView secondaryText, AppCompatTextView tagText, CardView cardView,
       TextView descriptionText) {
    // The final argument 0 tells ViewDataBinding there are no observable local fields to register
    // listeners for.
    super(bindingComponent, root, 0);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.containerLayout = containerLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tagText = tagText;
    this.cardView = cardView;
    this.descriptionText = descriptionText;
 }

}
