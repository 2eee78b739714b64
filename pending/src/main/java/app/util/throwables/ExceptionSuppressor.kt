/*
 * Finds Throwable's public addSuppressed(Throwable) method once by reflection and uses it to
 * attach one throwable to another as suppressed. It does nothing when the method was not found.
 * The lookup runs in the nested object's initializer on first access, so every instance shares one
 * result. The class is open, so subclasses can replace both the suppression call and the Random it
 * returns.
 */
package app.util.throwables

import app.util.random.DefaultRandom
import java.lang.reflect.Method
import kotlin.random.Random

/**
 * Calls [Throwable.addSuppressed] through reflection, when the method is present.
 */
open class ExceptionSuppressor {
    object AddSuppressedMethod {
        /**
         * Null when [Throwable] has no public addSuppressed(Throwable) method.
         */
        @JvmField
        val addSuppressedMethod: Method?

        init {
            // Class.getMethods returns only public methods, inherited ones included.
            val methods: Array<Method> = Throwable::class.java.methods

            addSuppressedMethod = findAddSuppressedMethod(methods)

            // the result of this lookup is not kept
            findGetSuppressedMethod(methods)
        }

        private fun findAddSuppressedMethod(methods: Array<Method>): Method? {
            for (method in methods) {
                if ("addSuppressed" == method.name) {
                    val parameterTypes = method.parameterTypes
                    // The single parameter must be exactly Throwable, not a subtype.
                    if (parameterTypes.size == 1 && parameterTypes[0] === Throwable::class.java) {
                        return method
                    }
                }
            }
            return null
        }

        /**
         * Takes the first method with this name, whatever its parameters.
         */
        private fun findGetSuppressedMethod(methods: Array<Method>): Method? {
            for (method in methods) {
                if ("getSuppressed" == method.name) {
                    return method
                }
            }
            return null
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // The safe call makes this a silent no-op when the lookup failed. An exception thrown
        // inside addSuppressed reaches the caller wrapped in InvocationTargetException.
        AddSuppressedMethod.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createRandom(): Random {
        return DefaultRandom()
    }
}
