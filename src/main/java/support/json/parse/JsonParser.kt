package support.json.parse

import com.google.gson.Gson
import com.google.gson.JsonParseException

/** Reads JSON text with Gson; null where the text isn't valid JSON of that form. */
object JsonParser {
    private val gson = Gson()

    fun gson(): Gson = gson

    fun <T> parse(json: String, type: Class<T>): T? = try {
        gson.fromJson(json, type)
    } catch (e: JsonParseException) {
        null
    }

    fun <T> parseList(json: String, type: Class<T>): List<T>? = try {
        gson.fromJson<List<T>>(json, com.google.gson.reflect.TypeToken.getParameterized(List::class.java, type).type)
    } catch (e: JsonParseException) {
        null
    }
}
