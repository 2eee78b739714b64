/*
 * Concrete card binding for a scrollable share layout. The constructor fills a 23-slot array from
 * view ids, passes fourteen of those views to CardBaseBinding and registers itself on the root. It
 * has no variables, so its single dirty bit only marks that a pass is due, and executeBindings
 * clears it without updating any view. The other mapped views, such as warning and share, are
 * located but kept by no field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.garroro.android.R;

public final class ShareCardBinding extends CardBaseBinding {
	public static final SparseIntArray sViewsWithIds;

	static {
		// Ids fill slots 1 to 22. Slot 0 has no id entry and holds the ScrollView whose binding
		// tag the constructor clears.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.container_layout, 1);
		sViewsWithIds.put(R.id.card_generated_hd, 2);
		sViewsWithIds.put(R.id.bg, 3);
		sViewsWithIds.put(R.id.left, 4);
		sViewsWithIds.put(R.id.right, 5);
		sViewsWithIds.put(R.id.section_title, 6);
		sViewsWithIds.put(R.id.section_subtitle, 7);
		sViewsWithIds.put(R.id.appy_card, 8);
		sViewsWithIds.put(R.id.card_title, 9);
		sViewsWithIds.put(R.id.card_host, 10);
		sViewsWithIds.put(R.id.card_text, 11);
		sViewsWithIds.put(R.id.card_image, 12);
		sViewsWithIds.put(R.id.card_video, 13);
		sViewsWithIds.put(R.id.card_generated, 14);
		sViewsWithIds.put(R.id.card_date, 15);
		sViewsWithIds.put(R.id.card_rsvp, 16);
		sViewsWithIds.put(R.id.card_footer, 17);
		sViewsWithIds.put(R.id.edit_card, 18);
		sViewsWithIds.put(R.id.warning, 19);
		sViewsWithIds.put(R.id.history, 20);
		sViewsWithIds.put(R.id.share_bg, 21);
		sViewsWithIds.put(R.id.share, 22);
	}

	public long mDirtyFlags = -1;

	public ShareCardBinding(final DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
	}

	private ShareCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Slots follow CardBaseBinding's parameter order; for example, slot 15 (card_date) becomes
		// cardDate and slot 2 (card_generated_hd) becomes cardGeneratedHd.
		super(bindingComponent, root, (TextView) bindings[15], (TextView) bindings[17], (RecyclerView) bindings[14], (RecyclerView) bindings[2], (TextView) bindings[10], (ImageView) bindings[12], (TextView) bindings[16], (TextView) bindings[11], (TextView) bindings[9], (WebView) bindings[13], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[6], (View) bindings[21]);
		((ScrollView) bindings[0]).setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Set under the instance lock, so hasPendingBindings reports true until the scheduled pass
		// runs.
		synchronized (this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is accepted, and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
