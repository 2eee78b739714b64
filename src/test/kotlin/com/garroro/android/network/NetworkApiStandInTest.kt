package com.garroro.android.network

import android.content.Context
import backend.StandInBackend
import com.garroro.android.MainApp
import com.garroro.android.control.session.SessionPrefs
import com.garroro.android.util.ErrorFormatter
import java.io.File
import java.security.Security
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The client as the app builds it (NetworkApi.createApi: TLS 1.2, client certificate from
// res/raw/mykeystore, BKS truststore from res/raw/mytruststore) against the stand-in backend of
// stubs/backend, started in-process and named through the app's own setting custom_api_url.
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApp::class)
class NetworkApiStandInTest {

    private lateinit var backend: StandInBackend
    private lateinit var api: NetworkApi

    @Before
    fun setUp() {
        // The JVM has no BKS key store; a device gets it from the platform's BouncyCastle, so the
        // host adds that same provider.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(com.android.internal.org.bouncycastle.jce.provider.BouncyCastleProvider())
        }
        backend = StandInBackend(File("stubs/backend"))
        val port = backend.start()
        SessionPrefs.preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("GarroroPrefs", Context.MODE_PRIVATE)
        SessionPrefs.instance = null
        SessionPrefs.pref.edit()
            .putString("com.garroro.android.control.session.custom_api_url", "localhost:$port").apply()
        api = NetworkApi.createApi()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun hostSignInReturnsASessionThatLaterCallsAccept() = runBlocking {
        val login = api.userLoginAsync("host@example.com", "host-pass")

        assertTrue(login.isSucceed())
        val session = login.result!!
        assertTrue(session.logged_in)
        assertEquals(1, session.uid)
        assertFalse(session.authv.isNullOrEmpty())
        assertEquals(setOf("101", "102"), session.events!!.keys)
        assertEquals("Ada & Sam", session.events_list!!["101"]!!.name)

        // The session opens the calls that need authv.
        val admins = api.getAdminAsync(session.authv)
        assertTrue(admins.isSucceed())
        assertEquals("host@example.com", admins.result!!.items!!.single().email)
        assertFalse(api.getAdminAsync("not-a-session").isSucceed())
    }

    @Test
    fun guestJoinsWithTheEventCodeAndGetsASession() = runBlocking {
        val byCode = api.getInfoByCodeAsync("garden24")
        assertTrue(byCode.isSucceed())
        val eventId = byCode.result!!.event!!.id
        assertEquals(101, eventId)
        assertEquals("classic", byCode.result!!.theme!!.font_package)

        val check = api.checkEmailAsync(eventId, "bea@example.com").result!!
        assertTrue(check.valid_user && check.is_guest && !check.is_user)

        val login = api.guestLoginAsync(eventId, "bea@example.com", "GARDEN24", null, null)
        assertTrue(login.isSucceed())
        assertTrue(login.result!!.logged_in)
        val guest = api.guestGetInfoAsync(login.result!!.authv).result!!.guest!!
        assertEquals(501, guest.guest_id)
        assertEquals("Bea", guest.name_first)
    }

    @Test
    fun accessRequestIsKeptAndLoginWaitsForApproval() = runBlocking {
        val register = api.guestRegisterAsync(101, "eve@example.com", "GARDEN24", "Eve", "New", "Hello")
        assertTrue(register.isSucceed())
        assertTrue(register.result!!.pending)

        val login = api.guestLoginAsync(101, "eve@example.com", "GARDEN24", "Eve", "New")
        assertTrue(login.isSucceed())
        assertFalse(login.result!!.logged_in)
        assertNull(login.result!!.authv)
    }

    @Test
    fun errorEnvelopeReachesTheCallersErrorPath() = runBlocking {
        val login = api.userLoginAsync("host@example.com", "wrong")

        assertEquals(0, login.status)
        assertFalse(login.isSucceed())
        assertNull(login.result)
        assertNotNull(login.errors)
        assertEquals("Wrong e-mail or password", ErrorFormatter.format(login.errors))

        val reset = api.passwordResetAsync("nobody@example.com")
        assertFalse(reset.isSucceed())
        assertEquals("No account uses nobody@example.com", ErrorFormatter.format(reset.errors))
        assertTrue(api.passwordResetAsync("host@example.com").isSucceed())
        assertEquals(listOf("host@example.com"), backend.passwordResetRequests())
    }
}
