package app.runtime.invoke.call.core

import app.runtime.text.codec.core.StringDecoder

/**
 * Calls by reflection a method whose name is kept encoded: the name is decoded from its bytes, then the target's
 * method of that name taking one int is invoked. Answers the method's result, or null when there is no such method.
 */
object ReflectInvoker {
    @JvmStatic
    fun invokeIntMethod(bytes: ByteArray, key: Int, target: Any, value: Int): Any? {
        val name = StringDecoder.decode(bytes, key)
        val method = try {
            target.javaClass.getMethod(name, Int::class.javaPrimitiveType)
        } catch (e: NoSuchMethodException) {
            return null
        }
        return method.invoke(target, value)
    }

    /** Likewise for a method that takes no argument. */
    @JvmStatic
    fun invoke(bytes: ByteArray, key: Int, target: Any): Any? {
        val name = StringDecoder.decode(bytes, key)
        val method = try {
            target.javaClass.getMethod(name)
        } catch (e: NoSuchMethodException) {
            return null
        }
        return method.invoke(target)
    }
}
