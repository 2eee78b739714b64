package com.garroro.android.ui.fragment.sections

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garroro.android.repo.StoriesRepository
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import app.databinding.StoriesBinding

// Used either as a refresh listener (target is the stories binding) or as a
// continuation that forwards a task's outcome (target is a TaskCompletionSource).
class StoriesRefreshListener(

        private val target: Any

) : SwipeRefreshLayout.OnRefreshListener, Continuation<Any?, Any?> {

    /**
     * Valid only when target is a StoriesBinding. The spinner is stopped at once instead of when
     * the refresh finishes.
     */
    override fun onRefresh() {

        val binding = target as StoriesBinding

        binding.refreshLayout.isRefreshing = false

        StoriesRepository
                .refresh()

    }

    /**
     * Valid only when target is a TaskCompletionSource. A cancelled task with no exception leaves
     * the source untouched. The try* setters ignore a source that is already complete.
     */
    override fun then(param: Task<Any?>): Any? {

        @Suppress("UNCHECKED_CAST")
        val task = target as TaskCompletionSource<Any?>

        when {

            param.isSuccessful ->

                task.trySetResult(param.result)

            param.exception != null ->

                task.trySetException(param.exception!!)
        }
        return null
    }

}
