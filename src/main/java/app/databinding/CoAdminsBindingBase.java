/*
 * Holds final references to a co-admins layout's two captions, two texts, a list and a
 * ConstraintLayout, plus the CoAdminsFragment it is bound to, which stays null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.fragment.dashboard.CoAdminsFragment;

public abstract class CoAdminsBindingBase extends ViewDataBinding  {

    public final AppCompatTextView captionFirst;
    public final TextView          textView;
    public final RecyclerView      recyclerView;
    public final TextView          textSecond;
    public final ConstraintLayout  layoutRoot;
    public final AppCompatTextView captionSecond;

    public CoAdminsFragment        fragment;

    /**
     * Two AppCompatTextView and two TextView parameters sit among the others, so the argument
     * order alone decides which field each view lands in.
     */
    public CoAdminsBindingBase(
            Object            bindingComponent,
            View              root,
            AppCompatTextView captionFirst,
            TextView          textView,
            RecyclerView      recyclerView,
            TextView          textSecond,
            ConstraintLayout  layoutRoot,
            AppCompatTextView captionSecond) {
        // Passing 0 registers no observable fields.
        super(bindingComponent, root, 0);
        this.captionFirst = captionFirst;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.textSecond = textSecond;
        this.layoutRoot = layoutRoot;
        this.captionSecond = captionSecond;
    }

    public abstract void setFragment(CoAdminsFragment fragment);
}
