/*
 * Abstract binding holding final references to a title, an action text, an edit text, an image
 * view and a recycler view. It also has a mutable SectionsFragment field, an abstract setter for
 * that field and a static inflate helper.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.fragment.dashboard.SectionsFragment;

public abstract class SectionsFragmentBinding extends ViewDataBinding {

    public final AppCompatTextView actionView;
    public final EditText editText;
    public final ImageView imageView;
    /**
     * Starts null; only code outside this class assigns it.
     */
    public SectionsFragment sectionsFragment;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;

    public SectionsFragmentBinding(Object _bindingComponent, View _root
        , AppCompatTextView titleView
        , EditText editText
        , ImageView imageView
        , AppCompatTextView actionView
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.editText = editText;
        this.imageView = imageView;
        this.actionView = actionView;
        this.recyclerView = recyclerView;
    }
    public abstract void setSectionsFragment(SectionsFragment sectionsFragment);

    public static SectionsFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and creates the binding registered for it. The
        // generic return type is inferred from this method's declared result type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.garroro.android.R.layout.fragment_dashboard_sections, root, attachToRoot);
    }
}
