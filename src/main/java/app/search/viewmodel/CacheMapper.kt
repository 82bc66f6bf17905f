package app.search.viewmodel

import androidx.arch.core.util.Function
import app.common.lib.mvvm.state.Resource

class CacheMapper : Function<Resource<List<SearchKey>>?, Resource<SearchKey>> {
    override fun apply(it: Resource<List<SearchKey>>?): Resource<SearchKey> {
        return when {
            it == null -> Resource.Error("", SearchKey())
            it.isSuccess && it.data.isNullOrEmpty().not() -> {
                Resource.Success(it.data!!.first())
            }
            it.isLoading -> Resource.Loading(SearchKey())
            else -> Resource.Error("", SearchKey())
        }
    }
}
