/*
 * Concrete binding for a section layout with two switches, a caption, a title editor and an image
 * gallery, but no variables or expressions. The public constructor maps the view tree into a
 * 13-slot array using sViewsWithIds. The private constructor casts nine of those slots into the
 * base class's fields. The root is then tagged, and one rebind is requested that only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;
import com.garroro.android.ui.widget.Editor;
import com.garroro.android.ui.widget.SquareImageView;
import com.kyleduo.switchbutton.SwitchButton;

public final class PhotoUploadsSectionBinding extends PhotoUploadsSectionBindingBase {

    /**
     * Slots 1 to 12 come from view ids. Slot 0 is the root container, found by its layout tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.left, 1);
        sViewsWithIds.put(R.id.right, 2);
        sViewsWithIds.put(R.id.show_section, 3);
        sViewsWithIds.put(R.id.show_section_title, 4);
        sViewsWithIds.put(R.id.section_title, 5);
        sViewsWithIds.put(R.id.photo_uploads_title, 6);
        sViewsWithIds.put(R.id.photo_uploads_text, 7);
        sViewsWithIds.put(R.id.photo_uploads_switch, 8);
        sViewsWithIds.put(R.id.photo_area, 9);
        sViewsWithIds.put(R.id.photo_area_caption, 10);
        sViewsWithIds.put(R.id.photo_area_icon, 11);
        sViewsWithIds.put(R.id.gallery, 12);
    }

    public PhotoUploadsSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private PhotoUploadsSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two SwitchButton arguments come from slots 8 and 3. Because they share a type,
        // mixing up their order would compile but swap the two controls.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[12]
            , (SquareImageView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (ImageView) bindings[11]
            , (SwitchButton) bindings[8]
            , (TextView) bindings[7]
            , (Editor) bindings[5]
            , (SwitchButton) bindings[3]
            );
        // Clears the layout tag on the root container once mapBindings has used it.
        this.container.setTag(null);
        // Attaches this binding to its root view for later lookup.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced with 0x1 by the constructor body, which runs after this initializer.
     * hasPendingBindings reports true until executeBindings clears the value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
