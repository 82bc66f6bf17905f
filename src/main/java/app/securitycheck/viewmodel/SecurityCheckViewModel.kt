/*
 * Builds the security check task as an ItemBundle of three named actions, kept in list order. Each
 * action queries the repository about the current network, adds one to attemptCount when a check
 * fails, and moves progress to 30, 60 and then 100. The values are set with postValue, so the
 * actions can run off the main thread while observers still receive the updates.
 */
package app.securitycheck.viewmodel

import androidx.lifecycle.MutableLiveData
import app.model.ItemBundle
import app.model.NamedAction
import app.network.receiver.NetworkData
import app.security.data.SecurityCheckRepository
import app.support.text.TextDecoder
import app.ui.base.binding.CommonViewModel
import codec.ByteStringDecoder.StringDecoder

class SecurityCheckViewModel(
    val repository: SecurityCheckRepository
) : CommonViewModel() {
    // 进度
    val progress = MutableLiveData<Float>()
    // 异常次数
    var attemptCount = MutableLiveData<Int>()

    /**
     * Each call resets progress to 0 while the action list is built, before any action has run.
     */
    fun getTaskData() = ItemBundle(
        TextDecoder.decode(byteArrayOf(), 248),
        "",
        ArrayList<NamedAction>().apply {
            progress.postValue(0F)

            add(
                NamedAction(TextDecoder.decode(byteArrayOf(), 214)) {
                    val information = NetworkData.INSTANCE.connected
                    val result = repository.checker.checkEncrypt(information)
                    if (!result) {
                        // A null count counts as 0, so the first failure posts 1 and a count of 2
                        // becomes 3.
                        attemptCount.postValue((attemptCount.value ?: 0) + 1)
                    }
                    progress.postValue(30F)
                    true
                }
            )

            add(
                NamedAction(TextDecoder.decode(byteArrayOf(), 183)) {
                    // 获取连接的wifi
                    val information = NetworkData.INSTANCE.connected
                    // 获取类对象
                    val checker = repository.checker
                    // Unlike the other two checks, this one takes no argument, but as with them a
                    // failed result only adds to the count and the lambda still returns true.
                    val result: Boolean = checker.checkDnsState()
                    if (!result) {
                        attemptCount.postValue((attemptCount.value ?: 0) + 1)
                    }
                    progress.postValue(60F)
                    true
                }
            )
            add(
                NamedAction(StringDecoder.decode(byteArrayOf(), 192)) {
                    // 获取连接的wifi
                    val information = NetworkData.INSTANCE.connected
                    val result = repository.checkNetworkSecurity(information)
                    if (!result) {
                        attemptCount.postValue((attemptCount.value ?: 0) + 1)
                    }
                    // The last action sets progress to 100 however many checks failed.
                    progress.postValue(100F)
                    true
                }
            )
        }
    )

    companion object {
        init {
            // 类加载时解码一次，结果未使用
            StringDecoder.decode(byteArrayOf(), 192)
        }
    }
}
