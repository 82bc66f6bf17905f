/*
 * FragmentHolder subtype built from a wrapped value and a PageState.
 */
package app.page.host.fragment

import com.tz.gg.thrid.kuaishou.PageState

class PageStateHolder(value: Any, state: PageState) : FragmentHolder(value) {
}
