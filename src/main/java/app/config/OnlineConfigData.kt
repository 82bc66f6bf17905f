package app.config

import app.ads.config.AdConfig
import app.ads.config.AdSlotGroup
import app.ads.config.AdTaskInfo
import app.ads.config.PromoTabs
import app.ads.config.RemoteConfig
import app.props.config.model.AppConfigItem
import app.props.config.model.CfgItem
import app.props.config.model.ConfigInfo
import com.tz.gg.appproxy.config.bean.WinMsg

/** The online config a session got: its values by key, and the config parts read by their own types. */
class OnlineConfigData(private val values: Map<String, String> = emptyMap()) {
    @JvmField
    var bConfig: RemoteConfig? = null

    fun getBConfig(): RemoteConfig? = bConfig

    @JvmField
    var toolConfig: AdConfig? = null

    /** The ad task pages a flow may open, one picked at random. */
    @JvmField
    var dConfig: AdSlotGroup? = null

    @JvmField
    var cConfig: FlagConfig? = null

    // The parts of the config the ad config console shows.
    @JvmField
    var configItem: AppConfigItem? = null

    @JvmField
    var cfgItem: CfgItem? = null

    @JvmField
    var configInfo: ConfigInfo? = null

    @JvmField
    var adTaskInfo: AdTaskInfo? = null

    @JvmField
    var winMsgs: List<WinMsg>? = null

    // The content tabs the tab container pages load.
    @JvmField
    var promoTabs: PromoTabs? = null

    fun content(): Map<String, String> = values

    fun hasAnyConfig(): Boolean = values.isNotEmpty() || bConfig != null || toolConfig != null || dConfig != null ||
        cConfig != null || configItem != null || cfgItem != null || configInfo != null || adTaskInfo != null ||
        winMsgs != null || promoTabs != null

    /** Per-version flag strings ('1' = on at a version's position), one kind for each device vendor. */
    class FlagConfig {
        var theme: String? = null
        var channel: String? = null
        var language: String? = null
        var region: String? = null
    }
}
