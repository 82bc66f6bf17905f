/*
 * A data-binding mapper that registers no layouts of its own and only contributes three dependency
 * mappers. While layoutIds and WxTagLayoutIds.tagLayoutIds stay empty, the tag checks in both
 * getDataBinder overloads are never reached, so both overloads return null. For the same reason,
 * getLayoutId returns 0.
 */
package com.mc.cpyr.wxsdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.codec.bytes.Codecs;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import shared.text.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
      // The capacity of 3 matches the three mappers added.
      ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(3);
      mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      mappers.add(new com.dn.vi.app.base.DataBinderMapperImpl());
      mappers.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
      return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // With layoutIds empty, get returns 0 for every id, so the branch is skipped.
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException(Codecs.ByteStringDecoder.decode(new byte[]{}, 100));
        }
      }
      return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
        int layoutId) {
      // A null or empty view array returns null before any lookup is done.
      if(view == null || view.length == 0) {
        return null;
      }
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = view[0].getTag();
        if(tag == null) {
          throw new RuntimeException(StringDecoder.decode(new byte[]{}, 37));
        }
      }
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      // A null tag gives 0, the same value as a tag that is absent from the map.
      if (tag == null) {
        return 0;
      }
      Integer tmpVal = WxTagLayoutIds.tagLayoutIds.get(tag);
      return tmpVal == null ? 0 : tmpVal;
    }

    public static class WxTagLayoutIds {
      /**
       * An empty map, so every lookup through getLayoutId yields null and is turned into 0.
       */
      public static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(0);

    }
}
