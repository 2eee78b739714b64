package com.garroro.android.network

import com.garroro.android.AppDriver
import com.garroro.android.MainApp
import com.garroro.android.util.ErrorFormatter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The client as the app builds it (NetworkApi.createApi: TLS 1.2, client certificate from
// res/raw/mykeystore, BKS truststore from res/raw/mytruststore) against the stand-in backend of
// stubs/backend, named through the app's own setting custom_api_url.
@RunWith(RobolectricTestRunner::class)
class NetworkApiStandInTest {
    private val app = AppDriver()

    @Before fun setUp() { app.start() }
    @After fun tearDown() { app.stop() }

    @Test
    fun errorEnvelopeReachesTheCallersErrorPath() = runBlocking {
        val login = MainApp.requireInstance().network.userLoginAsync("host@example.com", "wrong")

        assertEquals(0, login.status)
        assertFalse(login.isSucceed())
        assertNull(login.result)
        assertEquals("Wrong e-mail or password", ErrorFormatter.format(login.errors))
    }
}
