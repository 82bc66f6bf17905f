/*
 * Declares a single accessor that supplies an IntentResolver.
 */
package app.bridge.core.service.resolver

interface ResolverProvider {
    fun getResolver(): IntentResolver
}
