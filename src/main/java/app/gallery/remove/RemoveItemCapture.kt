package app.gallery.remove

import android.content.Context
import app.download.model.Consumer

/** A removal that waits on the user's consent: what [PermissionLambda] needs to retry it or report it refused. */
class RemoveItemCapture(
    val task: DeleteTaskManager.RemoveTask,
    val manager: DeleteTaskManager,
    val context: Context,
    val consumer: Consumer<Boolean>
)
