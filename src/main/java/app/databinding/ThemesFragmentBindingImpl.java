/*
 * Concrete themes binding that wires one click listener and forwards taps to the fragment.
 * Construction maps view ids into a 27-slot array, passes the slots to the superclass, tags the
 * root, creates the click callback and schedules a first pass with bit 1 set. executeBindings
 * swaps the bitmask out under the lock and attaches the callback to menu2 only when bit 1 is set.
 * setFragment stores the fragment and sets bit 0. onClick reads the stored fragment at tap time,
 * so a fragment set after the listener is attached is still reached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;
import com.garroro.android.ui.fragment.dashboard.ThemesFragment;

import com.garroro.android.generated.callback.ClickCallback;

/**
 * Concrete themes binding. It implements ClickCallback.ClickHandler so that taps on menu2 reach
 * onClick.
 */
public final class ThemesFragmentBindingImpl extends ThemesFragmentBinding implements ClickCallback.ClickHandler {

    /**
     * Ids take slots 2 to 26; slot 0 holds the root, and slot 1, which has no entry here, is the
     * view passed on as menu2.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.themes_layout, 2);
        viewIdMap.put(R.id.filter_icon, 3);
        viewIdMap.put(R.id.filters, 4);
        viewIdMap.put(R.id.themes_list, 5);
        viewIdMap.put(R.id.menu, 6);
        viewIdMap.put(R.id.filter_layout, 7);
        viewIdMap.put(R.id.category_caption, 8);
        viewIdMap.put(R.id.category, 9);
        viewIdMap.put(R.id.category_separator, 10);
        viewIdMap.put(R.id.filter_colors, 11);
        viewIdMap.put(R.id.filter_styles, 12);
        viewIdMap.put(R.id.filter_designers, 13);
        viewIdMap.put(R.id.filter_trending, 14);
        viewIdMap.put(R.id.filter_favourites, 15);
        viewIdMap.put(R.id.current_section, 16);
        viewIdMap.put(R.id.designers_list, 17);
        viewIdMap.put(R.id.styles_list, 18);
        viewIdMap.put(R.id.colors_caption, 19);
        viewIdMap.put(R.id.colors_group, 20);
        viewIdMap.put(R.id.circle_position, 21);
        viewIdMap.put(R.id.color_wheel, 22);
        viewIdMap.put(R.id.color_wheel_check_outer, 23);
        viewIdMap.put(R.id.color_wheel_check_color, 24);
        viewIdMap.put(R.id.color_wheel_check, 25);
        viewIdMap.put(R.id.color_wheel_spinner, 26);
    }
    /**
     * Created once with id 1 and attached to menu2 during the first d() pass. onClick does not
     * read the id.
     */
    public final ClickCallback mCallback9;

    public ThemesFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 27 slots cover indices 0 to 26: the root, menu2 and the 25 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, viewIdMap));
    }
    private ThemesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are passed in the superclass's parameter order; for example slot 9 (category)
        // becomes categoryLabel and slot 1 becomes menu2.
        super(bindingComponent, root
                , (TextView) bindings[9]
                , (ImageView) bindings[22]
                , (View) bindings[24]
                , (View) bindings[23]
                , (View) bindings[26]
                , (Group) bindings[20]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[16]
                , (RecyclerView) bindings[17]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (AppCompatTextView) bindings[15]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (RecyclerView) bindings[18]
                , (ConstraintLayout) bindings[2]
                , (RecyclerView) bindings[5]
                );
        this.main.setTag(null);
        // menu2 is the one view that the binding pass writes to.
        this.menu2.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback9 = new ClickCallback(this, 1);
        synchronized (this) {
            // Bit 1 only: the first pass attaches the listener, while bit 0 waits for setFragment.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied into a local and cleared under the lock, so a setFragment that runs
        // during this pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 1 leads to view work. Bit 0 binds nothing because onClick reads mFragment
        // at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            // Worked case: after construction the flags are 0x2, so this runs once. A later
            // setFragment leaves 0x1, which skips it, and only invalidateAll sets bit 1 again.
            this.menu2.setOnClickListener(mCallback9);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock that every writer takes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setFragment(ThemesFragment Fragment) {
        // Stored before the lock is taken, and onClick reads this field without the lock.
        this.mFragment = Fragment;
        synchronized(this) {
            // OR keeps any pending bit 1, so a fragment change cannot drop a listener attachment
            // that has not run yet.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the fragment property changed, which is separate
        // from scheduling the view pass.
        notifyPropertyChanged(com.garroro.android.BR.fragment);
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int callbackArg_0) {
        // A local copy, so the null check and the call see the same fragment even if setFragment
        // runs in between.
        ThemesFragment Fragment = mFragment;
        boolean FragmentJavaLangObjectNull = false;



        FragmentJavaLangObjectNull = (Fragment) != (null);
        // A tap before any fragment is set, or after it is set to null, does nothing.
        if (FragmentJavaLangObjectNull) {




            Fragment.toggleFilters();
        }
    }
    // dirty flag: bit 0 is set when the fragment changes, bit 1 on the first bind of the click listener
    public long dirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 alone is enough to rebind, since no view reads the fragment; the pass re-attaches
      // the same callback object.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without storing the value; mFragment changes only through
    // setFragment.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no field change marks this binding dirty.
    return false;
  }
}
