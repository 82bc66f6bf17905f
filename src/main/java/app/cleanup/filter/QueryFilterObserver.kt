package app.cleanup.filter

import app.model3.MediaItem2
import oO0Oo0Oo.o0Ooo000.Observer
import java.util.LinkedHashSet
import java.util.Locale

class QueryFilterObserver<T>(final val placementId: InstallTimeFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val query = value as String?
        val appsData = InstallTimeFragment.getViewModel(placementId).itemsData.ooO0O0OO()
        var searchResults = LinkedHashSet<MediaItem2>()
        var finalList = LinkedHashSet<MediaItem2>()
        appsData?.let { searchResults.addAll(it) }

        if (appsData == null || appsData.isEmpty()) {
            InstallTimeFragment.submitApps(placementId, finalList)
        } else if (query.isNullOrEmpty()) {
            // No query: filter by the flag stored under key 5
            val modeList = InstallTimeFragment.getViewModel(placementId)
                .flagsData
                .ooO0O0OO()

            if (modeList?.get(5) == true) {
                InstallTimeFragment.filterApps(
                    placementId,
                    searchResults,
                    oO0Oo0Oo.ByteStringDecoder.StringDecoder.decode(
                        byteArrayOf(),
                        183
                    )
                )
            } else {
                InstallTimeFragment.filterApps(
                    placementId,
                    searchResults,
                    oO0Oo0Oo.ByteStringDecoder.StringDecoder.decode(
                        byteArrayOf(),
                        214
                    )
                )
            }
            InstallTimeFragment.submitApps(placementId, searchResults)
        } else {
            // Keep the items whose url contains the query, ignoring case
            for (item in appsData) {
                if (item.url.lowercase(Locale.CHINA)
                        .contains(query.lowercase(Locale.CHINA))
                ) {
                    finalList.add(item)
                }
            }
            InstallTimeFragment.submitApps(placementId, finalList)
        }
    }
}
