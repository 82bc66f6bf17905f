package app.library.model

/**
 * The texts of a scene pop-up: what it shows before its steps run, and the result lines its steps write.
 */
class DialogItem(
    val id: Int,
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val buttonText: String,
    var hint: CharSequence,
    var content: CharSequence,
    var negativeLabel: CharSequence,
    var neutralLabel: CharSequence,
    val cancelable: Boolean = true,
    val flags: Int = 0,
) {
    var placementId: Int = 0

    var footer: String = ""

    var secondButtonText: CharSequence = ""
}
