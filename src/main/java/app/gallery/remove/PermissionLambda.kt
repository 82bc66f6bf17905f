/*
 * Takes whether a permission was accepted, logs the task item's id together with that answer, then
 * either asks the owner's manager to remove the task's item or reports false to the owner's
 * consumer.
 */
package app.gallery.remove

import app.logging4.Logs
import app.common.text.strings.codec.ByteStringDecoder

class PermissionLambda(private val owner: RemoveItemCapture) : Function1<Boolean, Unit> {

    override fun invoke(isAccepted: Boolean) {
        Logs.logInfo(
            ByteStringDecoder.decode(byteArrayOf(),4),
            ByteStringDecoder.decode(byteArrayOf(),181) + owner.task.item.id + ByteStringDecoder.decode(byteArrayOf(),87) + isAccepted
        )
        if (isAccepted) {
            owner.manager.removeItem(owner.context, owner.task, owner.consumer)
        } else {
            owner.consumer.accept(false)
        }
    }

}
