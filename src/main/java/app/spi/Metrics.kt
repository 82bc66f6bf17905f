package app.spi

/**
 * 应用配置基础指标
 */
interface Metrics {

    /**
     * 最大重试次数
     */
    fun getMaxRetries(): Int

    /**
     * 超时时间（毫秒）
     */
    fun getTimeoutMs(): Int

    /**
     * 批处理大小
     */
    fun getBatchSize(): Int

    /**
     * 池大小
     */
    fun getPoolSize(): Int
}
