package androidx.databinding;

import android.view.View;

import com.garroro.android.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AccessSettingsBinding;
import app.databinding.AlertDialogBinding2;
import app.databinding.AnswerBinding;
import app.databinding.AvatarItemBinding;
import app.databinding.AvatarRsvpItemBinding;
import app.databinding.BackgroundPreviewBinding;
import app.databinding.BroadcastListBinding;
import app.databinding.ButtonRemoveBinding;
import app.databinding.ButtonsBindingImpl;
import app.databinding.CheckboxExampleBinding;
import app.databinding.CircleBinding;
import app.databinding.CircleCheckBinding;
import app.databinding.ColorItemBinding;
import app.databinding.ConfettiOverlayBinding;
import app.databinding.ContactAddBinding;
import app.databinding.ContactsSearchBinding;
import app.databinding.ContactBinding;
import app.databinding.ContactItemBinding;
import app.databinding.DayBinding;
import app.databinding.EditorSectionItemBindingImpl;
import app.databinding.EmptySpaceBinding;
import app.databinding.FilterBinding;
import app.databinding.FontsListBindingBase;
import app.databinding.GalleryImageBinding;
import app.databinding.GuestCountBinding;
import app.databinding.GuestItemBinding;
import app.databinding.GuestItemBinding3;
import app.databinding.GuestListBinding;
import app.databinding.GuestListItemBinding;
import app.databinding.GuestMessageItemBinding;
import app.databinding.GuestNameBinding;
import app.databinding.GuestRsvpBinding;
import app.databinding.GuestsListBinding;
import app.databinding.IconBinding;
import app.databinding.IconTextBinding;
import app.databinding.IconTitleBinding;
import app.databinding.IconTitleBinding2;
import app.databinding.IconTitleBinding3;
import app.databinding.IconTitleRowBindingImpl;
import app.databinding.ImageBinding;
import app.databinding.ImageBinding2;
import app.databinding.ImageRatioBinding;
import app.databinding.IntroPageBinding;
import app.databinding.InvitesSectionBinding;
import app.databinding.MainFrameBinding;
import app.databinding.NameItemBindingImpl;
import app.databinding.NotificationSettingsBinding;
import app.databinding.PhotoCardBinding;
import app.databinding.PhotoItemBindingImpl;
import app.databinding.ProfileFormBinding;
import app.databinding.ReorderItemBinding;
import app.databinding.RequestsListBinding;
import app.databinding.SearchListBinding;
import app.databinding.SectionRowBinding;
import app.databinding.ShapeBinding;
import app.databinding.ShareCardBinding;
import app.databinding.SignUpFormBinding;
import app.databinding.SquareImageBinding2;
import app.databinding.StartButtonBinding;
import app.databinding.StatusItemBinding;
import app.databinding.StoryImageItemBinding;
import app.databinding.SubEventListBinding2;
import app.databinding.SubEventsBinding;
import app.databinding.TextBinding;
import app.databinding.TextEditorBinding;
import app.databinding.TimeBodyEyeBinding;
import app.databinding.ToastBindingImpl;
import app.databinding.ToastItemBinding;
import app.databinding.TravelListBinding;
import app.databinding.UnderlinedNameBinding;
import app.databinding.ViewsCountBinding;
import app.databinding.WebsiteSettingsBinding;
import app.databinding.WidgetsListBindingImpl;
import app.databinding.EventItemBinding2;
import app.databinding.EventCardBinding2;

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
      if (layoutId == R.layout.fragment_dashboard_contacts_import) {
        checkTag(view, "fragment_dashboard_contacts_import");
        return new ContactsSearchBinding(component, view);
      }
      if (layoutId == R.layout.list_item_key_person_new) {
        checkTag(view, "list_item_key_person_new");
        return new EventItemBinding2(component, view);
      }
      if (layoutId == R.layout.list_item_story) {
        checkTag(view, "list_item_story");
        return new EventCardBinding2(component, view);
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
      if (layoutId == R.layout.fragment_sub_events_swipable) {
        checkTag(view, "fragment_sub_events_swipable");
        return new SubEventsBinding(component, view);
      }
      if (layoutId == R.layout.list_item_broadcast) {
        checkTag(view, "list_item_broadcast");
        return new TimeBodyEyeBinding(component, view);
      }
      if (layoutId == R.layout.list_item_co_admin) {
        checkTag(view, "list_item_co_admin");
        return new GuestItemBinding3(component, view);
      }
      if (layoutId == R.layout.list_item_color_settings) {
        checkTag(view, "list_item_color_settings");
        return new ColorItemBinding(component, view);
      }
      if (layoutId == R.layout.list_item_contact) {
        checkTag(view, "list_item_contact");
        return new ContactItemBinding(component, view);
      }
      if (layoutId == R.layout.list_item_dialog_guest) {
        checkTag(view, "list_item_dialog_guest");
        return new GuestNameBinding(component, view);
      }
      if (layoutId == R.layout.list_item_edit_rsvp_choice) {
        checkTag(view, "list_item_edit_rsvp_choice");
        return new GuestItemBinding(component, view);
      }
      if (layoutId == R.layout.list_item_email_template) {
        checkTag(view, "list_item_email_template");
        return new StoryImageItemBinding(component, view);
      }
      if (layoutId == R.layout.list_item_empty) {
        checkTag(view, "list_item_empty");
        return new EmptySpaceBinding(component, view);
      }
      if (layoutId == R.layout.list_item_event_type) {
        checkTag(view, "list_item_event_type");
        return new NameItemBindingImpl(component, view);
      }
      if (layoutId == R.layout.list_item_font) {
        checkTag(view, "list_item_font");
        return new CheckboxExampleBinding(component, view);
      }
      if (layoutId == R.layout.list_item_gallery) {
        checkTag(view, "list_item_gallery");
        return new IconTitleBinding(component, view);
      }
      if (layoutId == R.layout.list_item_gallery_item) {
        checkTag(view, "list_item_gallery_item");
        return new ImageRatioBinding(component, view);
      }
      if (layoutId == R.layout.list_item_gallery_settings) {
        checkTag(view, "list_item_gallery_settings");
        return new GalleryImageBinding(component, view);
      }
      if (layoutId == R.layout.list_item_gallery_tiny) {
        checkTag(view, "list_item_gallery_tiny");
        return new BackgroundPreviewBinding(component, view);
      }
      if (layoutId == R.layout.list_item_gallery_widget) {
        checkTag(view, "list_item_gallery_widget");
        return new SquareImageBinding2(component, view);
      }
      if (layoutId == R.layout.list_item_guest) {
        checkTag(view, "list_item_guest");
        return new UnderlinedNameBinding(component, view);
      }
      if (layoutId == R.layout.list_item_guest_access) {
        checkTag(view, "list_item_guest_access");
        return new AccessSettingsBinding(component, view);
      }
      if (layoutId == R.layout.list_item_guest_filter) {
        checkTag(view, "list_item_guest_filter");
        return new FilterBinding(component, view);
      }
      if (layoutId == R.layout.list_item_guest_info) {
        checkTag(view, "list_item_guest_info");
        return new GuestListItemBinding(component, view);
      }
      if (layoutId == R.layout.list_item_guestbook) {
        checkTag(view, "list_item_guestbook");
        return new GuestMessageItemBinding(component, view);
      }
      if (layoutId == R.layout.list_item_invite) {
        checkTag(view, "list_item_invite");
        return new ViewsCountBinding(component, view);
      }
      if (layoutId == R.layout.list_item_invite_type) {
        checkTag(view, "list_item_invite_type");
        return new PhotoItemBindingImpl(component, view);
      }
      if (layoutId == R.layout.list_item_menu_image) {
        checkTag(view, "list_item_menu_image");
        return new ImageBinding(component, view);
      }
      if (layoutId == R.layout.list_item_menu_section_close_up) {
        checkTag(view, "list_item_menu_section_close_up");
        return new ShapeBinding(component, view);
      }
      if (layoutId == R.layout.list_item_picker_country) {
        checkTag(view, "list_item_picker_country");
        return new TextBinding(component, view);
      }
      if (layoutId == R.layout.list_item_picker_widget) {
        checkTag(view, "list_item_picker_widget");
        return new IconTitleBinding3(component, view);
      }
      if (layoutId == R.layout.list_item_pre_create) {
        checkTag(view, "list_item_pre_create");
        return new ImageBinding2(component, view);
      }
      if (layoutId == R.layout.list_item_request) {
        checkTag(view, "list_item_request");
        return new ContactBinding(component, view);
      }
      if (layoutId == R.layout.list_item_round_color) {
        checkTag(view, "list_item_round_color");
        return new CircleBinding(component, view);
      }
      if (layoutId == R.layout.list_item_rsvp_group) {
        checkTag(view, "list_item_rsvp_group");
        return new AvatarItemBinding(component, view);
      }
      if (layoutId == R.layout.list_item_rsvp_guest_answer_short) {
        checkTag(view, "list_item_rsvp_guest_answer_short");
        return new StatusItemBinding(component, view);
      }
      if (layoutId == R.layout.list_item_rsvp_guest_answer_wide) {
        checkTag(view, "list_item_rsvp_guest_answer_wide");
        return new AvatarRsvpItemBinding(component, view);
      }
      if (layoutId == R.layout.list_item_rsvp_widget_answer) {
        checkTag(view, "list_item_rsvp_widget_answer");
        return new AnswerBinding(component, view);
      }
      if (layoutId == R.layout.list_item_section) {
        checkTag(view, "list_item_section");
        return new EditorSectionItemBindingImpl(component, view);
      }
      if (layoutId == R.layout.list_item_small_dot) {
        checkTag(view, "list_item_small_dot");
        return new IconBinding(component, view);
      }
      if (layoutId == R.layout.list_item_story_settings) {
        checkTag(view, "list_item_story_settings");
        return new ReorderItemBinding(component, view);
      }
      if (layoutId == R.layout.list_item_sub_event_rsvp) {
        checkTag(view, "list_item_sub_event_rsvp");
        return new GuestRsvpBinding(component, view);
      }
      if (layoutId == R.layout.list_item_sub_event_visibility) {
        checkTag(view, "list_item_sub_event_visibility");
        return new SectionRowBinding(component, view);
      }
      if (layoutId == R.layout.list_item_theme_designer) {
        checkTag(view, "list_item_theme_designer");
        return new CircleCheckBinding(component, view);
      }
      if (layoutId == R.layout.list_item_theme_filter) {
        checkTag(view, "list_item_theme_filter");
        return new ButtonRemoveBinding(component, view);
      }
      if (layoutId == R.layout.list_item_toasts) {
        checkTag(view, "list_item_toasts");
        return new ToastItemBinding(component, view);
      }
      if (layoutId == R.layout.list_item_toasts_flip) {
        checkTag(view, "list_item_toasts_flip");
        return new ToastBindingImpl(component, view);
      }
      if (layoutId == R.layout.list_item_tyny_sub_event) {
        checkTag(view, "list_item_tyny_sub_event");
        return new DayBinding(component, view);
      }
      if (layoutId == R.layout.list_item_wizard_section) {
        checkTag(view, "list_item_wizard_section");
        return new IconTextBinding(component, view);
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
      if (layoutId == R.layout.widget_picker_dialog_country) {
        checkTag(view, "widget_picker_dialog_country");
        return new SearchListBinding(component, view);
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
