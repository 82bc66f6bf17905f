// Stand-in for the reward-video request of the com.basic.sdk ad SDK, which no registry serves.
package com.basic.sdk.ad

/** A reward video asked for at an ad [position], for a [scene]. */
data class RewardAdRequest(val position: String, val scene: String)
