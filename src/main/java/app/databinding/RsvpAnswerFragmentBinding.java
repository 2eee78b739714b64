/*
 * Exposes the views of an RSVP answers screen (a layout root, a divider, a message text and an
 * answers list) plus a settable fragment reference that the constructor leaves null.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.fragment.dashboard.RSVPAnswerFragment;
import com.garroro.android.ui.widget.AppyTextView;

public abstract class RsvpAnswerFragmentBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final View divider;

  public final AppyTextView messageText;

  public final RecyclerView answersList;

  public RSVPAnswerFragment fragment;

  public RsvpAnswerFragmentBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, View divider, AppyTextView messageText,
      RecyclerView answersList) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.messageText = messageText;
    this.answersList = answersList;
  }

  /**
   * Abstract, so each concrete binding decides how the fragment is stored and what it triggers.
   */
  public abstract void setFragment(RSVPAnswerFragment fragment);
}
