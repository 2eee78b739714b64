package androidx.databinding;

import android.view.View;

import com.garroro.android.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ButtonsBindingImpl;
import app.databinding.ConfettiOverlayBinding;
import app.databinding.IconTitleBinding2;
import app.databinding.IconTitleRowBindingImpl;
import app.databinding.ImageBinding;
import app.databinding.MainFrameBinding;
import app.databinding.ShapeBinding;
import app.databinding.StartButtonBinding;
import app.databinding.TextEditorBinding;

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
      if (layoutId == R.layout.button_switcher) {
        checkTag(view, "button_switcher");
        return new ButtonsBindingImpl(component, view);
      }
      if (layoutId == R.layout.custom_start_button) {
        checkTag(view, "custom_start_button");
        return new StartButtonBinding(component, view);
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
