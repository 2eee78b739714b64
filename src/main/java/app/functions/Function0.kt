package app.functions

import kotlin.Function

/**
 * A function that takes 0 arguments.
 */
public interface Function0<out R> : Function<R> {
    /** Invokes the function. */
    public operator fun invoke(): R
}
