package app.home.viewmodel

import app.store.api.model.StoreModule

/**
 * Creates the lazily initialised [StoreModule] of [BaseHomeViewModel].
 */
internal object RepositoryFactory : () -> StoreModule {
    override fun invoke() = StoreModule()
}
