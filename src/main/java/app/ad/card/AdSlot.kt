/*
 * Pairs a slot id of generic type with status and label.
 */
package app.ad.card

import com.vellafen.api.biz.ad.entity.ad.AdStatus

data class AdSlot<T>(
    val slotId: T,
    val status: AdStatus,
    val label: String
) {
}
