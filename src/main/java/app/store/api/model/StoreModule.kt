/*
 * Declares StoreModule, an empty class with no members or constructor parameters.
 */
package app.store.api.model

class StoreModule
