package app.props.config.model

/** The four ad slots of a page config, each with its ad [Slot.type]. */
class CfgItem {
    var primary: Slot? = null
    var secondary: Slot? = null
    var tertiary: Slot? = null
    var quaternary: Slot? = null

    class Slot {
        var type: String? = null
    }
}
