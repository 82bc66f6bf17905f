/*
 * Runs each task in TaskRegistry, in registration order because the registry is a LinkedHashMap.
 */
package app.online.time

/**
 * 在线工作任务
 * 用于执行已注册的任务
 */
class OnlineWorkJob {

    /**
     * 工作回调
     * 遍历并执行所有已注册的任务
     */
    fun onWork() {
        TaskRegistry.tasks.forEach { (_, task) ->
            task.run()
        }
    }
}
