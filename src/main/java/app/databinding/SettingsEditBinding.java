/*
 * Holds the views of a settings edit layout as final public fields for a concrete subclass to fill
 * through the constructor: five Editor widgets, three SwitchButton toggles, a container, a title
 * and a RecyclerView. The 0 given to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.widget.Editor;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class SettingsEditBinding extends ViewDataBinding {
  public final ConstraintLayout container;
  
  public final Editor firstEditor;
  
  public final Editor fifthEditor;
  
  public final Editor fourthEditor;
  
  public final SwitchButton firstSwitch;
  
  public final RecyclerView list;
  
  public final Editor secondEditor;
  
  public final SwitchButton secondSwitch;
  
  public final SwitchButton thirdSwitch;
  
  public final Editor thirdEditor;
  
  public final AppCompatTextView title;
  
  /**
   * The parameters arrive interleaved (editor, switch, editor, switch, switch, then editors three
   * to five), so callers must match this order rather than the field order.
   */
  public SettingsEditBinding(Object paramObject, View paramView, Editor paramEditor1, SwitchButton paramSwitchButton1, Editor paramEditor2, SwitchButton paramSwitchButton2, SwitchButton paramSwitchButton3, Editor paramEditor3, Editor paramEditor4, Editor paramEditor5, ConstraintLayout paramConstraintLayout, AppCompatTextView paramAppCompatTextView, RecyclerView paramRecyclerView) {
    super(paramObject, paramView, 0);
    this.firstEditor = paramEditor1;
    this.firstSwitch = paramSwitchButton1;
    this.secondEditor = paramEditor2;
    this.secondSwitch = paramSwitchButton2;
    this.thirdSwitch = paramSwitchButton3;
    this.thirdEditor = paramEditor3;
    this.fourthEditor = paramEditor4;
    this.fifthEditor = paramEditor5;
    this.container = paramConstraintLayout;
    this.title = paramAppCompatTextView;
    this.list = paramRecyclerView;
  }
}
