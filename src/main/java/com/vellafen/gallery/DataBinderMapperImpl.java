/*
 * Connects this module's thirteen layouts to their generated binding classes for the data binding
 * framework. getDataBinder turns a layout resource id into a small index through indexByLayoutId,
 * checks the root view's tag against the string expected for that layout, and then binds or
 * constructs the matching binding class. getLayoutId works the other way, from a tag string to a
 * layout id through LayoutTags. collectDependencies returns other modules' mappers so the
 * framework can consult them as well. Both lookup tables are filled by static initializers when
 * their classes load, before any method here reads them.
 */
package com.vellafen.gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.text.helper.codec.BuilderDecoder;
import app.text.shared.codec.impl.ByteDecoder;
import app.ui.res.LayoutIds;
import app.cleanup.album.databinding.CleanupDialogAlbumBinding;
import app.main.cleanup.databinding.CleanupxItemBucketBinding;
import app.cleanup.album.databinding.CleanupxDialogVideoBinding;
import app.folder.ui.binding.GalleryBinding;
import app.main.cleanup.databinding.CleanupxItemGalleryBinding;
import app.main.cleanup.databinding.CleanupxItemGalleryPreviewBinding;
import app.ui.binding.MediaPreviewBinding;
import app.gallery.core.binding.TaskDataResponse;
import app.ui.binding.AlbumGuideBinding;
import app.ui.res.binding.RecycledActivityBinding;
import app.ui.binding.CleanupRecycledBinding;
import com.app.gallery.databinding.CleanupxItemRecycledBinding;
import app.ui.binding.RecycledConfirmBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import lib.text.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the index used by getDataBinder's switch.
  public static final SparseIntArray indexByLayoutId = new SparseIntArray(13);

  static {
    // Indices run from 1 to 13 and must match the case labels in getDataBinder; 0 is never used
    // because SparseIntArray.get returns 0 for a missing key, and 0 is how unknown layouts are
    // recognised.
    indexByLayoutId.put(LayoutIds.cleanupx_activity_gallery, 1);
    indexByLayoutId.put(LayoutIds.cleanupx_activity_preview, 2);
    indexByLayoutId.put(LayoutIds.cleanupx_activity_recycled, 3);
    indexByLayoutId.put(LayoutIds.cleanupx_dialog_album, 4);
    indexByLayoutId.put(LayoutIds.cleanupx_dialog_album_guide, 5);
    indexByLayoutId.put(LayoutIds.cleanupx_dialog_recycled_confirm, 6);
    indexByLayoutId.put(LayoutIds.cleanupx_dialog_video, 7);
    indexByLayoutId.put(LayoutIds.cleanupx_fragment_recycled, 8);
    indexByLayoutId.put(LayoutIds.cleanupx_gallery_native_render, 9);
    indexByLayoutId.put(LayoutIds.cleanupx_item_bucket, 10);
    indexByLayoutId.put(LayoutIds.cleanupx_item_gallery, 11);
    indexByLayoutId.put(LayoutIds.cleanupx_item_gallery_preview, 12);
    indexByLayoutId.put(LayoutIds.cleanupx_item_recycled, 13);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 matches the number of mappers added below. A new instance of each is
    // created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, so the method skips straight to returning
    // null.
    int localizedLayoutId = indexByLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is needed to choose the binding variant, so a known layout whose view
      // has no tag fails right away instead of being bound blindly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 44));
      }
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the expected string rather than on the tag, so a tag of another
          // type simply fails the comparison and leads to the exception below.
          if(StringDecoder.decode(new byte[]{}, 174).equals(tag)) {
            // Some cases use the binding's static bind(view), which ignores the component. Others,
            // such as cases 2 and 3, call a constructor that takes the component as well.
            return GalleryBinding.bind(view);
          }
          // The message is built from the bytes, the number and the actual tag, so a mismatch
          // report shows the tag that was found.
          throw new IllegalArgumentException(BuilderDecoder.formatWithTag(new byte[]{}, 144, new StringBuilder(), tag));
        }
        case  2: {
          if(StringDecoder.decode(new byte[]{}, 180).equals(tag)) {
            return new MediaPreviewBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderDecoder.joinWithTag(new byte[]{}, 194, new StringBuilder(), tag));
        }
        case  3: {
          if(StringDecoder.decode(new byte[]{}, 101).equals(tag)) {
            return new RecycledActivityBinding(component, view);
          }
          throw new IllegalArgumentException(BuilderDecoder.formatWithTag(new byte[]{}, 247, new StringBuilder(), tag));
        }
        case  4: {
          if(StringDecoder.decode(new byte[]{}, 39).equals(tag)) {
            return CleanupDialogAlbumBinding.bind(view);
          }
          throw new IllegalArgumentException(BuilderDecoder.formatWithTag(new byte[]{}, 100, new StringBuilder(), tag));
        }
        case  5: {
          if(ByteDecoder.decode(new byte[]{}, 28).equals(tag)) {
            return AlbumGuideBinding.bind(view);
          }
          throw new IllegalArgumentException(BuilderDecoder.joinWithTag(new byte[]{}, 21, new StringBuilder(), tag));
        }
        case  6: {
          if(StringDecoder.decode(new byte[]{}, 254).equals(tag)) {
            return RecycledConfirmBinding.bind(view);
          }
          throw new IllegalArgumentException(BuilderDecoder.formatWithTag(new byte[]{}, 251, new StringBuilder(), tag));
        }
        case  7: {
          if(ByteDecoder.decode(new byte[]{}, 34).equals(tag)) {
            return CleanupxDialogVideoBinding.bind(view);
          }
          throw new IllegalArgumentException(BuilderDecoder.joinWithTag(new byte[]{}, 243, new StringBuilder(), tag));
        }
        case  8: {
          if(StringDecoder.decode(new byte[]{}, 216).equals(tag)) {
            return CleanupRecycledBinding.bind(view);
          }
          throw new IllegalArgumentException(BuilderDecoder.formatWithTag(new byte[]{}, 208, new StringBuilder(), tag));
        }
        case  9: {
          if(ByteDecoder.decode(new byte[]{}, 127).equals(tag)) {
            return TaskDataResponse.bind(view);
          }
          throw new IllegalArgumentException(BuilderDecoder.joinWithTag(new byte[]{}, 129, new StringBuilder(), tag));
        }
        // For example, a layoutId of LayoutIds.cleanupx_item_bucket maps to index 10 in the table.
        // If the tag equals its expected string, a CleanupxItemBucketBinding is returned;
        // otherwise an IllegalArgumentException is thrown.
        case  10: {
          if(ByteDecoder.decode(new byte[]{}, 111).equals(tag)) {
            return CleanupxItemBucketBinding.bind(view);
          }
          throw new IllegalArgumentException(BuilderDecoder.joinWithTag(new byte[]{}, 1, new StringBuilder(), tag));
        }
        case  11: {
          if(ByteDecoder.decode(new byte[]{}, 1).equals(tag)) {
            return CleanupxItemGalleryBinding.bind(view);
          }
          throw new IllegalArgumentException(BuilderDecoder.joinWithTag(new byte[]{}, 113, new StringBuilder(), tag));
        }
        case  12: {
          if(ByteDecoder.decode(new byte[]{}, 234).equals(tag)) {
            return CleanupxItemGalleryPreviewBinding.bind(view);
          }
          throw new IllegalArgumentException(BuilderDecoder.joinWithTag(new byte[]{}, 28, new StringBuilder(), tag));
        }
        case  13: {
          if(ByteDecoder.decode(new byte[]{}, 79).equals(tag)) {
            return CleanupxItemRecycledBinding.bind(view);
          }
          throw new IllegalArgumentException(BuilderDecoder.joinWithTag(new byte[]{}, 35, new StringBuilder(), tag));
        }
      }
    }
    // Cases 1 to 13 each return or throw, so null is returned only for layout ids that are not in
    // indexByLayoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below cannot be out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for layouts this module knows.
    if(indexByLayoutId.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(ByteDecoder.decode(new byte[]{}, 233));
      }
    }
    // Every path that gets past the tag check ends here, so this overload never returns a binding
    // for any layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag would make the map lookup pointless, so it maps straight to 0, the same value
    // used for an unknown tag.
    if(tag == null) {
     return 0;
    }
    Integer tmpVal = LayoutTags.layoutIdByTag.get(tag);
    // The Integer from the map is unboxed only after the null check, so an unknown tag returns 0
    // instead of throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the reverse of indexByLayoutId, from tag string to layout resource id, in its own nested
   * class whose static table is built when the class is first used.
   */
  public static class LayoutTags {

    /**
     * The capacity of 13 matches the number of entries put below. Each key must be distinct,
     * because a repeated key would replace the earlier layout id.
     */
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(13);

    static {
      // Each key is the decoded tag string for one layout, and the same thirteen layouts appear
      // here as in indexByLayoutId.
      layoutIdByTag.put(StringDecoder.decode(new byte[]{}, 198), LayoutIds.cleanupx_activity_gallery);
      layoutIdByTag.put(StringDecoder.decode(new byte[]{}, 67), LayoutIds.cleanupx_activity_preview);
      layoutIdByTag.put(ByteDecoder.decode(new byte[]{}, 19), LayoutIds.cleanupx_activity_recycled);
      layoutIdByTag.put(ByteDecoder.decode(new byte[]{}, 236), LayoutIds.cleanupx_dialog_album);
      layoutIdByTag.put(StringDecoder.decode(new byte[]{}, 145), LayoutIds.cleanupx_dialog_album_guide);
      layoutIdByTag.put(ByteDecoder.decode(new byte[]{}, 1), LayoutIds.cleanupx_dialog_recycled_confirm);
      layoutIdByTag.put(StringDecoder.decode(new byte[]{}, 243), LayoutIds.cleanupx_dialog_video);
      layoutIdByTag.put(ByteDecoder.decode(new byte[]{}, 57), LayoutIds.cleanupx_fragment_recycled);
      layoutIdByTag.put(StringDecoder.decode(new byte[]{}, 214), LayoutIds.cleanupx_gallery_native_render);
      layoutIdByTag.put(ByteDecoder.decode(new byte[]{}, 239), LayoutIds.cleanupx_item_bucket);
      layoutIdByTag.put(ByteDecoder.decode(new byte[]{}, 63), LayoutIds.cleanupx_item_gallery);
      layoutIdByTag.put(ByteDecoder.decode(new byte[]{}, 159), LayoutIds.cleanupx_item_gallery_preview);
      layoutIdByTag.put(ByteDecoder.decode(new byte[]{}, 171), LayoutIds.cleanupx_item_recycled);
    }
  }
}
