package app.sdk.core.pipe.router

/** A page request as a launcher hands it to the page it opens. */
class PageRequest {

    /** The parameters of a request: [group] is the page's title. */
    class Params(val group: String?)
}
