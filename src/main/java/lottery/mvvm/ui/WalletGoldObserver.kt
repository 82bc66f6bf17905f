package lottery.mvvm.ui

import androidx.lifecycle.Observer
import animation.animators.AnimationState
import lib.utils.ext.convert.ConvertUtils

class WalletGoldObserver(val owner: WalletGoldScope) : Observer<AnimationState> {
    override fun onChanged(t: AnimationState) {
        if (t.isSticky()) {
            owner.`this$0`.binding.cuwUserWallet.setUserGold(t.value?.let { ConvertUtils.parseFloat(it) } ?: 0f)
        }
    }
}
