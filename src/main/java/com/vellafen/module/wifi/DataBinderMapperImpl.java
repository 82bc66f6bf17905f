/*
 * Maps Android layout resource ids to data-binding classes for sixteen layouts, so the
 * data-binding runtime can turn an inflated view into its binding object. A resource id first goes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. getDataBinder switches on that
 * constant, checks the root view's tag against the expected tag string, and then calls the
 * matching bind method or constructor. LayoutIdLookup runs the other way, from a tag string to a
 * resource id, for getLayoutId. collectDependencies gives the runtime the mappers of other
 * modules, so layouts declared there can be resolved as well.
 */
package com.vellafen.module.wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.wifi.core.R;
import app.text.codec.util.StringDecoder;
import app.text.helper.BuilderDecoder.TextBuildHelper;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import lib.strings.ByteStringDecoder;

import app.wifi.databinding.WifiItemWifiInfoBinding;
import app.wifi.databinding.WifiDialogMenuBinding;
import app.module.wifi.core.databinding.ConnectingTask;
import app.home.wifi.databinding.WifiPresenter;
import app.main.feature.wifi.databinding.MenuItemBinding;
import com.vellafen.module.wifi.databinding.WifiViewFloatLotteryBinding;
import app.module.wifi.core.databinding.WifiItemWifiInfoMoreBinding;
import com.vellafen.module.wifi.databinding.WifiItemConnectingBinding;
import app.databinding.WifiDialogCommonBinding;
import app.wifi.master.main.databinding.WifiPasswordInputBinding;
import com.vellafen.module.wifi.databinding.WifiViewFloatGoldBinding;
import com.core.module.wifi.databinding.WifiFragmentDetailBinding;
import com.vellafen.module.wifi.databinding.WifiViewFloatLotteryWheelBinding;
import app.home.wifi.databinding.WifiStateBinding;
import com.vellafen.module.wifi.databinding.WifiFragmentWifiListBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 16 with no gaps. 0 stays free because SparseIntArray.get returns 0 for
   * a missing key, and getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_WIFIDIALOGCOMMON = 1;

  private static final int LAYOUT_WIFIDIALOGCONNECTING = 2;

  private static final int LAYOUT_WIFIDIALOGINPUTPASSWORD = 3;

  private static final int LAYOUT_WIFIDIALOGMENU = 4;

  private static final int LAYOUT_WIFIFRAGMENTDETAIL = 5;

  private static final int LAYOUT_WIFIFRAGMENTWIFILIST = 6;

  private static final int LAYOUT_WIFIINCLUDEBTN = 7;

  private static final int LAYOUT_WIFIITEMCONNECTING = 8;

  private static final int LAYOUT_WIFIITEMDETAIL = 9;

  private static final int LAYOUT_WIFIITEMDIALOGMENU = 10;

  private static final int LAYOUT_WIFIITEMWIFIINFO = 11;

  private static final int LAYOUT_WIFIITEMWIFIINFOMORE = 12;

  private static final int LAYOUT_WIFIITEMWIFISTATE = 13;

  private static final int LAYOUT_WIFIVIEWFLOATGOLD = 14;

  private static final int LAYOUT_WIFIVIEWFLOATLOTTERY = 15;

  private static final int LAYOUT_WIFIVIEWFLOATLOTTERYWHEEL = 16;

  /**
   * Keyed by R.layout resource id and valued by the local constants above; the capacity of 16
   * matches the number of puts in the static block. The field is public and mutable, so any write
   * to it changes which layouts this mapper claims.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Adding a layout needs three matching edits: a constant above, a case in getDataBinder and an
    // entry in LayoutIdLookup.nameToId. A constant with no case here would reach the switch and
    // fall through to return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_dialog_common, LAYOUT_WIFIDIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_dialog_connecting, LAYOUT_WIFIDIALOGCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_password_input, LAYOUT_WIFIDIALOGINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_dialog_menu, LAYOUT_WIFIDIALOGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_fragment_detail, LAYOUT_WIFIFRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_fragment_wifi_list, LAYOUT_WIFIFRAGMENTWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_include_btn, LAYOUT_WIFIINCLUDEBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_connecting, LAYOUT_WIFIITEMCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_detail, LAYOUT_WIFIITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_dialog_menu, LAYOUT_WIFIITEMDIALOGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_wifi_info, LAYOUT_WIFIITEMWIFIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_wifi_info_more, LAYOUT_WIFIITEMWIFIINFOMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_item_wifi_state, LAYOUT_WIFIITEMWIFISTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_view_float_gold, LAYOUT_WIFIVIEWFLOATGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_view_float_lottery, LAYOUT_WIFIVIEWFLOATLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_view_float_lottery_wheel, LAYOUT_WIFIVIEWFLOATLOTTERYWHEEL);
  }

  /**
   * Resolves the binding for one root view. Example: R.layout.wifi_item_detail looks up to 9, so
   * the view's tag is compared with case 9's expected string, and on a match
   * WifiPresenter.bind(view) is returned. A resource id absent from the table gives 0, and the
   * method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This guard keeps the tag read and the switch off the path for foreign layout ids, which must
    // return null quietly rather than throw.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag can't be matched to a layout variant, so this fails with a
      // RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 203));
      }
      // The view's tag must name the layout variant that was inflated; tags and messages are stored encoded.
      switch(localizedLayoutId) {
        // On a mismatch each case throws IllegalArgumentException. Its message is built by
        // TextBuildHelper from an encoded text and the actual tag, so the unexpected tag is
        // carried into the error.
        case  LAYOUT_WIFIDIALOGCOMMON: {
          if(ByteStringDecoder.decode(new byte[]{}, 232).equals(tag)) {
            return WifiDialogCommonBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.joinDecoded(new byte[]{}, 90, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIDIALOGCONNECTING: {
          if(ByteStringDecoder.decode(new byte[]{}, 149).equals(tag)) {
            return app.wifi.manager.core.databinding.ConnectingBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecoded(new byte[]{}, 79, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIDIALOGINPUTPASSWORD: {
          if(StringDecoder.Codec.decode(new byte[]{}, 68).equals(tag)) {
            return WifiPasswordInputBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.joinDecoded(new byte[]{}, 28, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIDIALOGMENU: {
          if(ByteStringDecoder.decode(new byte[]{}, 123).equals(tag)) {
            return WifiDialogMenuBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.joinDecoded(new byte[]{}, 187, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIFRAGMENTDETAIL: {
          if(StringDecoder.Codec.decode(new byte[]{}, 224).equals(tag)) {
            return WifiFragmentDetailBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.joinDecoded(new byte[]{}, 73, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIFRAGMENTWIFILIST: {
          if(StringDecoder.Codec.decode(new byte[]{}, 115).equals(tag)) {
            return WifiFragmentWifiListBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecoded(new byte[]{}, 44, new StringBuilder(), tag));
        }
        // This case and the LAYOUT_WIFIITEMWIFIINFOMORE case construct their binding from
        // component and view instead of calling a static bind. As a result, the
        // DataBindingComponent argument reaches only these two bindings.
        case  LAYOUT_WIFIINCLUDEBTN: {
          if(StringDecoder.Codec.decode(new byte[]{}, 115).equals(tag)) {
            return new ConnectingTask(component, view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecoded(new byte[]{}, 154, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMCONNECTING: {
          if(ByteStringDecoder.decode(new byte[]{}, 57).equals(tag)) {
            return WifiItemConnectingBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.joinDecoded(new byte[]{}, 39, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMDETAIL: {
          if(StringDecoder.Codec.decode(new byte[]{}, 76).equals(tag)) {
            return WifiPresenter.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.joinDecoded(new byte[]{}, 191, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMDIALOGMENU: {
          if(ByteStringDecoder.decode(new byte[]{}, 182).equals(tag)) {
            return MenuItemBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.joinDecoded(new byte[]{}, 64, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMWIFIINFO: {
          if(StringDecoder.Codec.decode(new byte[]{}, 97).equals(tag)) {
            return WifiItemWifiInfoBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.joinDecoded(new byte[]{}, 11, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMWIFIINFOMORE: {
          if(ByteStringDecoder.decode(new byte[]{}, 185).equals(tag)) {
            return new WifiItemWifiInfoMoreBinding(component, view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecoded(new byte[]{}, 89, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMWIFISTATE: {
          if(ByteStringDecoder.decode(new byte[]{}, 112).equals(tag)) {
            return WifiStateBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.appendDecoded(new byte[]{}, 237, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIVIEWFLOATGOLD: {
          if(ByteStringDecoder.decode(new byte[]{}, 164).equals(tag)) {
            return WifiViewFloatGoldBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.joinDecoded(new byte[]{}, 203, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIVIEWFLOATLOTTERY: {
          if(ByteStringDecoder.decode(new byte[]{}, 91).equals(tag)) {
            return WifiViewFloatLotteryBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.joinDecoded(new byte[]{}, 89, new StringBuilder(), tag));
        }
        case  LAYOUT_WIFIVIEWFLOATLOTTERYWHEEL: {
          if(ByteStringDecoder.decode(new byte[]{}, 125).equals(tag)) {
            return WifiViewFloatLotteryWheelBinding.bind(view);
          }
          throw new IllegalArgumentException(TextBuildHelper.joinDecoded(new byte[]{}, 44, new StringBuilder(), tag));
        }
      }
    }
    // Reached when the lookup yields 0 or a value with no case. Each of the sixteen cases either
    // returns a binding or throws.
    return null;
  }

  /**
   * Overload for a layout whose binding is given several root views. A null or empty array gives
   * null. Only views[0] has its tag read: for a known layout a missing tag throws, and in every
   * other case the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table and the same 0-means-unknown rule as the single-view overload apply here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 111));
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id through LayoutIdLookup.nameToId. A null tag
   * or a tag not in the map gives 0, the same value this class uses elsewhere for "not one of
   * ours".
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.nameToId.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a new list of 30 mappers on each call; the initial capacity of 30 equals the number of
   * adds, so the list doesn't resize. Through these entries the runtime reaches bindings for
   * layouts that this class answers with null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
    // The first entry is the androidx base adapters mapper. Each remaining entry is the mapper
    // class of another module, named by its full package because every one is called
    // DataBinderMapperImpl.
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
    result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.vellafen.sceneslib.DataBinderMapperImpl());
    result.add(new com.test.calendar.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the name-to-resource-id table for getLayoutId. Because it is a nested class, its static
   * initializer runs on first use of LayoutIdLookup, such as the first getLayoutId call, rather
   * than when the outer mapper is loaded.
   */
  public static class LayoutIdLookup {

    /**
     * Sixteen entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. The keys are decoded once
     * during class initialization, and if two keys decoded to the same string, only the later put
     * would survive.
     */
    public static final HashMap<String, Integer> nameToId = new HashMap<String, Integer>(16);

    static {
      // Each key is a tag string that getLayoutId may receive, mapped to the layout resource that
      // the constant with the matching name stands for in INTERNAL_LAYOUT_ID_LOOKUP.
      nameToId.put(ByteStringDecoder.decode(new byte[]{}, 13), R.layout.wifi_dialog_common);
      nameToId.put(StringDecoder.Codec.decode(new byte[]{}, 88), R.layout.wifi_dialog_connecting);
      nameToId.put(StringDecoder.Codec.decode(new byte[]{}, 150), R.layout.wifi_password_input);
      nameToId.put(ByteStringDecoder.decode(new byte[]{}, 133), R.layout.wifi_dialog_menu);
      nameToId.put(ByteStringDecoder.decode(new byte[]{}, 23), R.layout.wifi_fragment_detail);
      nameToId.put(StringDecoder.Codec.decode(new byte[]{}, 5), R.layout.wifi_fragment_wifi_list);
      nameToId.put(ByteStringDecoder.decode(new byte[]{}, 93), R.layout.wifi_include_btn);
      nameToId.put(StringDecoder.Codec.decode(new byte[]{}, 45), R.layout.wifi_item_connecting);
      nameToId.put(StringDecoder.Codec.decode(new byte[]{}, 111), R.layout.wifi_item_detail);
      nameToId.put(StringDecoder.Codec.decode(new byte[]{}, 15), R.layout.wifi_item_dialog_menu);
      nameToId.put(StringDecoder.Codec.decode(new byte[]{}, 142), R.layout.wifi_item_wifi_info);
      nameToId.put(ByteStringDecoder.decode(new byte[]{}, 210), R.layout.wifi_item_wifi_info_more);
      nameToId.put(StringDecoder.Codec.decode(new byte[]{}, 124), R.layout.wifi_item_wifi_state);
      nameToId.put(ByteStringDecoder.decode(new byte[]{}, 81), R.layout.wifi_view_float_gold);
      nameToId.put(StringDecoder.Codec.decode(new byte[]{}, 71), R.layout.wifi_view_float_lottery);
      nameToId.put(StringDecoder.Codec.decode(new byte[]{}, 20), R.layout.wifi_view_float_lottery_wheel);
    }
  }
}
