package androidx.databinding;

import android.view.View;

import com.garroro.android.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AlertDialogBinding2;
import app.databinding.BroadcastListBinding;
import app.databinding.ButtonsBindingImpl;
import app.databinding.ConfettiOverlayBinding;
import app.databinding.ContactAddBinding;
import app.databinding.FontsListBindingBase;
import app.databinding.GuestCountBinding;
import app.databinding.GuestListBinding;
import app.databinding.GuestsListBinding;
import app.databinding.IconTitleBinding2;
import app.databinding.IconTitleRowBindingImpl;
import app.databinding.ImageBinding;
import app.databinding.IntroPageBinding;
import app.databinding.InvitesSectionBinding;
import app.databinding.MainFrameBinding;
import app.databinding.NotificationSettingsBinding;
import app.databinding.PhotoCardBinding;
import app.databinding.ProfileFormBinding;
import app.databinding.RequestsListBinding;
import app.databinding.ShapeBinding;
import app.databinding.ShareCardBinding;
import app.databinding.SignUpFormBinding;
import app.databinding.StartButtonBinding;
import app.databinding.SubEventListBinding2;
import app.databinding.TextEditorBinding;
import app.databinding.TravelListBinding;
import app.databinding.WebsiteSettingsBinding;
import app.databinding.WidgetsListBindingImpl;

/**
 * Test stand-in for the mapper DataBindingUtil instantiates. The real one
 * (pending/src/main/java/androidx/databinding/DataBinderMapperImpl.java) merges
 * com.garroro.android.DataBinderMapperImpl, which cannot compile until every binding class it
 * names does. Until then the tests use this one: it maps the layouts whose binding classes are in
 * the build to the class the app mapper names for them, with the app mapper's tag checks. A layout
 * whose binding comes into the build gets its line here; this file is deleted when the real mapper
 * moves into src/main/java (a test class of the same name would hide it).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new LayoutsInBuild());
  }

  static final class LayoutsInBuild extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      if (layoutId == R.layout.activity_base) {
        checkTag(view, "activity_base");
        return new MainFrameBinding(component, view);
      }
      if (layoutId == R.layout.activity_start) {
        checkTag(view, "activity_start");
        return new ConfettiOverlayBinding(component, view);
      }
      if (layoutId == R.layout.alert_dialog_light) {
        checkTag(view, "alert_dialog_light");
        return new AlertDialogBinding2(component, view);
      }
      if (layoutId == R.layout.button_switcher) {
        checkTag(view, "button_switcher");
        return new ButtonsBindingImpl(component, view);
      }
      if (layoutId == R.layout.custom_start_button) {
        checkTag(view, "custom_start_button");
        return new StartButtonBinding(component, view);
      }
      if (layoutId == R.layout.fragment_create_account_login) {
        checkTag(view, "fragment_create_account_login");
        return new SignUpFormBinding(component, view);
      }
      if (layoutId == R.layout.fragment_dashboard_access) {
        checkTag(view, "fragment_dashboard_access");
        return new WebsiteSettingsBinding(component, view);
      }
      if (layoutId == R.layout.fragment_dashboard_alerts) {
        checkTag(view, "fragment_dashboard_alerts");
        return new NotificationSettingsBinding(component, view);
      }
      if (layoutId == R.layout.fragment_dashboard_broadcast_history) {
        checkTag(view, "fragment_dashboard_broadcast_history");
        return new BroadcastListBinding(component, view);
      }
      if (layoutId == R.layout.fragment_dashboard_email_templates) {
        checkTag(view, "fragment_dashboard_email_templates");
        return new RequestsListBinding(component, view);
      }
      if (layoutId == R.layout.fragment_dashboard_fonts) {
        checkTag(view, "fragment_dashboard_fonts");
        return new FontsListBindingBase(component, view);
      }
      if (layoutId == R.layout.fragment_dashboard_guest) {
        checkTag(view, "fragment_dashboard_guest");
        return new ProfileFormBinding(component, view);
      }
      if (layoutId == R.layout.fragment_dashboard_guest_access) {
        checkTag(view, "fragment_dashboard_guest_access");
        return new SubEventListBinding2(component, view);
      }
      if (layoutId == R.layout.fragment_dashboard_guests_stat) {
        checkTag(view, "fragment_dashboard_guests_stat");
        return new GuestCountBinding(component, view);
      }
      if (layoutId == R.layout.fragment_dashboard_invite_new) {
        checkTag(view, "fragment_dashboard_invite_new");
        return new ShareCardBinding(component, view);
      }
      if (layoutId == R.layout.fragment_dashboard_invites) {
        checkTag(view, "fragment_dashboard_invites");
        return new InvitesSectionBinding(component, view);
      }
      if (layoutId == R.layout.fragment_dashboard_rsvp_guests) {
        checkTag(view, "fragment_dashboard_rsvp_guests");
        return new GuestListBinding(component, view);
      }
      if (layoutId == R.layout.fragment_edit_event_rsvp) {
        checkTag(view, "fragment_edit_event_rsvp");
        return new WidgetsListBindingImpl(component, view);
      }
      if (layoutId == R.layout.fragment_gallery_item) {
        checkTag(view, "fragment_gallery_item");
        return new PhotoCardBinding(component, view);
      }
      if (layoutId == R.layout.fragment_let_the_party_begin) {
        checkTag(view, "fragment_let_the_party_begin");
        return new IntroPageBinding(component, view);
      }
      if (layoutId == R.layout.fragment_rsvp_add_plus_one) {
        checkTag(view, "fragment_rsvp_add_plus_one");
        return new ContactAddBinding(component, view);
      }
      if (layoutId == R.layout.fragment_section_travel) {
        checkTag(view, "fragment_section_travel");
        return new TravelListBinding(component, view);
      }
      if (layoutId == R.layout.fragment_settings_sub_event_guests) {
        checkTag(view, "fragment_settings_sub_event_guests");
        return new GuestsListBinding(component, view);
      }
      if (layoutId == R.layout.list_item_menu_image) {
        checkTag(view, "list_item_menu_image");
        return new ImageBinding(component, view);
      }
      if (layoutId == R.layout.list_item_menu_section_close_up) {
        checkTag(view, "list_item_menu_section_close_up");
        return new ShapeBinding(component, view);
      }
      if (layoutId == R.layout.widget_admin_panel_cell) {
        checkTag(view, "widget_admin_panel_cell");
        return new IconTitleBinding2(component, view);
      }
      if (layoutId == R.layout.widget_admin_panel_cell_horizontal) {
        checkTag(view, "widget_admin_panel_cell_horizontal");
        return new IconTitleRowBindingImpl(component, view);
      }
      if (layoutId == R.layout.widget_editor) {
        checkTag(view, "widget_editor");
        return new TextEditorBinding(component, view);
      }
      return null;
    }

    /** The app mapper's checks: a missing tag and a wrong tag throw. */
    private static void checkTag(View view, String layoutName) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (!("layout/" + layoutName + "_0").equals(tag)) {
        throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
      }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
      return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
      List<DataBinderMapper> result = new ArrayList<>(1);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
    }
  }
}
