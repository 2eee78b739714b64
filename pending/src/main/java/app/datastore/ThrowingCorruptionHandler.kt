/*
 * Answers every corruption report handed to it by rethrowing the exception.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.a_2

class ThrowingCorruptionHandler<T> : a_2<T> {
    override fun a(ex: CorruptionException): T = throw ex
}
