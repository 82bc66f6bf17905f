/*
 * Resolves Android data binding lookups for 23 layouts, both from layout resource id to binding
 * object and from layout tag string to resource id. getDataBinder turns a resource id into a local
 * index through layoutIds, checks the root view's tag against one expected decoded string, and
 * then builds the matching binding. getLayoutId does the reverse lookup through
 * InnerLayoutIdLookup.sKeys. collectDependencies hands the framework twelve further mappers, which
 * it can consult for layouts this class does not know. All shared state sits in static tables
 * filled by static initializers, so callers need no setup and no particular call order.
 */
package com.tz.gg.zz.nfs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cpu.data.LayoutIds;
import app.page.databinding.AdLayoutBindingImpl;
import app.page.feed.scenes.data.databinding.AdCardsBinding;
import app.page.databinding.MediaTemplateBinding;
import app.page.feed.scenes.data.databinding.AdTmplMediaVBinding;
import app.page.databinding.ImageTextTemplateBinding;
import app.page.feed.scenes.data.databinding.DownloadProgressListener;
import app.page.databinding.AppInfoHelper;
import app.page.feed.scenes.data.databinding.FragmentScenesBatteryPreBinding;
import sdk.popup.core.scenes.res.databinding.NfFragmentScenesBinding;
import core.feature.push.game.ui.databinding.NfFragmentGamePushBinding;
import app.page.feed.scenes.data.databinding.FragmentScenesPreAppInstallBinding;
import app.page.databinding.ScenesTaskBinding;
import app.page.feed.scenes.data.databinding.IncNewsFeedListBinding;
import app.page.feed.scenes.data.databinding.OneTimeWorkRequest;
import app.page.databinding.PagerLayoutBindingImpl;
import app.page.databinding.PreLayoutBindingImpl;
import app.page.feed.scenes.data.databinding.SelectBinding;
import app.page.feed.scenes.data.databinding.SelectFragment;
import com.tools.core.lock.lockscreen.databinding.LscLayoutDialogLockscreenContainerBinding;
import app.page.feed.scenes.data.databinding.UnlockAdVideoBinding;
import app.page.feed.scenes.data.databinding.UnlockRedPackPlusBinding;
import app.page.feed.scenes.data.databinding.UnlockTemp1Binding;
import app.text.helper.TextBuildHelper;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Instances carry no fields of their own, so any number of instances behave the same because they
 * all read the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 23. Zero is left free because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads 0 as a layout it does not handle.
   */
  private static final int LAYOUT_CSLAYOUTADCARDS = 1;

  private static final int LAYOUT_CSLAYOUTCARDSCREEN = 2;

  private static final int LAYOUT_ECLAYOUTEMPTYSCREEN = 3;

  private static final int LAYOUT_ESCONTENTADVIEW = 4;

  private static final int LAYOUT_LSCLAYOUTBATCHAKLCONTAINER = 5;

  private static final int LAYOUT_LSCLAYOUTDIALOGLOCKSCREENCONTAINER = 6;

  private static final int LAYOUT_NFADTMPLIMAGETEXT = 7;

  private static final int LAYOUT_NFADTMPLMEDIAP = 8;

  private static final int LAYOUT_NFADTMPLMEDIAV = 9;

  private static final int LAYOUT_NFINCNEWSFEEDLIST = 10;

  private static final int LAYOUT_NFLAYOUTTABNEWSFEEDLIST = 11;

  private static final int LAYOUT_NFFRAGMENTGAMEPUSH = 12;

  private static final int LAYOUT_NFFRAGMENTSCENES = 13;

  private static final int LAYOUT_NFFRAGMENTSCENESBATRRYPRE = 14;

  private static final int LAYOUT_NFFRAGMENTSCENESCLIPPRE = 15;

  private static final int LAYOUT_NFFRAGMENTSCENESPRE = 16;

  private static final int LAYOUT_NFFRAGMENTSCENESPREAPK = 17;

  private static final int LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL = 18;

  private static final int LAYOUT_NFFRAGMENTSCENESRESULT = 19;

  private static final int LAYOUT_NFFRAGMENTSCENESTASK = 20;

  private static final int LAYOUT_ULLAYOUTUNLOCKADVIDEO = 21;

  private static final int LAYOUT_ULLAYOUTUNLOCKREDPACKPLUS = 22;

  private static final int LAYOUT_ULLAYOUTUNLOCKTEMP1 = 23;

  // Layout resource id -> binding index used by the switch below.
  public static final SparseIntArray layoutIds = new SparseIntArray(23);

  static {
    // Resource ids here must be distinct, since put replaces an existing key. A repeated id would
    // keep only the later index, and the earlier switch case would no longer be chosen.
    layoutIds.put(LayoutIds.cs__layout_ad_cards, LAYOUT_CSLAYOUTADCARDS);
    layoutIds.put(LayoutIds.cs__layout_card_screen, LAYOUT_CSLAYOUTCARDSCREEN);
    layoutIds.put(LayoutIds.ec__layout_empty_screen, LAYOUT_ECLAYOUTEMPTYSCREEN);
    layoutIds.put(LayoutIds.es_content_ad_view, LAYOUT_ESCONTENTADVIEW);
    layoutIds.put(LayoutIds.lsc__layout_bat_cha_kl_container, LAYOUT_LSCLAYOUTBATCHAKLCONTAINER);
    layoutIds.put(LayoutIds.lsc__layout_dialog_lockscreen_container, LAYOUT_LSCLAYOUTDIALOGLOCKSCREENCONTAINER);
    layoutIds.put(LayoutIds.nf__ad_tmpl_image_text, LAYOUT_NFADTMPLIMAGETEXT);
    layoutIds.put(LayoutIds.nf__ad_tmpl_media_p, LAYOUT_NFADTMPLMEDIAP);
    layoutIds.put(LayoutIds.nf__ad_tmpl_media_v, LAYOUT_NFADTMPLMEDIAV);
    layoutIds.put(LayoutIds.nf__inc_news_feed_list, LAYOUT_NFINCNEWSFEEDLIST);
    layoutIds.put(LayoutIds.nf__layout_tab_news_feed_list, LAYOUT_NFLAYOUTTABNEWSFEEDLIST);
    layoutIds.put(LayoutIds.nf_fragment_game_push, LAYOUT_NFFRAGMENTGAMEPUSH);
    layoutIds.put(LayoutIds.nf_fragment_scenes, LAYOUT_NFFRAGMENTSCENES);
    layoutIds.put(LayoutIds.nf_fragment_scenes_batrry_pre, LAYOUT_NFFRAGMENTSCENESBATRRYPRE);
    layoutIds.put(LayoutIds.nf_fragment_scenes_clip_pre, LAYOUT_NFFRAGMENTSCENESCLIPPRE);
    layoutIds.put(LayoutIds.nf_fragment_scenes_pre, LAYOUT_NFFRAGMENTSCENESPRE);
    layoutIds.put(LayoutIds.nf_fragment_scenes_pre_apk, LAYOUT_NFFRAGMENTSCENESPREAPK);
    layoutIds.put(LayoutIds.nf_fragment_scenes_pre_app_install, LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL);
    layoutIds.put(LayoutIds.nf_fragment_scenes_result, LAYOUT_NFFRAGMENTSCENESRESULT);
    layoutIds.put(LayoutIds.nf_fragment_scenes_task, LAYOUT_NFFRAGMENTSCENESTASK);
    layoutIds.put(LayoutIds.ul__layout_unlock_ad_video, LAYOUT_ULLAYOUTUNLOCKADVIDEO);
    layoutIds.put(LayoutIds.ul__layout_unlock_red_pack_plus, LAYOUT_ULLAYOUTUNLOCKREDPACKPLUS);
    layoutIds.put(LayoutIds.ul__layout_unlock_temp1, LAYOUT_ULLAYOUTUNLOCKTEMP1);
  }

  /**
   * Builds a new list on every call with twelve fresh mapper instances. The data binding
   * framework's merged mapper tries these for layout ids that this class answers with null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 12 equals the number of adds below, so the list never grows while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.vig.ads.embed.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding for one root view in several steps. First the resource id is mapped to a
   * local index. An unknown id returns null. A known id with a null tag throws. A known id with a
   * matching tag builds the binding. A known id with a different tag throws
   * IllegalArgumentException. For example, LayoutIds.nf_fragment_scenes maps to 13, and with the
   * expected tag it returns NfFragmentScenesBinding.bind(view).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is missing from the table comes back as 0. That skips the whole switch and
    // reaches the final return of null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws instead of returning null. A null result would
      // send the framework on to the dependency mappers, which do not own this layout.
      if(tag == null) {
        throw new RuntimeException(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 10));
      }
      switch(localizedLayoutId) {
        // Each case calls equals on the decoded string with the tag as argument. A tag that is not
        // a String therefore never matches and falls through to the throw.
        case  LAYOUT_CSLAYOUTADCARDS: {
          if(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 76).equals(tag)) {
            // Bindings built through a constructor receive both the DataBindingComponent and the
            // view.
            return new AdCardsBinding(component, view);
          }
          // The exception message is put together from a decoded prefix followed by the actual
          // tag, so the rejected value appears in the error.
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject(new byte[]{}, 200, new StringBuilder(), tag));
        }
        case  LAYOUT_CSLAYOUTCARDSCREEN: {
          if(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 138).equals(tag)) {
            return new DownloadProgressListener(component, view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject(new byte[]{}, 219, new StringBuilder(), tag));
        }
        case  LAYOUT_ECLAYOUTEMPTYSCREEN: {
          if(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 130).equals(tag)) {
            // Here the binding comes from a static bind(view). The component passed in is not
            // forwarded, so any component-supplied adapters are not given to this binding.
            return AppInfoHelper.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject(new byte[]{}, 213, new StringBuilder(), tag));
        }
        case  LAYOUT_ESCONTENTADVIEW: {
          if(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 95).equals(tag)) {
            return new AdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject(new byte[]{}, 130, new StringBuilder(), tag));
        }
        case  LAYOUT_LSCLAYOUTBATCHAKLCONTAINER: {
          if(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 191).equals(tag)) {
            return new OneTimeWorkRequest(component, view);
          }
          // This case builds its message with appendDecodedAndValue rather than
          // appendDecodedAndObject. The tag is still passed, as in the other cases.
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndValue(new byte[]{}, 108, new StringBuilder(), tag));
        }
        case  LAYOUT_LSCLAYOUTDIALOGLOCKSCREENCONTAINER: {
          if(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 104).equals(tag)) {
            // The lockscreen container binding is also obtained through bind(view), so it ignores
            // the component like the other static-bind cases.
            return LscLayoutDialogLockscreenContainerBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject(new byte[]{}, 119, new StringBuilder(), tag));
        }
        case  LAYOUT_NFADTMPLIMAGETEXT: {
          if(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 156).equals(tag)) {
            return ImageTextTemplateBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndValue(new byte[]{}, 142, new StringBuilder(), tag));
        }
        case  LAYOUT_NFADTMPLMEDIAP: {
          if(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 161).equals(tag)) {
            return MediaTemplateBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject(new byte[]{}, 36, new StringBuilder(), tag));
        }
        case  LAYOUT_NFADTMPLMEDIAV: {
          if(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 225).equals(tag)) {
            return new AdTmplMediaVBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject(new byte[]{}, 92, new StringBuilder(), tag));
        }
        case  LAYOUT_NFINCNEWSFEEDLIST: {
          if(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 193).equals(tag)) {
            // Construction happens only after the tag check passes, so a mismatched view never
            // reaches this binding's constructor.
            return new IncNewsFeedListBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject(new byte[]{}, 71, new StringBuilder(), tag));
        }
        case  LAYOUT_NFLAYOUTTABNEWSFEEDLIST: {
          if(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 70).equals(tag)) {
            return new PagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject(new byte[]{}, 127, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTGAMEPUSH: {
          if(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 199).equals(tag)) {
            return NfFragmentGamePushBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject(new byte[]{}, 77, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENES: {
          if(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 84).equals(tag)) {
            return NfFragmentScenesBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndValue(new byte[]{}, 227, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESBATRRYPRE: {
          if(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 132).equals(tag)) {
            return new FragmentScenesBatteryPreBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndValue(new byte[]{}, 221, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESCLIPPRE: {
          if(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 202).equals(tag)) {
            // Index 15 belongs to nf_fragment_scenes_clip_pre. The class built here is
            // SelectFragment, which differs from the SelectBinding used for index 16.
            return new SelectFragment(component, view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndValue(new byte[]{}, 254, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESPRE: {
          if(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 66).equals(tag)) {
            return new SelectBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndValue(new byte[]{}, 100, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESPREAPK: {
          if(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 193).equals(tag)) {
            return new PreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndValue(new byte[]{}, 230, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL: {
          if(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 147).equals(tag)) {
            return new FragmentScenesPreAppInstallBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject(new byte[]{}, 136, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESRESULT: {
          if(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 21).equals(tag)) {
            // The fully qualified name is needed because a class named LayoutIds from a different
            // package is already imported for the resource ids. Without the full name, the call
            // would resolve to the imported class.
            return app.feature.scenes.display.generated.databinding.LayoutIds.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject(new byte[]{}, 112, new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESTASK: {
          if(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 88).equals(tag)) {
            return ScenesTaskBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndValue(new byte[]{}, 25, new StringBuilder(), tag));
        }
        case  LAYOUT_ULLAYOUTUNLOCKADVIDEO: {
          if(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 139).equals(tag)) {
            return new UnlockAdVideoBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndValue(new byte[]{}, 180, new StringBuilder(), tag));
        }
        case  LAYOUT_ULLAYOUTUNLOCKREDPACKPLUS: {
          if(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 71).equals(tag)) {
            return new UnlockRedPackPlusBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject(new byte[]{}, 248, new StringBuilder(), tag));
        }
        case  LAYOUT_ULLAYOUTUNLOCKTEMP1: {
          if(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 81).equals(tag)) {
            // Index 23 is the last one in the table. Adding a layout means adding a constant, a
            // layoutIds entry, a case here and a key in InnerLayoutIdLookup, and all four must
            // agree.
            return new UnlockTemp1Binding(component, view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecodedAndObject(new byte[]{}, 75, new StringBuilder(), tag));
        }
      }
    }
    // Only ids absent from layoutIds reach this point. Every known index either returns a binding
    // or throws inside its case.
    return null;
  }

  // No merged layouts are mapped; an untagged root view of a known layout is rejected.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // An empty or null array returns null before any lookup, so views[0] below is never read out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and the remaining views in the array are not
      // looked at.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 67));
      }
    }
    // Even a known layout with a non-null tag ends here with null, because no merged-layout cases
    // exist to build a binding.
    return null;
  }

  /**
   * Returns the resource id registered for a layout tag, or 0 when the tag is null or not
   * registered.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      // HashMap accepts a null key, so this early return is not strictly needed. It gives 0
      // without running the lookup.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns null for an unknown tag. The conditional keeps that null from being unboxed into
    // an int, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Layout tag -> layout resource id.
  public static class InnerLayoutIdLookup {
    /**
     * With the default load factor of 0.75, a requested capacity of 23 rounds up to 32 buckets,
     * giving a resize threshold of 24. All 23 entries therefore fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // These keys are decoded when InnerLayoutIdLookup is first used, which is the first
      // getLayoutId call, not when the outer class loads. Two different decoders supply the keys.
      // If two decoded keys were equal, the later put would replace the earlier resource id.
      sKeys.put(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 197), LayoutIds.cs__layout_ad_cards);
      sKeys.put(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 42), LayoutIds.cs__layout_card_screen);
      sKeys.put(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 187), LayoutIds.ec__layout_empty_screen);
      sKeys.put(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 21), LayoutIds.es_content_ad_view);
      sKeys.put(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 137), LayoutIds.lsc__layout_bat_cha_kl_container);
      sKeys.put(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 179), LayoutIds.lsc__layout_dialog_lockscreen_container);
      sKeys.put(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 12), LayoutIds.nf__ad_tmpl_image_text);
      sKeys.put(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 166), LayoutIds.nf__ad_tmpl_media_p);
      sKeys.put(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 13), LayoutIds.nf__ad_tmpl_media_v);
      sKeys.put(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 128), LayoutIds.nf__inc_news_feed_list);
      sKeys.put(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 158), LayoutIds.nf__layout_tab_news_feed_list);
      sKeys.put(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 50), LayoutIds.nf_fragment_game_push);
      sKeys.put(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 98), LayoutIds.nf_fragment_scenes);
      sKeys.put(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 154), LayoutIds.nf_fragment_scenes_batrry_pre);
      sKeys.put(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 225), LayoutIds.nf_fragment_scenes_clip_pre);
      sKeys.put(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 20), LayoutIds.nf_fragment_scenes_pre);
      sKeys.put(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 215), LayoutIds.nf_fragment_scenes_pre_apk);
      sKeys.put(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 243), LayoutIds.nf_fragment_scenes_pre_app_install);
      sKeys.put(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 7), LayoutIds.nf_fragment_scenes_result);
      sKeys.put(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 223), LayoutIds.nf_fragment_scenes_task);
      sKeys.put(app.text.codec.bytes.util.TextDecoder.decode(new byte[]{}, 35), LayoutIds.ul__layout_unlock_ad_video);
      sKeys.put(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 182), LayoutIds.ul__layout_unlock_red_pack_plus);
      // Each key should equal the string that the matching getDataBinder case compares the tag
      // against. That way a tag resolved here leads back to a successful binding for the same
      // layout.
      sKeys.put(lib.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 155), LayoutIds.ul__layout_unlock_temp1);
    }
  }
}
