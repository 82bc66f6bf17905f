/*
 * Turns this module's two layout resource IDs into view bindings: getDataBinder maps the ID to a
 * local index, checks the root view's tag against the string expected for that layout, and builds
 * the binding. getLayoutId goes the other way, from a tag string to a layout ID.
 * collectDependencies returns the mappers of the modules this one builds on.
 */
package com.tz.gg.kits;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import support.decoder.StringDecoder;

import app.ui.modules.kits.AppListState;
import app.kits.tab.ui.databinding.TabItemBinding;
import app.ui.modules.kits.databinding.TabHomeBinding;
import app.util.codec.text.bytes.ByteStringDecoder;
import app.util.format.text.MessageBuilder;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource ID to local index 1 or 2. Indices start at 1 because SparseIntArray.get
   * returns 0 for a missing key, which getDataBinder reads as a layout this mapper does not
   * handle.
   */
  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(2);
    layoutIds.put(AppListState.kits__layout_tab_home, 1);
    layoutIds.put(AppListState.kits_item_tab, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A layout ID that is not in layoutIds gives 0, so the method skips to the end and returns
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 51));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the expected string exactly. Any other tag throws, and the message
          // includes the tag that was found.
          if(!ByteStringDecoder.decode(new byte[]{}, 78).equals(tag)) {
            throw new IllegalArgumentException(MessageBuilder.buildMessage(new byte[]{}, 129, new StringBuilder(), tag));
          }
          return new TabHomeBinding(component, view);
        }
        case  2: {
          if(!StringDecoder.decode(new byte[]{}, 10).equals(tag)) {
            throw new IllegalArgumentException(MessageBuilder.buildMessage(new byte[]{}, 106, new StringBuilder(), tag));
          }
          // Unlike case 1, this goes through the static bind method, so the component argument is
          // not passed on.
          return TabItemBinding.bind(view);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no case builds a binding, so a call that does
      // not throw returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 253));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.idsByName.get(tag);
    // An unknown tag gives 0, the same value that layoutIds uses for a missing entry.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static  class LayoutIdMap {
    public static final HashMap<String, Integer> idsByName;

    static {
      idsByName = new HashMap<String, Integer>(2);
      idsByName.put(StringDecoder.decode(new byte[]{}, 100), AppListState.kits__layout_tab_home);
      idsByName.put(StringDecoder.decode(new byte[]{}, 8), AppListState.kits_item_tab);
    }
  }
}
