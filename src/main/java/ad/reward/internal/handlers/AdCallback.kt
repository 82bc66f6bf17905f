/*
 * Single-method callback interface; implementers receive onComplete when work finishes.
 */
package ad.reward.internal.handlers

interface AdCallback {
    fun onComplete()
}
