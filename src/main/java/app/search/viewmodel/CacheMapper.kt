/*
 * Turns a resource holding a list of search keys into a resource of the list's first key, passing
 * progress through and reducing every other case to a failure.
 */
package app.search.viewmodel

import androidx.arch.core.util.Function
import app.base.core.lib.common.resource.Resource

class CacheMapper : Function<Resource<List<SearchKey>>?, Resource<SearchKey>> {
    override fun apply(it: Resource<List<SearchKey>>?): Resource<SearchKey> {
        return when {
            it == null -> Resource.Failure("", SearchKey())
            // A success whose list is null or empty falls to the else branch, so the `!!` on the
            // next line never meets null.
            it is Resource.Success && it.data.isNullOrEmpty().not() -> {
                Resource.Success(it.data!!.first())
            }
            it is Resource.Progress -> Resource.Progress(SearchKey())
            else -> Resource.Failure("", SearchKey())
        }
    }
}
