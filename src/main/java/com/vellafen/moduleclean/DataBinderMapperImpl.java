/*
 * Resolves Android data binding requests for 21 layouts by mapping layout resource ids to binding
 * classes, and it lists the other mappers the data binding library also consults. Resource ids are
 * first turned into small internal codes through INTERNAL_LAYOUT_ID_LOOKUP. The single-view
 * getDataBinder then checks the root view's tag against an expected string before creating the
 * binding. LayoutIdLookup.sKeys maps in the other direction, from tag strings to resource ids, for
 * getLayoutId. Layouts not in these tables give null or 0, so the library can fall back to the
 * dependency mappers.
 */
package com.vellafen.moduleclean;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import support.text.StringDecoder;

import base.cleanup.module.LayoutResourceIds;
import com.cleaner.cleanup.databinding.CleanupActivityCyleLorBinding;
import base.cleanup.module.databinding.DialogNormalBinding;
import app.clean.cleanup.databinding.FragmentCleanBinding;
import app.clean.main.databinding.CleanupFragmentDocumentSortCleanBinding;
import app.clean.cleanup.databinding.CleanupFragmentImgCleanBinding;
import app.clean.cleanup.databinding.CyleLorBinding;
import com.vellafen.module.tx.databinding.CleanupFragmentTxCleanBinding;
import com.cleaner.cleanup.databinding.CleanupFragmentVideoCleanBinding;
import app.res.databinding.TaskDataResponse;
import app.cleanup.res.databinding.CleanupItemJunkClassifyBinding;
import app.cleanup.res.databinding.CleanupItemMediaCatogryBinding;
import app.feature.databinding.CleanupItemMediaChildBinding;
import base.cleanup.module.databinding.ItemMediaCleanBinding;
import app.feature.databinding.CleanupItemMenuBinding;
import base.cleanup.module.databinding.RecommendItemBinding;
import base.cleanup.module.databinding.SortItemBinding;
import base.cleanup.module.databinding.SortPopWindowBinding;
import base.cleanup.module.databinding.TabsBinding;
import app.cleanup.res.databinding.HeaderBinding;
import app.cleanup.res.databinding.CleanupTxJunkContainerBinding;
import base.cleanup.module.databinding.TxReconmendBinding;
import base.util.codec.strings.cipher.StringCipher;
import base.util.format.message.DecodedMessageBuilder;

/**
 * Both lookup tables are filled in static initializers, so they are ready before any instance
 * method runs, and nothing writes to them afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The internal codes run from 1 to 21 with no gaps, and each one is used in exactly one switch
   * case. They start at 1 because 0 is what SparseIntArray.get returns for an unknown key.
   */
  private static final int LAYOUT_ACTIVITYMEDIACLEAN = 1;

  private static final int LAYOUT_DIALOGNORMAL = 2;

  private static final int LAYOUT_FRAGMENTDOCUMENTCLEAN = 3;

  private static final int LAYOUT_FRAGMENTDOCUMENTSORTCLEAN = 4;

  private static final int LAYOUT_FRAGMENTIMGCLEAN = 5;

  private static final int LAYOUT_FRAGMENTMEDIACLEAN = 6;

  private static final int LAYOUT_FRAGMENTTENCENTCLEAN = 7;

  private static final int LAYOUT_FRAGMENTVIDEOCLEAN = 8;

  private static final int LAYOUT_ITEMCHILDDOCUMENT = 9;

  private static final int LAYOUT_ITEMJUNKCLASSIFY = 10;

  private static final int LAYOUT_ITEMMEDIACATOGRY = 11;

  private static final int LAYOUT_ITEMMEDIACHILD = 12;

  private static final int LAYOUT_ITEMMEDIACLEAN = 13;

  private static final int LAYOUT_ITEMMENU = 14;

  private static final int LAYOUT_RECOMMENDITEM = 15;

  private static final int LAYOUT_SORTITEM = 16;

  private static final int LAYOUT_SORTPOPWINDOW = 17;

  private static final int LAYOUT_TABS = 18;

  private static final int LAYOUT_TENCENTCLEANHEADER = 19;

  private static final int LAYOUT_TXJUNKCONTAINER = 20;

  private static final int LAYOUT_TXRECONMEND = 21;

  /**
   * Maps a layout resource id to its internal code. It is public and mutable, so any entry put
   * here must also get a matching switch case in getDataBinder, or that layout falls through to
   * null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // There is one entry per layout. A resource id listed twice would keep only the last code put
    // for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_activity_media_clean, LAYOUT_ACTIVITYMEDIACLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_dialog_normal, LAYOUT_DIALOGNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_fragment_document_clean, LAYOUT_FRAGMENTDOCUMENTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_fragment_document_sort_clean, LAYOUT_FRAGMENTDOCUMENTSORTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_fragment_img_clean, LAYOUT_FRAGMENTIMGCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_fragment_media_clean, LAYOUT_FRAGMENTMEDIACLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_fragment_tencent_clean, LAYOUT_FRAGMENTTENCENTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_fragment_video_clean, LAYOUT_FRAGMENTVIDEOCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_item_child_document, LAYOUT_ITEMCHILDDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_item_junk_classify, LAYOUT_ITEMJUNKCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_item_media_catogry, LAYOUT_ITEMMEDIACATOGRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_item_media_child, LAYOUT_ITEMMEDIACHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_item_media_clean, LAYOUT_ITEMMEDIACLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_recommend_item, LAYOUT_RECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_sort_item, LAYOUT_SORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_sort_pop_window, LAYOUT_SORTPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_tabs, LAYOUT_TABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_tencent_clean_header, LAYOUT_TENCENTCLEANHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_tx_junk_container, LAYOUT_TXJUNKCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResourceIds.cleanup_tx_reconmend, LAYOUT_TXRECONMEND);
  }

  /**
   * Builds a fresh list of mapper instances on every call. The data binding library asks these
   * mappers for layouts this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 27 equals the number of mappers added below, so the list never
    // grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(27);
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

  /**
   * Returns the binding for a single root view. It returns null only when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it either returns a binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId equal to LayoutResourceIds.cleanup_dialog_normal yields 2
    // (LAYOUT_DIALOGNORMAL), which selects the DialogNormalBinding case. An id not in the table
    // yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips all checks and reaches the null return at the end, so unknown layouts
    // never throw here.
    if (localizedLayoutId > 0) {
      // The tag is read once and compared in each case. The check rejects a root view whose tag
      // does not identify the expected layout variant.
      final Object tag = view.getTag();
      if (tag == null) {
        // A known layout whose root view has no tag is treated as an error rather than as an
        // unknown layout.
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 215));
      }
      // Every case follows the same rule: equals is called on the expected string, with the tag as
      // the argument. A tag of the wrong type or value goes to the IllegalArgumentException in
      // that case, and its message includes the tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMEDIACLEAN: {
          if (StringCipher.decode(new byte[]{}, 94).equals(tag)) {
            // Some cases create the binding through a static bind(view) and ignore component.
            // Others, such as the next case, pass component to a constructor.
            return CleanupActivityCyleLorBinding.bind(view);
          }
          // The error message is built by appending to a new StringBuilder, together with the
          // rejected tag.
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndObject(new byte[]{}, 44, new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGNORMAL: {
          if (StringCipher.decode(new byte[]{}, 163).equals(tag)) {
            // The constructor form keeps the DataBindingComponent, so binding adapters supplied
            // through it apply to this layout.
            return new DialogNormalBinding(component, view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndValue(new byte[]{}, 61, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTDOCUMENTCLEAN: {
          if (StringCipher.decode(new byte[]{}, 196).equals(tag)) {
            return FragmentCleanBinding.bind(view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndObject(new byte[]{}, 234, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTDOCUMENTSORTCLEAN: {
          if (StringCipher.decode(new byte[]{}, 150).equals(tag)) {
            return CleanupFragmentDocumentSortCleanBinding.bind(view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndValue(new byte[]{}, 245, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTIMGCLEAN: {
          if (StringCipher.decode(new byte[]{}, 241).equals(tag)) {
            return CleanupFragmentImgCleanBinding.bind(view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndObject(new byte[]{}, 22, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTMEDIACLEAN: {
          if (StringCipher.decode(new byte[]{}, 156).equals(tag)) {
            return CyleLorBinding.bind(view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndObject(new byte[]{}, 186, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTTENCENTCLEAN: {
          if (StringCipher.decode(new byte[]{}, 39).equals(tag)) {
            return CleanupFragmentTxCleanBinding.bind(view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndValue(new byte[]{}, 119, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTVIDEOCLEAN: {
          // This case gets its expected tag from StringDecoder rather than StringCipher, and the
          // two are not interchangeable. Changing the decoder or its second argument changes which
          // tag is accepted.
          if (StringDecoder.decode(new byte[]{}, 207).equals(tag)) {
            return CleanupFragmentVideoCleanBinding.bind(view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndObject(new byte[]{}, 109, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMCHILDDOCUMENT: {
          if (StringDecoder.decode(new byte[]{}, 238).equals(tag)) {
            // The returned type must be a ViewDataBinding for the method's return type to hold,
            // whatever its name suggests.
            return TaskDataResponse.bind(view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndObject(new byte[]{}, 186, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMJUNKCLASSIFY: {
          if (StringCipher.decode(new byte[]{}, 149).equals(tag)) {
            return CleanupItemJunkClassifyBinding.bind(view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndObject(new byte[]{}, 1, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMMEDIACATOGRY: {
          if (StringDecoder.decode(new byte[]{}, 227).equals(tag)) {
            return CleanupItemMediaCatogryBinding.bind(view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndValue(new byte[]{}, 154, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMMEDIACHILD: {
          if (StringCipher.decode(new byte[]{}, 0).equals(tag)) {
            return CleanupItemMediaChildBinding.bind(view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndObject(new byte[]{}, 237, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMMEDIACLEAN: {
          if (StringDecoder.decode(new byte[]{}, 169).equals(tag)) {
            // Like the other constructor cases, this one builds the binding directly with
            // component and view instead of calling bind.
            return new ItemMediaCleanBinding(component, view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndObject(new byte[]{}, 247, new StringBuilder(), tag));
        }
        case  LAYOUT_ITEMMENU: {
          if (StringCipher.decode(new byte[]{}, 206).equals(tag)) {
            return CleanupItemMenuBinding.bind(view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndValue(new byte[]{}, 168, new StringBuilder(), tag));
        }
        case  LAYOUT_RECOMMENDITEM: {
          if (StringDecoder.decode(new byte[]{}, 213).equals(tag)) {
            return new RecommendItemBinding(component, view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndValue(new byte[]{}, 128, new StringBuilder(), tag));
        }
        case  LAYOUT_SORTITEM: {
          if (StringDecoder.decode(new byte[]{}, 148).equals(tag)) {
            return new SortItemBinding(component, view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndObject(new byte[]{}, 144, new StringBuilder(), tag));
        }
        case  LAYOUT_SORTPOPWINDOW: {
          if (StringDecoder.decode(new byte[]{}, 167).equals(tag)) {
            return new SortPopWindowBinding(component, view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndValue(new byte[]{}, 70, new StringBuilder(), tag));
        }
        case  LAYOUT_TABS: {
          if (StringDecoder.decode(new byte[]{}, 21).equals(tag)) {
            return new TabsBinding(component, view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndObject(new byte[]{}, 106, new StringBuilder(), tag));
        }
        case  LAYOUT_TENCENTCLEANHEADER: {
          if (StringCipher.decode(new byte[]{}, 183).equals(tag)) {
            return HeaderBinding.bind(view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndObject(new byte[]{}, 30, new StringBuilder(), tag));
        }
        case  LAYOUT_TXJUNKCONTAINER: {
          if (StringCipher.decode(new byte[]{}, 206).equals(tag)) {
            return CleanupTxJunkContainerBinding.bind(view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndValue(new byte[]{}, 49, new StringBuilder(), tag));
        }
        case  LAYOUT_TXRECONMEND: {
          if (StringCipher.decode(new byte[]{}, 118).equals(tag)) {
            // This is the last case, so a new layout needs a new internal code, a lookup entry and
            // a case here, or getDataBinder returns null for it.
            return new TxReconmendBinding(component, view);
          }
          throw new IllegalArgumentException(DecodedMessageBuilder.appendDecodedAndObject(new byte[]{}, 129, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP. Every known case returns or
    // throws before this line.
    return null;
  }

  /**
   * This overload takes several root views for one layout. It only checks the first view's tag,
   * and for every layout in this table it ends by returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload, so an unknown id (result 0) skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is examined. The remaining views are not read.
      final Object tag = views[0].getTag();
      if (tag == null) {
        // As in the single-view overload, a known layout with an untagged first view throws
        // instead of returning null.
        throw new RuntimeException(StringCipher.decode(new byte[]{}, 72));
      }
    }
    // The null result holds both for unknown layouts and for known layouts whose first view has a
    // tag.
    return null;
  }

  /**
   * Turns a layout tag string into a layout resource id, with 0 meaning this mapper does not know
   * the tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, which also avoids relying on how the map handles a null
    // key.
    if (tag == null) {
      return 0;
    }
    // The lookup uses String.equals and hashCode, so the tag must match a key exactly, with the
    // same case.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    // Example: a tag that is not among the 21 keys gives null from the map, and the method returns
    // 0. A known tag is unboxed to its resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout tag names to their layout resource ids.
  public static class LayoutIdLookup {

    /**
     * Holds 21 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. The values are resource ids,
     * not the internal codes 1 to 21. It is public and mutable, and two puts with equal key
     * strings would leave only the later resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key comes from a decode call. The resulting string must equal what getLayoutId
      // callers pass in, or that layout's id resolves to 0.
      sKeys.put(StringDecoder.decode(new byte[]{}, 213), LayoutResourceIds.cleanup_activity_media_clean);
      sKeys.put(StringCipher.decode(new byte[]{}, 73), LayoutResourceIds.cleanup_dialog_normal);
      sKeys.put(StringCipher.decode(new byte[]{}, 254), LayoutResourceIds.cleanup_fragment_document_clean);
      sKeys.put(StringCipher.decode(new byte[]{}, 37), LayoutResourceIds.cleanup_fragment_document_sort_clean);
      sKeys.put(StringDecoder.decode(new byte[]{}, 74), LayoutResourceIds.cleanup_fragment_img_clean);
      sKeys.put(StringCipher.decode(new byte[]{}, 22), LayoutResourceIds.cleanup_fragment_media_clean);
      sKeys.put(StringDecoder.decode(new byte[]{}, 206), LayoutResourceIds.cleanup_fragment_tencent_clean);
      sKeys.put(StringCipher.decode(new byte[]{}, 216), LayoutResourceIds.cleanup_fragment_video_clean);
      sKeys.put(StringCipher.decode(new byte[]{}, 57), LayoutResourceIds.cleanup_item_child_document);
      sKeys.put(StringCipher.decode(new byte[]{}, 30), LayoutResourceIds.cleanup_item_junk_classify);
      sKeys.put(StringCipher.decode(new byte[]{}, 179), LayoutResourceIds.cleanup_item_media_catogry);
      sKeys.put(StringCipher.decode(new byte[]{}, 205), LayoutResourceIds.cleanup_item_media_child);
      sKeys.put(StringCipher.decode(new byte[]{}, 235), LayoutResourceIds.cleanup_item_media_clean);
      sKeys.put(StringCipher.decode(new byte[]{}, 193), LayoutResourceIds.cleanup_item_menu);
      sKeys.put(StringCipher.decode(new byte[]{}, 164), LayoutResourceIds.cleanup_recommend_item);
      sKeys.put(StringDecoder.decode(new byte[]{}, 37), LayoutResourceIds.cleanup_sort_item);
      sKeys.put(StringCipher.decode(new byte[]{}, 107), LayoutResourceIds.cleanup_sort_pop_window);
      sKeys.put(StringCipher.decode(new byte[]{}, 146), LayoutResourceIds.cleanup_tabs);
      sKeys.put(StringCipher.decode(new byte[]{}, 63), LayoutResourceIds.cleanup_tencent_clean_header);
      sKeys.put(StringDecoder.decode(new byte[]{}, 214), LayoutResourceIds.cleanup_tx_junk_container);
      sKeys.put(StringDecoder.decode(new byte[]{}, 233), LayoutResourceIds.cleanup_tx_reconmend);
    }
  }
}
