/*
 * Connects eleven Android layout resources to their data binding classes, in both directions.
 * getDataBinder translates a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * constant from 1 to 11. It checks the root view's tag against that layout's expected tag string
 * and then constructs the matching binding class. getLayoutId goes the other way, turning a tag
 * string into a resource id through InnerLayoutIdLookup. The constants, both static tables and the
 * switch cases must list the same layouts for the two directions to agree.
 */
package com.dravezo.o_url_player;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev_man.o_url_player.R;

import bindings.AdBindingImpl;
import bindings.DownloadDialogBindingImpl;
import bindings.FragmentVideoBindingImpl;
import bindings.HomeBindingImpl;
import bindings.LinkDialogBindingImpl;
import bindings.LinksBindingImpl;
import bindings.PlayerCardBindingImpl;
import bindings.PlayerViewBindingImpl;
import bindings.PrivacyBindingImpl;
import bindings.ViewAdBindingImpl;
import bindings.ViewLinkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * left free to mean a layout not handled here.
   */
  private static final int LAYOUT_ACTIVITYEXOVIDEO = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPOLICY = 3;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 4;

  private static final int LAYOUT_DIALOGADDLINK = 5;

  private static final int LAYOUT_DIALOGNEWVERSION = 6;

  private static final int LAYOUT_EXOPLAYERACTIVITY = 7;

  private static final int LAYOUT_FRAGMENTMYLINKS = 8;

  private static final int LAYOUT_FRAGMENTVIEDEO = 9;

  private static final int LAYOUT_VIEWAD = 10;

  private static final int LAYOUT_VIEWLINK = 11;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 11 matches the eleven entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exo_video, LAYOUT_ACTIVITYEXOVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_link, LAYOUT_DIALOGADDLINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_version, LAYOUT_DIALOGNEWVERSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exo_player_activity, LAYOUT_EXOPLAYERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_links, LAYOUT_FRAGMENTMYLINKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_viedeo, LAYOUT_FRAGMENTVIEDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ad, LAYOUT_VIEWAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_link, LAYOUT_VIEWLINK);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds one other mapper, from the data binding library's base adapters package,
    // declared as a dependency of this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table reads back as 0 and skips the switch, so the method returns
    // null instead of throwing. For example, R.layout.view_link reads back as 11 and selects the
    // LAYOUT_VIEWLINK case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view of a bound layout must carry a tag such as "layout/view_link_0". A view with
      // no tag fails here with a RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEXOVIDEO: {
          // The comparison calls equals on the string literal, so a tag that is not an equal
          // String, including a non-String object, falls through to the IllegalArgumentException.
          // That exception message includes the tag that was received.
          if("layout/activity_exo_video_0".equals(tag)) {
            return new PlayerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exo_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if("layout/activity_policy_0".equals(tag)) {
            return new PrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_web_view_0".equals(tag)) {
            return new PlayerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDLINK: {
          if("layout/dialog_add_link_0".equals(tag)) {
            return new LinkDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_link is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWVERSION: {
          if("layout/dialog_new_version_0".equals(tag)) {
            return new DownloadDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_version is invalid. Received: " + tag);
        }
        case  LAYOUT_EXOPLAYERACTIVITY: {
          if("layout/exo_player_activity_0".equals(tag)) {
            return new AdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exo_player_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLINKS: {
          if("layout/fragment_my_links_0".equals(tag)) {
            return new LinksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_links is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEDEO: {
          if("layout/fragment_viedeo_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_viedeo is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAD: {
          if("layout/view_ad_0".equals(tag)) {
            return new ViewAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLINK: {
          if("layout/view_link_0".equals(tag)) {
            return new ViewLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_link is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which keeps the read of views[0] below
    // within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A registered layout whose first view has no tag
      // throws, just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // The lookup needs an exact string match. For example, "layout/view_ad_0" returns
    // R.layout.view_ad, while "layout/view_ad_1" misses and returns 0 through the null check on
    // the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts declare no variables, so the only BR id is 0, "_all".
    return localId == 0 ? "_all" : null;
  }

  /**
   * Reverse table from tag string to layout resource id, used only by getLayoutId. Its keys are
   * the same literals the switch in getDataBinder compares against. Adding a layout therefore
   * means adding a constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case and an entry here.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 11 matches the eleven tags put below. The map is public and mutable but is
     * only written in the static block that follows.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_exo_video_0", R.layout.activity_exo_video);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_policy_0", R.layout.activity_policy);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/dialog_add_link_0", R.layout.dialog_add_link);
      sKeys.put("layout/dialog_new_version_0", R.layout.dialog_new_version);
      sKeys.put("layout/exo_player_activity_0", R.layout.exo_player_activity);
      sKeys.put("layout/fragment_my_links_0", R.layout.fragment_my_links);
      sKeys.put("layout/fragment_viedeo_0", R.layout.fragment_viedeo);
      sKeys.put("layout/view_ad_0", R.layout.view_ad);
      sKeys.put("layout/view_link_0", R.layout.view_link);
    }
  }
}
