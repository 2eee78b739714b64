/*
 * Connects a view tree whose root is a ScrollView to ColorSchemeBindingBase, handing over two
 * screen images, a title, a favourite text, two captions and two RecyclerViews. The constructor
 * maps the views once, clears the root's tag, registers this binding on the root and requests a
 * first rebind, after which executeBindings only resets dirtyFlags. setVariable and onFieldChange
 * ignore their arguments, so after the constructor nothing changes which views are held.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;

public final class ColorSchemeBinding extends ColorSchemeBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    static {
        // Ids take slots 1 through 8 in listed order; slot 0 is the root ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.multi_screen, 1);
        sViewsWithIds.put(R.id.single_screen, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.favourite, 4);
        sViewsWithIds.put(R.id.colors_caption, 5);
        sViewsWithIds.put(R.id.desktop_caption, 6);
        sViewsWithIds.put(R.id.mobile_view, 7);
        sViewsWithIds.put(R.id.colors, 8);
    }

    public ColorSchemeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ColorSchemeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the colors list
        // at slot 8 is passed first, and the favourite text at slot 4 is passed fourth.
        super(bindingComponent, root, (RecyclerView) bindings[8], (TextView) bindings[5], (TextView) bindings[6],
                (AppCompatTextView) bindings[4], (RecyclerView) bindings[7], (ImageView) bindings[1],
                (ImageView) bindings[2], (AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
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
    // Reports any variable id as accepted without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
