package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the light alert dialog (alert_dialog_light). AlertBuilder fills them: the header is the
 * title, the body the subtitle, cancel / confirm / close are the negative / positive / neutral
 * buttons, and the edit field takes input when the dialog asks for it.
 */
public abstract class AlertDialogBinding extends ViewDataBinding {
  public final AppCompatTextView subtitleText;

  public final AppCompatTextView negativeButton;

  public final AppCompatTextView neutralButton;

  public final AppCompatTextView positiveButton;

  public final AppCompatTextView titleText;

  public final EditText inputField;

  public final ImageView iconView;

  public AlertDialogBinding(Object bindingComponent, View root, AppCompatTextView body,
      AppCompatTextView cancel, AppCompatTextView close, AppCompatTextView confirm,
      AppCompatTextView header, EditText editMessage, ImageView headerIcon) {
    super(bindingComponent, root, 0);
    this.subtitleText = body;
    this.negativeButton = cancel;
    this.neutralButton = close;
    this.positiveButton = confirm;
    this.titleText = header;
    this.inputField = editMessage;
    this.iconView = headerIcon;
  }
}
