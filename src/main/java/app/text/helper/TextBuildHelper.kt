/*
 * Gathers small inline helpers that join values into strings or StringBuilders, fill maps and
 * lists, send text to Android's Log or to AdLog, set spans and view properties, and hand events to
 * a dispatcher. Plain functions near the end give these helpers further names and forward each
 * call unchanged, so one behavior can be reached under many names. Encoded text arrives as a byte
 * array plus an offset and goes to either StringDecoder or ByteStringDecoder, and each helper is
 * tied to one of the two, so the bytes must be encoded for the decoder of the helper called. The
 * object has no fields. Builders, maps and views passed in are changed in place, and where a
 * helper returns a String it is the builder's whole text after the append, not only the part just
 * added.
 */
package app.text.helper

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.media2.common.MediaItem
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.kwad.sdk.core.b.a_2
import com.kwad.sdk.core.report.ReportAction
import com.kwad.sdk.core.report.c_2
import com.kwad.sdk.core.response.model.AdTemplate
import com.tz.gg.kits.textscale.TextScaleTextView
import com.umeng.commonsdk.debug.UMLogUtils
import com.vimedia.ad.common.ADParam
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.Hashtable
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlin.math.sin
import support.strings.StringDecoder
import support.live.ValueHolder
import support.media.player.PlayerHost
import support.media.player.SelectFragment
import support.collection.ParamMap
import app.core.data.state.AppListState
import app.core.util.strings.codec.ByteStringDecoder
import app.lottie.strings.XorStrings
import app.device.TextSpans
import app.base.common.event.bus.model.keyed.KeyedValue
import app.sdk.ads.platform.core.log.AdLog
import app.sdk.ads.platform.core.layout.LayoutIds
import app.sdk.ads.platform.core.info.AppInfoHelper
import app.sdk.ads.platform.core.info.ToastUtils
import app.sdk.ads.platform.core.status.StatusInfo
import app.cache.debug.EventDispatcher
import app.picker.wheel.adapter.RangeWheelAdapter
import runtime.task.result.check.ResultVerifier
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1ObjectIdentifier as DERObjectIdentifier
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

/** String, span and view helpers the app calls; hidden strings are handed to the decoders as they are. */
object TextBuildHelper {
    /**
     * The int goes in as decimal text and the char follows it, and the builder's full text is
     * returned: a builder holding "id=" with 7 and ';' gives "id=7;".
     */
    public inline fun StringBuilder.`appendIntChar`(value: Int, charValue: Char): String {
        return append(value).append(charValue).toString()
    }

    /**
     * The formatted code is appended to the caller's builder, and that builder's whole text goes
     * to state.update under reportCode. Only after that is a fresh builder started with next and
     * returned, so the reported builder keeps its content and further text must go to the returned
     * one.
     */
    public inline fun `appendAndReport`(code: Int, builder: StringBuilder, state: AppListState, reportCode: Int, next: String): StringBuilder {
        builder.append(StringDecoder.formatInt(code))
        state.update(reportCode, builder.toString())
        return StringBuilder().append(next)
    }

    /**
     * The ints are boxed and put in order from key0 to key3, so if two keys are equal the later
     * value replaces the earlier one: with key0 equal to key2, value2 is what remains under that
     * key.
     */
    public inline fun `putFourEntries`(value0: Int, map: HashMap<String, Any>, key0: String, value1: Int, key1: String, value2: Int, key2: String, value3: Int, key3: String) {
        map.put(key0, value0)
        map.put(key1, value1)
        map.put(key2, value2)
        map.put(key3, value3)
    }

    /**
     * BouncyCastleProvider is a java.security.Provider and so a Properties table. Both entries are
     * put in order, so equal keys leave value1. The returned builder is new and empty and shares
     * nothing with the entries.
     */
    public inline fun BouncyCastleProvider.`putTwoProviderEntries`(key0: String, value0: String, key1: String, value1: String): StringBuilder {
        put(key0, value0)
        put(key1, value1)
        return StringBuilder()
    }

    public inline fun ByteArray.`getAdapterFromBytes`(offset: Int, view: RecyclerView): RecyclerView.Adapter<*>? {
        return view.getAdapter()
    }

    public inline fun StringBuilder.`appendThree`(first: String, second: String, third: String) {
        append(first).append(second).append(third)
    }

    /**
     * Concatenation calls File.toString, which gives the path the File was built from, so "dir="
     * with File("a/b") and "!" gives "dir=a/b!".
     */
    public inline fun String.`joinPathWithSuffix`(data: File, str: String): String {
        return this + data + str
    }

    public inline fun String.`joinPath`(data: File): String {
        return this + data
    }

    /**
     * The list goes into the map under key, and the two-element list that is returned is a
     * separate list holding first, then second.
     */
    public inline fun HashMap<String, Any>.`putListAndCreatePair`(key: String, list: ArrayList<Any>, first: String, second: String): ArrayList<String> {
        put(key, list)
        val arrayListOf = arrayListOf(first, second)
        return arrayListOf
    }

    public inline fun StringBuilder.`appendStringCharString`(data0: String, str: Char, diff: String) {
        append(data0).append(str).append(diff)
    }

    public inline fun TextScaleTextView.`bindScaleTextAndNewBuilder`(message: String): StringBuilder {
        return StringBuilder()
    }

    /**
     * The receiver becomes the start of a new builder and path follows it. The receiver string is
     * not changed.
     */
    public inline fun String.`concatToNewBuilder`(path: String): StringBuilder {
        return StringBuilder(this).append(path)
    }

    public inline fun StringBuilder.`appendAndLog`(str: String, tag: String) {
        append(str)
        a_2.a(tag, toString())
    }

    /**
     * javaClass is the runtime class, so an object implementing CipherParameters appends its own
     * fully qualified class name, not the interface's name, and the builder's full text is
     * returned.
     */
    public inline fun CipherParameters.`appendParamClassName`(builder: StringBuilder): String {
        builder.append(javaClass.getName())
        return builder.toString()
    }

    /**
     * This works like the CipherParameters variant for any object, with suffix written right after
     * the runtime class name.
     */
    public inline fun Any.`appendObjectClassName`(builder: StringBuilder, suffix: String): String {
        return builder.append(javaClass.getName()).append(suffix).toString()
    }

    public inline fun `decodeString`(bytes: ByteArray, key: Int, data: ByteArray, charset: Charset): String {
        XorStrings.xorDecode(bytes, key)
        return String(data, charset)
    }

    /**
     * The suffix may be null. StringBuilder then appends the four letters null after the decoded
     * text, as it does for any null String.
     */
    public inline fun `appendDecodedAndString`(bytes: ByteArray, offset: Int, builder: StringBuilder, suffix: String?) {
        builder.append(StringDecoder.decode(bytes, offset)).append(suffix)
    }

    /**
     * The result holds first, then builder1, then second, in that order.
     */
    public inline fun concatThree(first: String, builder1: String, second: String): StringBuilder {
        return StringBuilder().append(first).append(builder1).append(second)
    }

    public inline fun `bindTextViewFromBytes`(bytes: ByteArray, offset: Int, view: TextView): StringBuilder {
        return StringBuilder()
    }

    public inline fun StringBuilder.`appendIntStringString`(data0: Int, path: String, ext: String): String {
        return append(data0).append(path).append(ext).toString()
    }

    public inline fun logConcatInt(message: String, value: Int, tag: String) {
        a_2.a(tag, message + value)
    }

    /**
     * Both puts run before timestamp() is read, so the map already holds value0 and the label when
     * the returned time is taken.
     */
    public inline fun `putValuesAndGetLong`(map: HashMap<String, Any?>, key0: String, value0: String, info: AppInfoHelper, key1: String): Long {
        map.put(key0, value0)
        map.put(key1, info.label())
        return info.timestamp()
    }

    public inline fun `setTextFromDecodedBytes`(bytes: ByteArray, offset: Int, view: TextView): StringBuilder {
        return StringBuilder()
    }

    public inline fun buildIntStringInt(data0: Int, path: String, ext: Int): String {
        return StringBuilder(data0).append(path).append(ext).toString()
    }

    /**
     * The IOException becomes text through its toString: the class name, then ": " and the message
     * when there is one. No stack trace is included.
     */
    public inline fun concatWithIoException(path: String, ext: IOException): String {
        return path + ext
    }

    public inline fun logConcatenated(message: String, detail: String, tag: String) {
        a_2.a(tag, message + detail)
    }

    /**
     * The flag is returned as passed. Aliases further down that pass a non-null Boolean resolve to
     * this overload, while a nullable argument selects the overload that takes Boolean?.
     */
    @JvmStatic
    public inline fun `checkFlagFromBytes`(bytes: ByteArray, offset: Int, flag: Boolean): Boolean {
        return flag
    }

    public inline fun concatCharToNewBuilder(path: String, ext: Char): StringBuilder {
        return StringBuilder().append(path).append(ext)
    }

    /**
     * StatusInfo.current() is appended before text, so it sits between whatever the builder
     * already held and the new text.
     */
    public inline fun StringBuilder.`appendWithPrefix`(text: String): String {
        append(StatusInfo.current())
        append(text)
        return toString()
    }

    /**
     * This does the same as appendAndReport but returns nothing, so the caller keeps appending to
     * the builder that was just reported.
     */
    public inline fun `appendIndexAndReport`(code: Int, builder: StringBuilder, state: AppListState, reportCode: Int) {
        builder.append(StringDecoder.formatInt(code))
        state.update(reportCode, builder.toString())
    }

    public inline fun StringBuilder.`appendIntAndLog`(value: Int, tag: String) {
        append(value)
        a_2.a(tag, toString())
    }

    /**
     * label() is read at call time and stored under key, replacing any earlier value for that key.
     */
    public inline fun AppInfoHelper.`putValueInMap`(map: HashMap<String, Any?>, key: String) {
        map.put(key, label())
    }

    public inline fun buildFourStrings(first: Int, path: String, struct: String, second: String, ext: String): StringBuilder {
        return StringBuilder(first).append(path).append(struct).append(second).append(ext)
    }

    public inline fun String.`containsIgnoreCase`(path: String): Boolean {
        return lowercase(Locale.getDefault()).contains(path)
    }

    /**
     * This uses ByteStringDecoder rather than StringDecoder, so the bytes must be encoded for that
     * decoder. The builder's whole text is returned.
     */
    public inline fun `appendDecodedBytes`(bytes: ByteArray, offset: Int, builder: StringBuilder): String {
        builder.append(ByteStringDecoder.decode(bytes, offset))
        return builder.toString()
    }

    public inline fun `setLayoutVisibilityFromBytes`(bytes: ByteArray, offset: Int, layout: LinearLayout, visibility: Int) {
        layout.setVisibility(visibility)
    }

    /**
     * setSpan needs 0 <= start <= end <= text length and throws IndexOutOfBoundsException
     * otherwise. color is an ARGB int, and flags such as Spanned.SPAN_EXCLUSIVE_EXCLUSIVE decide
     * whether text inserted at either edge joins the span.
     */
    public inline fun `setForegroundColorSpan`(color: Int, text: SpannableString, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    public inline fun logConcatBoolean(message: String, value: Boolean, tag: String) {
        a_2.a(tag, message + value)
    }

    /**
     * Both ints are written in decimal around separator before the builder's whole text is logged
     * at info level: an empty builder with 3, "x" and 4 logs "3x4".
     */
    public inline fun StringBuilder.`appendIntsAndLogInfo`(first: Int, separator: String, second: Int, tag: String) {
        append(first).append(separator).append(second)
        Log.i(tag, toString())
    }

    /**
     * This is the ByteStringDecoder form. value goes through append(Any?), which writes its
     * toString, or "null" when it is null. The four-argument aliases below use
     * appendDecodedAndValue instead, which decodes with StringDecoder.
     */
    @JvmStatic
    public inline fun `appendDecodedAndObject`(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String {
        builder.append(ByteStringDecoder.decode(bytes, offset)).append(value)
        return builder.toString()
    }

    /**
     * The exception's toString supplies the class name and message. No stack trace is added.
     */
    public inline fun concatWithException(ext: String, path: Exception): String {
        return ext + path
    }

    /**
     * Int arithmetic wraps on overflow instead of failing. "a" has hashCode 97, so with ext 1 and
     * base 31 the result is (97 + 1) * 31 = 3038.
     */
    public inline fun hashCodeMix(path: String, ext: Int, base: Int): Int {
        return (path.hashCode() + ext) * base
    }

    public inline fun newSingleEntryMap(data0: String, str: String): HashMap<String, String> {
        val hashMapOf = hashMapOf(Pair<String, String>(data0, str))
        return hashMapOf
    }

    /**
     * The four strings are added after any existing elements, in order, and duplicates are kept.
     */
    public inline fun ArrayList<String>.`addFourToList`(data0: String, first: String, second: String, ext: String) {
        add(data0)
        add(first)
        add(second)
        add(ext)
    }

    /**
     * The receiver must be dotted identifier text. ASN1ObjectIdentifier throws
     * IllegalArgumentException for text that is not a valid identifier, and then nothing is put.
     * The identifier is stored as the value, under data as the key.
     */
    public inline fun String.`putObjectIdentifier`(str: Hashtable<String, Any>, data: String) {
        str.put(data, DERObjectIdentifier(this))
    }

    public inline fun StringBuilder.`appendFour`(data0: String, first: String, second: String, builder1: String) {
        append(data0).append(first).append(second).append(builder1)
    }

    /**
     * The ADParam's id is appended and the builder's whole text is logged at info level, so any
     * earlier content appears before the id.
     */
    @JvmStatic
    public inline fun `logParamId`(param: ADParam, builder: StringBuilder, tag: String) {
        builder.append(param.getId())
        Log.i(tag, builder.toString())
    }

    public inline fun newBuilderWithChar(path: Char): StringBuilder {
        return StringBuilder().append(path)
    }

    public inline fun StringBuilder.`appendIntAndTwo`(str: Int, data: String, path: String) {
        append(str).append(data).append(path)
    }

    /**
     * append(Any?) writes the object's toString, or "null" for null, before the char.
     */
    public inline fun StringBuilder.`appendObjectAndChar`(str: Any?, data: Char): String {
        return append(str).append(data).toString()
    }

    public inline fun List<*>.`getElementAtOffset`(data: Int): Any? {
        return this.get(data + size)
    }

    /**
     * The Long is written in decimal, so "n=" with 42 gives "n=42".
     */
    public inline fun concatLong(first: String, second: Long): String {
        return first + second
    }

    /**
     * The pairs are inserted in order, so if title equals key the map holds one entry, and that
     * entry's value is value.
     */
    public inline fun newTwoEntryMap(title: String, content: String, key: String, value: String): HashMap<String, String> {
        return hashMapOf(Pair<String, String>(title, content), Pair<String, String>(key, value))
    }

    public inline fun StringBuilder.`appendSdkInfo`(data0: String): String {
        append(com.kwad.sdk.a_2.a())
        append(data0)
        return toString()
    }

    /**
     * The entry holds the receiver first and second next, and it is added at the end of list.
     */
    public inline fun String.`addPairToList`(second: String, list: MutableList<Any>) {
        list.add(ToastUtils.Entry(this, second))
    }

    /**
     * ext is in radians. ext of 0 gives val, and ext of π/2 with base 2 and val 1 gives 1 * 2 + 1
     * = 3.
     */
    public inline fun sinScaleOffset(ext: Double, base: Double, `val`: Double): Double {
        return sin(ext) * base + `val`
    }

    /**
     * The two chars follow the string directly with no separator, and the builder's whole text is
     * returned.
     */
    public inline fun StringBuilder.`appendStringAndTwoChars`(data0: String, first: Char, second: Char): String {
        append(data0)
        append(first)
        append(second)
        return toString()
    }

    /**
     * Integer.toHexString reads the int as unsigned and writes lowercase digits without leading
     * zeros: 255 becomes "ff" and -1 becomes "ffffffff". suffix follows.
     */
    public inline fun Int.`appendHexAndString`(builder: StringBuilder, suffix: String) {
        builder.append(Integer.toHexString(this))
        builder.append(suffix)
    }

    /**
     * The map's toString writes entries as {k=v, ...}, and a HashMap gives them in no fixed order.
     * The builder's whole text and the throwable go to AdLog.error.
     */
    public inline fun HashMap<*, *>.`putMapAndLogError`(builder: StringBuilder, tag: String, throwable: Throwable) {
        builder.append(this.toString())
        AdLog.error(tag, builder.toString(), throwable)
    }

    /**
     * capacity only sets the builder's starting size and adds no text. A negative capacity throws
     * NegativeArraySizeException before anything is logged.
     */
    public inline fun logWarnConcat(capacity: Int, message: String, value: Int, tag: String) {
        Log.w(tag, StringBuilder(capacity).append(message).append(value).toString())
    }

    public inline fun StringBuilder.`appendIntAndStringReturn`(value: Int, suffix: String): String {
        append(value).append(suffix)
        return toString()
    }

    /**
     * A null receiver is appended as "null", because Kotlin's toString on a null String? returns
     * that text. The throwable is passed along to AdLog.error with the whole text.
     */
    public inline fun String?.`appendStringAndLogException`(builder: StringBuilder, tag: String, throwable: Throwable) {
        builder.append(this.toString())
        AdLog.error(tag, builder.toString(), throwable)
    }

    /**
     * The index counts back from size. On a list of 3, data 1 gives index 2, the last element, and
     * data 3 gives the first. data 0 asks for index 3 and throws IndexOutOfBoundsException, as
     * does data above size.
     */
    public inline fun List<*>.`getElementFromEnd`(data: Int): Any? {
        return this.get(size - data)
    }

    public inline fun newBuilderConcat(data0: String, str: String): StringBuilder {
        return StringBuilder().append(data0).append(str)
    }

    public inline fun String.`appendUrl`(builder: StringBuilder): String {
        builder.append(UMLogUtils.makeUrl(this))
        return builder.toString()
    }

    /**
     * The hex rules are the same as in appendHexAndString, and here the builder's whole text is
     * returned.
     */
    public inline fun Int.`appendHex`(str: StringBuilder): String {
        str.append(Integer.toHexString(this))
        return str.toString()
    }

    /**
     * This is the StringDecoder form that every four-argument alias below forwards to, and value
     * is written through append(Any?).
     */
    @JvmStatic
    public inline fun `appendDecodedAndValue`(bytes: ByteArray, offset: Int, builder: StringBuilder, value: Any?): String {
        builder.append(StringDecoder.decode(bytes, offset)).append(value)
        return builder.toString()
    }

    public inline fun ByteArray.`setSystemUiVisibilityFromBytes`(offset: Int, view: View, visibility: Int) {
        view.setSystemUiVisibility(visibility)
    }

    /**
     * ext is shifted by base, scaled by val, and then diff is added: ext 3, base 1, val 2 and diff
     * 10 give (3 - 1) * 2 + 10 = 14.
     */
    public inline fun linearMap(ext: Float, base: Float, `val`: Float, diff: Float): Float {
        return (ext - base) * `val` + diff
    }

    public inline fun ByteArray.`getAdapterDecoded`(offset: Int, view: RecyclerView): RecyclerView.Adapter<*>? {
        return view.getAdapter()
    }

    public inline fun logErrorConcat(message: String, detail: String, tag: String) {
        Log.e(tag, message + detail)
    }

    /**
     * StatusInfo.describe turns the int code into text, which goes to AdLog.error with the
     * throwable after the builder's earlier content.
     */
    public inline fun Int.`appendCodeAndLogException`(builder: StringBuilder, tag: String, throwable: Throwable) {
        builder.append(StatusInfo.describe(this))
        AdLog.error(tag, builder.toString(), throwable)
    }

    public inline fun StringBuilder.`appendMixedFive`(data0: Int, first: String, second: Int, builder1: String) {
        append(data0).append(first).append(second).append(builder1)
    }

    /**
     * The decoded event name and params reach trackEvent first, and params is cleared only after
     * that call returns. If trackEvent keeps the map itself instead of copying it, the map it kept
     * is then empty. The caller can then refill the same ParamMap for the next event.
     */
    public inline fun `dispatchAndClear`(bytes: ByteArray, offset: Int, dispatcher: EventDispatcher, params: ParamMap<String, Any>) {
        dispatcher.trackEvent(StringDecoder.decode(bytes, offset), params)
        params.clear()
    }

    /**
     * The exception's toString, class name plus message, is appended, and the whole text is
     * returned.
     */
    public inline fun Exception.`appendExceptionString`(builder: StringBuilder): String {
        builder.append(this.toString())
        return builder.toString()
    }

    /**
     * The runtime class's fully qualified name is appended, so a subclass shows its own name.
     */
    public inline fun Any.`appendClassName`(str: StringBuilder): String {
        str.append(this.javaClass.getName())
        return str.toString()
    }

    public inline fun concatStringIntString(data0: String, ext: Int, path: String): String {
        return data0 + ext + path
    }

    /**
     * StringDecoder decodes the text, suffix follows it, and the builder's whole text is returned.
     */
    public inline fun `appendDecodedWithSuffix`(bytes: ByteArray, offset: Int, builder: StringBuilder, suffix: String): String {
        builder.append(StringDecoder.decode(bytes, offset)).append(suffix)
        return builder.toString()
    }

    public inline fun concatTwo(first: String, second: String): String {
        return first + second
    }

    /**
     * The order is str, then the int in decimal, then diff.
     */
    public inline fun newBuilderIntString(str: String, data: Int, diff: String): StringBuilder {
        return StringBuilder().append(str).append(data).append(diff)
    }

    /**
     * ASN1ObjectIdentifier.toString gives the dotted form, so "1.2.3" with "/x" gives "1.2.3/x".
     */
    public inline fun DERObjectIdentifier.`concatIdentifier`(data: String): String {
        return toString() + data
    }

    /**
     * A null argument is appended as "null", so the new builder is not empty in that case.
     */
    @JvmStatic
    public inline fun newBuilderWith(str: String?): StringBuilder {
        return StringBuilder().append(str)
    }

    /**
     * The receiver becomes the key of a KeyedValue posted to holder together with value, which may
     * be null.
     */
    public inline fun String.`submitKeyValue`(value: Any?, holder: ValueHolder<Any?>) {
        holder.post(KeyedValue(this, value))
    }

    /**
     * copyOf(count) cuts the array short or pads it with nulls. Three arguments with count 2 pass
     * only the first two, and a count above size adds nulls that %s prints as "null". A negative
     * count throws NegativeArraySizeException, and a format needing more arguments than passed
     * throws MissingFormatArgumentException.
     */
    public inline fun Array<Any?>.`formatWithLocale`(count: Int, locale: Locale, format: String, message: String): String {
        val formatted = java.lang.String.format(locale, format, *copyOf(count))
        return formatted
    }

    public inline fun StringBuilder.`appendThreeAndReturn`(data0: String, first: String, second: String): String {
        append(data0).append(first).append(second)
        return toString()
    }

    public inline fun ByteArray.`setLayoutVisibilityDecoded`(offset: Int, layout: LinearLayout, visibility: Int) {
        layout.setVisibility(visibility)
    }

    /**
     * The Long sits between first and path and is written in decimal.
     */
    public inline fun buildLongConcat(first: String, second: Long, path: String): StringBuilder {
        return StringBuilder().append(first).append(second).append(path)
    }

    public inline fun StringBuilder.`appendIntAndLogInfo`(data0: Int, data: String) {
        append(data0).apply {
            Log.i(data, this.toString())
        }
    }

    /**
     * The Boolean is written as "true" or "false", and then the whole text and the throwable go to
     * AdLog.error.
     */
    public inline fun StringBuilder.`appendBooleanAndLogException`(str: Boolean, data: String, str1: Throwable) {
        append(str).apply {
            AdLog.error(data, this.toString(), str1)
        }
    }

    public inline fun concatThreeStrings(first: String, path: String, ext: String): String {
        return first + path + ext
    }

    /**
     * CharSequence.hashCode depends on the implementation. A String hashes by content, while a
     * StringBuilder uses its identity hash, so the same text in a builder gives a different
     * result. Overflow wraps.
     */
    public inline fun hashCodeMixChars(ext: CharSequence, data: Int, diff: Int): Int {
        return (ext.hashCode() + data) * diff
    }

    /**
     * Both ints are written in decimal: "a", 1, "b" and 2 give "a1b2".
     */
    public inline fun concatIntPair(ext: String, base: Int, `val`: String, diff: Int): String {
        return ext + base + `val` + diff
    }

    public inline fun `checkAndCreateEntry`(bytes: ByteArray, ext: Int, key: String?): ParamMap<String, Any> {
        return ParamMap()
    }

    /**
     * This is the ByteStringDecoder form of dispatchAndClear, with the same rule that params is
     * cleared only after trackEvent returns.
     */
    public inline fun `dispatchDecodedAndClear`(bytes: ByteArray, offset: Int, dispatcher: EventDispatcher, params: ParamMap<String, Any>) {
        dispatcher.trackEvent(ByteStringDecoder.decode(bytes, offset), params)
        params.clear()
    }

    public inline fun logWarnConcatenated(message: String, detail: String, tag: String) {
        Log.w(tag, message + detail)
    }

    /**
     * A relative path is resolved against the process's working directory, not the app's files
     * directory.
     */
    public inline fun fileExists(ext: String): Boolean {
        return File(ext).exists()
    }

    /**
     * ByteStringDecoder decodes the text, and the int follows it in decimal.
     */
    public inline fun ByteArray.`appendDecodedAndInt`(offset: Int, builder: StringBuilder, value: Int) {
        builder.append(ByteStringDecoder.decode(this, offset)).append(value)
    }

    public inline fun `appendDecodedAndText`(bytes: ByteArray, offset: Int, builder: StringBuilder, text: String) {
        builder.append(ByteStringDecoder.decode(bytes, offset)).append(text)
    }

    /**
     * A null receiver counts as the four-letter text "null": null with 2 gives 6, while "abc" with
     * 2 gives 5.
     */
    public inline fun String?.`lengthPlusInt`(data: Int): Int {
        return this.toString().length + data
    }

    /**
     * This is the StringDecoder form, with the index written in decimal after the decoded text.
     */
    public inline fun ByteArray.`appendDecodedAndIndex`(offset: Int, builder: StringBuilder, index: Int) {
        builder.append(StringDecoder.decode(this, offset)).append(index)
    }

    /**
     * Only the exception's toString is joined to message. Log.e is called without the throwable,
     * so no stack trace is logged.
     */
    public inline fun logErrorException(message: String, error: Exception, tag: String) {
        Log.e(tag, message + error)
    }

    public inline fun logDebugConcat(message: String, value: Int, tag: String) {
        Log.d(tag, message + value)
    }

    public inline fun StringBuilder.`appendLongAndStrings`(str: String, data0: Long, data: String) {
        append(str).append(data0).append(data)
    }

    /**
     * The sum wraps on Int overflow instead of failing.
     */
    public inline fun sumFour(data0: Int, data: Int, diff: Int, str: Int): Int {
        return data0 + data + diff + str
    }

    public inline fun ADParam.`logDebugParamId`(builder: StringBuilder, tag: String) {
        builder.append(getId())
        Log.d(tag, builder.toString())
    }

    public inline fun StringBuilder.`appendAndLogInfo`(data0: String, data: String) {
        append(data0).apply {
            Log.i(data, this.toString())
        }
    }

    /**
     * Once the identifier's dotted form is appended, the builder's whole text becomes the provider
     * key, so the builder's earlier content is the key's prefix. The builder keeps the identifier
     * afterward.
     */
    public inline fun StringBuilder.`appendIdentifierAndPut`(identifier: DERObjectIdentifier, provider: BouncyCastleProvider, value: String) {
        append(identifier)
        provider.put(toString(), value)
    }

    /**
     * data0 is stored under str. The returned map is new and empty, and data only sets its
     * starting capacity. A negative data throws IllegalArgumentException.
     */
    public inline fun HashMap<String, Any>.`putMapAndNewSized`(str: String, data0: HashMap<String, Any>, data: Int): HashMap<String, Any> {
        put(str, data0)
        val hashMapWithMaxEntrySize = HashMap<String, Any>(data)
        return hashMapWithMaxEntrySize
    }

    /**
     * A new RangeWheelAdapter is built on each call and replaces whatever adapter the wheel had.
     */
    public inline fun `setWheelAdapter`(start: Int, end: Int, view: WheelView) {
        view.setAdapter(RangeWheelAdapter(start, end))
    }

    public inline fun logInfoConcat(message: String, detail: String, tag: String) {
        Log.i(tag, message + detail)
    }

    public inline fun StringBuilder.`appendLongAndTwo`(data0: Long, data: String, str: String) {
        append(data0).append(data).append(str)
    }

    /**
     * The parser's position description is followed by suffix, and the builder's whole text is
     * returned.
     */
    public inline fun XmlPullParser.`appendPositionDescription`(builder: StringBuilder, suffix: String): String {
        builder.append(getPositionDescription()).append(suffix)
        return builder.toString()
    }

    /**
     * An explicit Intent for activityClass gets flags added. When the receiver is not an Activity,
     * Android expects FLAG_ACTIVITY_NEW_TASK among the flags, or startActivity throws.
     */
    public inline fun Context.`startActivityWithFlags`(activityClass: Class<*>, flags: Int) {
        val intent = Intent(this, activityClass)
        intent.addFlags(flags)
        startActivity(intent)
    }

    /**
     * The throwable's toString is joined into the message, and it is not passed to Log.e, so no
     * stack trace is logged.
     */
    public inline fun logErrorWithThrowable(message: String, error: Throwable, tag: String) {
        Log.e(tag, message + error)
    }

    public inline fun concatStringInt(data0: String, builder1: Int): String {
        return data0 + builder1
    }

    /**
     * The bottom edge is the measured height plus offset, not top plus height, so the laid-out
     * height is measuredHeight + offset - top: measured 50, offset 0 and top 10 give bottom 50 and
     * height 40. Measurement must have run first.
     */
    public inline fun android.view.View.`layoutViewAtHeight`(offset: Int, left: Int, top: Int, right: Int) {
        layout(left, top, right, getMeasuredHeight() + offset)
    }

    public inline fun buildMixedString(first: String, data0: Int, str: String, data: Int, path: String): StringBuilder {
        return StringBuilder().append(first).append(data0).append(str).append(data).append(path)
    }

    /**
     * The number of elements in the sequence is appended in decimal.
     */
    public inline fun ASN1Sequence.`appendSequenceSize`(str: StringBuilder): String {
        str.append(this.size())
        return str.toString()
    }

    /**
     * list is stored under key and item is added to maps. The returned map is new and empty and
     * separate from both.
     */
    public inline fun putAndAddMap(map: HashMap<String, Any>, key: String, list: List<Any>, maps: ArrayList<Any>, item: HashMap<String, Any>): HashMap<String, Any> {
        map.put(key, list)
        maps.add(item)
        return HashMap<String, Any>()
    }

    /**
     * ResultVerifier.verify runs first, and if it throws no ref is made. The new IntRef's element
     * starts at 0.
     */
    public inline fun newIntRefChecked(result: Any?): Ref.IntRef {
        ResultVerifier.verify(result)
        return Ref.IntRef()
    }

    /**
     * andIncrement appends the current value and raises the counter by one in a single atomic
     * step: a counter at 5 appends "5" and is left at 6.
     */
    public inline fun AtomicInteger.`appendAndIncrement`(str: StringBuilder): String {
        str.append(andIncrement)
        return str.toString()
    }

    public inline fun buildFiveStrings(first: String, path: String, struct: String, second: String, ext: String): StringBuilder {
        return StringBuilder().append(first).append(path).append(struct).append(second).append(ext)
    }

    public inline fun concatCharString(first: String, second: Char, path: String): String {
        return first + second + path
    }

    /**
     * timestamp() is read at call time and stored under source.
     */
    public inline fun AppInfoHelper.`putValueFromSource`(map: HashMap<String, Any?>, source: String) {
        map.put(source, timestamp())
    }

    public inline fun StringBuilder.`appendLongAndReturn`(data0: Long, data: String): String {
        append(data0).append(data)
        return toString()
    }

    public inline fun concatUri(data0: String, str: Uri): String {
        return data0 + str
    }

    public inline fun StringBuilder.`appendStringAndChar`(first: String, second: Char): String {
        append(first).append(second)
        return toString()
    }

    public inline fun `getDisplayMetricsDecoded`(bytes: ByteArray, offset: Int, resources: Resources): DisplayMetrics {
        return resources.getDisplayMetrics()
    }

    /**
     * defaultValue is parsed before the lookup, so a non-numeric default throws
     * NumberFormatException even when key is present. "5" with a missing key gives 5. A stored "7"
     * gives 7, and a stored 3.9 gives 3.
     */
    public inline fun optIntWithDefault(defaultValue: String, json: JSONObject, key: String): Int {
        return json.optInt(key, defaultValue.toInt())
    }

    /**
     * The receiver, item and both ints are wrapped in one SelectFragment and queued through
     * enqueue on the receiver.
     */
    public inline fun PlayerHost.`submitMediaItem`(item: MediaItem, first: Int, second: Int) {
        enqueue(SelectFragment(this, item, first, second))
    }

    public inline fun android.widget.TextView.`bindTextAndNewBuilder`(ext: String): StringBuilder {
        return StringBuilder()
    }

    public inline fun `newEntryFromBytes`(bytes: ByteArray, offset: Int, key: String?): ParamMap<String, Any> {
        return ParamMap()
    }

    public inline fun StringBuilder.`appendTwoAndReturn`(first: String, second: String): String {
        append(first).append(second)
        return toString()
    }

    public inline fun concatMixedFive(data0: String, data: Int, first: String, second: Int, builder1: String): String {
        return data0 + data + first + second + builder1
    }

    public inline fun LayoutIds.`divideToString`(path: Long): String {
        return ((total() / path).toString())
    }

    public inline fun `reportTemplate`(actionType: Long, template: AdTemplate) {
        c_2.a(ReportAction(actionType, template))
    }

    public inline fun StringBuilder.`appendIntAndThree`(struct: Int, data: String, str: String, path: String) {
        append(struct).append(data).append(str).append(path)
    }

    /**
     * The map text and throwable are logged before the sum is returned, and the sum wraps on Int
     * overflow.
     */
    public inline fun Map<*, *>.`logMapAndAddInts`(builder: StringBuilder, tag: String, throwable: Throwable, first: Int, second: Int): Int {
        builder.append(this.toString())
        AdLog.error(tag, builder.toString(), throwable)
        return first + second
    }

    /**
     * Every three-argument decode alias below forwards here. StringDecoder decodes the text, and
     * the builder's whole text is returned.
     */
    public inline fun `appendDecodedOnly`(bytes: ByteArray, first: Int, path: StringBuilder): String {
        path.append(StringDecoder.decode(bytes, first))
        return path.toString()
    }

    /**
     * ResultVerifier.verify runs first. The new ObjectRef's element starts as null.
     */
    public inline fun newObjectRefChecked(result: Any?): Ref.ObjectRef<Any?> {
        ResultVerifier.verify(result)
        return Ref.ObjectRef<Any?>()
    }

    public inline fun String.`concatObject`(value: Any?): String {
        return this + value
    }

    public inline fun concatIntString(str: Int, data: String): String {
        return str.toString() + data
    }

    public inline fun RecyclerView.`appendExceptionLabel`(data: StringBuilder): String {
        // RecyclerView.exceptionLabel() is package-private: the same text from its public parts
        data.append(" " + this + ", adapter:" + adapter + ", layout:" + layoutManager + ", context:" + context)
        return data.toString()
    }

    /**
     * style is a Typeface constant such as Typeface.BOLD. The same start and end range rule
     * applies as for the color span.
     */
    public inline fun `setStyleSpan`(style: Int, text: SpannableString, start: Int, end: Int, flags: Int) {
        text.setSpan(StyleSpan(style), start, end, flags)
    }

    /**
     * The Fragment is written through its toString between the two strings.
     */
    public inline fun concatFragment(ext: String, builder1: Fragment, offset: String): String {
        return ext + builder1 + offset
    }

    // Called names that are the helpers above under another name, and the few more the app calls.

    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    /**
     * Like appendAndBuild above it, this and each name down to finishWithDecoded forwards to
     * appendDecodedOnly, so every one decodes with StringDecoder and returns the builder's whole
     * text.
     */
    fun appendAndFinish(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun appendDecodedString(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun appendDecodedSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun appendDecodedTail(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun appendDecodedToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun appendSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun appendSuffixAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun appendText(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun appendToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun buildEncoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun buildWith(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun buildWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun buildWithEnding(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun closeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun closeToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun closeWith(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun completeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun finishDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun finishString(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun finishWith(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)
    fun finishWithDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendDecodedOnly(bytes, key, builder)

    /**
     * appendDecoded with a fourth argument and every name down to subTwoAppendTwo forward to
     * appendDecodedAndValue. That helper decodes with StringDecoder, writes value through
     * append(Any?), and gives "null" for a null value.
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun appendAndText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun appendDecodedWith(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun appendEncoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun appendInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun appendLabeled(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun appendNumber(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun appendObject(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun appendPrefixAndText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun appendPrefixed(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun appendString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun appendText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun appendTo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun appendWithInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun appendWithLabel(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun appendWithPrefix(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun appendWithString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun decodeAndInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun oOo0O000(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun oOoOo0oo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)
    fun subTwoAppendTwo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = appendDecodedAndValue(bytes, key, builder, value)

    /**
     * These three select overloads by their parameter types. Each adds one trailing char after an
     * int, a string or any object, and returns the whole text.
     */
    fun appendInt(builder: StringBuilder, value: Int, charValue: Char): String = builder.appendIntChar(value, charValue)
    fun appendWithSuffix(builder: StringBuilder, text: String, charValue: Char): String = builder.appendStringAndChar(text, charValue)
    fun buildWithSuffix(builder: StringBuilder, value: Any?, charValue: Char): String = builder.appendObjectAndChar(value, charValue)
    fun newBuilder(text: String): StringBuilder = newBuilderWith(text)
    fun builderOf(text: String): StringBuilder = newBuilderWith(text)
    fun concat(first: String, second: String): String = concatTwo(first, second)
    fun combineHash(text: String, hash: Int, base: Int): Int = hashCodeMix(text, hash, base)
    /**
     * The four-argument decode goes through decodeString, while the two-argument one calls
     * StringDecoder.decode directly and touches no builder.
     */
    fun decode(bytes: ByteArray, key: Int, data: ByteArray, charset: Charset): String = decodeString(bytes, key, data, charset)
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
    fun decodeToString(bytes: ByteArray, key: Int, data: ByteArray, charset: Charset): String = decodeString(bytes, key, data, charset)

    fun newBuilder(bytes: ByteArray, key: Int, view: TextView): StringBuilder = bindTextViewFromBytes(bytes, key, view)
    fun createBuilder(bytes: ByteArray, key: Int, view: TextView): StringBuilder = bindTextViewFromBytes(bytes, key, view)
    fun startBuilder(bytes: ByteArray, key: Int, view: TextView): StringBuilder = bindTextViewFromBytes(bytes, key, view)
    fun textBuilder(bytes: ByteArray, key: Int, view: TextView): StringBuilder = bindTextViewFromBytes(bytes, key, view)
    fun textSplit(bytes: ByteArray, key: Int, view: TextView): StringBuilder = bindTextViewFromBytes(bytes, key, view)
    fun newTextBuilder(bytes: ByteArray, key: Int, view: TextView): StringBuilder = bindTextViewFromBytes(bytes, key, view)
    fun newLabelBuilder(bytes: ByteArray, key: Int, view: TextView): StringBuilder = bindTextViewFromBytes(bytes, key, view)
    fun builderFromEncoded(bytes: ByteArray, key: Int, view: TextView): StringBuilder = bindTextViewFromBytes(bytes, key, view)

    /**
     * A non-null Boolean argument selects the inline checkFlagFromBytes, so each of these returns
     * the flag as passed.
     */
    fun booleanCheckFlag(bytes: ByteArray, key: Int, flag: Boolean): Boolean = checkFlagFromBytes(bytes, key, flag)
    fun checkFlag(bytes: ByteArray, key: Int, flag: Boolean): Boolean = checkFlagFromBytes(bytes, key, flag)
    fun evaluate(bytes: ByteArray, key: Int, flag: Boolean): Boolean = checkFlagFromBytes(bytes, key, flag)
    /**
     * This overload takes a nullable flag, and null gives false, not an exception. Only true gives
     * true.
     */
    fun checkFlagFromBytes(bytes: ByteArray, key: Int, flag: Boolean?): Boolean = flag == true

    /**
     * All three return the RecyclerView's current adapter, which is null when none has been set.
     */
    fun adapterOf(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = bytes.getAdapterFromBytes(key, view)
    fun callMethod(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = bytes.getAdapterFromBytes(key, view)
    fun invokeEncoded(bytes: ByteArray, key: Int, view: RecyclerView): RecyclerView.Adapter<*>? = bytes.getAdapterFromBytes(key, view)
    /**
     * This invokeEncoded differs from the one above only by its parameter types. It passes
     * visibility to the view's setSystemUiVisibility.
     */
    fun invokeEncoded(bytes: ByteArray, key: Int, view: View, visibility: Int) = bytes.setSystemUiVisibilityFromBytes(key, view, visibility)
    fun callMethodWithInt(bytes: ByteArray, key: Int, view: View, visibility: Int) = bytes.setSystemUiVisibilityFromBytes(key, view, visibility)
    fun displayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = getDisplayMetricsDecoded(bytes, key, resources)
    fun resolveDisplayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = getDisplayMetricsDecoded(bytes, key, resources)
    fun applyLayoutVisibilityFromBytes(bytes: ByteArray, key: Int, layout: LinearLayout, visibility: Int) = setLayoutVisibilityFromBytes(bytes, key, layout, visibility)

    /**
     * These forward unchanged, so the same start, end and flags rules as the span helpers apply.
     */
    fun setColorSpan(color: Int, text: SpannableString, start: Int, end: Int, flags: Int) = setForegroundColorSpan(color, text, start, end, flags)
    fun setForegroundColor(color: Int, text: SpannableString, start: Int, end: Int, flags: Int) = setForegroundColorSpan(color, text, start, end, flags)
    fun setStyle(style: Int, text: SpannableString, start: Int, end: Int, flags: Int) = setStyleSpan(style, text, start, end, flags)
    /**
     * Despite their different names, all three of these call TextSpans.highlightColor with the
     * same arguments.
     */
    fun highlight(text: String, keyWords: Array<String>, color: Int): SpannableString = TextSpans.highlightColor(text, keyWords, color)
    fun buildHighlightText(text: String, keyWords: Array<String>, color: Int): SpannableString = TextSpans.highlightColor(text, keyWords, color)
    fun setPartialForegroundAndBold(text: String, keyWords: Array<String>, color: Int): SpannableString = TextSpans.highlightColor(text, keyWords, color)
    /**
     * This one passes a font size to TextSpans.highlightSize instead of a color.
     */
    fun getHighlightText(text: String, keyWords: Array<String>, fontSize: Int): SpannableString = TextSpans.highlightSize(text, keyWords, fontSize)

    /**
     * Each of these returns a new ParamMap from newEntryFromBytes, so callers never share a map.
     */
    fun createParams(bytes: ByteArray, key: Int, value: String?): ParamMap<String, Any> = newEntryFromBytes(bytes, key, value)
    fun newArrayMap(bytes: ByteArray, key: Int, value: String?): ParamMap<String, Any> = newEntryFromBytes(bytes, key, value)
    fun build(bytes: ByteArray, key: Int, value: String?): ParamMap<String, Any> = newEntryFromBytes(bytes, key, value)

    /** Tracks the event with its params; unlike dispatchAndClear the params are kept. */
    fun dispatch(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: ParamMap<String, Any>) =
        dispatcher.trackEvent(StringDecoder.decode(bytes, key), params)

    /**
     * This forwards to dispatch, so params stay filled after tracking, unlike with
     * dispatchAndClear.
     */
    fun dispatchEvent(bytes: ByteArray, key: Int, dispatcher: EventDispatcher, params: ParamMap<String, Any>) = dispatch(bytes, key, dispatcher, params)
}
