/*
 * Runs one of four jobs chosen by kind, reading first and second as that job's inputs. Kind 0 logs
 * a fragment strict-mode violation and rethrows it. Kind 1 queues or resolves a provider into a
 * DeferredSet. Kind 2 completes a future from a Callable. Any other kind goes to the else branch.
 * A wrong type in first or second fails with ClassCastException at the cast.
 */
package app.tasks

import android.content.Intent
import android.util.Log
import androidx.fragment.app.strictmode.Violation
import app.components.DeferredSet
import app.futures.ResolvableFuture
import app.inject.Provider
import com.google.firebase.messaging.l_2
import java.util.concurrent.Callable

internal class TaskRunner(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val message = first as String
                val violation = second as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $message", violation)
                // Throwing after the log makes run end with the violation itself, so whatever runs
                // this Runnable sees it as a crash.
                throw violation
            }
            1 -> {
                val pause = first as DeferredSet
                val task = second as Provider<*>
                // Both the null check and the add happen under the set's own lock, so code that
                // locks the same object never sees values change between them.
                synchronized(pause) {
                    // While values is null, the provider is stored unresolved; once values exists,
                    // the provider is resolved right away and only its result is kept.
                    if (pause.values == null) {
                        pause.providers.add(task)
                    } else {
                        pause.values.add(task.get())
                    }
                }
            }
            2 -> {
                val callable = first as Callable<*>
                val future = second as ResolvableFuture.Completer
                // The future gets the result on success, or the thrown Exception, so the waiter is
                // completed either way.
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            else -> {
                val service = first as l_2
                val intent = second as Intent
                l_2.a(intent)
            }
        }
    }
}
