/*
 * Builds an AdItemList from a position list by turning each position into an AdKey, then logs how
 * many keys were kept.
 */
package ad.config.helper

import com.vimedia.core.kinetic.config.ADConfig
import app.ad.loader.AdConfig
import app.ad.core.loader.log.log
import ad.group.entry.AdItemList
import ad.group.entry.AdKey
import strings.codec.ByteStringDecoder
import ad.util.codec.text.bytes.decoder.StringDecoder

internal class PositionListCollector(private val positions: ADConfig.ADPositionList) {
	fun collect(): AdItemList {
		val positionList = ArrayList<AdKey>()
		for (position in positions) {
			// A position missing its company, type or id is skipped, so the result may be shorter
			// than the input; input order is kept.
			val company = position.oO0Oo00o ?: continue
			val type = position.getType() ?: continue
			val id = position.ooO0O0OO ?: continue
			positionList.add(AdKey(company, type, id))
		}
		AdConfig.log(ByteStringDecoder.decode(byteArrayOf(), 86), StringDecoder.decode(byteArrayOf(), 78) + positionList.size + "")
		return AdItemList(positionList)
	}
}
