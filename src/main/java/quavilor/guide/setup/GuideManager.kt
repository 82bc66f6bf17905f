package quavilor.guide.setup

import com.mc.cpyr.guide.Guide

/** The coach marks of a host: the one showing, and the host's guide step ([Step.type] goes with its events). */
class GuideManager(type: Int) {
    class Step(val type: Int)

    var currentGuide: Guide? = null

    val quavilorGuide: Lazy<Step> = lazy { Step(type) }
}
