/*
 * Abstract binding for a form that edits one key person, keeping final references to its editors,
 * role spinner, photo view and save button. It also holds a fragment reference that can change
 * after construction. The views are fixed when the subclass passes them in, while the fragment
 * arrives later through the abstract setFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.ui.fragment.editor.EditKeyPersonFragment;
import com.garroro.android.ui.widget.AppyPhotoView;
import com.garroro.android.ui.widget.Editor;

public abstract class EditKeyPersonBinding extends ViewDataBinding {
	public final Editor nameEditor;

	public final Editor surnameEditor;

	public final Spinner roleSpinner;

	public final AppyPhotoView photoView;

	public final TextView label;

	public final AppCompatTextView saveButton;

	public final Editor emailEditor;

	public final Editor phoneEditor;

	/**
	 * Not final, unlike the view fields, and null until something assigns it.
	 */
	public EditKeyPersonFragment fragment;

	public EditKeyPersonBinding(final Object bindingComponent, final View root,
								   final Editor nameEditor, final Editor surnameEditor, final Spinner roleSpinner,
								   final AppyPhotoView photoView, final TextView label,
								   final AppCompatTextView saveButton, final Editor emailEditor,
								   final Editor phoneEditor) {
		super(bindingComponent, root, 0);
		this.nameEditor = nameEditor;
		this.surnameEditor = surnameEditor;
		this.roleSpinner = roleSpinner;
		this.photoView = photoView;
		this.label = label;
		this.saveButton = saveButton;
		this.emailEditor = emailEditor;
		this.phoneEditor = phoneEditor;
	}

	/**
	 * Declared abstract, so each concrete layout binding decides how it records the fragment.
	 */
	public abstract void setFragment(EditKeyPersonFragment fragment);
}
