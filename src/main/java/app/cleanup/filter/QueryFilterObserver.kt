/*
 * Reacts to a new search query by recomputing the item set the fragment shows from its view
 * model's selected items. It submits an empty set, the whole selection after filterApps has run on
 * it, or only the items whose url contains the query.
 */
package app.cleanup.filter

import app.model3.MediaItem2
import oO0Oo0Oo.o0Ooo000.Observer
import java.util.LinkedHashSet
import java.util.Locale

class QueryFilterObserver<T>(final val placementId: InstallTimeFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // The value must be a String or null; any other type makes this cast throw.
        val query = value as String?
        val appsData = placementId.viewModel.selectedItems.value
        var searchResults = LinkedHashSet<MediaItem2>()
        var finalList = LinkedHashSet<MediaItem2>()
        appsData?.let { searchResults.addAll(it) }

        // With nothing selected, an empty set is submitted whatever the query is.
        if (appsData == null || appsData.isEmpty()) {
            placementId.submitApps(finalList)
        } else if (query.isNullOrEmpty()) {
            // No query: filter by the flag stored under key 5
            val modeList = placementId.viewModel
                .selectionState
                .value

            // Only an explicit true under key 5 picks this branch; false, a missing key or a null
            // map takes the other one.
            if (modeList?.get(5) == true) {
                placementId.filterApps(
                    searchResults,
                    oO0Oo0Oo.ByteStringDecoder.StringDecoder.decode(
                        byteArrayOf(),
                        183
                    )
                )
            } else {
                placementId.filterApps(
                    searchResults,
                    oO0Oo0Oo.ByteStringDecoder.StringDecoder.decode(
                        byteArrayOf(),
                        214
                    )
                )
            }
            placementId.submitApps(searchResults)
        } else {
            // Keep the items whose url contains the query, ignoring case
            for (item in appsData) {
                if (item.url.lowercase(Locale.CHINA)
                        .contains(query.lowercase(Locale.CHINA))
                ) {
                    finalList.add(item)
                }
            }
            placementId.submitApps(finalList)
        }
    }
}
