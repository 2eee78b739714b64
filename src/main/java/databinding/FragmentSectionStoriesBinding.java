/*
 * Binds the views of fragment_section_stories to typed fields and holds a StoriesFragment
 * variable. The public constructor collects the views into a 7-slot array using the id-to-slot
 * table, hands them to the base class and schedules a first pass. Setting the fragment marks bit
 * 0x1 and schedules another pass. executeBindings only resets mDirtyFlags, so a pass changes no
 * view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garroro.android.BR;
import com.garroro.android.R;
import com.garroro.android.ui.fragment.sections.StoriesFragment;
import app.databinding.StoriesBinding;

/**
 * Binds fragment_section_stories: the stories list with its header icons and empty text.
 */
public final class FragmentSectionStoriesBinding extends StoriesBinding {

    /**
     * Six ids take slots 1 to 6 and the root takes slot 0, which is why mapBindings asks for 7
     * entries.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 1);
        sViewsWithIds.put(R.id.menu_icon, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.stories_list, 5);
        sViewsWithIds.put(R.id.empty_text, 6);
    }

    // flag 0 (0x1L): fragment; flag 1 (0x2L): null
    public long mDirtyFlags = -1L;

    public FragmentSectionStoriesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentSectionStoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the base constructor's order rather than slot order: back, menu, root, empty
        // text, refresh layout, title, list.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garroro.android.ui.widget.AppyTextView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.garroro.android.ui.widget.AppyTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.fragment == variableId) {
            // BR.fragment is routed to setStoriesFragment; the cast throws ClassCastException for
            // any other type.
            setStoriesFragment((StoriesFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setStoriesFragment(@Nullable StoriesFragment fragment) {
        // Writes the base class's fragment field, which no code shown here reads.
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout binds no expressions; this only clears the dirty flags.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads the fragment, so clearing the flags is all this pass does.
            mDirtyFlags = 0;
        }
    }
}
