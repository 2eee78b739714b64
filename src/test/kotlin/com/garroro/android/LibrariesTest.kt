package com.garroro.android

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.github.chrisbanes.photoview.PhotoView
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import com.pusher.pushnotifications.PushNotificationReceivedListener
import com.pusher.pushnotifications.PushNotifications
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.logInWith
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.purchaseWith
import com.sun.net.httpserver.HttpServer
import hotchemi.android.rate.AppRate
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.parcelize.Parcelize
import org.apache.http.client.methods.HttpPost
import org.apache.http.entity.AbstractHttpEntity
import org.apache.http.entity.InputStreamEntity
import org.apache.http.impl.client.DefaultHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.net.InetAddress
import java.net.InetSocketAddress

@Parcelize
data class ParcelizedSample(val id: Int, val name: String, val tags: List<String>) : Parcelable

// The outside libraries the app imports, real ones and the stand-ins in stubs/ (README,
// "Stand-ins"), as the app's code calls them. MainApp is still under pending/, so the plain
// Application hosts these tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibrariesTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun apacheHttpPostsTheImageToALocalServer() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        var received = ByteArray(0)
        var contentType: String? = null
        server.createContext("/api/store/S3") { exchange ->
            received = exchange.requestBody.readBytes()
            contentType = exchange.requestHeaders.getFirst("Content-Type")
            val reply = """{"url":"http://127.0.0.1/a.jpg","filename":"a.jpg","type":"image/jpeg","size":3}""".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        try {
            // As PhotoController.uploadBitmap builds the request.
            val post = HttpPost("http://127.0.0.1:${server.address.port}/api/store/S3?key=k")
            val entity: AbstractHttpEntity = InputStreamEntity(ByteArrayInputStream(byteArrayOf(1, 2, 3)), -1)
            entity.setContentType("image/jpeg")
            entity.isChunked = true
            post.entity = entity
            val response = DefaultHttpClient().execute(post)
            val body = response.entity.content.bufferedReader().readText()
            assertEquals(200, response.statusLine.statusCode)
            assertTrue(body.contains("\"filename\":\"a.jpg\""))
            assertEquals(listOf<Byte>(1, 2, 3), received.toList())
            assertEquals("image/jpeg", contentType)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun theUploadHostIsThisMachine() {
        // src/test/hosts, through -Djdk.net.hosts.file in pom.xml
        assertTrue(InetAddress.getByName("www.filestackapi.com").isLoopbackAddress)
    }

    @Test
    fun parcelizeWritesAndReadsAClass() {
        val sample = ParcelizedSample(7, "RSVP", listOf("a", "b"))
        val parcel = Parcel.obtain()
        parcel.writeParcelable(sample, 0)
        parcel.setDataPosition(0)
        val read = parcel.readParcelable<ParcelizedSample>(ParcelizedSample::class.java.classLoader)
        parcel.recycle()
        assertEquals(sample, read)
    }

    @Test
    fun billingAnswersUnpaidUntilATestSetsItPaid() {
        val purchases = Purchases.configure(PurchasesConfiguration.Builder(context, "REVENUECAT_API_KEY").build())
        assertTrue(Purchases.sharedInstance === purchases)

        var offerings: Offerings? = null
        var offeringsError: String? = null
        purchases.getOfferingsWith(onError = { offeringsError = it.message }, onSuccess = { offerings = it })
        assertNull(offerings)
        assertNotNull(offeringsError)

        var created: Boolean? = null
        purchases.logInWith("sAC:a12:e34", onError = {}, onSuccess = { info, isNew ->
            assertNull(info.entitlements.get("account_access"))
            created = isNew
        })
        assertEquals(true, created)
        assertEquals("sAC:a12:e34", purchases.appUserID)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pkg = Package("\$rc_monthly", StoreProduct("monthly", Price("$4.99", 4_990_000, "USD")))
        val params = PurchaseParams.Builder(activity, pkg).build()
        var failedWith: String? = null
        var paid: Boolean? = null
        purchases.purchaseWith(params, onError = { error, cancelled ->
            failedWith = error.message
            assertFalse(cancelled)
        }, onSuccess = { _, info -> paid = info.entitlements.get("account_access")?.isActive })
        assertNotNull(failedWith)
        assertNull(paid)

        purchases.setPaidForTest("account_access")
        purchases.purchaseWith(params, onError = { _, _ -> }, onSuccess = { _, info ->
            paid = info.entitlements.get("account_access")?.isActive
        })
        assertEquals(true, paid)
    }

    @Test
    fun analyticsCrashlyticsAndPushKeepWhatWasSent() {
        val analytics = FirebaseAnalytics.getInstance(context)
        analytics.logEvent(FirebaseAnalytics.Event.SHARE) {
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "invite")
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "42")
        }
        val last = analytics.loggedEvents.last()
        assertEquals("share", last.name)
        assertEquals("42", last.params.getString("item_id"))

        FirebaseCrashlytics.getInstance().setCustomKey("KEY_EVENT_ID", 6422)
        FirebaseCrashlytics.getInstance().setCustomKey("KEY_IS_ADMIN", false.toString())
        assertEquals("6422", FirebaseCrashlytics.getInstance().customKeys["KEY_EVENT_ID"])
        assertEquals("false", FirebaseCrashlytics.getInstance().customKeys["KEY_IS_ADMIN"])

        PushNotifications.start(context, "YOUR_BEAMS_INSTANCE_ID")
        PushNotifications.setDeviceInterests(setOf("e6422", "u5"))
        assertEquals("YOUR_BEAMS_INSTANCE_ID", PushNotifications.instanceId)
        assertEquals(setOf("e6422", "u5"), PushNotifications.deviceInterests)
        PushNotifications.clearDeviceInterests()
        assertTrue(PushNotifications.deviceInterests.isEmpty())

        val delivered = ArrayList<RemoteMessage>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        PushNotifications.setOnMessageReceivedListenerForVisibleActivity(activity, object : PushNotificationReceivedListener {
            override fun onMessageReceived(remoteMessage: RemoteMessage) {
                delivered.add(remoteMessage)
            }
        })
        assertTrue(delivered.isEmpty())
        PushNotifications.messageListener!!.onMessageReceived(
            RemoteMessage(mapOf("notification_view" to "gallery"), RemoteMessage.Notification("Title", "Body"))
        )
        assertEquals("gallery", delivered.single().data["notification_view"])
        assertEquals("Body", delivered.single().notification?.body)
    }

    @Test
    fun placesRequestsFailWithoutAService() {
        Places.initialize(context, "key")
        val client = Places.createClient(context)
        val request = FindAutocompletePredictionsRequest.builder()
            .setLocationBias(RectangularBounds.newInstance(LatLng(-90.0, -180.0), LatLng(90.0, 180.0)))
            .setTypeFilter(TypeFilter.ADDRESS)
            .setSessionToken(AutocompleteSessionToken.newInstance())
            .setQuery("Main St")
            .build()
        val task = client.findAutocompletePredictions(request)
        assertTrue(task.isComplete)
        assertFalse(task.isSuccessful)
        assertTrue(task.exception is ApiException)
    }

    @Test
    fun mapViewRunsWithoutPlayServices() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val mapView = MapView(activity)
        activity.setContentView(mapView)
        mapView.onCreate(Bundle())
        mapView.onResume()
        mapView.getMapAsync { }
        mapView.onPause()
        mapView.onDestroy()
    }

    @Test
    fun pieChartDrawsItsSlicesAndReportsATap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val chart = PieChart(activity)
        val dataSet = PieDataSet(listOf(PieEntry(3.01f), PieEntry(0.01f), PieEntry(1.01f)), "")
        dataSet.setColors(listOf(Color.GREEN, Color.RED, Color.BLUE))
        chart.setData(PieData(dataSet).also { it.setDrawValues(false) })
        chart.holeRadius = 50f
        chart.centerText = "3"
        chart.legend.isEnabled = false
        var selected: Entry? = null
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                selected = e
            }

            override fun onNothingSelected() {
                selected = null
            }
        })
        chart.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 200, 200)
        chart.draw(Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)))

        // The first slice starts at the top and runs clockwise, so a point just right of the top
        // of the ring lies in it.
        val now = SystemClock.uptimeMillis()
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 120f, 30f, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 120f, 30f, 0))
        assertEquals(3.01f, selected!!.y, 0.001f)
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100f, 100f, 0))
        assertNull(selected)
    }

    @Test
    fun colourPickerDialogReturnsTheSelectedColour() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        var picked: Int? = null
        val dialog = ColorPickerDialogBuilder.with(activity, R.style.AppCompatAlertDialogStyle)
            .setTitle("Colour")
            .initialColor(Color.parseColor("#336699"))
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12)
            .showLightnessSlider(true)
            .showAlphaSlider(false)
            .showColorEdit(true)
            .setPositiveButton("OK") { _, color, _ -> picked = color }
            .setNegativeButton("Cancel") { _, _ -> }
            .build()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Untouched, the wheel keeps the initial colour.
        assertEquals(Color.parseColor("#336699"), picked)
    }

    @Test
    fun photoViewReportsWhereTheImageLies() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = PhotoView(activity)
        var rect: RectF? = null
        view.setOnMatrixChangeListener { rect = it }
        view.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888))
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 200)
        // Fitted and centred: 200 x 100 in the middle of the view.
        assertEquals(RectF(0f, 50f, 200f, 150f), rect)
        assertEquals(1f, view.scale, 0f)
    }

    @Test
    fun blurTransformationAndRatePromptRun() {
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        val resource = BitmapResource.obtain(bitmap, Glide.get(context).bitmapPool)!!
        val blurred = BlurTransformation(20, 10).transform(context, resource, 40, 40)
        assertEquals(4, blurred.get().width)

        AppRate.with(context).setInstallDays(0).setLaunchTimes(3).setRemindInterval(3)
            .setShowLaterButton(true).setDebug(false).monitor()
        val prefs = context.getSharedPreferences("android_rate_pref_file", 0)
        assertEquals(1, prefs.getInt("android_rate_launch_times", 0))
        assertTrue(prefs.getLong("android_rate_install_date", 0L) > 0L)
    }
}
