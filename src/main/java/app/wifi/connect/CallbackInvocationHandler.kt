/*
 * Routes calls made on a generated proxy. Two method names go to the wrapped TetherCallback and
 * return null. Every other call is forwarded by reflection to a method on the proxy's own class,
 * resolved from the called method with the same parameter types.
 */
package app.wifi.connect

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class CallbackInvocationHandler(val callback: TetherCallback) : InvocationHandler {
   override fun invoke(proxy: Any, method: Method, args: Array<Any>?): Any? {
        when (method.name) {
            oo00O0oO.o00Oo0O0.oo00O0oO.o0oo0oo.o0oo0oo.o0oo0oo.o0oo0oo(byteArrayOf(), 11) -> {
                    callback.onStartedCalled()
                    return null
            }
            oO0Oo0Oo.OooOO0o.o0oo0oo.oOo0o0O0(byteArrayOf(), 121) -> {
                    callback.onStoppedCalled()
                    return null
            }
        }
        // Any other call goes to the generated super implementation of the proxied class
        return try  {
                val privateMethod = proxy.javaClass.getMethod(oo00O0oO.o00Oo0O0.oO0Oo00o.oO0Oo0Oo.oOOoo0O0.oOOoo0O0(method), *method.parameterTypes) as Method
                // A null argument array is passed on as an empty vararg list, so calls with no
                // parameters still resolve.
                privateMethod.invoke(proxy, *(args ?: emptyArray()))
        } catch (targetException: InvocationTargetException) {
            // Unwraps the reflective wrapper so callers see the exception the forwarded method
            // itself threw.
            throw targetException.cause!!
        }
    }
}
