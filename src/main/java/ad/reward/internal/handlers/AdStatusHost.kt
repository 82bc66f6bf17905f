package ad.reward.internal.handlers

import app.base.ui.BaseBindingFragment

/** A flow page whose ad statuses an [AdStatusCallback] follows. */
interface AdStatusHost {
    val owner: BaseBindingFragment
}
