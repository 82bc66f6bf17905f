/*
 * FragmentHolder subtype built from a wrapped value and a VideoState.
 */
package app.page.host.fragment

import com.tz.gg.thrid.kuaishou.VideoState

class VideoStateHolder(value: Any, state: VideoState) : FragmentHolder(value) {
}
