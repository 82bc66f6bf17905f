/*
 * Connects this module's two data-binding layouts to their generated binding classes, and lists
 * the mappers from other modules that the binding runtime should also consult. getDataBinder turns
 * the incoming layout id into a local constant through layoutIds. It then checks the root view's
 * tag against an expected decoded string before calling the matching bind method. getLayoutId goes
 * the other way, from a tag string to a layout id, through TagLayoutIds. Both static maps are
 * filled when the class loads.
 */
package com.mc.cpyr.module_mirorio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.scratch.ui.AppListState;
import com.mc.cpyr.module_mirorio.databinding.GameScratchFragmentMirorioBinding;
import com.mc.cpyr.module_mirorio.databinding.ScratchLayoutMirorioBinding;
import app.util.codec.bytes.Codecs;
import app.util.format.BuilderDecoder;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import shared.text.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_GAMESCRATCHFRAGMENTSCRATCHERS = 1;
  private static final int LAYOUT_SCRATCHLAYOUTSCRATCHERS = 2;
  public static final SparseIntArray layoutIds = new SparseIntArray(2);
  static {
    layoutIds.put(AppListState.game_scratch_fragment_mirorio, LAYOUT_GAMESCRATCHFRAGMENTSCRATCHERS);
    layoutIds.put(AppListState.scratch_layout_mirorio, LAYOUT_SCRATCHLAYOUTSCRATCHERS);
  }
    @Override
    public List<DataBinderMapper> collectDependencies() {
      // The capacity of 16 matches the sixteen mappers added below.
      ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(16);
      mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      mappers.add(new com.chad.library.DataBinderMapperImpl());
      mappers.add(new com.dn.vi.app.base.DataBinderMapperImpl());
      mappers.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
      mappers.add(new com.dn.vi.ext.DataBinderMapperImpl());
      mappers.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
      mappers.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
      mappers.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
      mappers.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
      mappers.add(new com.vellafen.admodule.DataBinderMapperImpl());
      mappers.add(new com.vellafen.api.DataBinderMapperImpl());
      mappers.add(new com.vellafen.openlib.DataBinderMapperImpl());
      mappers.add(new com.tz.dln.h5play.DataBinderMapperImpl());
      mappers.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
      mappers.add(new com.tz.gg.kits.DataBinderMapperImpl());
      mappers.add(new com.tz.gg.pipe.DataBinderMapperImpl());
      return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // For example, a layout id that is not registered here gives 0, which skips the branch and
      // returns null.
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = view.getTag();
        // A registered layout whose root view has no tag fails with a RuntimeException instead of
        // returning null.
        if(tag == null) {
          throw new RuntimeException(StringDecoder.decode(new byte[]{}, 180));
        }
        switch(localizedLayoutId) {
          case  LAYOUT_GAMESCRATCHFRAGMENTSCRATCHERS: {
            // The tag must equal the decoded string for this layout. Any other tag throws an
            // IllegalArgumentException whose message is the decoded text with the tag appended.
            if(Codecs.ByteStringDecoder.decode(new byte[]{}, 142).equals(tag)) {
              return GameScratchFragmentMirorioBinding.bind(view);
            }
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(BuilderDecoder.TextBuildHelper.appendDecodedAndObject(new byte[]{}, 92, builder, tag));
          }
          case  LAYOUT_SCRATCHLAYOUTSCRATCHERS: {
            if(StringDecoder.decode(new byte[]{}, 241).equals(tag)) {
              return ScratchLayoutMirorioBinding.bind(view);
            }
            StringBuilder builder = new StringBuilder();
            throw new IllegalArgumentException(BuilderDecoder.TextBuildHelper.appendDecodedAndObject(new byte[]{}, 200, builder, tag));
          }
        }
      }
      return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
        int layoutId) {
      // In the array overload, only the first view's tag is checked. Because no case here binds
      // anything, a registered layout with a tag still ends at return null.
      if(view == null || view.length == 0) {
        return null;
      }
      int localizedLayoutId = layoutIds.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = view[0].getTag();
        if(tag == null) {
          throw new RuntimeException(Codecs.ByteStringDecoder.decode(new byte[]{}, 159));
        }
      }
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      // A null tag returns 0, the same result as an unknown tag.
      if (tag == null) {
        return 0;
      }
      Integer tmpVal = TagLayoutIds.tagLayoutIds.get(tag);
      return tmpVal == null ? 0 : tmpVal;
    }

    // Maps layout tags to their layout ids.
    public static class TagLayoutIds {
      /**
       * Keys are decoded tag strings and values are layout resource ids. The initial size of 2
       * matches the two entries put in below.
       */
      public static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(2);

      static {
        tagLayoutIds.put(StringDecoder.decode(new byte[]{}, 41), AppListState.game_scratch_fragment_mirorio);
        tagLayoutIds.put(StringDecoder.decode(new byte[]{}, 4), AppListState.scratch_layout_mirorio);
      }
    }
}
