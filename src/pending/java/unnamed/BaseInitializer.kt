/*
 * Decodes a string by running an ObjectInputDecoder over a StringLexer in object mode, then
 * calling the lexer's finish. The companion is a shared instance with default configuration and an
 * empty module.
 */
package unnamed

abstract class BaseInitializer(
    val configuration: AppConfiguration,
    open val serializersModule: ModuleContext
) {
    val buffer = DecodeBuffer()

    fun decodeFromString(deserializer: ValueDeserializer<Any>, string: String): Any {
        val lexer = StringLexer(string)
        val input = ObjectInputDecoder(this, ReadMode.OBJ, lexer, deserializer.descriptor, null)
        val result = input.decodeValue(deserializer)
        lexer.finish()
        return result
    }

    companion object : BaseInitializer(configuration = AppConfiguration(), serializersModule = ModuleContexts.empty())
}
