/*
 * Binds a create-event-type screen's views to a CreateEventTypeFragment and routes four view
 * clicks to it. The public constructor locates every view with mapBindings, hands them to the
 * superclass, then creates four ClickCallback objects that report ids 1 to 4 to onClick.
 * dirtyFlags is the shared state: the constructor and invalidateAll set bit 0x4, setFragment sets
 * bit 0x1, and executeBindings takes and clears the flags under the object lock and attaches the
 * listeners only when 0x4 was set. Clicks read the fragment field at click time and do nothing
 * while it is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.generated.callback.ClickCallback;
import com.garroro.android.R;

public final class EventTypeBinding extends CreateEventTypeBinding implements ClickCallback.ClickHandler {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 0 to 4 are missing
     * from this map and are found through their view tags instead.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts at -1 (every bit set) until the constructor narrows it to 0x4.
     */
    public long dirtyFlags = -1L;
    public final ClickCallback photoViewCallback;
    public final ClickCallback editorCallback;
    public final ClickCallback photoTextCallback;
    public final ClickCallback editorIconCallback;

    // Layout view ids and their indexes in the bindings array
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.chasm, 5);
        VIEWS_WITH_IDS.put(R.id.background, 6);
        VIEWS_WITH_IDS.put(R.id.logo, 7);
        VIEWS_WITH_IDS.put(R.id.host_image, 8);
        VIEWS_WITH_IDS.put(R.id.host_label, 9);
        VIEWS_WITH_IDS.put(R.id.types_list, 10);
        VIEWS_WITH_IDS.put(R.id.underline, 11);
        VIEWS_WITH_IDS.put(R.id.arrow, 12);
        VIEWS_WITH_IDS.put(R.id.continue_action, 13);
        VIEWS_WITH_IDS.put(R.id.left, 14);
        VIEWS_WITH_IDS.put(R.id.right, 15);
        VIEWS_WITH_IDS.put(R.id.event_name, 16);
        VIEWS_WITH_IDS.put(R.id.image_hint, 17);
        VIEWS_WITH_IDS.put(R.id.image_round, 18);
        VIEWS_WITH_IDS.put(R.id.image_underline, 19);
        VIEWS_WITH_IDS.put(R.id.image_title, 20);
    }

    public EventTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length, one past the highest slot, 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, VIEWS_WITH_IDS));
    }

    private EventTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, and
        // each cast must match the view type at that slot or construction throws
        // ClassCastException.
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , (com.garroro.android.ui.widget.Editor) bindings[1]
                , (com.garroro.android.ui.widget.Editor) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (com.garroro.android.ui.widget.AppyPhotoView) bindings[3]
                , (android.widget.TextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.view.View) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                );
        // Clears the binding tags on the five views that were matched by tag.
        this.contentLayout.setTag(null);
        this.closeIcon.setTag(null);
        this.nameEditor.setTag(null);
        this.photoView.setTag(null);
        this.saveText.setTag(null);
        // Lets the library find this binding again from the root view, for example through
        // DataBindingUtil.getBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The second argument is the id that the callback hands back to onClick.
        this.photoViewCallback = new ClickCallback(this, 3);
        this.editorCallback = new ClickCallback(this, 1);
        this.photoTextCallback = new ClickCallback(this, 4);
        this.editorIconCallback = new ClickCallback(this, 2);
        synchronized(this) {
                // Bit 0x4 marks that the click listeners still need attaching, and executeBindings() checks it.
                this.dirtyFlags = 0x4L;
        }
        // Schedules executeBindings, which sees bit 0x4 and attaches the listeners.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset in one locked step, so a bit set by another thread while
        // the rest of this method runs is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x4 triggers work. Bit 0x1 from setFragment needs none, because onClick reads
        // the fragment field when a click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            // closeIcon uses id 2 and nameEditor id 1, and both end in onEditClick; photoView (3)
            // and saveText (4) both end in onPhotoClick.
            this.closeIcon.setOnClickListener(this.editorIconCallback);
            this.nameEditor.setOnClickListener(this.editorCallback);
            this.photoView.setOnClickListener(this.photoViewCallback);
            this.saveText.setOnClickListener(this.photoTextCallback);
        }
    }
    @Override
    public void onClick(int sourceId) {
        // sourceId is the id given to each ClickCallback in the constructor; any other value
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // The field is read once into a local, so the null check and the call use the same
                // reference even if setFragment runs in between.
                com.garroro.android.ui.fragment.startup.CreateEventTypeFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                // A click before setFragment, or after it was given null, is dropped.
                if (fragmentJavaLangObjectNull) {



                    fragment.onEditClick();
                }
                break;
            }
            // Same as case 1: a closeIcon click also calls onEditClick.
            case 2: {
                com.garroro.android.ui.fragment.startup.CreateEventTypeFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onEditClick();
                }
                break;
            }
            // A photoView click; case 4 handles saveText the same way.
            case 3: {
                com.garroro.android.ui.fragment.startup.CreateEventTypeFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onPhotoClick();
                }
                break;
            }
            case 4: {
                com.garroro.android.ui.fragment.startup.CreateEventTypeFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onPhotoClick();
                }
                break;
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after setFragment or
            // invalidateAll until the next pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setFragment(@Nullable com.garroro.android.ui.fragment.startup.CreateEventTypeFragment Fragment) {
        // Only the dirty bit is set under the lock; the field itself is written outside it.
        this.fragment = Fragment;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true, but executeBindings does nothing with it.
            this.dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the fragment property changed.
        notifyPropertyChanged(com.garroro.android.BR.fragment);
        requestRebind();
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns the flags rather than OR-ing them, so a pending 0x1 is dropped, which changes
      // nothing because executeBindings acts only on 0x4; the next pass re-attaches all four
      // listeners.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells the library that no field change needs a rebind.
    return false;
  }
}
