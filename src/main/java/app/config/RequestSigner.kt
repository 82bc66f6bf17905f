/*
 * Builds request parameters from AppProxy and turns them into a signed, Base64 Url encoded string.
 * buildParams gathers app, channel, device and timestamp values. sign sorts the caller's list by
 * name, MD5-hashes the filtered join plus a signature key, appends the hex digest as one more
 * parameter, then encodes the unfiltered join. joinParams does both joins and decides which pairs
 * enter the digest.
 */
package app.config

import app.cache.debug.AppProxy
import base.log.AdLogger
import oO0Oo0Oo.OooOO0o.o0oo0oo
import okio.ByteString.Companion.encodeUtf8
import support.text.StringDecoder

/**
 * 构建基础请求参数
 *
 * 包含应用标识、渠道信息、设备信息等基础参数
 */
fun buildParams(): List<Pair<String, String>> = AppProxy.run {
    // The timestamp is read on each call, so two lists built a moment apart produce different
    // signatures.
    listOf(
        Pair(o0oo0oo.oOo0o0O0(byteArrayOf(), 247), getAppId()),
        Pair(o0oo0oo.oOo0o0O0(byteArrayOf(), 114), getAppSource()),
        Pair(o0oo0oo.oOo0o0O0(byteArrayOf(), 226), o0oo0oo.oOo0o0O0(byteArrayOf(), 197)),
        Pair(o0oo0oo.oOo0o0O0(byteArrayOf(), 0), System.currentTimeMillis().toString()),
        Pair(StringDecoder.decode(byteArrayOf(), 56), getChannel()),
        Pair(o0oo0oo.oOo0o0O0(byteArrayOf(), 9), getAppKey()),
        Pair(StringDecoder.decode(byteArrayOf(), 142), getDeviceId()),
        Pair(StringDecoder.decode(byteArrayOf(), 130), getAppSecret())
    )
}

fun logger(): AdLogger.Logger = AdLogger.forTag(o0oo0oo.oOo0o0O0(byteArrayOf(), 72))

/**
 * 生成请求签名
 *
 * 将参数排序后拼接成字符串，并使用 MD5 和 Base64 Url 安全编码进行签名
 */
fun sign(common: MutableList<Pair<String, String>>): String = run {
    // Sorting by name first makes the digest independent of the order the caller supplied; the
    // sort happens in place, so the caller's list is reordered too.
    common.sortWith(Comparator<Pair<String, String>?> { a, b ->
        if (a == null && b == null) 0
        else if (a == null) 1
        else if (b == null) -1
        else a.first.compareTo(b.first)
    })
    val unsigned = joinParams(common, true) +
            o0oo0oo.oOo0o0O0(byteArrayOf(), 19)
    var with = unsigned + AppProxy.appInfo.getSignatureKey()
    // Only the text without the signature key is logged here.
    logger().debug(o0oo0oo.oOo0o0O0(byteArrayOf(), 240) + unsigned)
    val md5 = with.encodeUtf8().md5()
    val finalSignature = md5.hex()
    val key = StringDecoder.decode(byteArrayOf(), 87)
    // The digest pair is added after sorting, so it comes last in the output. It also goes into
    // the caller's list, so each call adds one pair to it.
    common.add(Pair(key, finalSignature))
    // This join skips the filter, so empty values and the excluded name appear in the encoded
    // output even though they were left out of the digest.
    with = joinParams(common, false)
    logger().debug(o0oo0oo.oOo0o0O0(byteArrayOf(), 82) + with)
    with = with.encodeUtf8().base64Url()
    with
}

/**
 * 拼接请求参数
 *
 * @param list 参数列表
 * @param needFilter 是否过滤空值参数及指定参数名
 * @return 拼接后的字符串
 */
fun joinParams(list: List<Pair<String, String>>, needFilter: Boolean): String {
    val adapt = if (needFilter) {
        // 解码需排除的参数名
        val bs = ByteArray(7)
        for (i in 6 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (150 xor bs[0].toInt()).toByte()
        val excludedKey = String(bs, Charsets.UTF_8)
        // Only pairs with a non-empty value and a name other than the excluded one are joined.
        list.filter { !it.second.isNullOrEmpty() && it.first != excludedKey }
    } else {
        list
    }
    return adapt.joinToString(
        StringDecoder.decode(byteArrayOf(), 145),
        transform = { "${it.first}=${it.second}" })
}
