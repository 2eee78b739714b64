package com.garroro.android

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StandInBackend
import com.garroro.android.control.session.SessionPrefs
import com.garroro.android.network.NetworkApi
import java.io.File
import java.io.FileOutputStream
import java.security.Security
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// The start command (README): Robolectric is the host. It creates MainApp as Android does, the
// stand-in backend of stubs/backend runs on localhost, and the app's own custom_api_url setting
// points at it (the network client is rebuilt after the write, as the app's settings dialog does).
// Then the launcher activity starts from the launcher intent; the first screen is saved to
// target/start-screen.png and its texts are printed. Run with: mvn -B test -Dtest=StartApp
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // res/raw/mytruststore is a BKS store; the platform's BouncyCastle reads it on a device.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(com.android.internal.org.bouncycastle.jce.provider.BouncyCastleProvider())
        }
        val backend = StandInBackend(File("stubs/backend"))
        val port = backend.start()
        try {
            SessionPrefs.pref.edit()
                .putString("com.garroro.android.control.session.custom_api_url", "localhost:$port").apply()
            MainApp.requireInstance().network = NetworkApi.createApi()

            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                .addCategory(Intent.CATEGORY_LAUNCHER)
            val activity = Robolectric.buildActivity(
                Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java), launch
            ).setup().get()
            // The start screen waits up to 5 s for a stored event before it shows its buttons.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            FileOutputStream("target/start-screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen: ${activity.javaClass.simpleName} (target/start-screen.png)")
            printTexts(root)
        } finally {
            backend.stop()
        }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
