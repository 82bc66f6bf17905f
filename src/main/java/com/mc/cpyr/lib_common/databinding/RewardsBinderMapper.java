/*
 * Maps a layout resource id to the binding class for that layout, checking each known layout in a
 * fixed order. Some bindings are built by a constructor that gets the DataBindingComponent, others
 * by a static bind(view) that gets only the view.
 */
package com.mc.cpyr.lib_common.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.R;

/**
 * Binding mapper of the reward widgets' and dialogs' layouts that DataBindingUtil inflates (the module's own
 * generated mapper, com.mc.cpyr.lib_common.DataBinderMapperImpl, names bindings the tree does not hold).
 */
public class RewardsBinderMapper extends DataBinderMapper {

    /**
     * Compares layoutId with each layout in turn and returns a new binding for the first match;
     * any other id gives null, so the caller gets no binding from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.libcommon_layout_cash_progress) {
            return new appkit.lib.common.main.RedPacketGoldPresenter.ProgressViews(component, view);
        }
        if (layoutId == R.layout.libcommon_fragment_header) {
            return new core.lib.common.ui.RedPacketGoldPresenter.GameHeaderBinding(component, view);
        }
        if (layoutId == R.layout.libcommon_fragment_dial_suc_dialog) {
            return new app.modules.shared.libcommon.databinding.AwardDialogBinding(component, view);
        }
        if (layoutId == R.layout.libcommon_fragment_lottery_red_packet_suc) {
            return new app.award.databinding.RedPacketSuccessBindingBase(component, view);
        }
        if (layoutId == R.layout.libcommon_view_user_wallet) {
            // bind(view) looks the wallet views up itself and drops the component argument, as do
            // the two bind calls further down.
            return com.mc.cpyr.lib_common.widgets.header.CommonUserWalletViewBinding.bind(view);
        }
        if (layoutId == R.layout.game_lottery_layout_lottery) {
            return new app.lottery.databinding.LotteryBinding(component, view);
        }
        if (layoutId == R.layout.scenes_activity_envelope_test) {
            return app.main.scenes.databinding.ScenesActivityEnvelopeTestBinding.bind(view);
        }
        if (layoutId == R.layout.game_phrase_fragment_phrase) {
            return app.game.core.phrase.databinding.PhraseBinding.bind(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
