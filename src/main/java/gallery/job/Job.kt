/*
 * Defines a unit of work whose doJob returns a Boolean, plus a mutable holder for any value.
 */
package gallery.job

interface Job {
    class Wrapper(var value: Any)

    fun doJob(): Boolean
}
