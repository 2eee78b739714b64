package com.garroro.android.network

import com.garroro.android.control.session.SessionPrefs
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the API server the app's language with every request: the language chosen in the app's
 * settings (pref custom_locale), else the device's.
 */
class RequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val tag = SessionPrefs.getInstance()
            .getString("com.garroro.android.control.session.custom_locale", "")
        val locale = if (tag.isNullOrEmpty()) Locale.getDefault() else Locale.forLanguageTag(tag)
        return chain.proceed(
            chain.request().newBuilder()
                .header("Accept-Language", locale.toLanguageTag())
                .build()
        )
    }
}
