/*
 * Connects an RSVP layout with a ConstraintLayout root to ChartSettingsBinding. It hands over the
 * accept, decline, maybe and empty images, four count texts, a date, name and guests text, a pie
 * chart, an RSVP switch, an expanded layout and the view in slot 12. The constructor maps 24 slots
 * through the id table, clears the root's tag, stores this binding on the root and requests a
 * first rebind. Nothing is bound to data, so executeBindings only resets dirtyFlags, and
 * hasPendingBindings reports true just until that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.github.mikephil.charting.charts.PieChart;
import com.kyleduo.switchbutton.SwitchButton;

public final class GuestRsvpBinding extends ChartSettingsBinding {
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
        // The 23 ids take slots 1 to 23 in listed order. Reordering or inserting an entry shifts
        // which view each cast in the constructor receives, so the table and the casts must change
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left, 1);
        sViewsWithIds.put(R.id.right, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.top_barrier, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.count_empty, 7);
        sViewsWithIds.put(R.id.count_maybe, 8);
        sViewsWithIds.put(R.id.count_no, 9);
        sViewsWithIds.put(R.id.count_yes, 10);
        sViewsWithIds.put(R.id.underline, 11);
        sViewsWithIds.put(R.id.left_switch, 12);
        sViewsWithIds.put(R.id.expanded_layout, 13);
        sViewsWithIds.put(R.id.pie_chart, 14);
        sViewsWithIds.put(R.id.accept, 15);
        sViewsWithIds.put(R.id.decline, 16);
        sViewsWithIds.put(R.id.maybe, 17);
        sViewsWithIds.put(R.id.empty, 18);
        sViewsWithIds.put(R.id.rsvp_enabled_title, 19);
        sViewsWithIds.put(R.id.rsvp_enabled, 20);
        sViewsWithIds.put(R.id.rsvp_enabled_underline, 21);
        sViewsWithIds.put(R.id.guests, 22);
        sViewsWithIds.put(R.id.guests_underline, 23);
    }

    public GuestRsvpBinding(DataBindingComponent bindingComponent, View root) {
        // 24 slots: slot 0 for the root plus one per table entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private GuestRsvpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order: the accept image from slot 15
        // first, the root from slot 0 second, then the counts from slots 7 to 10.
        super(bindingComponent, root, (ImageView) bindings[15], (ConstraintLayout) bindings[0],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10],
                (TextView) bindings[3], (ImageView) bindings[16], (ImageView) bindings[18],
                (ConstraintLayout) bindings[13], (TextView) bindings[22], (View) bindings[12],
                (ImageView) bindings[17], (TextView) bindings[6], (PieChart) bindings[14],
                (SwitchButton) bindings[20]);
        View guestsUnderline = (View) bindings[23];
        Guideline left = (Guideline) bindings[1];
        Guideline right = (Guideline) bindings[2];
        TextView rsvpEnabledTitle = (TextView) bindings[19];
        View rsvpEnabledUnderline = (View) bindings[21];
        Guideline top = (Guideline) bindings[4];
        Barrier topBarrier = (Barrier) bindings[5];
        View underline = (View) bindings[11];
        // The -1 is replaced by 1 under the lock just after; either value leaves a rebind pending.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
