/*
 * Marker interface with no members; ACTIVE is its one shared anonymous instance.
 */
package app.zoom.config

interface Session {

    companion object {
        val ACTIVE: Session = object : Session {}
    }
}
