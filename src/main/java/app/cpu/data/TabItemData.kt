/*
 * Adapts a FeedEntry to the ListItem fields, passing its title, date and timestamp through and
 * showing null url, display or category values as empty strings.
 */
package app.cpu.data

class TabItemData(id: String, val source: FeedEntry) : ListItem(id) {

    override val label: CharSequence
        get() = source.title

    override val heading: CharSequence
        get() = source.formattedDate

    override val subtitle: String
        get() = source.url ?: ""

    override val summary: String
        get() = source.display ?: ""

    override val footer: String
        get() = source.category ?: ""

    override val caption: CharSequence
        get() = source.timestamp

    /**
     * Built once at construction, with one UrlImageAction per tag; a null tag list yields no
     * children.
     */
    override val children: List<TabViewBinder> = source.tagList?.map { UrlImageAction(it) } ?: emptyList()
}
