/*
 * Builds data-binding objects for inflated layout views in three steps: a static table turns each
 * R.layout id into a compact number from 1 to 178, getDataBinder switches on that number, and the
 * chosen case checks the root view's tag against one exact "layout/<name>_0" string before
 * constructing that layout's binding class. Numbers 1 to 100 are handled inline, while 101 to 150
 * and 151 to 178 go to createListItemBinding and createWidgetBinding, chosen by integer division
 * of the number. getLayoutId goes the other way, from a tag to a layout id by reflection on
 * R.layout, and convertBrIdToString names variable ids. The table, the case labels and the helper
 * ranges must stay in step: a table number with no matching case yields null instead of a binding.
 */
package com.garroro.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AccessSettingsBinding;
import app.databinding.AccountDashboardBinding;
import app.databinding.AccountProfileBinding2;
import app.databinding.AgeCounterBinding;
import app.databinding.AlertDialogBinding2;
import app.databinding.AnswerBinding;
import app.databinding.AnswerListBinding;
import app.databinding.ArrowTitleRowBinding;
import app.databinding.AvatarBinding;
import app.databinding.AvatarItemBinding;
import app.databinding.AvatarRsvpItemBinding;
import app.databinding.BackgroundPreviewBinding;
import app.databinding.BroadcastFragmentBinding;
import app.databinding.BroadcastListBinding;
import app.databinding.ButtonRemoveBinding;
import app.databinding.ButtonsBindingImpl;
import app.databinding.CameraListBinding;
import app.databinding.CheckboxExampleBinding;
import app.databinding.ChoiceBinding;
import app.databinding.CircleBinding;
import app.databinding.CircleCheckBinding;
import app.databinding.CoAdminsFragmentBindingImpl;
import app.databinding.ColorItemBinding;
import app.databinding.ColorSchemeBinding;
import app.databinding.ConfettiOverlayBinding;
import app.databinding.ContactBinding;
import app.databinding.ContactItemBinding;
import app.databinding.ContactsSearchBinding;
import app.databinding.CreateAccountBinding;
import app.databinding.DashboardBinding;
import app.databinding.DateItemBinding;
import app.databinding.DayBinding;
import app.databinding.EditKeyPersonFragmentBinding;
import app.databinding.EditPhotoTitleBinding;
import app.databinding.EditWidgetBinding2;
import app.databinding.EditorSectionBinding;
import app.databinding.EditorSectionItemBindingImpl;
import app.databinding.EmptySpaceBinding;
import app.databinding.EventCardBinding2;
import app.databinding.EventCardBinding3;
import app.databinding.EventDetailBindingImpl;
import app.databinding.EventDetailsBinding2;
import app.databinding.EventEditBinding;
import app.databinding.EventHeaderBinding;
import app.databinding.EventItemBinding;
import app.databinding.EventItemBinding2;
import app.databinding.EventPhotoBinding;
import app.databinding.EventSectionBinding;
import app.databinding.EventTypeBinding;
import app.databinding.FilterBinding;
import app.databinding.FontsListBindingBase;
import app.databinding.ImageGalleryFragmentBinding;
import app.databinding.FragmentGallerySectionItemBinding;
import app.databinding.FragmentGuestBookEditBinding;
import databinding.FragmentHomeBinding;
import app.databinding.IntroPageBinding;
import app.databinding.MainLoopBindingImpl;
import app.databinding.PaymentRequestFragmentBinding;
import app.databinding.PaymentRequestLifeFragmentBinding;
import app.databinding.PaymentRequestLifePostBinding;
import app.databinding.ContactAddBinding;
import app.databinding.CountdownBinding2;
import app.databinding.GalleryFragmentBindingImpl;
import app.databinding.GuestBookFragmentBinding;
import app.databinding.KeyPeopleFragmentBinding;
import app.databinding.FragmentSectionRegistryBinding;
import databinding.FragmentSectionStoriesBinding;
import app.databinding.SubEventsSectionBinding2;
import app.databinding.ToastBinding;
import app.databinding.ToastsAddFragmentBinding;
import app.databinding.ToastsFragmentBinding;
import app.databinding.ToastsListBinding;
import app.databinding.ToastsSwipeableBinding;
import app.databinding.TravelListBinding;
import app.databinding.WelcomeFragmentBindingImpl;
import app.databinding.ShowSectionBinding2;
import app.databinding.CoverSettingsFragmentBinding;
import app.databinding.PhotoUploadsSectionBinding;
import app.databinding.ShowSectionBinding;
import databinding.FragmentSettingsHomeBinding;
import app.databinding.SettingsSectionBindingImpl;
import app.databinding.RegistrySettingsBinding2;
import app.databinding.StoriesSectionBindingImpl;
import app.databinding.GuestsListBinding;
import app.databinding.SettingsSectionBinding2;
import app.databinding.TravelSettingsBinding;
import app.databinding.WelcomeSettingsBinding;
import app.databinding.SignInCodeFragmentBindingImpl;
import app.databinding.SignInDemoBinding;
import app.databinding.SignInEmailFragmentBinding;
import app.databinding.InvitationsBinding2;
import app.databinding.FragmentSignInRequestBinding;
import app.databinding.SignInAccessBinding;
import app.databinding.StartFragmentBinding2;
import app.databinding.EditStoryBinding2;
import app.databinding.SubEventFragmentBinding;
import app.databinding.SubEventsBinding;
import app.databinding.ApiSettingsBinding;
import app.databinding.WizardBinding;
import app.databinding.GalleryImageBinding;
import app.databinding.GalleryItemBinding;
import app.databinding.GuestCountBinding;
import app.databinding.GuestItemBinding;
import app.databinding.GuestItemBinding2;
import app.databinding.GuestListBinding;
import app.databinding.GuestListItemBinding;
import app.databinding.GuestMessageItemBinding;
import app.databinding.GuestNameBinding;
import app.databinding.GuestRsvpBinding;
import app.databinding.GuestsAllFragmentBinding;
import app.databinding.GuestsListBinding2;
import app.databinding.IconBinding;
import app.databinding.IconBinding2;
import app.databinding.IconNameBinding;
import app.databinding.IconTextBinding;
import app.databinding.IconTitleBinding;
import app.databinding.IconTitleBinding2;
import app.databinding.IconTitleBinding3;
import app.databinding.IconTitleRowBindingImpl;
import app.databinding.ImageBinding;
import app.databinding.ImageBinding2;
import app.databinding.ImageGalleryFragmentBindingImpl;
import app.databinding.ImageRatioBinding;
import app.databinding.ImageTitleBinding;
import app.databinding.ImageTitleMessageBinding;
import app.databinding.InvitesSectionBinding;
import app.databinding.ItemBinding;
import app.databinding.LinkCardBinding;
import app.databinding.TimeBodyEyeBinding;
import app.databinding.GuestItemBinding3;
import app.databinding.ListItemTravelHeaderBinding;
import app.databinding.MainFrameBinding;
import app.databinding.MapCardBinding;
import app.databinding.NameBinding;
import app.databinding.NameIconItemBinding;
import app.databinding.NameItemBindingImpl;
import app.databinding.NamedListBinding;
import app.databinding.NotificationSettingsBinding;
import app.databinding.OnboardingBinding;
import app.databinding.PageChoiceBinding;
import app.databinding.PhotoCardBinding;
import app.databinding.PhotoItemBinding;
import app.databinding.PhotoItemBindingImpl;
import app.databinding.PhotoItemBinding3;
import app.databinding.ProfileFormBinding;
import app.databinding.ProfileSettingsBinding;
import app.databinding.ReorderItemBinding;
import app.databinding.RequestsListBinding;
import app.databinding.RsvpAnswerBinding;
import app.databinding.RsvpsListBinding;
import app.databinding.SearchListBinding;
import app.databinding.SectionRowBinding;
import app.databinding.SectionsFragmentBinding2;
import app.databinding.SettingsBindingImpl;
import app.databinding.ShapeBinding;
import app.databinding.ShareCardBinding;
import app.databinding.SignInAccountFragmentBindingImpl;
import app.databinding.SignUpFormBinding;
import app.databinding.SquareImageBinding2;
import app.databinding.StartButtonBinding;
import app.databinding.StatusItemBinding;
import app.databinding.StoryImageItemBinding;
import app.databinding.SubEventListBinding;
import app.databinding.SubEventListBinding2;
import app.databinding.TextBinding;
import app.databinding.TextEditorBinding;
import app.databinding.ThemeBinding;
import app.databinding.ThemeCardBinding;
import app.databinding.ThemesFragmentBindingImpl;
import app.databinding.TitleBinding;
import app.databinding.TitleItemBindingImpl;
import app.databinding.ToastBindingImpl;
import app.databinding.ToastItemBinding;
import app.databinding.UnderlinedNameBinding;
import app.databinding.ViewsCountBinding;
import app.databinding.WebVideoDescriptionBinding;
import app.databinding.WebsiteSettingsBinding;
import app.databinding.WidgetsListBindingImpl;

/**
 * Maps inflated layout views to their generated binding classes through two chained lookups:
 * layoutIdLookup turns a layout id into a compact number, and that number selects a case in
 * getDataBinder or in one of the two static helpers. The static table is filled once, when the
 * class is initialized, and both getDataBinder overloads read it; the methods keep no other state
 * between calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout ids from R.layout, and values are the compact numbers 1 to 178 that the switch
   * statements use as case labels. The initial capacity of 178 equals the number of put calls in
   * the static block, so the array has room for every entry from the start. A key that was never
   * put reads back as 0 through SparseIntArray.get, and every caller treats 0 as a layout this
   * mapper does not handle.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(178);

  static {
    // Each entry ties a layout to one compact number, and that number must equal the case label
    // whose tag string names the same layout. For example, activity_base is stored as 1, and case
    // 1 expects the tag "layout/activity_base_0" and builds MainFrameBinding. If two puts used the
    // same key, the later value would replace the earlier one, because SparseIntArray keeps one
    // value per key.
    layoutIdLookup.put(R.layout.activity_base, 1);
    layoutIdLookup.put(R.layout.activity_start, 2);
    layoutIdLookup.put(R.layout.alert_dialog_light, 3);
    layoutIdLookup.put(R.layout.button_switcher, 4);
    layoutIdLookup.put(R.layout.custom_start_button, 5);
    layoutIdLookup.put(R.layout.fragment_account_dashboard, 6);
    layoutIdLookup.put(R.layout.fragment_account_profile, 7);
    layoutIdLookup.put(R.layout.fragment_create_account, 8);
    layoutIdLookup.put(R.layout.fragment_create_account_login, 9);
    layoutIdLookup.put(R.layout.fragment_create_account_pre, 10);
    layoutIdLookup.put(R.layout.fragment_create_account_sign_in_only, 11);
    layoutIdLookup.put(R.layout.fragment_create_event_name, 12);
    layoutIdLookup.put(R.layout.fragment_create_event_theme, 13);
    layoutIdLookup.put(R.layout.fragment_create_event_type, 14);
    layoutIdLookup.put(R.layout.fragment_dashboard_access, 15);
    layoutIdLookup.put(R.layout.fragment_dashboard_alerts, 16);
    layoutIdLookup.put(R.layout.fragment_dashboard_alerts_guest, 17);
    layoutIdLookup.put(R.layout.fragment_dashboard_broadcast, 18);
    layoutIdLookup.put(R.layout.fragment_dashboard_broadcast_history, 19);
    layoutIdLookup.put(R.layout.fragment_dashboard_co_admins, 20);
    layoutIdLookup.put(R.layout.fragment_dashboard_co_admins_add, 21);
    layoutIdLookup.put(R.layout.fragment_dashboard_contacts_import, 22);
    layoutIdLookup.put(R.layout.fragment_dashboard_email_templates, 23);
    layoutIdLookup.put(R.layout.fragment_dashboard_fonts, 24);
    layoutIdLookup.put(R.layout.fragment_dashboard_group_access, 25);
    layoutIdLookup.put(R.layout.fragment_dashboard_guest, 26);
    layoutIdLookup.put(R.layout.fragment_dashboard_guest_access, 27);
    layoutIdLookup.put(R.layout.fragment_dashboard_guests_all, 28);
    layoutIdLookup.put(R.layout.fragment_dashboard_guests_stat, 29);
    layoutIdLookup.put(R.layout.fragment_dashboard_invite_edit, 30);
    layoutIdLookup.put(R.layout.fragment_dashboard_invite_new, 31);
    layoutIdLookup.put(R.layout.fragment_dashboard_invites, 32);
    layoutIdLookup.put(R.layout.fragment_dashboard_main, 33);
    layoutIdLookup.put(R.layout.fragment_dashboard_rsvp_answer, 34);
    layoutIdLookup.put(R.layout.fragment_dashboard_rsvp_group, 35);
    layoutIdLookup.put(R.layout.fragment_dashboard_rsvp_guests, 36);
    layoutIdLookup.put(R.layout.fragment_dashboard_rsvp_stat, 37);
    layoutIdLookup.put(R.layout.fragment_dashboard_sections, 38);
    layoutIdLookup.put(R.layout.fragment_dashboard_sub_events, 39);
    layoutIdLookup.put(R.layout.fragment_dashboard_theme, 40);
    layoutIdLookup.put(R.layout.fragment_dashboard_themes, 41);
    layoutIdLookup.put(R.layout.fragment_dashboard_website, 42);
    layoutIdLookup.put(R.layout.fragment_edit_event_rsvp, 43);
    layoutIdLookup.put(R.layout.fragment_edit_key_person, 44);
    layoutIdLookup.put(R.layout.fragment_edit_photo_title, 45);
    layoutIdLookup.put(R.layout.fragment_edit_rsvp, 46);
    layoutIdLookup.put(R.layout.fragment_edit_sub_event, 47);
    layoutIdLookup.put(R.layout.fragment_edit_widgets, 48);
    layoutIdLookup.put(R.layout.fragment_gallery_images, 49);
    layoutIdLookup.put(R.layout.fragment_gallery_item, 50);
    layoutIdLookup.put(R.layout.fragment_gallery_section_images, 51);
    layoutIdLookup.put(R.layout.fragment_gallery_section_item, 52);
    layoutIdLookup.put(R.layout.fragment_guest_book_edit, 53);
    // fragment_home gets 54. Case 54 builds FragmentHomeBinding, which is imported from the
    // databinding package rather than app.databinding; the classes used for 66 and 79 come from
    // that package too.
    layoutIdLookup.put(R.layout.fragment_home, 54);
    layoutIdLookup.put(R.layout.fragment_let_the_party_begin, 55);
    layoutIdLookup.put(R.layout.fragment_main_loop, 56);
    layoutIdLookup.put(R.layout.fragment_payment_request, 57);
    layoutIdLookup.put(R.layout.fragment_payment_request_life, 58);
    layoutIdLookup.put(R.layout.fragment_payment_request_life_post, 59);
    layoutIdLookup.put(R.layout.fragment_rsvp_add_plus_one, 60);
    layoutIdLookup.put(R.layout.fragment_section_countdown, 61);
    layoutIdLookup.put(R.layout.fragment_section_gallery, 62);
    layoutIdLookup.put(R.layout.fragment_section_guest_book, 63);
    layoutIdLookup.put(R.layout.fragment_section_key_people, 64);
    layoutIdLookup.put(R.layout.fragment_section_registry, 65);
    layoutIdLookup.put(R.layout.fragment_section_stories, 66);
    layoutIdLookup.put(R.layout.fragment_section_sub_events, 67);
    layoutIdLookup.put(R.layout.fragment_section_toast_item, 68);
    layoutIdLookup.put(R.layout.fragment_section_toasts_add, 69);
    layoutIdLookup.put(R.layout.fragment_section_toasts_bg, 70);
    layoutIdLookup.put(R.layout.fragment_section_toasts_list, 71);
    layoutIdLookup.put(R.layout.fragment_section_toasts_swipeable, 72);
    layoutIdLookup.put(R.layout.fragment_section_travel, 73);
    layoutIdLookup.put(R.layout.fragment_section_welcome, 74);
    layoutIdLookup.put(R.layout.fragment_settings_countdown, 75);
    layoutIdLookup.put(R.layout.fragment_settings_cover, 76);
    layoutIdLookup.put(R.layout.fragment_settings_gallery_new, 77);
    layoutIdLookup.put(R.layout.fragment_settings_guest_book, 78);
    layoutIdLookup.put(R.layout.fragment_settings_home, 79);
    layoutIdLookup.put(R.layout.fragment_settings_key_groups, 80);
    layoutIdLookup.put(R.layout.fragment_settings_registry_new, 81);
    layoutIdLookup.put(R.layout.fragment_settings_stories, 82);
    layoutIdLookup.put(R.layout.fragment_settings_sub_event_guests, 83);
    layoutIdLookup.put(R.layout.fragment_settings_toast, 84);
    layoutIdLookup.put(R.layout.fragment_settings_travel_new, 85);
    layoutIdLookup.put(R.layout.fragment_settings_welcome, 86);
    layoutIdLookup.put(R.layout.fragment_sign_in_code, 87);
    layoutIdLookup.put(R.layout.fragment_sign_in_demo, 88);
    layoutIdLookup.put(R.layout.fragment_sign_in_email, 89);
    layoutIdLookup.put(R.layout.fragment_sign_in_invitations, 90);
    layoutIdLookup.put(R.layout.fragment_sign_in_request, 91);
    layoutIdLookup.put(R.layout.fragment_sign_in_requested, 92);
    layoutIdLookup.put(R.layout.fragment_start, 93);
    layoutIdLookup.put(R.layout.fragment_story_edit, 94);
    layoutIdLookup.put(R.layout.fragment_sub_event, 95);
    layoutIdLookup.put(R.layout.fragment_sub_events_swipable, 96);
    layoutIdLookup.put(R.layout.fragment_test, 97);
    layoutIdLookup.put(R.layout.fragment_wizard_main, 98);
    layoutIdLookup.put(R.layout.list_item_broadcast, 99);
    // 100 is the last number that the inline switch in getDataBinder handles itself; every number
    // after it goes through the block arithmetic to a helper method.
    layoutIdLookup.put(R.layout.list_item_co_admin, 100);
    // 101 starts the range 101 to 150 that createListItemBinding covers; (101 - 1) / 50 is 2, the
    // block value that selects that helper.
    layoutIdLookup.put(R.layout.list_item_color_settings, 101);
    layoutIdLookup.put(R.layout.list_item_contact, 102);
    layoutIdLookup.put(R.layout.list_item_demo_theme, 103);
    layoutIdLookup.put(R.layout.list_item_dialog_guest, 104);
    layoutIdLookup.put(R.layout.list_item_edit_rsvp_choice, 105);
    layoutIdLookup.put(R.layout.list_item_email_template, 106);
    layoutIdLookup.put(R.layout.list_item_empty, 107);
    layoutIdLookup.put(R.layout.list_item_event_type, 108);
    layoutIdLookup.put(R.layout.list_item_font, 109);
    layoutIdLookup.put(R.layout.list_item_gallery, 110);
    layoutIdLookup.put(R.layout.list_item_gallery_item, 111);
    layoutIdLookup.put(R.layout.list_item_gallery_settings, 112);
    layoutIdLookup.put(R.layout.list_item_gallery_tiny, 113);
    layoutIdLookup.put(R.layout.list_item_gallery_widget, 114);
    layoutIdLookup.put(R.layout.list_item_guest, 115);
    layoutIdLookup.put(R.layout.list_item_guest_access, 116);
    layoutIdLookup.put(R.layout.list_item_guest_filter, 117);
    layoutIdLookup.put(R.layout.list_item_guest_info, 118);
    layoutIdLookup.put(R.layout.list_item_guestbook, 119);
    layoutIdLookup.put(R.layout.list_item_invite, 120);
    layoutIdLookup.put(R.layout.list_item_invite_type, 121);
    layoutIdLookup.put(R.layout.list_item_key_group, 122);
    layoutIdLookup.put(R.layout.list_item_key_person_new, 123);
    layoutIdLookup.put(R.layout.list_item_menu_image, 124);
    layoutIdLookup.put(R.layout.list_item_menu_section, 125);
    layoutIdLookup.put(R.layout.list_item_menu_section_access_request, 126);
    layoutIdLookup.put(R.layout.list_item_menu_section_close_up, 127);
    layoutIdLookup.put(R.layout.list_item_menu_section_countdown, 128);
    layoutIdLookup.put(R.layout.list_item_menu_section_dashboard, 129);
    layoutIdLookup.put(R.layout.list_item_menu_section_events, 130);
    layoutIdLookup.put(R.layout.list_item_menu_section_gallery, 131);
    layoutIdLookup.put(R.layout.list_item_menu_section_home, 132);
    layoutIdLookup.put(R.layout.list_item_menu_section_key_people, 133);
    layoutIdLookup.put(R.layout.list_item_menu_section_shortcuts, 134);
    layoutIdLookup.put(R.layout.list_item_menu_section_sign_out, 135);
    layoutIdLookup.put(R.layout.list_item_menu_section_welcome, 136);
    layoutIdLookup.put(R.layout.list_item_picker_country, 137);
    layoutIdLookup.put(R.layout.list_item_picker_widget, 138);
    layoutIdLookup.put(R.layout.list_item_pre_create, 139);
    layoutIdLookup.put(R.layout.list_item_request, 140);
    layoutIdLookup.put(R.layout.list_item_round_color, 141);
    layoutIdLookup.put(R.layout.list_item_rsvp_answer, 142);
    layoutIdLookup.put(R.layout.list_item_rsvp_group, 143);
    layoutIdLookup.put(R.layout.list_item_rsvp_guest_answer_short, 144);
    layoutIdLookup.put(R.layout.list_item_rsvp_guest_answer_wide, 145);
    layoutIdLookup.put(R.layout.list_item_rsvp_widget_answer, 146);
    layoutIdLookup.put(R.layout.list_item_rsvp_widget_base, 147);
    layoutIdLookup.put(R.layout.list_item_rsvp_widget_ff, 148);
    layoutIdLookup.put(R.layout.list_item_rsvp_widget_mc, 149);
    // 150 ends the createListItemBinding range: (150 - 1) / 50 is 2, while the next number gives
    // (151 - 1) / 50 = 3 and moves to createWidgetBinding.
    layoutIdLookup.put(R.layout.list_item_section, 150);
    // 151 is the first number handled by createWidgetBinding, whose cases run from 151 to 178.
    layoutIdLookup.put(R.layout.list_item_sign_in_invitation, 151);
    layoutIdLookup.put(R.layout.list_item_sign_in_invitation_wrap, 152);
    layoutIdLookup.put(R.layout.list_item_small_dot, 153);
    layoutIdLookup.put(R.layout.list_item_story, 154);
    layoutIdLookup.put(R.layout.list_item_story_settings, 155);
    layoutIdLookup.put(R.layout.list_item_sub_event, 156);
    layoutIdLookup.put(R.layout.list_item_sub_event_rsvp, 157);
    layoutIdLookup.put(R.layout.list_item_sub_event_visibility, 158);
    layoutIdLookup.put(R.layout.list_item_theme, 159);
    layoutIdLookup.put(R.layout.list_item_theme_designer, 160);
    layoutIdLookup.put(R.layout.list_item_theme_filter, 161);
    layoutIdLookup.put(R.layout.list_item_toasts, 162);
    layoutIdLookup.put(R.layout.list_item_toasts_flip, 163);
    layoutIdLookup.put(R.layout.list_item_travel_header, 164);
    layoutIdLookup.put(R.layout.list_item_tyny_sub_event, 165);
    layoutIdLookup.put(R.layout.list_item_widget_base, 166);
    layoutIdLookup.put(R.layout.list_item_widget_colors, 167);
    layoutIdLookup.put(R.layout.list_item_widget_gallery, 168);
    layoutIdLookup.put(R.layout.list_item_widget_location, 169);
    layoutIdLookup.put(R.layout.list_item_widget_photo, 170);
    layoutIdLookup.put(R.layout.list_item_widget_registry, 171);
    layoutIdLookup.put(R.layout.list_item_widget_sub_event_header, 172);
    layoutIdLookup.put(R.layout.list_item_widget_video, 173);
    layoutIdLookup.put(R.layout.list_item_wizard_section, 174);
    layoutIdLookup.put(R.layout.widget_admin_panel_cell, 175);
    layoutIdLookup.put(R.layout.widget_admin_panel_cell_horizontal, 176);
    layoutIdLookup.put(R.layout.widget_editor, 177);
    // 178 is the highest number and the last entry that the table's initial capacity counts. A
    // number added above 178 would still fall in block 3 up to 200 and would need a case in
    // createWidgetBinding; from 201 on the block is 4, which no branch in getDataBinder handles,
    // so the method would return null.
    layoutIdLookup.put(R.layout.widget_picker_dialog_country, 178);
  }

  /**
   * Turns one inflated root view into its binding object. The layout id is first translated
   * through layoutIdLookup; a result of 0 means the layout is not in the table, and the method
   * returns null. For a layout in the table, the view's tag must be present and must equal exactly
   * "layout/<name>_0" for that layout, or an exception is thrown. On a match, the class chosen by
   * the case is constructed with the given component and view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never stored, and no table value is 0, so a
    // positive result is the only sign that this mapper handles the layout.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Layouts missing from the table skip the tag check entirely, so a view with no tag and an
    // unrelated layout id yields null rather than an exception.
    if(localizedLayoutId > 0) {
      // The root view's tag holds the layout name and its configuration suffix. It is read once
      // here and compared by every case below. A null view fails on this call with a
      // NullPointerException, so callers must pass the inflated root for any layout in the table.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a layout in the table, a missing tag is a hard error, because each case relies on
        // the tag to confirm which layout the view came from.
        throw new RuntimeException("view must have a tag");
      }
      // Covers numbers 1 to 100. Each case either returns a new binding or throws, so control
      // leaves this switch only for numbers above 100. The class a layout gets is set only by its
      // case body, not by any match between layout and class names. For example, number 15,
      // fragment_dashboard_access, builds WebsiteSettingsBinding.
      switch(localizedLayoutId) {
        // Case 1 is reached only for activity_base. The tag must be exactly
        // "layout/activity_base_0". A tag with another suffix, such as "layout/activity_base_1",
        // or a tag that is not a String, makes equals return false, and the case throws
        // IllegalArgumentException with the received tag in the message.
        case  1: {
          if ("layout/activity_base_0".equals(tag)) {
            return new MainFrameBinding(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows the tag the view
          // actually carried next to the layout name that was expected.
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ConfettiOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/alert_dialog_light_0".equals(tag)) {
            return new AlertDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_light is invalid. Received: " + tag);
        }
        // Some cases, like this one, construct a class whose name ends in Impl, and others
        // construct a plain name. The case body alone decides, so swapping in a class with a
        // similar name changes which binding the layout receives.
        case  4: {
          if ("layout/button_switcher_0".equals(tag)) {
            return new ButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_switcher is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/custom_start_button_0".equals(tag)) {
            return new StartButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_start_button is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_account_dashboard_0".equals(tag)) {
            return new AccountDashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_dashboard is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_account_profile_0".equals(tag)) {
            return new AccountProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_profile is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_create_account_0".equals(tag)) {
            return new CreateAccountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_create_account_login_0".equals(tag)) {
            return new SignUpFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account_login is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_create_account_pre_0".equals(tag)) {
            return new OnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account_pre is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_create_account_sign_in_only_0".equals(tag)) {
            return new SignInAccountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account_sign_in_only is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_create_event_name_0".equals(tag)) {
            return new EventHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_event_name is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_create_event_theme_0".equals(tag)) {
            return new ThemeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_event_theme is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_create_event_type_0".equals(tag)) {
            return new EventTypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_event_type is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_dashboard_access_0".equals(tag)) {
            return new WebsiteSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_access is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_dashboard_alerts_0".equals(tag)) {
            return new NotificationSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_alerts is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_dashboard_alerts_guest_0".equals(tag)) {
            return new ProfileSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_alerts_guest is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_dashboard_broadcast_0".equals(tag)) {
            return new BroadcastFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_broadcast is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_dashboard_broadcast_history_0".equals(tag)) {
            return new BroadcastListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_broadcast_history is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_dashboard_co_admins_0".equals(tag)) {
            return new CoAdminsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_co_admins is invalid. Received: " + tag);
        }
        // Number 21 builds EditorSectionBinding, while number 150 in createListItemBinding builds
        // EditorSectionItemBindingImpl. These are separate classes tied to separate layouts, and a
        // change to one case does not affect the other.
        case  21: {
          if ("layout/fragment_dashboard_co_admins_add_0".equals(tag)) {
            return new EditorSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_co_admins_add is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_dashboard_contacts_import_0".equals(tag)) {
            return new ContactsSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_contacts_import is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_dashboard_email_templates_0".equals(tag)) {
            return new RequestsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_email_templates is invalid. Received: " + tag);
        }
        // FontsListBindingBase is constructed directly here, with the same two-argument
        // constructor call as every other case, so that class must accept (component, view).
        case  24: {
          if ("layout/fragment_dashboard_fonts_0".equals(tag)) {
            return new FontsListBindingBase(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_fonts is invalid. Received: " + tag);
        }
        // SubEventListBinding is used here for fragment_dashboard_group_access, and
        // SubEventListBinding2 at 27 for fragment_dashboard_guest_access. The two dashboard access
        // layouts get distinct classes even though the names differ only by the suffix.
        case  25: {
          if ("layout/fragment_dashboard_group_access_0".equals(tag)) {
            return new SubEventListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_group_access is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_dashboard_guest_0".equals(tag)) {
            return new ProfileFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_guest is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_dashboard_guest_access_0".equals(tag)) {
            return new SubEventListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_guest_access is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_dashboard_guests_all_0".equals(tag)) {
            return new GuestsAllFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_guests_all is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_dashboard_guests_stat_0".equals(tag)) {
            return new GuestCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_guests_stat is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_dashboard_invite_edit_0".equals(tag)) {
            return new EventDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_invite_edit is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_dashboard_invite_new_0".equals(tag)) {
            return new ShareCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_invite_new is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_dashboard_invites_0".equals(tag)) {
            return new InvitesSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_invites is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_dashboard_main_0".equals(tag)) {
            return new DashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_main is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_dashboard_rsvp_answer_0".equals(tag)) {
            return new RsvpAnswerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_rsvp_answer is invalid. Received: " + tag);
        }
        // Three similar names map to three different layouts: GuestsListBinding2 here at 35,
        // GuestListBinding (without the s) at 36, and GuestsListBinding at 83 for
        // fragment_settings_guest_list. Editing the wrong one would rebind a different screen.
        case  35: {
          if ("layout/fragment_dashboard_rsvp_group_0".equals(tag)) {
            return new GuestsListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_rsvp_group is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_dashboard_rsvp_guests_0".equals(tag)) {
            return new GuestListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_rsvp_guests is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_dashboard_rsvp_stat_0".equals(tag)) {
            return new RsvpsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_rsvp_stat is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_dashboard_sections_0".equals(tag)) {
            return new SectionsFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_sections is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_dashboard_sub_events_0".equals(tag)) {
            return new EventSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_sub_events is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_dashboard_theme_0".equals(tag)) {
            return new ColorSchemeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_theme is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_dashboard_themes_0".equals(tag)) {
            return new ThemesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_themes is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/fragment_dashboard_website_0".equals(tag)) {
            return new PageChoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_website is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/fragment_edit_event_rsvp_0".equals(tag)) {
            return new WidgetsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_event_rsvp is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/fragment_edit_key_person_0".equals(tag)) {
            return new EditKeyPersonFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_key_person is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/fragment_edit_photo_title_0".equals(tag)) {
            return new EditPhotoTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_photo_title is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/fragment_edit_rsvp_0".equals(tag)) {
            return new ChoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_rsvp is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/fragment_edit_sub_event_0".equals(tag)) {
            return new EventEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_sub_event is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/fragment_edit_widgets_0".equals(tag)) {
            return new EditWidgetBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_widgets is invalid. Received: " + tag);
        }
        // ImageGalleryFragmentBindingImpl serves fragment_gallery_images here, while
        // ImageGalleryFragmentBinding at 51 serves fragment_gallery_section_images. The two
        // layouts use different classes whose names differ only by Impl.
        case  49: {
          if ("layout/fragment_gallery_images_0".equals(tag)) {
            return new ImageGalleryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_images is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/fragment_gallery_item_0".equals(tag)) {
            return new PhotoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_item is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/fragment_gallery_section_images_0".equals(tag)) {
            return new ImageGalleryFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_section_images is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/fragment_gallery_section_item_0".equals(tag)) {
            return new FragmentGallerySectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_section_item is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/fragment_guest_book_edit_0".equals(tag)) {
            return new FragmentGuestBookEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guest_book_edit is invalid. Received: " + tag);
        }
        // This class comes from the databinding package, not app.databinding, so the import, not
        // the case, decides which FragmentHomeBinding is meant.
        case  54: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/fragment_let_the_party_begin_0".equals(tag)) {
            return new IntroPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_let_the_party_begin is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/fragment_main_loop_0".equals(tag)) {
            return new MainLoopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_loop is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/fragment_payment_request_0".equals(tag)) {
            return new PaymentRequestFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_request is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/fragment_payment_request_life_0".equals(tag)) {
            return new PaymentRequestLifeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_request_life is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/fragment_payment_request_life_post_0".equals(tag)) {
            return new PaymentRequestLifePostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_request_life_post is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/fragment_rsvp_add_plus_one_0".equals(tag)) {
            return new ContactAddBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rsvp_add_plus_one is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/fragment_section_countdown_0".equals(tag)) {
            return new CountdownBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_countdown is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/fragment_section_gallery_0".equals(tag)) {
            return new GalleryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_gallery is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/fragment_section_guest_book_0".equals(tag)) {
            return new GuestBookFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_guest_book is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/fragment_section_key_people_0".equals(tag)) {
            return new KeyPeopleFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_key_people is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/fragment_section_registry_0".equals(tag)) {
            return new FragmentSectionRegistryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_registry is invalid. Received: " + tag);
        }
        // As with 54 and 79, the binding class here is imported from the databinding package
        // rather than app.databinding.
        case  66: {
          if ("layout/fragment_section_stories_0".equals(tag)) {
            return new FragmentSectionStoriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_stories is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/fragment_section_sub_events_0".equals(tag)) {
            return new SubEventsSectionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_sub_events is invalid. Received: " + tag);
        }
        // ToastBinding is used here for fragment_section_toast_item, ToastBindingImpl at 163 for
        // list_item_toasts_flip, and ToastItemBinding at 162 for list_item_toasts. These are three
        // separate classes.
        case  68: {
          if ("layout/fragment_section_toast_item_0".equals(tag)) {
            return new ToastBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_toast_item is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/fragment_section_toasts_add_0".equals(tag)) {
            return new ToastsAddFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_toasts_add is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/fragment_section_toasts_bg_0".equals(tag)) {
            return new ToastsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_toasts_bg is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/fragment_section_toasts_list_0".equals(tag)) {
            return new ToastsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_toasts_list is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/fragment_section_toasts_swipeable_0".equals(tag)) {
            return new ToastsSwipeableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_toasts_swipeable is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/fragment_section_travel_0".equals(tag)) {
            return new TravelListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_travel is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/fragment_section_welcome_0".equals(tag)) {
            return new WelcomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_welcome is invalid. Received: " + tag);
        }
        // ShowSectionBinding2 is used here for the countdown settings layout, and
        // ShowSectionBinding at 78 for the guest book settings layout, so the two settings screens
        // do not share a binding class.
        case  75: {
          if ("layout/fragment_settings_countdown_0".equals(tag)) {
            return new ShowSectionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_countdown is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/fragment_settings_cover_0".equals(tag)) {
            return new CoverSettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_cover is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/fragment_settings_gallery_new_0".equals(tag)) {
            return new PhotoUploadsSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_gallery_new is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/fragment_settings_guest_book_0".equals(tag)) {
            return new ShowSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_guest_book is invalid. Received: " + tag);
        }
        // The third case, with 54 and 66, whose binding class is imported from the databinding
        // package rather than app.databinding.
        case  79: {
          if ("layout/fragment_settings_home_0".equals(tag)) {
            return new FragmentSettingsHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_home is invalid. Received: " + tag);
        }
        // SettingsSectionBindingImpl is used here at 80, and SettingsSectionBinding2 at 84 for
        // fragment_settings_toast. The similar names belong to different layouts.
        case  80: {
          if ("layout/fragment_settings_key_groups_0".equals(tag)) {
            return new SettingsSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_key_groups is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/fragment_settings_registry_new_0".equals(tag)) {
            return new RegistrySettingsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_registry_new is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/fragment_settings_stories_0".equals(tag)) {
            return new StoriesSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_stories is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/fragment_settings_sub_event_guests_0".equals(tag)) {
            return new GuestsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_sub_event_guests is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/fragment_settings_toast_0".equals(tag)) {
            return new SettingsSectionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_toast is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/fragment_settings_travel_new_0".equals(tag)) {
            return new TravelSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_travel_new is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/fragment_settings_welcome_0".equals(tag)) {
            return new WelcomeSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_welcome is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/fragment_sign_in_code_0".equals(tag)) {
            return new SignInCodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_code is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/fragment_sign_in_demo_0".equals(tag)) {
            return new SignInDemoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_demo is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/fragment_sign_in_email_0".equals(tag)) {
            return new SignInEmailFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_email is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/fragment_sign_in_invitations_0".equals(tag)) {
            return new InvitationsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_invitations is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/fragment_sign_in_request_0".equals(tag)) {
            return new FragmentSignInRequestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_request is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/fragment_sign_in_requested_0".equals(tag)) {
            return new SignInAccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_requested is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/fragment_start_0".equals(tag)) {
            return new StartFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/fragment_story_edit_0".equals(tag)) {
            return new EditStoryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_edit is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/fragment_sub_event_0".equals(tag)) {
            return new SubEventFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_event is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/fragment_sub_events_swipable_0".equals(tag)) {
            return new SubEventsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_events_swipable is invalid. Received: " + tag);
        }
        // fragment_test builds ApiSettingsBinding. Like every other case, this pairing exists only
        // here, and the tag must still be exactly "layout/fragment_test_0".
        case  97: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new ApiSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/fragment_wizard_main_0".equals(tag)) {
            return new WizardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wizard_main is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/list_item_broadcast_0".equals(tag)) {
            return new TimeBodyEyeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_broadcast is invalid. Received: " + tag);
        }
        // Number 100, list_item_co_admin, is the last inline case. After it, a number above 100
        // matches no label and falls out of the switch to the block arithmetic.
        case  100: {
          if ("layout/list_item_co_admin_0".equals(tag)) {
            return new GuestItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_co_admin is invalid. Received: " + tag);
        }
      }
      // Ids above 100 are handled in blocks of 50 by the helper methods below.
      int block = (localizedLayoutId - 1) / 50;
      // Numbers 101 to 150 give block 2. For example, 137 (list_item_picker_country) gives 136 /
      // 50 = 2 with integer division, so createListItemBinding receives 137 and the tag.
      // Subtracting 1 first keeps 150 in block 2, because 150 / 50 alone would be 3.
      if(block == 2) {
        // The helper's result is returned as is, including a null from its default branch, so a
        // table number in this range without a helper case ends up as null from getDataBinder.
        return createListItemBinding(component, view, localizedLayoutId, tag);
      }
      // Numbers 151 to 178 give block 3. For example, 163 gives 162 / 50 = 3 and reaches
      // createWidgetBinding. Block values 0 and 1 cannot occur here, because every number from 1
      // to 100 has already returned or thrown inside the switch.
      if(block == 3) {
        return createWidgetBinding(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layouts missing from the table and for any number that no case or helper branch
    // handles. Null tells the caller that this mapper produced no binding for the layout.
    return null;
  }

  /**
   * Maps a root view's tag, "layout/<name>_0", back to the layout's resource id; 0 when the tag
   * names no layout of this app.
   */
  @Override
  public int getLayoutId(String tag) {
    // All three conditions must hold before the substring below can be read as a name. A null tag,
    // a tag without the "layout/" prefix, or a tag without the "_0" suffix returns 0 at once. Tags
    // for other configurations, such as "layout/fragment_home_1", therefore also give 0.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // The reflective lookup can fail for names that match no field, and that failure is turned
    // into the same 0 result as a malformed tag.
    try {
      // Strips the 7 characters of "layout/" and the 2 of "_0", looks the rest up by name as a
      // field of R.layout, and returns its int value. For "layout/fragment_home_0", which is 22
      // characters long, substring(7, 20) is "fragment_home", so the result is
      // R.layout.fragment_home. The lookup uses R.layout directly, so it also resolves names that
      // layoutIdLookup does not contain.
      return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      // A name with no matching field raises NoSuchFieldException, a subtype of
      // ReflectiveOperationException, so unknown names map to 0 just like malformed tags.
      return 0;
    }
  }

  /** Names the binding variables by their BR ids: 0 stands for all properties. */
  @Override
  public String convertBrIdToString(int localId) {
    // The 0 check runs before the comparison below, so 0 is always named "_all".
    if (localId == 0) {
      return "_all";
    }
    // Only BR.fragment gets a name here. Every other nonzero id returns null, so callers must
    // handle a null result.
    return localId == BR.fragment ? "fragment" : null;
  }

  /**
   * Lists the other mappers to consult besides this one. The single entry is the data binding
   * library's base adapters mapper. A new list and a new mapper are created on each call, so
   * callers do not share one instance.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class has the same simple name,
    // DataBinderMapperImpl, as this one, so it cannot be imported alongside it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles inflations that produce several root views, such as layouts whose root is a merge tag.
   * It checks the first view's tag the same way the single-view overload does, but no layout here
   * has a multi-root case, so every path that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read; without this check, that read would
    // throw ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so a layout counts as known here exactly
    // when it counts as known there.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read; the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout whose first view has no tag is an error
        // rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both known and unknown layouts reach this return once the tag check has passed or been
    // skipped.
    return null;
  }

  /**
   * Builds bindings for compact numbers 101 to 150. The third argument must be the value from
   * layoutIdLookup, not an R.layout value; passing the latter would select cases by the wrong
   * number. getDataBinder passes a tag it has already checked for null. If this helper is called
   * directly with a null tag, any number in range fails the equals check and throws with
   * "Received: null".
   */
  public static ViewDataBinding createListItemBinding(DataBindingComponent component,
      View view, int listLayoutId, Object tag) {
    // Listing default first does not change matching: Java takes the default branch only when no
    // case label equals the value, wherever default appears in the switch.
    switch(listLayoutId) {
      default: {
        // Any number outside 101 to 150, including 0 and numbers from the other helper's range,
        // returns null here without the tag being looked at.
        return null;
      }
      // 101 is list_item_color_settings; getDataBinder reaches it through block (101 - 1) / 50 =
      // 2.
      case 101: {
        if ("layout/list_item_color_settings_0".equals(tag)) {
          return new ColorItemBinding(component, view);
        }
        // Throwing on a wrong tag, rather than returning null, keeps the mismatch visible:
        // getDataBinder returns this helper's result unchanged, so a null would look like an
        // unhandled layout, while the exception names both the layout and the received tag.
        throw new IllegalArgumentException("The tag for list_item_color_settings is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/list_item_contact_0".equals(tag)) {
          return new ContactItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_contact is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/list_item_demo_theme_0".equals(tag)) {
          return new IconBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_demo_theme is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/list_item_dialog_guest_0".equals(tag)) {
          return new GuestNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_dialog_guest is invalid. Received: " + tag);
      }
      // GuestItemBinding here at 105, GuestItemBinding2 at 126 and GuestItemBinding3 at 100 are
      // three distinct classes for three different layouts. The numeric suffixes do not follow the
      // order of the numbers.
      case 105: {
        if ("layout/list_item_edit_rsvp_choice_0".equals(tag)) {
          return new GuestItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_edit_rsvp_choice is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/list_item_email_template_0".equals(tag)) {
          return new StoryImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_email_template is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/list_item_empty_0".equals(tag)) {
          return new EmptySpaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_empty is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/list_item_event_type_0".equals(tag)) {
          return new NameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_event_type is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/list_item_font_0".equals(tag)) {
          return new CheckboxExampleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_font is invalid. Received: " + tag);
      }
      // IconTitleBinding serves list_item_gallery here, while IconTitleBinding2 at 175 and
      // IconTitleBinding3 at 138 serve other layouts, so editing one case does not affect the
      // others.
      case 110: {
        if ("layout/list_item_gallery_0".equals(tag)) {
          return new IconTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gallery is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/list_item_gallery_item_0".equals(tag)) {
          return new ImageRatioBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gallery_item is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/list_item_gallery_settings_0".equals(tag)) {
          return new GalleryImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gallery_settings is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/list_item_gallery_tiny_0".equals(tag)) {
          return new BackgroundPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gallery_tiny is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/list_item_gallery_widget_0".equals(tag)) {
          return new SquareImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gallery_widget is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/list_item_guest_0".equals(tag)) {
          return new UnderlinedNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_guest is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/list_item_guest_access_0".equals(tag)) {
          return new AccessSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_guest_access is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/list_item_guest_filter_0".equals(tag)) {
          return new FilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_guest_filter is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/list_item_guest_info_0".equals(tag)) {
          return new GuestListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_guest_info is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/list_item_guestbook_0".equals(tag)) {
          return new GuestMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_guestbook is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/list_item_invite_0".equals(tag)) {
          return new ViewsCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invite is invalid. Received: " + tag);
      }
      // PhotoItemBindingImpl here at 121, PhotoItemBinding at 170 and PhotoItemBinding3 at 151 are
      // separate classes, so a change to one layout's binding belongs only in its own case.
      case 121: {
        if ("layout/list_item_invite_type_0".equals(tag)) {
          return new PhotoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_invite_type is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/list_item_key_group_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_key_group is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/list_item_key_person_new_0".equals(tag)) {
          return new EventItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_key_person_new is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/list_item_menu_image_0".equals(tag)) {
          return new ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_image is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/list_item_menu_section_0".equals(tag)) {
          return new NameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_section is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/list_item_menu_section_access_request_0".equals(tag)) {
          return new GuestItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_section_access_request is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/list_item_menu_section_close_up_0".equals(tag)) {
          return new ShapeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_section_close_up is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/list_item_menu_section_countdown_0".equals(tag)) {
          return new AgeCounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_section_countdown is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/list_item_menu_section_dashboard_0".equals(tag)) {
          return new AvatarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_section_dashboard is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/list_item_menu_section_events_0".equals(tag)) {
          return new EventItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_section_events is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/list_item_menu_section_gallery_0".equals(tag)) {
          return new CameraListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_section_gallery is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/list_item_menu_section_home_0".equals(tag)) {
          return new NameIconItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_section_home is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/list_item_menu_section_key_people_0".equals(tag)) {
          return new NamedListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_section_key_people is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/list_item_menu_section_shortcuts_0".equals(tag)) {
          return new SettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_section_shortcuts is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/list_item_menu_section_sign_out_0".equals(tag)) {
          return new IconNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_section_sign_out is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/list_item_menu_section_welcome_0".equals(tag)) {
          return new ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_menu_section_welcome is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/list_item_picker_country_0".equals(tag)) {
          return new TextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_picker_country is invalid. Received: " + tag);
      }
      // IconTitleBinding3 is used for list_item_picker_widget; the tag check still requires
      // "layout/list_item_picker_widget_0", whatever class is named.
      case 138: {
        if ("layout/list_item_picker_widget_0".equals(tag)) {
          return new IconTitleBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_picker_widget is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/list_item_pre_create_0".equals(tag)) {
          return new ImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_pre_create is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/list_item_request_0".equals(tag)) {
          return new ContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_request is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/list_item_round_color_0".equals(tag)) {
          return new CircleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_round_color is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/list_item_rsvp_answer_0".equals(tag)) {
          return new EventCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_rsvp_answer is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/list_item_rsvp_group_0".equals(tag)) {
          return new AvatarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_rsvp_group is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/list_item_rsvp_guest_answer_short_0".equals(tag)) {
          return new StatusItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_rsvp_guest_answer_short is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/list_item_rsvp_guest_answer_wide_0".equals(tag)) {
          return new AvatarRsvpItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_rsvp_guest_answer_wide is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/list_item_rsvp_widget_answer_0".equals(tag)) {
          return new AnswerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_rsvp_widget_answer is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/list_item_rsvp_widget_base_0".equals(tag)) {
          return new TitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_rsvp_widget_base is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/list_item_rsvp_widget_ff_0".equals(tag)) {
          return new ImageTitleMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_rsvp_widget_ff is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/list_item_rsvp_widget_mc_0".equals(tag)) {
          return new AnswerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_rsvp_widget_mc is invalid. Received: " + tag);
      }
      // 150 is the last number this helper handles. 151 and above fall to the default branch here;
      // they belong to createWidgetBinding.
      case 150: {
        if ("layout/list_item_section_0".equals(tag)) {
          return new EditorSectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_section is invalid. Received: " + tag);
      }
    }
  }

  /**
   * Builds bindings for compact numbers 151 to 178, the same way createListItemBinding does: a
   * matching tag constructs the class and a wrong tag throws. A number without a case returns null
   * from the default branch; this includes 179 to 200, which block 3 in getDataBinder would also
   * send here.
   */
  public static ViewDataBinding createWidgetBinding(DataBindingComponent component,
      View view, int widgetLayoutId, Object tag) {
    switch(widgetLayoutId) {
      default: {
        // Numbers from the list-item range, or above 178, return null here without the tag being
        // looked at.
        return null;
      }
      // 151 is list_item_sign_in_invitation; (151 - 1) / 50 = 3 in getDataBinder routes it here.
      case 151: {
        if ("layout/list_item_sign_in_invitation_0".equals(tag)) {
          return new PhotoItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sign_in_invitation is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/list_item_sign_in_invitation_wrap_0".equals(tag)) {
          return new EventPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sign_in_invitation_wrap is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/list_item_small_dot_0".equals(tag)) {
          // IconBinding here and IconBinding2 at 103 in createListItemBinding are distinct classes
          // tied to different layouts.
          return new IconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_small_dot is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/list_item_story_0".equals(tag)) {
          return new EventCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_story is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/list_item_story_settings_0".equals(tag)) {
          return new ReorderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_story_settings is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/list_item_sub_event_0".equals(tag)) {
          return new DateItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sub_event is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/list_item_sub_event_rsvp_0".equals(tag)) {
          return new GuestRsvpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sub_event_rsvp is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/list_item_sub_event_visibility_0".equals(tag)) {
          return new SectionRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_sub_event_visibility is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/list_item_theme_0".equals(tag)) {
          return new ThemeCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_theme is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/list_item_theme_designer_0".equals(tag)) {
          return new CircleCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_theme_designer is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/list_item_theme_filter_0".equals(tag)) {
          return new ButtonRemoveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_theme_filter is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/list_item_toasts_0".equals(tag)) {
          return new ToastItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_toasts is invalid. Received: " + tag);
      }
      // ToastBindingImpl here and ToastBinding at 68 are distinct classes, and list_item_toasts at
      // 162 uses a third, ToastItemBinding.
      case 163: {
        if ("layout/list_item_toasts_flip_0".equals(tag)) {
          return new ToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_toasts_flip is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/list_item_travel_header_0".equals(tag)) {
          return new ListItemTravelHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_travel_header is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/list_item_tyny_sub_event_0".equals(tag)) {
          return new DayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tyny_sub_event is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/list_item_widget_base_0".equals(tag)) {
          return new LinkCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_widget_base is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/list_item_widget_colors_0".equals(tag)) {
          return new ImageTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_widget_colors is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/list_item_widget_gallery_0".equals(tag)) {
          return new GalleryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_widget_gallery is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/list_item_widget_location_0".equals(tag)) {
          return new MapCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_widget_location is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/list_item_widget_photo_0".equals(tag)) {
          return new PhotoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_widget_photo is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/list_item_widget_registry_0".equals(tag)) {
          return new ArrowTitleRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_widget_registry is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/list_item_widget_sub_event_header_0".equals(tag)) {
          return new EventDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_widget_sub_event_header is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/list_item_widget_video_0".equals(tag)) {
          return new WebVideoDescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_widget_video is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/list_item_wizard_section_0".equals(tag)) {
          return new IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_wizard_section is invalid. Received: " + tag);
      }
      // widget_admin_panel_cell builds IconTitleBinding2, and its horizontal variant at 176 builds
      // IconTitleRowBindingImpl, so the two cell layouts do not share a binding class.
      case 175: {
        if ("layout/widget_admin_panel_cell_0".equals(tag)) {
          return new IconTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_admin_panel_cell is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/widget_admin_panel_cell_horizontal_0".equals(tag)) {
          return new IconTitleRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_admin_panel_cell_horizontal is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/widget_editor_0".equals(tag)) {
          return new TextEditorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_editor is invalid. Received: " + tag);
      }
      // 178 is the highest compact number in the table and the last case in either helper; (178 -
      // 1) / 50 = 3 routes it here.
      case 178: {
        if ("layout/widget_picker_dialog_country_0".equals(tag)) {
          return new SearchListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_picker_dialog_country is invalid. Received: " + tag);
      }
    }
  }
}
