/*
 * Abstract binding for the story editor layout, with a photo view, an image hint text, a caption,
 * and body and title editors. It also has a mutable storyFragment variable that a subclass sets
 * through setStoryFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.editor.EditStoryFragment;
import com.garroro.android.ui.widget.AppyPhotoView;
import com.garroro.android.ui.widget.Editor;

public abstract class EditStoryBinding extends ViewDataBinding {

 public final AppyPhotoView photoView;

 public final TextView imageHint;

 public final AppCompatTextView captionText;

 public final Editor bodyEditor;

 public final Editor titleEditor;

 public EditStoryFragment storyFragment;

 public EditStoryBinding(Object bindingComponent, View root,
       AppyPhotoView photoView, TextView titleText, AppCompatTextView captionText,
       Editor bodyEditor, Editor titleEditor) {
    super(bindingComponent, root, 0);
    this.photoView = photoView;
    // The constructor parameter named titleText is what fills imageHint.
    this.imageHint = titleText;
    this.captionText = captionText;
    this.bodyEditor = bodyEditor;
    this.titleEditor = titleEditor;
 }

 /**
  * Implemented by a subclass; storyFragment is not final, so it can be reassigned after
  * construction.
  */
 public abstract void setStoryFragment(EditStoryFragment storyFragment);

}
