/*
 * Bundles several callback interfaces into one object, where target and kind decide what each
 * callback does. A refresh hides the spinner and reloads sub-events, and a scale change marks the
 * story image as edited. A success result goes to a stored lambda. A task continuation either
 * releases a latch or turns a messaging response bundle into a registration id or an IOException.
 */
package com.garroro.android.ui.fragment.editor

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garroro.android.repo.SubEventsRepository
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import app.databinding.SubEventsSectionBinding
import com.github.chrisbanes.photoview.OnScaleChangedListener as OnChangeListener
import java.util.concurrent.CountDownLatch

/**
 * target is cast to a different type in each callback, so the caller must pass the type that the
 * registered callback expects.
 */
class EditorCallbacks(private val target: Any, private val kind: Int) : OnChangeListener, OnSuccessListener<Any>, SwipeRefreshLayout.OnRefreshListener, Continuation<Any, Any?> {

    override fun onRefresh() {
        val e1 = target as SubEventsSectionBinding
        e1.refreshLayout.isRefreshing = false
        SubEventsRepository.Companion.loadFromNet()
    }

    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        val e1 = target as EditStoryFragment
        e1.imageSelected = true
        e1.showSaveAction()
    }

    /**
     * Only kind 1 forwards the result; other kinds ignore it.
     */
    override fun onSuccess(p0: Any?) {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val e1 = target as (Any?) -> Unit
                e1.invoke(p0)
            }
        }
    }

    override fun then(p0: Task<Any>): Any? {
        when (kind) {
            4 -> {
                val latch = target as CountDownLatch
                latch.countDown()
                return null
            }
            else -> {
                // getResult rethrows an IOException failure of the task as is; a missing bundle is
                // reported as SERVICE_NOT_AVAILABLE.
                val extras = p0.getResult(java.io.IOException::class.java) as Bundle?
                if (extras == null) {
                    throw java.io.IOException("SERVICE_NOT_AVAILABLE")
                }
                var registrationId = extras.getString("registration_id")
                // Keys are tried in order: registration_id, then unregistered, then error. "RST"
                // becomes INSTANCE_ID_RESET, any other error becomes the exception message, and a
                // bundle with none of these keys is logged and reported as SERVICE_NOT_AVAILABLE.
                if (registrationId == null) {
                    registrationId = extras.getString("unregistered")
                    if (registrationId == null) {
                        val error = extras.getString("error")
                        if ("RST" == error) {
                            throw java.io.IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw java.io.IOException(error)
                        }
                        android.util.Log.w("FirebaseMessaging", "Unexpected response: $extras", Throwable()) // Throwable to generate a stack trace
                        throw java.io.IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return registrationId
            }
        }
    }
}
