/*
 * Resolves view bindings for this module's four web and toolbar layouts. A layout resource ID is
 * first turned into a local index from 1 to 4. The tag on the root view must then match the string
 * expected for that index, and only then is the binding class for that layout constructed.
 * getLayoutId does the reverse lookup from tag string to layout ID through LayoutIdMap, and
 * collectDependencies returns three mappers from other modules.
 */
package com.tz.gg.pipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import support.decoder.StringDecoder;

import app.ui.modules.pipe.databinding.ApiService;
import app.ui.modules.pipe.databinding.WebEmbedBinding;
import app.ui.modules.pipe.databinding.ToolbarWebActivityBinding;
import app.ui.modules.pipe.ActivityLauncher;
import app.util.codec.text.bytes.ByteStringDecoder;
import app.util.format.text.MessageBuilder;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local indices here must match the case labels in getDataBinder. Adding a layout needs an
   * entry here, a new case, and an entry in LayoutIdMap.
   */
  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(4);
    layoutIds.put(ActivityLauncher.pi__activity_toolbar_web, 1);
    layoutIds.put(ActivityLauncher.pi__layout_web, 2);
    layoutIds.put(ActivityLauncher.pi__layout_web_embed, 3);
    layoutIds.put(ActivityLauncher.pi__layout_web_toolbar, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // 0 means the ID belongs to no layout of this module, and the call returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A tag of null on a view of a known layout is treated as an error and throws.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 142));
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case compares the tag with the one string expected for its layout. A mismatch
          // throws IllegalArgumentException, and the message is built from the tag that was found.
          if(!ByteStringDecoder.decode(new byte[]{}, 37).equals(tag)) {
            throw new IllegalArgumentException(MessageBuilder.formatMessage(new byte[]{}, 190, new StringBuilder(), tag));
          }
          return new ToolbarWebActivityBinding(component, view);
        }
        case  2: {
          if(!StringDecoder.decode(new byte[]{}, 96).equals(tag)) {
            throw new IllegalArgumentException(MessageBuilder.buildMessage(new byte[]{}, 63, new StringBuilder(), tag));
          }
          // The binding for index 2 is built with the same component and view arguments as the
          // other cases.
          return new app.ui.modules.pipe.databinding.DownloadProgressListener(component, view);
        }
        case  3: {
          if(!StringDecoder.decode(new byte[]{}, 59).equals(tag)) {
            throw new IllegalArgumentException(MessageBuilder.buildMessage(new byte[]{}, 194, new StringBuilder(), tag));
          }
          return new WebEmbedBinding(component, view);
        }
        case  4: {
          if(!ByteStringDecoder.decode(new byte[]{}, 88).equals(tag)) {
            throw new IllegalArgumentException(MessageBuilder.formatMessage(new byte[]{}, 22, new StringBuilder(), tag));
          }
          // Index 4 builds an ApiService binding. The four cases here line up one to one with the
          // four layoutIds entries.
          return new ApiService(component, view);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty or null array returns null before layoutIds is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. After the check every path returns null, since no layout here is
      // bound from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 197));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // A tag not in the map, or a null tag above, returns 0.
    Integer tmpVal = LayoutIdMap.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the reverse of layoutIds, keyed by tag string and giving the layout resource ID. Its
   * four keys must match the tag strings checked in getDataBinder, or the two lookups will
   * disagree.
   */
  public static  class LayoutIdMap {
    public static final HashMap<String, Integer> idsByName;

    static {
      idsByName = new HashMap<String, Integer>(4);
      idsByName.put(StringDecoder.decode(new byte[]{}, 149), ActivityLauncher.pi__activity_toolbar_web);
      idsByName.put(StringDecoder.decode(new byte[]{}, 240), ActivityLauncher.pi__layout_web);
      idsByName.put(ByteStringDecoder.decode(new byte[]{}, 102), ActivityLauncher.pi__layout_web_embed);
      idsByName.put(ByteStringDecoder.decode(new byte[]{}, 41), ActivityLauncher.pi__layout_web_toolbar);
    }
  }
}
