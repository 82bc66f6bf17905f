/*
 * Shows a console list of the current online config, one formatted text segment per item.
 * buildConsoleItems creates the item objects, and each TextItem's nextSegment gets the session
 * config from SessionManager. It then picks one field with selectField and, if that field is
 * present, hands it to formatField. Several items also read counts from RecordDb or delay status
 * from PropsRepository, which is why the segment calls suspend. createBindingView stores the
 * binding, and consoleList and onActivityCreated both need that binding to exist first.
 */
package app.props.console

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.config.OnlineConfigData as AppConfig
import app.ads.config.AdSlotGroup
import app.ads.config.AdTaskInfo
import app.props.config.model.AppConfigItem
import app.props.config.model.CfgItem
import app.props.config.model.ConfigInfo
import app.config.SessionManager
import app.props.data.PropsRepository
import app.props.console.databinding.ConsoleListBinding as PppLayoutConsoleListBinding
import app.record.db.RecordDb
import app.util.codec.TextDecoder
import app.util.text.LabelBuilder

import com.tz.gg.appproxy.config.bean.WinMsg

import common.text.StringDecoder

import java.util.ArrayList

import o0Ooo000.o0oo0oo.o0oo0oo.o00Oo0O0.o0oo0o0o

class OlConsoleFragment : BaseBindingFragment() {

    companion object {
        // Joins a rule list into one line, empty lists give an empty string.
        fun join(list: List<*>): String {
            return if (list.isEmpty()) {
                ""
            } else list.joinToString { o -> o.toString() }
        }
    }

    // Reads one field of the current config and formats it, or reports that it is missing.
    abstract class TextItem<F>(tag: CharSequence) : BaseBindingFragment.TextSegmentBase(tag) {
        /**
         * There are two early exits: no current session, or selectField returning null. Each
         * returns a fixed decoded text, so formatField is only ever called with a non-null field.
         */
        override suspend fun nextSegment(): CharSequence {
            val session = SessionManager.currentSession()
                ?: return TextDecoder.decode(byteArrayOf(), 224)
            val field = selectField(session)
                ?: return StringDecoder.decode(byteArrayOf(), 3)
            return formatField(session, field)
        }

        /**
         * Each subclass picks its field here; returning null routes the segment to the
         * missing-field text instead of formatting.
         */
        abstract fun selectField(config: AppConfig): F?
        abstract suspend fun formatField(config: AppConfig, field: F): CharSequence
    }

    /**
     * BaseItem fixes the field to config.dConfig. Most subclasses cast that field to AdSlotGroup,
     * so a dConfig of another type fails with ClassCastException inside formatField.
     */
    abstract class BaseItem(tag: CharSequence) : TextItem<Any>(tag) {
        override fun selectField(config: AppConfig): Any? {
            return config.dConfig
        }
    }

    /**
     * ObjectItem reads configItem and expects it to be an AppConfigItem.
     */
    class ObjectItem : TextItem<Any>(StringDecoder.decode(byteArrayOf(), 2)) {
        override fun selectField(config: AppConfig): Any? {
            return config.configItem
        }

        override suspend fun formatField(config: AppConfig, field: Any): CharSequence {
            val item = field as AppConfigItem
            // The output is the item's own toString, a decoded separator, its detail and a closing
            // ']'.
            return "$item${TextDecoder.decode(byteArrayOf(), 178)}${item.detail}]"
        }
    }

    class FirstDelayItem : BaseItem(StringDecoder.decode(byteArrayOf(), 54)) {

        override suspend fun formatField(config: AppConfig, field: Any): CharSequence {
            return formatGroup(field as AdSlotGroup)
        }

        /**
         * Each of the six delay values becomes a tagged status string. LabelBuilder starts the
         * output with the first one, adds the middle four with appendLabel and finishes with
         * appendLast, each under its own decoded label.
         */
        suspend fun formatGroup(tabs: AdSlotGroup): String {
            val firstDelayStr = getDelayStatus(
                tabs.firstDelay,
                TextDecoder.decode(byteArrayOf(), 149)
            )
            val secondDelayStr = getDelayStatus(
                tabs.secondDelay,
                StringDecoder.decode(byteArrayOf(), 121)
            )
            val periodDelayStr = getDelayStatus(
                tabs.periodDelay,
                StringDecoder.decode(byteArrayOf(), 185)
            )
            val fourthDelayStr = getDelayStatus(
                tabs.fourthDelay,
                TextDecoder.decode(byteArrayOf(), 104)
            )
            val fifthDelayStr = getDelayStatus(
                tabs.fifthDelay,
                StringDecoder.decode(byteArrayOf(), 188)
            )
            val sixthDelayStr = getDelayStatus(
                tabs.sixthDelay,
                StringDecoder.decode(byteArrayOf(), 77)
            )
            val builder = LabelBuilder.start(firstDelayStr)
            LabelBuilder.appendLabel(byteArrayOf(), 213, builder, secondDelayStr)
            LabelBuilder.appendLabel(byteArrayOf(), 28, builder, periodDelayStr)
            LabelBuilder.appendLabel(byteArrayOf(), 201, builder, fourthDelayStr)
            LabelBuilder.appendLabel(byteArrayOf(), 80, builder, fifthDelayStr)
            return LabelBuilder.appendLast(byteArrayOf(), 61, builder, sixthDelayStr)
        }

        /**
         * The repository value is wrapped as tag, value and the delay in parentheses; for example,
         * tag "a", value 1 and delay 500 give "a1(500)". The mapped result is then taken through
         * o0oo0o0o. Each of the six calls in formatGroup queries PropsRepository again.
         */
        suspend fun getDelayStatus(delay: Long, tag: String): String {
            val single = PropsRepository.delayStatus()
                .map { value -> "$tag$value($delay)" }
            return single.o0oo0o0o()
        }

    }

    class SummaryItem : BaseItem(StringDecoder.decode(byteArrayOf(), 190)) {
        override suspend fun formatField(config: AppConfig, field: Any): CharSequence {
            return formatGroup(field as AdSlotGroup)
        }

        /**
         * The summary combines the joined rules, a record count for one fixed key and the item
         * limit.
         */
        suspend fun formatGroup(item: AdSlotGroup): String {
            val limit = item.limit
            val dao = RecordDb.recordDao()
            // decodes the query key in place
            val bytes = ByteArray(15)
            for (i in 14 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 242).toByte()
            // The count comes from recordDao.countByKey, using the key bytes turned into a String
            // with the charset from oOOo0o.oo0Oo00.o0oo0oo, and the result is taken through
            // o0oo0o0o.
            val count = dao.countByKey(String(bytes, oOOo0o.oo0Oo00.o0oo0oo.o0oo0oo)).o0oo0o0o()
            val rules = item.summaryRules
            // rulesText stays null when summaryRules is null and becomes "" for an empty list, and
            // appendLabel receives either form.
            val rulesText = if (rules != null) join(rules) else null
            val builder = StringBuilder()
            LabelBuilder.appendLabel(byteArrayOf(), 63, builder, rulesText)
            // The output ends as count(limit) after a decoded label; for example, a count of 3 and
            // a limit of 10 give "3(10)". No closing parenthesis is added here.
            return builder.append(StringDecoder.decode(byteArrayOf(), 62))
                .append(count).append('(').append(limit).append(')').toString()
        }
    }

    class SummaryItemHolder : BaseItem(TextDecoder.decode(byteArrayOf(), 87)) {
        override suspend fun formatField(config: AppConfig, field: Any): CharSequence {
            return formatGroup(field as AdSlotGroup)
        }

        /**
         * The holder summary has a decoded prefix, the group label, the joined holderRules, then a
         * record count and the daily limit.
         */
        suspend fun formatGroup(item: AdSlotGroup): String {
            val rules = item.holderRules
            val rulesText = if (rules != null) join(rules) else null
            val dao = RecordDb.recordDao()
            // decodes the query key in place
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 60).toByte()
            val count = dao.countByKey(String(bytes, oOOo0o.oo0Oo00.o0oo0oo.o0oo0oo)).o0oo0o0o()
            val dailyLimit = item.dailyLimit
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(), 108))
            builder.append(item.label)
            LabelBuilder.appendLabel(byteArrayOf(), 220, builder, rulesText)
            val result = builder.append(StringDecoder.decode(byteArrayOf(), 69))
                .append(count).append('(').append(dailyLimit)
            // result still holds an open '(' before the daily limit, and LabelBuilder.close is
            // given it to finish the text.
            return LabelBuilder.close(byteArrayOf(), 123, result)
        }

    }

    /**
     * PairItem shows the group id and package name as labelled parts, then the mode after a
     * decoded label.
     */
    class PairItem : BaseItem(TextDecoder.decode(byteArrayOf(), 206)) {
        override suspend fun formatField(config: AppConfig, field: Any): CharSequence {
            val item = field as AdSlotGroup
            val id = item.id
            val name = item.packageName
            val builder = StringBuilder()
            LabelBuilder.appendLabel(byteArrayOf(), 181, builder, id)
            LabelBuilder.appendLabel(byteArrayOf(), 185, builder, name)
            return builder.append(TextDecoder.decode(byteArrayOf(), 50))
                .append(item.mode).toString()
        }

    }

    /**
     * CateCountItem reads winMsgs and reports how many messages there are in total and how many
     * fall under each cateType.
     */
    class CateCountItem : TextItem<Any>(StringDecoder.decode(byteArrayOf(), 176)) {
        @Suppress("UNCHECKED_CAST")
        override suspend fun formatField(config: AppConfig, field: Any): CharSequence {
            // The cast allows null, but selectField already filters null, so an empty list is the
            // case that reaches the fixed text below.
            val list = field as List<WinMsg>?

            if (list.isNullOrEmpty()) {
                return StringDecoder.decode(byteArrayOf(), 76)
            }

            // ArrayMap counts per cateType, and a null cateType is counted under its own null key.
            // For example, types A, B and A give A=2 and B=1. Iteration follows ArrayMap's own
            // order, not the order of the list.
            val pairs = ArrayMap<String?, Int>(4)
            list.forEach {
                val cateType = it.cateType
                val count = pairs[cateType] ?: 0
                pairs[cateType] = count + 1
            }

            val builder = StringBuilder()
            for ((key, value) in pairs) {
                // The separator goes only between entries, so one category produces no separator.
                if (builder.isNotEmpty()) {
                    builder.append(TextDecoder.decode(byteArrayOf(), 242))
                }
                builder.append(key).append(StringDecoder.decode(byteArrayOf(), 21))
                    .append(value)
            }
            // The output has a decoded prefix, the total size, a decoded middle part and the
            // per-type pairs, closed with '}'; for three messages the size part reads 3.
            return "${TextDecoder.decode(byteArrayOf(), 94)}${list.size}${TextDecoder.decode(byteArrayOf(), 153)}${builder}}"
        }

        override fun selectField(config: AppConfig): Any? {
            return config.winMsgs
        }
    }

    class StatusItem : BaseItem(TextDecoder.decode(byteArrayOf(), 35)) {
        override suspend fun formatField(config: AppConfig, field: Any): CharSequence {
            return formatGroup(field as AdSlotGroup)
        }

        /**
         * StatusItem shows the group status, the joined statusRules and a record count for its own
         * key, then closes the text through LabelBuilder.
         */
        suspend fun formatGroup(group: AdSlotGroup): String {
            val rules = group.statusRules
            val rulesText = if (rules != null) join(rules) else null
            val dao = RecordDb.recordDao()
            // decodes the query key in place
            val bytes = ByteArray(13)
            for (i in 12 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 246).toByte()
            // The count works as in SummaryItem but uses a different key length and XOR seed, so
            // it counts a separate key.
            val count = dao.countByKey(String(bytes, oOOo0o.oo0Oo00.o0oo0oo.o0oo0oo)).o0oo0o0o()
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(), 4))
            builder.append(group.status)
            LabelBuilder.appendEntry(byteArrayOf(), 53, builder, rulesText)
            val result = builder.append(TextDecoder.decode(byteArrayOf(), 180)).append(count)
            return LabelBuilder.close(byteArrayOf(), 16, result)
        }
    }

    /**
     * InfoItem reads configInfo and wraps its toString in braces.
     */
    class InfoItem : TextItem<Any>(TextDecoder.decode(byteArrayOf(), 214)) {
        override suspend fun formatField(config: AppConfig, field: Any): CharSequence {
            return "{${field as ConfigInfo}}"
        }

        override fun selectField(config: AppConfig): Any? {
            return config.configInfo
        }
    }

    class ExtraItem : BaseItem(StringDecoder.decode(byteArrayOf(), 8)) {
        override suspend fun formatField(config: AppConfig, field: Any): CharSequence {
            return formatGroup(field as AdSlotGroup)
        }

        /**
         * ExtraItem reads two record figures, a plain count for one key and a countByKeySince
         * result for a second key, and prints both after the extra key, value, rules and name.
         */
        suspend fun formatGroup(group: AdSlotGroup): String {
            val rules = group.extraRules
            val rulesText = if (rules != null) join(rules) else null
            val extraName = group.extraName
            val dao = RecordDb.recordDao()
            // decodes the query keys in place
            val bytes = ByteArray(15)
            for (i in 14 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 213).toByte()
            val count = dao.countByKey(String(bytes, oOOo0o.oo0Oo00.o0oo0oo.o0oo0oo)).o0oo0o0o()
            val sumDao = RecordDb.recordDao()
            val sumKey = ByteArray(18)
            for (i in 17 downTo 1) {
                sumKey[i] = (sumKey[i].toInt() xor sumKey[i - 1].toInt()).toByte()
            }
            sumKey[0] = (sumKey[0].toInt() xor 203).toByte()
            // The second key is built the same way as the first, and the value passed with it is
            // 0.
            val sum = sumDao.countByKeySince(String(sumKey, oOOo0o.oo0Oo00.o0oo0oo.o0oo0oo), 0).o0oo0o0o()
            val builder = StringBuilder()
            builder.append(TextDecoder.decode(byteArrayOf(), 220))
            builder.append(group.extraKey)
            builder.append(StringDecoder.decode(byteArrayOf(), 59))
            builder.append(group.extraValue)
            LabelBuilder.appendEntry(byteArrayOf(), 21, builder, rulesText)
            LabelBuilder.appendLabel(byteArrayOf(), 22, builder, extraName)
            // count and sum are printed one after the other, with a decoded separator between
            // them, before LabelBuilder.close finishes the text.
            val result = builder.append(TextDecoder.decode(byteArrayOf(), 180)).append(count)
                .append(StringDecoder.decode(byteArrayOf(), 200))
                .append(sum)
            return LabelBuilder.close(byteArrayOf(), 213, result)
        }

    }

    class TypeItem : BaseItem(TextDecoder.decode(byteArrayOf(), 184)) {
        override suspend fun formatField(config: AppConfig, field: Any): CharSequence {
            return formatGroup(field as AdSlotGroup)
        }

        /**
         * TypeItem builds the code, name, typeRules, the count with totalLimit in parentheses,
         * then id, capabilities and packageName.
         */
        suspend fun formatGroup(type: AdSlotGroup): String {
            val totalLimit = type.totalLimit
            val dao = RecordDb.recordDao()
            // decodes the query key in place
            val bytes = ByteArray(1)
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 130).toByte()
            // The count uses a one-byte key, so the loop above has nothing to do and only the XOR
            // with the seed changes the byte.
            val count = dao.countByKey(String(bytes, oOOo0o.oo0Oo00.o0oo0oo.o0oo0oo)).o0oo0o0o()
            val name = type.name
            val id = type.id
            val packageName = type.packageName
            val capabilities = type.capabilities
            val adTasks = type.typeRules
            val actorsExpr = if (adTasks != null) join(adTasks) else null
            val builder = StringBuilder()
            builder.append(StringDecoder.decode(byteArrayOf(), 63))
            builder.append(type.code)
            LabelBuilder.appendLabel(byteArrayOf(), 173, builder, name)
            LabelBuilder.appendEntry(byteArrayOf(), 205, builder, actorsExpr)
            builder.append(StringDecoder.decode(byteArrayOf(), 131))
            builder.append(count)
            builder.append('(')
            builder.append(totalLimit)
            LabelBuilder.appendLabel(byteArrayOf(), 233, builder, id)
            LabelBuilder.appendEntry(byteArrayOf(), 184, builder, capabilities)
            // appendLast adds the package name as the final part and returns the finished string.
            return LabelBuilder.appendLast(byteArrayOf(), 185, builder, packageName)
        }
    }

    /**
     * SizeItem prints the size followed by the joined sizeRules, closed with '}'. A null rule list
     * shows as "null", because a string template renders null that way.
     */
    class SizeItem : BaseItem(StringDecoder.decode(byteArrayOf(), 5)) {
        override suspend fun formatField(config: AppConfig, field: Any): CharSequence {
            val ware = field as AdSlotGroup
            val list = ware.sizeRules
            val array = if (list != null) join(list) else null
            return "${StringDecoder.decode(byteArrayOf(), 154)}${ware.size}${TextDecoder.decode(byteArrayOf(), 196)}${array}}"
        }
    }

    /**
     * DetailItemHolder reads cfgItem and prints the type of each of its four slots. A missing slot
     * appends "null", since StringBuilder appends null as that text.
     */
    class DetailItemHolder : TextItem<Any>(StringDecoder.decode(byteArrayOf(), 69)) {
        override suspend fun formatField(config: AppConfig, field: Any): CharSequence {
            val tabs = field as CfgItem
            val builder = StringBuilder().append(TextDecoder.decode(byteArrayOf(), 159))
                .append(tabs.primary?.type).append(TextDecoder.decode(byteArrayOf(), 196))
                .append(tabs.secondary?.type).append(StringDecoder.decode(byteArrayOf(), 212))
                .append(tabs.tertiary?.type).append(TextDecoder.decode(byteArrayOf(), 144))
            // The fourth type is handed to closeWith together with the closing '}' rather than
            // appended directly.
            return LabelBuilder.closeWith(builder, tabs.quaternary?.type, '}')
        }

        override fun selectField(config: AppConfig): Any? {
            return config.cfgItem
        }
    }

    /**
     * ListItem reads adTaskInfo and shows only how many tasks it holds, with 0 when tasks is null.
     */
    class ListItem : TextItem<Any>(StringDecoder.decode(byteArrayOf(), 54)) {
        override suspend fun formatField(config: AppConfig, field: Any): CharSequence {
            val list = (field as AdTaskInfo).tasks
            return "${TextDecoder.decode(byteArrayOf(), 108)}${list?.size ?: 0}"
        }

        override fun selectField(config: AppConfig): Any? {
            return config.adTaskInfo
        }

    }

    /**
     * The binding is set in createBindingView. Reading it earlier, for example through
     * consoleList, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PppLayoutConsoleListBinding

    override val consoleList: RecyclerView get() = binding.consoleList

    /**
     * The order of the addSegment calls is the order of the rows in the console. The capacity of
     * 16 holds the 13 items without growing the list.
     */
    override suspend fun buildConsoleItems(): ArrayList<BaseBindingFragment.ConsoleItem> {
        val list = ArrayList<BaseBindingFragment.ConsoleItem>(16)
        list.addSegment(FirstDelayItem())
        list.addSegment(ObjectItem())
        list.addSegment(DetailItemHolder())
        list.addSegment(ListItem())
        list.addSegment(InfoItem())
        list.addSegment(PairItem())
        list.addSegment(CateCountItem())
        list.addSegment(SummaryItem())
        list.addSegment(SummaryItemHolder())
        list.addSegment(TypeItem())
        list.addSegment(ExtraItem())
        list.addSegment(StatusItem())
        list.addSegment(SizeItem())
        return list
    }

    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The view is inflated with attachToRoot set to false, and the binding is stored so later
        // callbacks can reach the views.
        val inflated = PppLayoutConsoleListBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title is set after super, once the binding exists from createBindingView.
        binding.title = StringDecoder.decode(byteArrayOf(), 32)
    }


    /**
     * This only delegates to the base class, and the binding is kept after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
