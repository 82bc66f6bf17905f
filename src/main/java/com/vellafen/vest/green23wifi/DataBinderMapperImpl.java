/*
 * Resolves this module's data-binding layouts. A layout resource id is turned into a case number
 * from 1 to 11 through layoutIds. The root view's tag is then checked against the tag expected for
 * that case, and the matching binding object is built. getLayoutId goes the other way, from a tag
 * string to a resource id, through LayoutIdLookup.tagIds. collectDependencies lists the mappers of
 * other modules, so layouts this class does not know can be resolved by them; both tables are
 * filled in static initializers when the class loads, before any lookup runs.
 */
package com.vellafen.vest.green23wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.codec.ByteStringDecoder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import appcore.util.format.messages.MessageFormatter;
import appcore.util.text.codec.strings.StringDecoder;

import appcore.wifi.ui.main.databinding.ApiService;
import app.menu.databinding.BaseTab;
import app.menu.databinding.TitleBinding;
import app.scene.databinding.WifiFragmentWifiHeaderBinding;
import appcore.wifi.ui.main.databinding.WifiItemMenuRecommendBinding;
import appcore.wifi.ui.main.databinding.ActivityMainBinding;
import com.app.home.main.databinding.WifiToolbarHeaderBinding;
import app.menu.views.MenuItemViews;
import appcore.wifi.ui.main.databinding.WifiOpenIncludeHeaderBinding;
import app.menu.views.HomeItemViews;
import com.app.home.main.databinding.WifiFragmentHomeBinding;
import appcore.wifi.AppListState;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal case numbers used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    // Case numbers start at 1 because SparseIntArray.get yields 0 for an absent key, and
    // getDataBinder treats 0 as a layout that does not belong here. A new layout needs the next
    // number, an entry in tagIds and a matching switch case.
    layoutIds.put(AppListState.activity_main, 1);
    layoutIds.put(AppListState.wifi_fragment_home, 2);
    layoutIds.put(AppListState.wifi_fragment_wifi_header, 3);
    layoutIds.put(AppListState.wifi_include_red_envelope_header, 4);
    layoutIds.put(AppListState.wifi_item_menu_header, 5);
    layoutIds.put(AppListState.wifi_item_menu_home, 6);
    layoutIds.put(AppListState.wifi_item_menu_home_plus, 7);
    layoutIds.put(AppListState.wifi_item_menu_recommend, 8);
    layoutIds.put(AppListState.wifi_item_menu_title, 9);
    layoutIds.put(AppListState.wifi_open_include_header, 10);
    layoutIds.put(AppListState.wifi_toolbar_header, 11);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 30 matches the thirty mappers added below, each a new instance. Adding or
    // removing a module's mapper means changing a line here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bzm.defaultweathercommon.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.cxs.dragonking.base.DataBinderMapperImpl());
    result.add(new com.dn.cxs.dragonking.weather.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.gallery.DataBinderMapperImpl());
    result.add(new com.vellafen.module.cleanup.DataBinderMapperImpl());
    result.add(new com.vellafen.module.wifi.DataBinderMapperImpl());
    result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0, which skips the switch and returns null, so the caller can ask
    // other mappers.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to its layout, so binding fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 85));
      }
      // Each layout's root view must carry the expected tag before binding.
      switch(localizedLayoutId) {
        // Cases 1, 4, 8 and 10 call a constructor that receives the DataBindingComponent. The
        // other cases call a static bind(view) that takes only the view, so the component is not
        // passed on to them.
        case  1: {
          if (ByteStringDecoder.decode(new byte[]{}, 39).equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          // A tag other than the expected one throws IllegalArgumentException. Its message is
          // built by the formatter from a fresh StringBuilder and the actual tag object.
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 240, new StringBuilder(), tag));
        }
        case  2: {
          if (ByteStringDecoder.decode(new byte[]{}, 131).equals(tag)) {
            return WifiFragmentHomeBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 199, new StringBuilder(), tag));
        }
        case  3: {
          if (StringDecoder.decode(new byte[]{}, 60).equals(tag)) {
            return WifiFragmentWifiHeaderBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 127, new StringBuilder(), tag));
        }
        case  4: {
          if (StringDecoder.decode(new byte[]{}, 227).equals(tag)) {
            return new ApiService(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 125, new StringBuilder(), tag));
        }
        case  5: {
          if (StringDecoder.decode(new byte[]{}, 130).equals(tag)) {
            return MenuItemViews.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 101, new StringBuilder(), tag));
        }
        case  6: {
          if (StringDecoder.decode(new byte[]{}, 187).equals(tag)) {
            return HomeItemViews.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 205, new StringBuilder(), tag));
        }
        case  7: {
          if (ByteStringDecoder.decode(new byte[]{}, 46).equals(tag)) {
            return BaseTab.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 18, new StringBuilder(), tag));
        }
        case  8: {
          if (StringDecoder.decode(new byte[]{}, 21).equals(tag)) {
            return new WifiItemMenuRecommendBinding(component, view);
          }
          // Cases 8 and 10 build their message with composeMessage rather than buildMessage, with
          // the same argument shape: bytes, a number, a fresh StringBuilder and the tag.
          throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[]{}, 230, new StringBuilder(), tag));
        }
        case  9: {
          if (StringDecoder.decode(new byte[]{}, 190).equals(tag)) {
            return TitleBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 74, new StringBuilder(), tag));
        }
        case  10: {
          if (StringDecoder.decode(new byte[]{}, 8).equals(tag)) {
            return new WifiOpenIncludeHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[]{}, 102, new StringBuilder(), tag));
        }
        case  11: {
          if (ByteStringDecoder.decode(new byte[]{}, 224).equals(tag)) {
            return WifiToolbarHeaderBinding.bind(view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 211, new StringBuilder(), tag));
        }
        // Not reached with the current table, since layoutIds only holds the values 1 to 11;
        // control falls through to return null.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout, only the first view's tag is checked, and a missing tag throws. A
    // present tag still ends in null, because this method has no case that builds a binding from
    // several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 253));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the "no layout" answer, the same value layoutIds gives for an absent key, so a null tag
    // is treated like an unknown one.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag not in the table, and that is turned into 0 here rather
    // than unboxed, which would throw a NullPointerException.
    Integer tmpVal = LayoutIdLookup.tagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tags to layout resource ids.
  public static class LayoutIdLookup {

    /**
     * Keys are the tag strings returned by the decoders, and values are resource ids from
     * AppListState. The table covers the same eleven layouts as layoutIds, so getLayoutId and
     * getDataBinder agree on which layouts this module owns.
     */
    public static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(11);

    static {
      // If two decoded tags were equal, the later put would replace the earlier one, and that
      // layout could no longer be found by its tag.
      tagIds.put(ByteStringDecoder.decode(new byte[]{}, 168), AppListState.activity_main);
      tagIds.put(StringDecoder.decode(new byte[]{}, 74), AppListState.wifi_fragment_home);
      tagIds.put(StringDecoder.decode(new byte[]{}, 127), AppListState.wifi_fragment_wifi_header);
      tagIds.put(ByteStringDecoder.decode(new byte[]{}, 59), AppListState.wifi_include_red_envelope_header);
      tagIds.put(StringDecoder.decode(new byte[]{}, 111), AppListState.wifi_item_menu_header);
      tagIds.put(ByteStringDecoder.decode(new byte[]{}, 93), AppListState.wifi_item_menu_home);
      tagIds.put(ByteStringDecoder.decode(new byte[]{}, 26), AppListState.wifi_item_menu_home_plus);
      tagIds.put(ByteStringDecoder.decode(new byte[]{}, 236), AppListState.wifi_item_menu_recommend);
      tagIds.put(ByteStringDecoder.decode(new byte[]{}, 235), AppListState.wifi_item_menu_title);
      tagIds.put(ByteStringDecoder.decode(new byte[]{}, 97), AppListState.wifi_open_include_header);
      tagIds.put(StringDecoder.decode(new byte[]{}, 116), AppListState.wifi_toolbar_header);
    }
  }
}
