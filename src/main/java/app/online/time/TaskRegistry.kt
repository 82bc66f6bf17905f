package app.online.time

/**
 * 任务注册表
 * 管理已注册的任务，提供注册和注销能力
 */
object TaskRegistry {
    @JvmField
    val tasks = LinkedHashMap<String, Task>()

    /**
     * 注册任务
     * @param tag 任务标签
     * @param task 任务实现
     */
    @JvmStatic
    fun register(tag: String, task: Task) {
        tasks[tag] = task
    }

    /**
     * 注销任务
     * @param tag 任务标签
     */
    @JvmStatic
    fun unregister(tag: String) {
        tasks.remove(tag)
    }
}
