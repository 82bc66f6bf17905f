/*
 * Abstract base implementing ItemCallback, adding no members of its own.
 */
package app.cpu.data

abstract class BaseListItem : ItemCallback
