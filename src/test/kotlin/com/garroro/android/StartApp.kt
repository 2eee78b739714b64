package com.garroro.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        val app = AppDriver().start()
        try {
            val activity = app.launch()
            // The start screen waits up to 5 s for a stored event before it shows its buttons.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            FileOutputStream("target/start-screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen: ${activity.javaClass.simpleName} (target/start-screen.png)")
            app.shownTexts(activity).forEach { println("  $it") }
        } finally {
            app.stop()
        }
    }
}
