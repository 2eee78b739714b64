/*
 * Declares the views of a welcome section settings screen (a photo view, hint and caption texts,
 * two Editor widgets and a switch) plus a fragment reference that the constructor leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.editor.section.WelcomeSettingsFragment;
import com.garroro.android.ui.widget.AppyPhotoView;
import com.garroro.android.ui.widget.Editor;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class WelcomeSettingsFragmentBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final AppyPhotoView photoView;

  public final TextView imageHint;

  public final AppCompatTextView subtitleText;

  public final TextView captionLabel;

  public final Editor bodyEditor;

  public final SwitchButton enabledSwitch;

  public final Editor footerEditor;

  public WelcomeSettingsFragment fragment;

  public WelcomeSettingsFragmentBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, AppyPhotoView photoView, TextView titleLabel,
      AppCompatTextView subtitleText, TextView captionLabel, Editor bodyEditor,
      SwitchButton enabledSwitch, Editor footerEditor) {
    // Zero local fields, so this base watches no observable data.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.photoView = photoView;
    // The parameter titleLabel is stored in imageHint, so the third view argument ends up under
    // that field name.
    this.imageHint = titleLabel;
    this.subtitleText = subtitleText;
    this.captionLabel = captionLabel;
    this.bodyEditor = bodyEditor;
    this.enabledSwitch = enabledSwitch;
    this.footerEditor = footerEditor;
  }

  /**
   * Abstract, so the concrete subclass decides how a fragment is stored and rebound.
   */
  public abstract void setFragment(WelcomeSettingsFragment fragment);
}
