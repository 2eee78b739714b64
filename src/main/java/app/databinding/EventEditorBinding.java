/*
 * Holds references to the views of an event editing form: thirty-nine views, from text inputs,
 * switches and Editor widgets to two constraint Groups and a RecyclerView. The constructor stores
 * each one once in a final field. The class declares no variables, setters or binding logic, so
 * concrete subclasses supply the methods ViewDataBinding requires.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.widget.Editor;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class EventEditorBinding extends ViewDataBinding {

  public final EditText firstNameInput;

  public final EditText lastNameInput;

  public final EditText phoneInput;

  public final ConstraintLayout formLayout;

  public final EditText emailInput;

  public final TextView emailLabel;

  public final ImageView avatarImage;

  /**
   * A constraint Group, so changing its visibility shows or hides every view it references
   * together.
   */
  public final Group detailsGroup;

  public final TextView titleLabel;

  public final AppCompatTextView subtitleText;

  public final Editor descriptionEditor;

  public final TextView descriptionLabel;

  public final SwitchButton publicSwitch;

  public final SwitchButton notifySwitch;

  public final Editor locationEditor;

  public final EditText locationInput;

  public final TextView locationLabel;

  public final AppCompatTextView dateText;

  public final TextView dateLabel;

  public final AppCompatTextView timeText;

  public final AppCompatTextView priceText;

  public final ImageView coverImage;

  public final Editor notesEditor;

  public final SwitchButton reminderSwitch;

  public final AppCompatTextView footerText;

  public final EditText websiteInput;

  public final View topDivider;

  public final View bottomDivider;

  public final TextView countLabel;

  public final ImageView iconImage;

  public final TextView captionLabel;

  public final ImageView secondIconImage;

  public final TextView hintLabel;

  /**
   * An AutoCompleteTextView, so it can show a drop-down of suggestions once an adapter is set on
   * it.
   */
  public final AutoCompleteTextView venueInput;

  /**
   * Also a constraint Group, so its visibility applies to all the views it references.
   */
  public final Group optionsGroup;

  public final EditText nameInput;

  public final TextView nameLabel;

  /**
   * Shows no rows until a layout manager and an adapter are given to it. This class sets neither.
   */
  public final RecyclerView itemsList;

  public final EditText searchInput;

  /**
   * Thirty-nine view parameters follow the component and the root. Eight are EditText and nine are
   * TextView, so two swapped arguments of the same type still compile and bind the wrong view.
   */
  public EventEditorBinding(Object _bindingComponent, View _root,
      EditText firstNameInput, EditText lastNameInput, EditText phoneInput,
      ConstraintLayout formLayout, EditText emailInput, TextView emailLabel, ImageView avatarImage,
      Group detailsGroup, TextView titleLabel, AppCompatTextView subtitleText,
      Editor descriptionEditor, TextView descriptionLabel, SwitchButton publicSwitch,
      SwitchButton notifySwitch, Editor locationEditor, EditText locationInput,
      TextView locationLabel, AppCompatTextView dateText, TextView dateLabel,
      AppCompatTextView timeText, AppCompatTextView priceText, ImageView coverImage,
      Editor notesEditor, SwitchButton reminderSwitch, AppCompatTextView footerText,
      EditText websiteInput, View topDivider, View bottomDivider, TextView countLabel,
      ImageView iconImage, TextView captionLabel, ImageView secondIconImage, TextView hintLabel,
      AutoCompleteTextView venueInput, Group optionsGroup, EditText nameInput, TextView nameLabel,
      RecyclerView itemsList, EditText searchInput) {
    // Zero local fields, so this binding observes no data objects of its own.
    super(_bindingComponent, _root, 0);
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.phoneInput = phoneInput;
    this.formLayout = formLayout;
    this.emailInput = emailInput;
    this.emailLabel = emailLabel;
    this.avatarImage = avatarImage;
    this.detailsGroup = detailsGroup;
    this.titleLabel = titleLabel;
    this.subtitleText = subtitleText;
    this.descriptionEditor = descriptionEditor;
    this.descriptionLabel = descriptionLabel;
    this.publicSwitch = publicSwitch;
    this.notifySwitch = notifySwitch;
    this.locationEditor = locationEditor;
    this.locationInput = locationInput;
    this.locationLabel = locationLabel;
    this.dateText = dateText;
    this.dateLabel = dateLabel;
    this.timeText = timeText;
    this.priceText = priceText;
    this.coverImage = coverImage;
    this.notesEditor = notesEditor;
    this.reminderSwitch = reminderSwitch;
    this.footerText = footerText;
    this.websiteInput = websiteInput;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.countLabel = countLabel;
    this.iconImage = iconImage;
    this.captionLabel = captionLabel;
    this.secondIconImage = secondIconImage;
    this.hintLabel = hintLabel;
    this.venueInput = venueInput;
    this.optionsGroup = optionsGroup;
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.itemsList = itemsList;
    this.searchInput = searchInput;
  }
}
