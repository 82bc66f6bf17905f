/*
 * Maps layout resource ids to the generated data binding classes of this module for the Android
 * data binding runtime. A resource id is first turned into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the string
 * expected for that index and builds the matching binding. LayoutIdMap goes the other way, from a
 * tag string to a resource id, for getLayoutId. collectDependencies returns the mappers of other
 * modules, so layouts this class does not know can be resolved elsewhere. Both tables are filled
 * in static initializers, so they are complete before any lookup runs.
 */
package com.mc.cpyr.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.lib.common.core.databinding.GiftBigDialogBinding;
import app.award.databinding.LibcommonFragmentPhraseWrongTipsDialogBinding;
import app.common.lib.module.RedPacketGoldPresenter.DialogAwardRedPacketBinding;
import app.common.lib.module.RedPacketGoldPresenter.AdRewardFragment;
import app.common.lib.module.RedPacketGoldPresenter.IntroGuideDialogBinding;
import app.common.lib.module.RedPacketGoldPresenter.DialogUnRedPacketBinding;
import core.lib.common.ui.RedPacketGoldPresenter.GameHeaderBinding;
import app.common.lib.module.RedPacketGoldPresenter.DialogAwardDoubleRedPacketBinding;
import app.modules.shared.libcommon.databinding.AwardDialogBinding;
import app.module.shared.common.databinding.RedPacketDialogBinding;
import appkit.lib.common.main.RedPacketGoldPresenter.ProgressViews;
import app.award.databinding.AdRewardBinding;
import app.common.lib.module.RedPacketGoldPresenter.AdRenderBannerBinding;
import app.common.lib.module.RedPacketGoldPresenter.FragmentCornucopiaRuleDialogBinding;
import app.common.lib.module.RedPacketGoldPresenter.ViewDialogPageTemplateBinding;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletViewBinding;
import app.common.lib.module.RedPacketGoldPresenter.DialogCardReissueBinding;
import app.common.lib.module.RedPacketGoldPresenter.FragmentLoadingDialogBinding;
import core.lib.common.ui.databinding.WithdrawCashBinding;
import app.award.databinding.RedPacketSuccessBindingBase;
import app.common.lib.module.RedPacketGoldPresenter.FragmentStageDialogBinding;
import app.common.lib.module.RedPacketGoldPresenter.FragmentOpenRedPacketBinding;
import app.common.lib.module.RedPacketGoldPresenter.FragmentGameGuideDialogBinding;
import app.common.lib.module.RedPacketGoldPresenter.RenderInnerNativeBinding;
import app.common.base.module.databinding.LibcommonDialogMoneyTaskBinding;
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbarBinding;
import com.mc.cpyr.lib_common.databinding.LibcommonDialogAwardBinding;

/**
 * Subclass of DataBinderMapper that the data binding runtime calls with a layout id. It either
 * returns a binding, returns null or 0 to say the id is not handled here, or throws when the
 * view's tag is missing or does not fit the layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run from 1 to 27 with no gaps. They start at 1 because SparseIntArray.get
   * returns 0 for a key it does not hold, so 0 must stay free to mean "not a layout of this
   * module".
   */
  private static final int LAYOUT_ADRENDERBANNERNATIVE = 1;

  private static final int LAYOUT_DIALOGAWARD = 2;

  private static final int LAYOUT_DIALOGAWARDDOUBLEREDPACKET = 3;

  private static final int LAYOUT_DIALOGAWARDREDPACKET = 4;

  private static final int LAYOUT_DIALOGCARDREISSUE = 5;

  private static final int LAYOUT_DIALOGMONEYTASK = 6;

  /**
   * The switch in getDataBinder builds an AdRewardFragment for this index, so the binding class to
   * expect comes from that case, not from this constant's name.
   */
  private static final int LAYOUT_DIALOGMOREGOLD = 7;

  private static final int LAYOUT_DIALOGREDPACKET = 8;

  private static final int LAYOUT_DIALOGUNREDPACKET = 9;

  private static final int LAYOUT_DIALOGWITHDRAWCASH = 10;

  private static final int LAYOUT_FRAGMENTCORNUCOPIARULEDIALOG = 11;

  private static final int LAYOUT_FRAGMENTDIALSUCDIALOG = 12;

  private static final int LAYOUT_FRAGMENTGAMEGUIDEDIALOG = 13;

  private static final int LAYOUT_FRAGMENTGIFTBIGDIALOG = 14;

  private static final int LAYOUT_FRAGMENTHEADER = 15;

  private static final int LAYOUT_FRAGMENTLOADINGDIALOG = 16;

  private static final int LAYOUT_FRAGMENTLOTTERYREDPACKET = 17;

  private static final int LAYOUT_FRAGMENTLOTTERYREDPACKETSUC = 18;

  private static final int LAYOUT_FRAGMENTOPENREDPACKET = 19;

  private static final int LAYOUT_FRAGMENTPHRASEWRONGTIPSDIALOG = 20;

  private static final int LAYOUT_FRAGMENTSTAGEDOLG = 21;

  private static final int LAYOUT_INTROGUIDEDIALOG = 22;

  private static final int LAYOUT_LAYOUTCASHPROGRESS = 23;

  private static final int LAYOUT_RENDERINNERNATIVE = 24;

  private static final int LAYOUT_VIEWDIALOGPAGETEMPLATE = 25;

  private static final int LAYOUT_VIEWTOOLBAR = 26;

  /**
   * The highest index, 27, equals the number of layouts and the initial capacity given to both
   * lookup tables below.
   */
  private static final int LAYOUT_VIEWUSERWALLET = 27;

  // Maps resource layout ids to the local binding index used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each put pairs a resource layout id with its local index; a second put with the same
    // resource id would replace the first. For example, libcommon_dialog_award is stored with 2,
    // so getDataBinder with that id reaches the LAYOUT_DIALOGAWARD case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_ad_render_banner_native, LAYOUT_ADRENDERBANNERNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_dialog_award, LAYOUT_DIALOGAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_dialog_award_double_red_packet, LAYOUT_DIALOGAWARDDOUBLEREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_dialog_award_red_packet, LAYOUT_DIALOGAWARDREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_dialog_card_reissue, LAYOUT_DIALOGCARDREISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_dialog_money_task, LAYOUT_DIALOGMONEYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_dialog_more_gold, LAYOUT_DIALOGMOREGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_dialog_red_packet, LAYOUT_DIALOGREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_dialog_un_red_packet, LAYOUT_DIALOGUNREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_dialog_withdraw_cash, LAYOUT_DIALOGWITHDRAWCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_fragment_cornucopia_rule_dialog, LAYOUT_FRAGMENTCORNUCOPIARULEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_fragment_dial_suc_dialog, LAYOUT_FRAGMENTDIALSUCDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_fragment_game_guide_dialog, LAYOUT_FRAGMENTGAMEGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_fragment_gift_big_dialog, LAYOUT_FRAGMENTGIFTBIGDIALOG);
    // The header layout maps to 15, and case 15 in the switch builds a GameHeaderBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_fragment_header, LAYOUT_FRAGMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_fragment_loading_dialog, LAYOUT_FRAGMENTLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_fragment_lottery_red_packet, LAYOUT_FRAGMENTLOTTERYREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_fragment_lottery_red_packet_suc, LAYOUT_FRAGMENTLOTTERYREDPACKETSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_fragment_open_red_packet, LAYOUT_FRAGMENTOPENREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_fragment_phrase_wrong_tips_dialog, LAYOUT_FRAGMENTPHRASEWRONGTIPSDIALOG);
    // The resource name is spelled stage_dialolg, and the constant is spelled STAGEDOLG; they must
    // be used exactly as written to match the generated resource field.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_fragment_stage_dialolg, LAYOUT_FRAGMENTSTAGEDOLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_intro_guide_dialog, LAYOUT_INTROGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_layout_cash_progress, LAYOUT_LAYOUTCASHPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_render_inner_native, LAYOUT_RENDERINNERNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_view_dialog_page_template, LAYOUT_VIEWDIALOGPAGETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_view_toolbar, LAYOUT_VIEWTOOLBAR);
    // The last entry, index 27, fills the table to the 27 entries it was sized for.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.common.lib.module.LayoutIds.libcommon_view_user_wallet, LAYOUT_VIEWUSERWALLET);
  }

  /**
   * The runtime walks these mappers when this one cannot resolve an id, so layouts of the listed
   * modules become reachable through this module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 14 matches the 14 mappers added below, so the list never grows. A
    // new list and new mapper instances are made on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // The androidx base adapters mapper comes first. The rest follow in the fixed order written
    // here, which is the order in which they appear in the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view into its binding. Ids not in INTERNAL_LAYOUT_ID_LOOKUP give null. A
   * known id with a null tag gives a RuntimeException, and a known id with a wrong tag gives an
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields SparseIntArray's default of 0, not an exception, so an unknown id comes
    // out as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only indexes 1 to 27 enter the switch. Any other id falls through to the final return null,
    // so the runtime can try another mapper.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused, both for the null check and for the comparison and
      // message in the chosen case.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so it fails before any case
      // runs. The message comes from the decoder call and does not include the tag.
      if(tag == null) {
        throw new RuntimeException(support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 88));
      }
      // Each layout's view tag must match its encoded layout name.
      switch(localizedLayoutId) {
        // For example, a view inflated from libcommon_ad_render_banner_native reaches this case
        // with index 1. It yields an AdRenderBannerBinding only when its tag equals the decoded
        // string.
        case  LAYOUT_ADRENDERBANNERNATIVE: {
          if (app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 248).equals(tag)) {
            return new AdRenderBannerBinding(component, view);
          }
          // On a mismatch, the tag itself is passed to the message builder together with a
          // StringBuilder, so the offending value can appear in the exception text.
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[]{}, 56, new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGAWARD: {
          if (app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 104).equals(tag)) {
            // This binding class is imported from this module's own databinding package, unlike
            // most of the others, which come from other packages.
            return new LibcommonDialogAwardBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[]{}, 133, new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGAWARDDOUBLEREDPACKET: {
          if (app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 14).equals(tag)) {
            return new DialogAwardDoubleRedPacketBinding(component, view);
          }
          // This case builds its message with composeMessage instead of buildMessage. Both take
          // the same four arguments, including the tag.
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.composeMessage(new byte[]{}, 182, new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGAWARDREDPACKET: {
          if (app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 83).equals(tag)) {
            return new DialogAwardRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[]{}, 129, new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGCARDREISSUE: {
          if (support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 90).equals(tag)) {
            // The expected string here comes from the support decoder, not the app.util one. Each
            // case names which of the two decoders produces its expected tag.
            return new DialogCardReissueBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[]{}, 237, new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGMONEYTASK: {
          if (app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 129).equals(tag)) {
            return new LibcommonDialogMoneyTaskBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.composeMessage(new byte[]{}, 184, new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGMOREGOLD: {
          if (support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 228).equals(tag)) {
            // Index 7, named for the more-gold dialog, returns an AdRewardFragment, which this
            // method must return as a ViewDataBinding.
            return new AdRewardFragment(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.composeMessage(new byte[]{}, 92, new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGREDPACKET: {
          if (support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 254).equals(tag)) {
            return new RedPacketDialogBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[]{}, 148, new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGUNREDPACKET: {
          if (support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 14).equals(tag)) {
            // The decoder arguments here repeat those of the LAYOUT_DIALOGAWARDDOUBLEREDPACKET
            // case, but come from the other decoder class, so the two expected strings are
            // produced independently.
            return new DialogUnRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.composeMessage(new byte[]{}, 6, new StringBuilder(), tag));
        }
        case  LAYOUT_DIALOGWITHDRAWCASH: {
          if (support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 40).equals(tag)) {
            return new WithdrawCashBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.composeMessage(new byte[]{}, 83, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTCORNUCOPIARULEDIALOG: {
          if (app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 245).equals(tag)) {
            return new FragmentCornucopiaRuleDialogBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[]{}, 221, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTDIALSUCDIALOG: {
          if (support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 162).equals(tag)) {
            // The dial success dialog layout, index 12, is bound with an AwardDialogBinding.
            return new AwardDialogBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.composeMessage(new byte[]{}, 223, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTGAMEGUIDEDIALOG: {
          if (support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 149).equals(tag)) {
            return new FragmentGameGuideDialogBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.composeMessage(new byte[]{}, 106, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTGIFTBIGDIALOG: {
          if (app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 44).equals(tag)) {
            return new GiftBigDialogBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[]{}, 59, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTHEADER: {
          if (support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 134).equals(tag)) {
            // The header layout yields a GameHeaderBinding built with the same component and view
            // as the other cases.
            return new GameHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[]{}, 36, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTLOADINGDIALOG: {
          if (app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 11).equals(tag)) {
            return new FragmentLoadingDialogBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.composeMessage(new byte[]{}, 131, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTLOTTERYREDPACKET: {
          if (app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 173).equals(tag)) {
            // The lottery red packet layout, index 17, is bound with an AdRewardBinding.
            return new AdRewardBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[]{}, 160, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTLOTTERYREDPACKETSUC: {
          if (app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 31).equals(tag)) {
            // The lottery success layout, index 18, is bound with a RedPacketSuccessBindingBase.
            return new RedPacketSuccessBindingBase(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.composeMessage(new byte[]{}, 186, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTOPENREDPACKET: {
          if (support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 77).equals(tag)) {
            return new FragmentOpenRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[]{}, 102, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTPHRASEWRONGTIPSDIALOG: {
          if (app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 36).equals(tag)) {
            return new LibcommonFragmentPhraseWrongTipsDialogBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[]{}, 126, new StringBuilder(), tag));
        }
        case  LAYOUT_FRAGMENTSTAGEDOLG: {
          if (support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 148).equals(tag)) {
            return new FragmentStageDialogBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.composeMessage(new byte[]{}, 135, new StringBuilder(), tag));
        }
        case  LAYOUT_INTROGUIDEDIALOG: {
          if (app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 21).equals(tag)) {
            return new IntroGuideDialogBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.composeMessage(new byte[]{}, 199, new StringBuilder(), tag));
        }
        case  LAYOUT_LAYOUTCASHPROGRESS: {
          if (support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 13).equals(tag)) {
            // The cash progress layout, index 23, is bound with a ProgressViews instance.
            return new ProgressViews(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[]{}, 223, new StringBuilder(), tag));
        }
        case  LAYOUT_RENDERINNERNATIVE: {
          // This case uses the same decoder call and arguments as the LAYOUT_DIALOGAWARDREDPACKET
          // case, so both layouts accept a tag equal to that same string.
          if (app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 83).equals(tag)) {
            return new RenderInnerNativeBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[]{}, 132, new StringBuilder(), tag));
        }
        case  LAYOUT_VIEWDIALOGPAGETEMPLATE: {
          if (support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 187).equals(tag)) {
            return new ViewDialogPageTemplateBinding(component, view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.composeMessage(new byte[]{}, 94, new StringBuilder(), tag));
        }
        case  LAYOUT_VIEWTOOLBAR: {
          if (app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 136).equals(tag)) {
            // Unlike the other cases, this binding is made through the static bind(view) method
            // instead of a constructor, so the DataBindingComponent argument is not passed on.
            return CommonHeaderToolbarBinding.bind(view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[]{}, 180, new StringBuilder(), tag));
        }
        case  LAYOUT_VIEWUSERWALLET: {
          if (app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 182).equals(tag)) {
            // The wallet view is bound the same way as the toolbar, through bind(view), again
            // without the component.
            return CommonUserWalletViewBinding.bind(view);
          }
          throw new IllegalArgumentException(app.util.format.text.MessageBuilder.buildMessage(new byte[]{}, 230, new StringBuilder(), tag));
        }
      }
    }
    // Reached only when the index was 0 or lay outside the cases. Every known index either returns
    // from its case or throws there.
    return null;
  }

  /**
   * Overload for layouts with several root views. It never builds a binding: it either throws or
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // The checks run left to right, so a null or empty array is rejected before view[0] is read.
    // Only the first root's tag is examined, and only for ids this module knows.
    if(view != null && view.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view[0].getTag() == null) {
      // Same kind of failure as the single-view overload with a null tag: a known layout whose
      // first root has no tag cannot be matched.
      throw new RuntimeException(app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 194));
    }
    // Every call that does not throw ends here, whether the id is known or not.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to a resource layout id, with 0 meaning the tag is
   * unknown here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. The HashMap would accept a null key, but it
    // was never filled with one.
    if (tag == null) {
      return 0;
    }
    // Touching layoutIdsByName here first loads LayoutIdMap, which fills the map once on that
    // first use.
    Integer tmpVal = LayoutIdMap.layoutIdsByName.get(tag);
    // A missing key gives null, which is turned into 0, the same "not found" value SparseIntArray
    // gives in getDataBinder. Unboxing only happens on a non-null value.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the name-to-id table in its own nested class, so by Java class loading rules it is built
   * only when getLayoutId first reads it with a non-null tag.
   */
  public static class LayoutIdMap {

    // Encoded layout tag names mapped to their resource layout ids.
    public static final HashMap<String, Integer> layoutIdsByName;
    static {
      // Sized for 27 entries. Keys are compared with String equals, so if two puts decode to equal
      // strings, the later put replaces the earlier id.
      layoutIdsByName = new HashMap<String, Integer>(27);
      // Each key is the tag string a root view of that layout carries, and each value is the
      // resource id that INTERNAL_LAYOUT_ID_LOOKUP turns into a local index. Chaining the two
      // lookups leads from a tag to a binding case.
      layoutIdsByName.put(support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 149), app.common.lib.module.LayoutIds.libcommon_ad_render_banner_native);
      layoutIdsByName.put(app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 100), app.common.lib.module.LayoutIds.libcommon_dialog_award);
      layoutIdsByName.put(app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 125), app.common.lib.module.LayoutIds.libcommon_dialog_award_double_red_packet);
      layoutIdsByName.put(support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 112), app.common.lib.module.LayoutIds.libcommon_dialog_award_red_packet);
      layoutIdsByName.put(support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 201), app.common.lib.module.LayoutIds.libcommon_dialog_card_reissue);
      layoutIdsByName.put(support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 173), app.common.lib.module.LayoutIds.libcommon_dialog_money_task);
      // This entry uses the same decoder class and arguments as the card reissue entry above, so
      // its key equals that entry's key, and of the two ids only this one stays in the map.
      layoutIdsByName.put(support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 201), app.common.lib.module.LayoutIds.libcommon_dialog_more_gold);
      layoutIdsByName.put(support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 241), app.common.lib.module.LayoutIds.libcommon_dialog_red_packet);
      layoutIdsByName.put(app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 204), app.common.lib.module.LayoutIds.libcommon_dialog_un_red_packet);
      layoutIdsByName.put(app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 133), app.common.lib.module.LayoutIds.libcommon_dialog_withdraw_cash);
      layoutIdsByName.put(app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 134), app.common.lib.module.LayoutIds.libcommon_fragment_cornucopia_rule_dialog);
      layoutIdsByName.put(app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 153), app.common.lib.module.LayoutIds.libcommon_fragment_dial_suc_dialog);
      layoutIdsByName.put(app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 218), app.common.lib.module.LayoutIds.libcommon_fragment_game_guide_dialog);
      // Entries from both decoder classes are mixed in this table, so the decoder used for a key
      // here does not follow the decoder used in the matching getDataBinder case.
      layoutIdsByName.put(support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 132), app.common.lib.module.LayoutIds.libcommon_fragment_gift_big_dialog);
      layoutIdsByName.put(app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 141), app.common.lib.module.LayoutIds.libcommon_fragment_header);
      layoutIdsByName.put(support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 208), app.common.lib.module.LayoutIds.libcommon_fragment_loading_dialog);
      layoutIdsByName.put(support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 117), app.common.lib.module.LayoutIds.libcommon_fragment_lottery_red_packet);
      layoutIdsByName.put(support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 252), app.common.lib.module.LayoutIds.libcommon_fragment_lottery_red_packet_suc);
      layoutIdsByName.put(app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 197), app.common.lib.module.LayoutIds.libcommon_fragment_open_red_packet);
      layoutIdsByName.put(app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 67), app.common.lib.module.LayoutIds.libcommon_fragment_phrase_wrong_tips_dialog);
      // The resource name keeps the dialolg spelling, which must match the generated field for the
      // lookup to compile.
      layoutIdsByName.put(support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 62), app.common.lib.module.LayoutIds.libcommon_fragment_stage_dialolg);
      layoutIdsByName.put(support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 209), app.common.lib.module.LayoutIds.libcommon_intro_guide_dialog);
      layoutIdsByName.put(support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 242), app.common.lib.module.LayoutIds.libcommon_layout_cash_progress);
      layoutIdsByName.put(support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 160), app.common.lib.module.LayoutIds.libcommon_render_inner_native);
      layoutIdsByName.put(support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 219), app.common.lib.module.LayoutIds.libcommon_view_dialog_page_template);
      layoutIdsByName.put(app.util.strings.StringDecoder.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 151), app.common.lib.module.LayoutIds.libcommon_view_toolbar);
      // The last of the 27 entries. Any tag not stored above gives 0 from getLayoutId.
      layoutIdsByName.put(support.ByteStringDecoder.StringDecoder.decode(new byte[]{}, 247), app.common.lib.module.LayoutIds.libcommon_view_user_wallet);
    }
  }
}
