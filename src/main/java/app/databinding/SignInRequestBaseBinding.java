/*
 * Abstract base for the sign-in request screen. It holds the screen's input field, message, title,
 * icon, action text, divider, underline and container, plus a fragment reference that setFragment
 * implementations store.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SignInRequestBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView actionView;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.view.View divider;
    public final android.widget.EditText inputField;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView messageView;
    public final com.garroro.android.ui.widget.AppyTextView titleView;
    public final android.view.View underline;
    /**
     * Null until assigned; the constructor does not touch it.
     */
    public com.garroro.android.ui.fragment.startup.SignInRequestAccessFragment mFragment;

    /**
     * Views arrive in parameter order starting with iconView, which differs from field order;
     * divider and underline share a type, so passing them swapped still compiles.
     */
    public SignInRequestBaseBinding(Object _bindingComponent, View _root
        , android.widget.ImageView iconView
        , android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView messageView
        , android.widget.EditText inputField
        , android.view.View underline
        , androidx.appcompat.widget.AppCompatTextView actionView
        , com.garroro.android.ui.widget.AppyTextView titleView
    ) {
        super(_bindingComponent, _root, 0);
        this.actionView = actionView;
        this.container = container;
        this.divider = divider;
        this.inputField = inputField;
        this.iconView = iconView;
        this.messageView = messageView;
        this.titleView = titleView;
        this.underline = underline;
    }

    /**
     * Implementations decide whether storing the fragment also queues a rebind.
     */
    public abstract void setFragment(com.garroro.android.ui.fragment.startup.SignInRequestAccessFragment Fragment);
}
