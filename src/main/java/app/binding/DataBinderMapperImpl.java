/*
 * Maps this app's layout resources to their generated binding classes. getLayoutId turns a root
 * view tag into a layout resource through layoutTags. getDataBinder turns a layout resource into a
 * local id from 1 to 8 through layoutIds, checks the root view's tag against the expected string
 * and builds the matching binding. Both tables are filled in static blocks when the class loads
 * and list the same eight layouts, so a layout added to one must also be added to the other and to
 * the switch. collectDependencies adds the base-adapters mapper alongside this one.
 */
package app.binding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding2.CompletedLayoutBindingImpl;
import app.binding2.ErrorLayoutBindingImpl;
import app.binding2.HomeBindingImpl;
import app.binding2.ProgressBindingImpl;
import app.binding2.QuizLayoutBindingImpl;
import app.binding2.SettingsBindingImpl;
import app.binding2.ThemeBindingImpl;
import app.binding2.ToolbarBindingImpl;

import com.dorvidex.endlessworldquiz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each layout resource maps to a small local id from 1 to 8; a missing key reads as 0, which
   * means this mapper has no binding for it.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(8);

  static {
    // Each id here selects one case of the switch in getDataBinder; for example,
    // R.layout.quiz_layout gives 7, which builds a QuizLayoutBindingImpl.
    layoutIds.put(R.layout.activity_home, 1);
    layoutIds.put(R.layout.activity_settings, 2);
    layoutIds.put(R.layout.activity_theme, 3);
    layoutIds.put(R.layout.appbar_layout, 4);
    layoutIds.put(R.layout.no_internet_layout, 5);
    layoutIds.put(R.layout.progress_layout, 6);
    layoutIds.put(R.layout.quiz_layout, 7);
    layoutIds.put(R.layout.completed_layout, 8);
  }

  /**
   * The root tag of each layout, as the layouts carry it, to its layout resource.
   */
  public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(8);

  static {
    // These strings must equal the ones compared in getDataBinder; a layout whose tag differs
    // would pass getLayoutId but throw when bound.
    layoutTags.put("layout/activity_home_0", R.layout.activity_home);
    layoutTags.put("layout/activity_settings_0", R.layout.activity_settings);
    layoutTags.put("layout/activity_theme_0", R.layout.activity_theme);
    layoutTags.put("layout/appbar_layout_0", R.layout.appbar_layout);
    layoutTags.put("layout/no_internet_layout_0", R.layout.no_internet_layout);
    layoutTags.put("layout/progress_layout_0", R.layout.progress_layout);
    layoutTags.put("layout/quiz_layout_0", R.layout.quiz_layout);
    layoutTags.put("layout/completed_layout_0", R.layout.completed_layout);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 because exactly one dependent mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so a layout this mapper does not know skips
    // the block and ends at null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a root view without a tag is an error here and is not treated as an
      // unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Comparing from the constant side means a non-String tag simply fails the match and
          // reaches the IllegalArgumentException, which prints the tag received.
          if("layout/activity_home_0".equals(tag)) {
            return new HomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_settings_0".equals(tag)) {
            return new SettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_theme_0".equals(tag)) {
            return new ThemeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/appbar_layout_0".equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appbar_layout is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/no_internet_layout_0".equals(tag)) {
            return new ErrorLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for no_internet_layout is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/progress_layout_0".equals(tag)) {
            return new ProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for progress_layout is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/quiz_layout_0".equals(tag)) {
            return new QuizLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quiz_layout is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/completed_layout_0".equals(tag)) {
            return new CompletedLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for completed_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error is raised.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a known layout a missing tag throws, and in
      // every other case the method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Unknown or missing tags read as 0, no layout of this mapper.
    Integer layoutId = tag == null ? null : layoutTags.get(tag);
    // Unboxes the stored resource; for example, "layout/home_0" is not a key and gives 0, while
    // "layout/activity_home_0" gives R.layout.activity_home.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts declare no variables, so the only binding resource id is 0, "_all".
    return localId == 0 ? "_all" : null;
  }

}
