/*
 * A unit of work that OnlineWorkJob runs for each TaskRegistry entry.
 */
package app.online.time

interface Task {
    fun run()
}
