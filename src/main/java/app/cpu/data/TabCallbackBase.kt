/*
 * Gives ItemCallback an abstract base for subclasses to extend.
 */
package app.cpu.data

abstract class TabCallbackBase : ItemCallback
