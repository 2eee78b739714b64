/*
 * Holds a stories section's Editor, SwitchButton, title TextView and RecyclerView in public final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.widget.Editor;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class StoriesSectionBinding extends ViewDataBinding {
  public final Editor editor;

  public final SwitchButton toggle;

  public final TextView title;

  public final RecyclerView list;

  /**
   * The parameters put the root first and the binding component last, unlike the other bindings
   * here; super still receives them in its own order.
   */
  public StoriesSectionBinding(View _root, TextView title, RecyclerView list,
      Editor editor, SwitchButton toggle, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.editor = editor;
    this.toggle = toggle;
    this.title = title;
    this.list = list;
  }
}
