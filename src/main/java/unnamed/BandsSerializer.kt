/*
 * Turns values into JSON and back through one shared Gson instance.
 */
package unnamed

import com.google.gson.Gson

/**
 * Stores objects in preferences as JSON; an empty string stands for null.
 */
object BandsSerializer {
    private val gson = Gson()

    fun serialize(value: Any?): String = if (value == null) "" else gson.toJson(value)

    /**
     * The class tells Gson what to build; the result is typed Any?, so the caller casts it.
     */
    fun deserialize(json: String, type: Class<*>): Any? = if (json.isEmpty()) null else gson.fromJson(json, type)
}
