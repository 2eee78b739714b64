/*
 * Binds a sign-up form layout to BaseContentBinding and wires two click listeners. mapBindings
 * fills a sixteen-slot array, and slots 0 to 2 go to the base class. The constructor builds two
 * ClickCallback objects, each with this binding as handler and an id of 1 or 2, then sets bit 0x2
 * and schedules a pass. executeBindings takes and clears the flags and, when 0x2 is set, attaches
 * the callbacks to the two text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.garroro.android.generated.callback.ClickCallback;

public final class SignUpFormBinding extends BaseContentBinding implements ClickCallback.ClickHandler {
    /**
     * Ids fill slots 3 to 15. Slots 0 to 2 are not in the table, and 16 slots are requested in
     * all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.first_name, 6);
        sViewsWithIds.put(R.id.underline_first_name, 7);
        sViewsWithIds.put(R.id.last_name, 8);
        sViewsWithIds.put(R.id.underline_last_name, 9);
        sViewsWithIds.put(R.id.email, 10);
        sViewsWithIds.put(R.id.underline_email, 11);
        sViewsWithIds.put(R.id.password, 12);
        sViewsWithIds.put(R.id.underline_password, 13);
        sViewsWithIds.put(R.id.reset, 14);
        sViewsWithIds.put(R.id.have_account, 15);
    }

    public final ClickCallback firstClickListener;

    public final ClickCallback secondClickListener;

    public long dirtyFlags = -1;

    public SignUpFormBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private SignUpFormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        , (TextView) bindings[2]
        );
        this.layout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Both callbacks must exist before requestRebind, because the pass it schedules hands
        // these final fields to setOnClickListener.
        this.secondClickListener = new com.garroro.android.generated.callback.ClickCallback(this, 2);
        this.firstClickListener = new com.garroro.android.generated.callback.ClickCallback(this, 1);
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, then used outside it. An invalidateAll
        // that arrives mid-pass therefore leaves a fresh bit for the next pass instead of being
        // wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // For example, after the constructor or invalidateAll the flags are 0x2; 0x2 & 0x2 is
        // nonzero, so both listeners are set. On a later pass with flags 0, nothing is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(this.firstClickListener);
            this.subtitleText.setOnClickListener(this.secondClickListener);
        }
    }

    /**
     * Receives the id a ClickCallback was built with: 1 for titleText or 2 for subtitleText.
     * Neither id leads to any action here.
     */
    @Override
    public final void onClick(int sourceId) {
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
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
