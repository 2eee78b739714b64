package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;

/**
 * Binds the page choice layout to AbstractPageChoiceBinding. bindings[0] is cast to ScrollView and
 * only has its tag cleared; it is not passed to the parent.
 */
public final class PageChoiceBinding extends AbstractPageChoiceBinding {
  public static final SparseIntArray VIEW_INDEXES;
  
  // Index of each view id in the array returned by ViewDataBinding.g
  static {
    VIEW_INDEXES = new SparseIntArray();
    VIEW_INDEXES.put(R.id.container_layout, 1);
    VIEW_INDEXES.put(R.id.screen_title, 2);
    VIEW_INDEXES.put(R.id.browser_title_title, 3);
    VIEW_INDEXES.put(R.id.browser_title, 4);
    VIEW_INDEXES.put(R.id.browser_title_text_more, 5);
    VIEW_INDEXES.put(R.id.browser_title_more, 6);
    VIEW_INDEXES.put(R.id.multi_page_title, 7);
    VIEW_INDEXES.put(R.id.multi_page_text, 8);
    VIEW_INDEXES.put(R.id.multi_page_image, 9);
    VIEW_INDEXES.put(R.id.multi_page_checkbox, 10);
    VIEW_INDEXES.put(R.id.single_page_title, 11);
    VIEW_INDEXES.put(R.id.single_page_text, 12);
    VIEW_INDEXES.put(R.id.single_page_image, 13);
    VIEW_INDEXES.put(R.id.single_page_checkbox, 14);
  }
  
  public long dirtyFlags = -1L;
  
  public PageChoiceBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // The length 15 is the highest index, 14, plus one.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 15, null, VIEW_INDEXES));
  }
  
  // Receives the views mapped once from the root view
  private PageChoiceBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] bindings) {
    super(paramDataBindingComponent, paramView, (EditText)bindings[4], (TextView)bindings[6], (TextView)bindings[5], (ConstraintLayout)bindings[1], (CheckBox)bindings[10], (ImageView)bindings[9], (AppCompatTextView)bindings[2], (CheckBox)bindings[14], (ImageView)bindings[13]);
    ((ScrollView)bindings[0]).setTag(null);
    // Stores this binding under the androidx.databinding.library.R.id.dataBinding key. That slot is separate from the
    // plain tag, so getTag with that key returns this binding.
    paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The flag is set before requestRebind() runs, so e() reports true at that point.
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  // No variables are bound; only the pending flag is cleared
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
