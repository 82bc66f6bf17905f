/*
 * Parses a flat XML config once and caches it as both a list and a key-to-entry map. Subclasses
 * supply the root element name and the stream; AssetLoader reads a named assets file. When the
 * cache is empty, getEntries calls load. load skips to the first element, parseEntries turns each
 * child of the root into a key/value entry, and the results replace both caches under a lock.
 * getValue only reads the map, so it yields empty strings until getEntries has loaded data.
 */
package app.xml

import android.content.Context

import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

import app.core.base.baseAppComponent
import app.util.log.Logger

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * 通用 XML 配置文件解析抽象基类
 * 
 * 功能特点：
 * 1. 缓存为 HashMap 结构，按 key 查找
 * 2. 支持子类自定义根节点名称 ([rootTag]) 和输入流源 ([openStream])
 *
 * 使用方式：
 * 子类继承此基类并实现 [rootTag] 和 [openStream]，先调用 [getEntries] 触发解析，再通过 `xmlReader.getValue("key")` 取值。
 *
 * @property rootTag 需要解析的 XML 根节点名称
 */
abstract class XmlConfigReader {

    /**
     * 缓存的条目列表，用于保存解析后的完整列表
     */
    private var entries: MutableList<XmlEntry> = arrayListOf<XmlEntry>()

    /**
     * 缓存的 HashMap，用于快速查找 (O(1))
     */
    private var entryMap = HashMap<kotlin.String?, XmlEntry?>(16)

    /**
     * 要解析的根节点名称
     */
    protected abstract val rootTag: kotlin.String

    /**
     * 提供对应的 XML 原始资源流。
     *
     * @return 待解析的 XML 资源流
     */
    @Throws(IOException::class)
    protected abstract fun openStream(): InputStream

    /**
     * 配置项的数据载体类，实现了相等逻辑和 `toString` 描述。
     *
     * @property key 配置项的主键
     * @property value 配置项的值
     */
    class XmlEntry(
        var key: kotlin.String, var value: kotlin.String
    ) {
        /**
         * Two entries are equal only when both key and value match, and hashCode mixes the same
         * two fields, so the two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is XmlEntry) return false

            return key == other.key && value == other.value
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + value.hashCode()
            return result

        }

        override fun toString(): kotlin.String {
            val builder = StringBuilder()
                .append(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 183)).append(key)
                .append(oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 116)).append(value)
            return oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.o0O0O0o(byteArrayOf(), 140, builder)
        }
    }

    /**
     * Fetched from baseAppComponent on every access rather than stored.
     */
    protected val context: Context
        get() = baseAppComponent.appContext()

    /**
     * 获取已解析的条目列表。
     * 列表为空时，将触发并执行读取解析 XML。
     *
     * @return [XmlEntry] 的列表视图集合
     */
    fun getEntries(): MutableList<XmlEntry> {
        // An empty list is the only trigger, so a file with no child entries, or one that failed
        // to parse, is read again on every call.
        if (entries.isEmpty()) {
            try {
                load()
            } catch (e: Exception) {
                // The failure is logged with the root tag and swallowed, and the old cache stays,
                // because load replaces it only after a full parse.
                val builder = StringBuilder()
                    .append(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 84))
                    .append(rootTag)
                Logger.error(e, oo00O0oO.o00Oo0O0.o0OooOoo.o0oo0oo.o0oo0oo.o0O0O0o(byteArrayOf(), 136, builder))
            }
        }
        // Returns the cached list itself, so edits by the caller change the cache but not
        // entryMap.
        return entries
    }

    /**
     * 加载并解析 XML 数据以填充内部数据结构，并非手动触发，在调用 [getEntries] 时会自动触发。
     *
     * @throws XmlPullParserException 当 XML 解析失败时
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun load() {
        // 初始化 PullParserFactory
        val factory = XmlPullParserFactory.newInstance()
        val parser = factory.newPullParser()
        parser.setFeature(oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 230), false)

        // Both stream and reader are closed by use, even when parsing throws.
        openStream().use { stream ->
            InputStreamReader(stream, oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 138)).use { reader ->
                parser.setInput(reader)
                // The parser starts at START_DOCUMENT; next moves past it, and the loop stops at
                // the first element, which parseEntries then requires to be rootTag.
                var eventType = parser.next()

                // 跳至根节点
                while (eventType != XmlPullParser.START_TAG) {
                    eventType = parser.next()
                }

                val newEntries = parseEntries(parser)

                // List and map are swapped together; for a repeated key the list keeps both
                // entries while the map keeps the later one.
                synchronized(this) {
                    entries = newEntries
                    entryMap.clear()
                    for (entry in newEntries) {
                        entryMap[entry.key] = entry
                    }
                }
            }
        }
    }

    /**
     * 解析根节点下的条目，以元素名为 key、文本为 value
     *
     * @param parser [XmlPullParser] 实例
     * @return 解析生成的 [XmlEntry] 列表
     */
    @Throws(IOException::class, XmlPullParserException::class)
    private fun parseEntries(parser: XmlPullParser): MutableList<XmlEntry> {
        // Throws XmlPullParserException if the first element is not rootTag, which getEntries
        // catches.
        parser.require(XmlPullParser.START_TAG, null, rootTag)
        val newEntries = arrayListOf<XmlEntry>()
        var currentEntry: XmlEntry? = null

        // Example: <root> <a>1</a><b/></root> gives a=1 and b with an empty value; the whitespace
        // before <a> is ignored because no entry is open yet.
        while (!(parser.next() == XmlPullParser.END_TAG && parser.name == rootTag)) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // 条目内出现嵌套元素时，跳过该元素的整个子树
                    if (currentEntry != null) {
                        if (!(parser.eventType == XmlPullParser.START_TAG)) throw IllegalStateException()
                        var balance = 1
                        while (balance != 0) {
                            when (parser.next()) {
                                XmlPullParser.START_TAG -> balance++
                                XmlPullParser.END_TAG -> balance--
                            }
                        }
                    }


                    // The new entry takes the current element name as its key and starts with an
                    // empty value.
                    val key = parser.name
                    currentEntry = XmlEntry(key, "")
                }

                XmlPullParser.TEXT -> {
                    if (currentEntry != null) {
                        // Each TEXT event overwrites the value, so the last text seen wins; null
                        // text becomes an empty string.
                        val text = parser.text ?: ""
                        currentEntry.value = text
                    }
                }

                XmlPullParser.END_TAG -> {
                    // Any end tag closes the open entry; an end tag with no open entry only resets
                    // the state to null.
                    if (currentEntry != null) {
                        newEntries.add(currentEntry)
                    }
                    currentEntry = null
                }
            }
        }
        return newEntries
    }

    /**
     * 根据 key 获取对应的 value
     *
     * @param key 指定索引的 Key
     * @return 存在时返回对应的值，否则为空字符串
     */
    fun getValue(key: kotlin.String): kotlin.String {
        val entry = entryMap[key]
        return entry?.value ?: ""
    }

    /**
     * 从 assets 中按文件名读取 XML 的实现。
     *
     * @property fileName 文件资源名称
     * @property rootTag  指定解析时的根 node 名称
     */
    class AssetLoader(
        private val fileName: kotlin.String, override val rootTag: kotlin.String
    ) : XmlConfigReader() {
        @Throws(IOException::class)
        override fun openStream(): InputStream {
            // Opens the named file from the application's assets; load closes it after parsing.
            return context.assets.open(fileName)
        }
    }

    companion object
}
