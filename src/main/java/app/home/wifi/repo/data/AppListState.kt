/*
 * Orders access points so hidden ones come first, then by level from highest to lowest.
 */
package app.home.wifi.repo.data

import app.network.receiver.WifiApInfo

object AppListState : Comparator<WifiApInfo> {
    override fun compare(o1: WifiApInfo, o2: WifiApInfo): Int {
        // 隐藏的在前
        if (o1.hidden && !o2.hidden) {
            return -1
        }
        if (o2.hidden && !o1.hidden) {
            return 1
        }
        // Operands are reversed for descending order: levels -40 and -70 put -40 first.
        return o2.level.compareTo(o1.level)
    }

}
