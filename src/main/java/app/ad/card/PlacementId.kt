/*
 * Wraps a placement id string so it compares by value.
 */
package app.ad.card

data class PlacementId(val placementId: String)
