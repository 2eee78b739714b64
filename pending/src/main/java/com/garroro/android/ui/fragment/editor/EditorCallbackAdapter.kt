package com.garroro.android.ui.fragment.editor

import android.util.Log

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.chrisbanes.photoview.OnScaleChangedListener as SaveRequestListener
import com.garroro.android.repo.KeyPeopleRepository
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

import app.databinding.KeyPeopleBinding

import java.io.File

/** Shared callback; each interface method interprets [target] as the object it was created for. */
class EditorCallbackAdapter(val target: Any) : SaveRequestListener, OnSuccessListener<Any?>,
    SwipeRefreshLayout.OnRefreshListener, n5.a_2.a_3<Any?>, Continuation<Any?, Any?> {

    /**
     * The spinner is hidden right away, not when the reload finishes.
     */
    override fun onRefresh() {
        val binding = target as KeyPeopleBinding
        binding.refreshLayout.isRefreshing = false
        KeyPeopleRepository.loadFromNet()
    }

    /**
     * The flag is set first so it is already true when showSaveAction runs.
     */
    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        val fragment = target as EditKeyPersonFragment
        fragment.imageChanged = true
        fragment.showSaveAction()
    }

    override fun execute(): Any? = (target as m5.d_2).b()

    /**
     * target must be a one-argument function; any other target fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(o: Any?) = (target as (Any?) -> Unit).invoke(o)

    /**
     * Returns true only for a successful task. A report file that could not be deleted is logged
     * but still counts as enqueued.
     */
    override fun then(task: Task<Any?>): Any? {
        // This cast only checks the type and throws ClassCastException if target is something
        // else.
        target as b7.h0_2
        val enqueued: Boolean
        if (task.isSuccessful) {
            val result = task.result as b7.w_2
            val logger = com.google.firebase.crashlytics.internal.Logger.getLogger()
            logger.d("Crashlytics report successfully enqueued to DataTransport: " + result.c())
            val file: File = result.b()
            if (file.delete()) {
                logger.d("Deleted report file: " + file.path)
            } else {
                logger.w("Crashlytics could not delete report file: " + file.path, null)
            }
            enqueued = true
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
            enqueued = false
        }
        return enqueued
    }
}
