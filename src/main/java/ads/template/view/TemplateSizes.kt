/*
 * Holds the int array 1, 2, 3; @JvmField makes it a static field for Java callers.
 */
package ads.template.view

object TemplateSizes {
    @JvmField
    val values = intArrayOf(
        1,
        2,
        3
    )
}
