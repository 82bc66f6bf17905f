/*
 * Abstract type implementing the ItemCallback interface without adding any members.
 */
package app.cpu.data

abstract class FeedBase : ItemCallback
