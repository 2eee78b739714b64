package com.garroro.android.ui.fragment.editor

import android.database.Cursor
import android.graphics.RectF
import android.util.Log

import com.github.chrisbanes.photoview.OnMatrixChangedListener
import com.github.chrisbanes.photoview.OnScaleChangedListener as SaveRequestListener
import com.garroro.android.ui.fragment.editor.section.HomeSettingsFragment
import com.garroro.android.ui.viewholders.InvitePhotoViewHolder as PhotoViewHolder
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

/** Shared callback; [kind] only selects the fragment for [onSaveRequested], other methods use [owner] directly. */
class DelegatingListener(val owner: Any, val kind: Int) : SaveRequestListener, OnMatrixChangedListener,
    m5.s_2.a_2<Cursor, Any?>, t7.a_2.a_3<Any?>, EventListener.Factory {

    /**
     * The crop goes to the listener only when the view produced a cropped bitmap and a listener is
     * set.
     */
    override fun onMatrixChanged(rect: RectF) {
        val holder = owner as PhotoViewHolder
        val binding = holder.binding
        binding.background.cropToRect(rect)
        val photoView = binding.background
        if (photoView.croppedBitmap != null) {
            val listener = holder.listener
            if (listener != null) {
                listener.onPhotoSelected(photoView.croppedBitmap!!)
            }
        }
    }

    /**
     * Each row is (count, log source), and each one is recorded as dropped for MESSAGE_TOO_OLD.
     * Reading starts from the cursor's current position, the cursor is not closed here, and the
     * result is always null.
     */
    override fun apply(cursor: Cursor): Any? {
        val store = owner as m5.s_2
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.f(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource)
        }
        return null
    }

    /**
     * kind 0 selects EditWidgetFragment; any other value selects HomeSettingsFragment.
     */
    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        when (kind) {
            0 -> {
                val fragment = owner as EditWidgetFragment
                fragment.hasNewImage = true
                fragment.showSaveAction()
            }
            else -> {
                val fragment = owner as HomeSettingsFragment
                fragment.imageChanged = true
                fragment.showSaveAction()
            }
        }
    }

    override fun create(call: Call): EventListener = Util.a(owner as EventListener, call)

    override fun d(provider: t7.b_2<Any?>) {
        val proxy = owner as x6.a_2
        val logger = com.google.firebase.crashlytics.internal.Logger.getLogger()
        logger.d("AnalyticsConnector now available.")
        val connector = provider.get() as s6.a_2
        val originLogger = com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger(connector)
        val listener = x6.b_2()
        // Register under the Crashlytics origin first, then fall back to the older "crash" origin
        var handle: s6.b_2? = connector.a("clx", listener)
        if (handle == null) {
            // 3 is Log.DEBUG, so this message is only written when debug logging is enabled.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null)
            }
            // The update warning is logged only when the fallback origin accepts the listener.
            handle = connector.a("crash", listener)
            if (handle != null) {
                Log.w("FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null)
            }
        }
        if (handle != null) {
            logger.d("Registered Firebase Analytics listener.")
            val receiver = z6.d_2()
            val blockingLogger = z6.c_2(originLogger, TimeUnit.MILLISECONDS)
            // Under the proxy lock, every entry of proxy.c goes to the receiver before the
            // receiver and logger are assigned to both the listener and the proxy.
            synchronized(proxy) {
                @Suppress("UNCHECKED_CAST")
                for (handler in proxy.c as ArrayList<a7.a_2>) {
                    receiver.b(handler)
                }
                listener.b = receiver
                listener.a = blockingLogger
                proxy.b = receiver
                proxy.a = blockingLogger
            }
        } else {
            // Both registration attempts returned null.
            logger.w("Could not register Firebase Analytics listener; a listener is already registered.", null)
        }
    }
}
