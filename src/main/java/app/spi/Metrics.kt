package app.spi

/**
 * 应用配置基础指标
 */
interface Metrics {

    /**
     * 最大重试次数
     */
    val maxRetries: Int

    /**
     * 超时时间（毫秒）
     */
    val timeoutMs: Int

    /**
     * 批处理大小
     */
    val batchSize: Int

    /**
     * 池大小
     */
    val poolSize: Int
}
