package ad.config.view

import com.vimedia.ad.nat.NativeData

/** The SDK's native data behind an ad item. */
class NativeAdDataSource(val data: NativeData)
