package app.core.scenes

import net.pqzandroidjqh.vtctsfun.cum.R

/** The junk detail rows' view ids, by name. */
object ViewIds {
    @JvmField
    val item_check_iv = R.id.item_check_iv
}
