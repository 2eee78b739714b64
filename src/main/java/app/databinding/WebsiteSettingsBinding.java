/*
 * Connects a website settings screen with a ScrollView root to WebsiteSettingsBindingBase. The
 * screen has access code and website fields with their error texts and share images, a custom
 * domain text, a domain request row, and switches with their more texts for code access, guest
 * matching, directory and search engines. The constructor resolves 33 slots through the id table
 * in one pass and hands 23 views to the base in its alphabetical parameter order. It then clears
 * the root's tag, stores this binding on the root and requests a first rebind. No values are
 * bound, so executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garroro.android.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class WebsiteSettingsBinding extends WebsiteSettingsBindingBase {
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
        // The 32 ids fill slots 1 to 32 in listed order, for example access_code at 4 and website
        // at 8. Each cast in the constructor depends on these positions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_layout, 1);
        sViewsWithIds.put(R.id.screen_title, 2);
        sViewsWithIds.put(R.id.access_code_title, 3);
        sViewsWithIds.put(R.id.access_code, 4);
        sViewsWithIds.put(R.id.access_code_error, 5);
        sViewsWithIds.put(R.id.access_code_share, 6);
        sViewsWithIds.put(R.id.website_title, 7);
        sViewsWithIds.put(R.id.website, 8);
        sViewsWithIds.put(R.id.custom_domain, 9);
        sViewsWithIds.put(R.id.website_error, 10);
        sViewsWithIds.put(R.id.website_share, 11);
        sViewsWithIds.put(R.id.domain_request_title, 12);
        sViewsWithIds.put(R.id.domain_request_arrow, 13);
        sViewsWithIds.put(R.id.delimiter, 14);
        sViewsWithIds.put(R.id.enable_code_title, 15);
        sViewsWithIds.put(R.id.enable_code_text, 16);
        sViewsWithIds.put(R.id.enable_code_text_more, 17);
        sViewsWithIds.put(R.id.enable_code_more, 18);
        sViewsWithIds.put(R.id.enable_code_switch, 19);
        sViewsWithIds.put(R.id.guest_match_title, 20);
        sViewsWithIds.put(R.id.guest_match_text, 21);
        sViewsWithIds.put(R.id.guest_match_text_more, 22);
        sViewsWithIds.put(R.id.guest_match_more, 23);
        sViewsWithIds.put(R.id.guest_match_switch, 24);
        sViewsWithIds.put(R.id.directory_title, 25);
        sViewsWithIds.put(R.id.directory_text, 26);
        sViewsWithIds.put(R.id.directory_switch, 27);
        sViewsWithIds.put(R.id.search_engines_title, 28);
        sViewsWithIds.put(R.id.search_engines_text, 29);
        sViewsWithIds.put(R.id.search_engines_text_more, 30);
        sViewsWithIds.put(R.id.search_engines_more, 31);
        sViewsWithIds.put(R.id.search_engines_switch, 32);
    }

    public WebsiteSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 33 slots: slot 0 for the root ScrollView and one per table entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    private WebsiteSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by base parameter name, not by slot: accessCode from slot 4,
        // accessCodeError from 5 and accessCodeShare from 6, then containerLayout from 1 and
        // customDomain from 9.
        super(bindingComponent, root, (EditText) bindings[4], (TextView) bindings[5], (ImageView) bindings[6],
                (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[9], (SwitchButton) bindings[27],
                (ImageView) bindings[13], (AppCompatTextView) bindings[12], (TextView) bindings[18],
                (SwitchButton) bindings[19], (TextView) bindings[17], (TextView) bindings[23],
                (SwitchButton) bindings[24], (TextView) bindings[21], (TextView) bindings[22],
                (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[2], (TextView) bindings[31],
                (SwitchButton) bindings[32], (TextView) bindings[30], (EditText) bindings[8],
                (TextView) bindings[10], (ImageView) bindings[11]);
        AppCompatTextView accessCodeTitle = (AppCompatTextView) bindings[3];
        View delimiter = (View) bindings[14];
        TextView directoryText = (TextView) bindings[26];
        AppCompatTextView directoryTitle = (AppCompatTextView) bindings[25];
        TextView enableCodeText = (TextView) bindings[16];
        AppCompatTextView enableCodeTitle = (AppCompatTextView) bindings[15];
        TextView searchEnginesText = (TextView) bindings[29];
        AppCompatTextView searchEnginesTitle = (AppCompatTextView) bindings[28];
        AppCompatTextView websiteTitle = (AppCompatTextView) bindings[7];
        // The -1 is overwritten by 1 under the lock below; both leave hasPendingBindings true
        // until the first pass.
        this.dirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root under the library's binding tag, where the library looks
        // it up for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

  @Override
  public void invalidateAll() {
    // A plain assignment of 1 is enough because only zero versus nonzero is ever checked.
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
