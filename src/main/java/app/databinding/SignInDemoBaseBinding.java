/*
 * Holds final references to a demo sign-in screen's views (an image, a layout, a demo list, a
 * StartButton and a title). It also has a public fragment field and an abstract
 * setSignInDemoFragment that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.ui.customviews.StartButton;
import com.garroro.android.ui.fragment.startup.SignInDemoFragment;

public abstract class SignInDemoBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ConstraintLayout root;
    public final RecyclerView demoList;
    public final StartButton startButton;
    public final AppCompatTextView titleView;
    /**
     * Not final and null until assigned; SignInDemoBinding sets it in setSignInDemoFragment and
     * reads it in onClick.
     */
    public SignInDemoFragment fragment;

    public SignInDemoBaseBinding(Object _bindingComponent, View _root, ImageView imageView,
        ConstraintLayout root, RecyclerView demoList, StartButton startButton, AppCompatTextView titleView) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.root = root;
        this.demoList = demoList;
        this.startButton = startButton;
        this.titleView = titleView;
    }

    public abstract void setSignInDemoFragment(SignInDemoFragment fragment);
}
