/*
 * Binds the broadcast screen: the constructor finds its views once, hands them to BroadcastBinding
 * and creates three click callbacks that forward to the fragment stored by setFragment. Each click
 * reads the fragment at that moment, so replacing the fragment never requires the listeners to be
 * attached again. Two dirty bits are kept under the instance lock. Bit 2 asks executeBindings to
 * attach the listeners, and bit 1 only records that the fragment changed. The constructor and
 * invalidateAll set bit 2 and request a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.navigation.NavController;

import com.garroro.android.generated.callback.ClickCallback;

import com.garroro.android.R;
import com.garroro.android.ui.fragment.dashboard.BroadcastFragment;
import com.garroro.android.ui.widget.Editor;

public final class BroadcastFragmentBinding extends BroadcastBinding implements ClickCallback.ClickHandler {
	/**
	 * Maps view ids to slots 4 to 23 of the array that mapBindings fills. Slots 0 to 3 are the
	 * views whose binding tags the constructor clears. Some mapped views, such as left and right,
	 * are found here but never passed on.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.choose_section_bg, 4);
		sViewsWithIds.put(R.id.left, 5);
		sViewsWithIds.put(R.id.right, 6);
		sViewsWithIds.put(R.id.title, 7);
		sViewsWithIds.put(R.id.guests_count, 8);
		sViewsWithIds.put(R.id.guests_count_info, 9);
		sViewsWithIds.put(R.id.guests_active, 10);
		sViewsWithIds.put(R.id.guests_active_img, 11);
		sViewsWithIds.put(R.id.guests_active_line, 12);
		sViewsWithIds.put(R.id.guests_all, 13);
		sViewsWithIds.put(R.id.compose, 14);
		sViewsWithIds.put(R.id.card, 15);
		sViewsWithIds.put(R.id.logo, 16);
		sViewsWithIds.put(R.id.app_name, 17);
		sViewsWithIds.put(R.id.main_event_name, 18);
		sViewsWithIds.put(R.id.message, 19);
		sViewsWithIds.put(R.id.drive_to_section, 20);
		sViewsWithIds.put(R.id.section_text, 21);
		sViewsWithIds.put(R.id.section_under, 22);
		sViewsWithIds.put(R.id.section_arrow, 23);
	}

	/**
	 * Bit 2 means the listeners must be attached and bit 1 that the fragment changed; the -1 start
	 * value is replaced in the constructor.
	 */
	public long mDirtyFlags = -1;

	public final ClickCallback clickListener2;

	public final ClickCallback clickListener3;

	public final ClickCallback clickListener1;

	public BroadcastFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
	}

	private BroadcastFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Slot 0 is the container; each cast must match the layout's view type or construction
		// throws ClassCastException.
		super(bindingComponent, root, (View) bindings[4], (ConstraintLayout) bindings[0], (View) bindings[10], (AppCompatImageView) bindings[11], (View) bindings[12], (View) bindings[13], (View) bindings[1], (TextView) bindings[8], (AppCompatTextView) bindings[3], (TextView) bindings[18], (Editor) bindings[19], (TextView) bindings[21], (View) bindings[22], (ImageView) bindings[2], (AppCompatTextView) bindings[7]);
		container.setTag(null);
		bottomDivider.setTag(null);
		subtitleText.setTag(null);
		thumbnail.setTag(null);
		// Lets the data binding library find this binding again from its root view.
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Each callback carries the source id that onClick switches on; ids 1, 2 and 3 are
		// attached to bottomDivider, thumbnail and subtitleText in executeBindings.
		clickListener2 = new ClickCallback(this, 2);
		clickListener3 = new ClickCallback(this, 3);
		clickListener1 = new ClickCallback(this, 1);
		// Only bit 2 is set, so the pass scheduled by requestRebind attaches the listeners.
		synchronized (this) {
			mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public void onClick(final int sourceId) {
		// Example: tapping the thumbnail runs clickListener2, so sourceId is 2 and sendBroadcast
		// is called. With no fragment set, every case does nothing.
		switch (sourceId) {
			case 2: {
				final BroadcastFragment fragment = this.mFragment;
				// fragment != null
				final boolean fragmentJavaLangObjectNull = (fragment) != (null);
				// fragment != null
				if (fragmentJavaLangObjectNull) {
					fragment.sendBroadcast();
				}
				break;
			}
			case 3: {
				final BroadcastFragment fragment = this.mFragment;
				// fragment != null
				final boolean fragmentJavaLangObjectNull = (fragment) != (null);
				// fragment != null
				if (fragmentJavaLangObjectNull) {
					final NavController controller = NavHostFragment.findNavController(fragment);
					try {
						// Any exception from navigate is swallowed, so a failed navigation leaves
						// the screen as it is.
						controller.navigate(R.id.action_broadcastFragment_to_broadcastHistoryFragment, null, null);
					} catch (Exception e) {
						// navigation failures are ignored
					}
				}
				break;
			}
			case 1: {
				final BroadcastFragment fragment = this.mFragment;
				// fragment != null
				final boolean fragmentJavaLangObjectNull = (fragment) != (null);
				// fragment != null
				if (fragmentJavaLangObjectNull) {
					fragment.onGuestsClick();
				}
				break;
			}
		}
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and cleared under the lock, so a change made while the views update
		// sets bits again and causes another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// When only bit 1 is set, by setFragment, this block is skipped, because the listeners
		// read mFragment on each click.
		if ((dirtyFlags & 2L) != 0) {
			this.bottomDivider.setOnClickListener(this.clickListener1);
			this.subtitleText.setOnClickListener(this.clickListener3);
			this.thumbnail.setOnClickListener(this.clickListener2);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit, including bit 1 from setFragment, counts as pending until
			// executeBindings runs.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setFragment(final BroadcastFragment fragment) {
		this.mFragment = fragment;
		synchronized (this) {
			// The bit is OR-ed in, so a pending bit 2 from construction or invalidateAll is kept.
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(com.garroro.android.BR.fragment);
		requestRebind();
	}

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resets to bit 2 alone, which drops bit 1; executeBindings does not act on bit 1 either
      // way.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variable id without storing anything; the fragment reaches this binding only
    // through setFragment.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change triggers a rebind.
    return false;
  }
}
