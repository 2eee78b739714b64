package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsParameters
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * Stand-in for the app's API server: HTTPS on localhost (TLS 1.2, client certificate required),
 * every call a GET with query parameters answered in the envelope {status, input, result, errors}.
 * It starts from the seed file and keeps its state in memory: sign-ins open sessions (authv),
 * registrations add guests, profile changes and uploads stay for later reads.
 *
 * dir holds seed.json, server.p12 (its key) and server-trust.p12 (the client certificate it accepts).
 */
class StandInBackend(private val dir: File, private val port: Int = 0) {

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val state: JsonObject = JsonParser.parseString(File(dir, "seed.json").readText()).asJsonObject
    private val sessions = HashMap<String, Session>()
    private val uploads = HashMap<String, Pair<String, ByteArray>>()
    private val passwordResets = ArrayList<String>()
    private lateinit var server: HttpsServer
    private var uploadServer: HttpsServer? = null
    private val open = java.util.concurrent.atomic.AtomicInteger()
    @Volatile private var lastCall = 0L

    private class Session(val uid: Int?, val eventId: Int?, val guestId: Int?)

    /** A call the stand-in refuses; the message goes into the envelope's errors. */
    private class Refused(message: String) : Exception(message)

    fun start(): Int {
        server = listen(port, clientAuth = true)
        return server.address.port
    }

    /**
     * Also answers the photo upload service's calls on [uploadPort] (the upload URL's https port, 443), where the
     * app's upload client shows no client certificate.
     */
    fun serveUploads(uploadPort: Int) {
        uploadServer = listen(uploadPort, clientAuth = false)
    }

    private fun listen(port: Int, clientAuth: Boolean): HttpsServer {
        val server = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0)
        val ssl = sslContext()
        server.httpsConfigurator = object : HttpsConfigurator(ssl) {
            override fun configure(params: HttpsParameters) {
                val p = ssl.defaultSSLParameters
                p.protocols = arrayOf("TLSv1.2")
                p.needClientAuth = clientAuth
                params.setSSLParameters(p)
            }
        }
        server.executor = Executors.newFixedThreadPool(4)
        server.createContext("/") { ex ->
            open.incrementAndGet()
            val path = ex.requestURI.path
            delays[path]?.let { Thread.sleep(it) }
            val hold = held.remove(path)?.also { waiting[path] = it; it.await(20, java.util.concurrent.TimeUnit.SECONDS); Thread.sleep(1000) }
            try {
                handle(ex)
            } finally {
                ex.close()
                if (hold == null) waiting.remove(path)?.countDown()
                lastCall = System.currentTimeMillis()
                open.decrementAndGet()
            }
        }
        server.start()
        return server
    }

    private val held = java.util.concurrent.ConcurrentHashMap<String, java.util.concurrent.CountDownLatch>()
    private val waiting = java.util.concurrent.ConcurrentHashMap<String, java.util.concurrent.CountDownLatch>()
    private val delays = java.util.concurrent.ConcurrentHashMap<String, Long>()

    /** A test's own call: each answer to [path] comes [millis] late. */
    fun delayForTest(path: String, millis: Long) { delays[path] = millis }

    /** A test's own call: the next call to [path] is answered a second after the one that follows it (or after 21 s). */
    fun answerLastForTest(path: String) { held[path] = java.util.concurrent.CountDownLatch(1) }

    /** True when no call is being answered and none has been for [millis]. */
    fun quietFor(millis: Long) = open.get() == 0 && System.currentTimeMillis() - lastCall >= millis

    fun stop() {
        for (server in listOfNotNull(server, uploadServer)) {
            server.stop(0)
            (server.executor as java.util.concurrent.ExecutorService).shutdownNow()
        }
    }

    /** A test's own call: changes event [eventId] as stored, as another host's edits would. */
    fun changeForTest(eventId: Int, change: (JsonObject) -> Unit) = synchronized(this) { change(event(eventId)) }

    /** A test's own call: the backend records event [eventId] as paid for (what a completed purchase leads to). */
    fun setPaidForTest(eventId: Int) = synchronized(this) { event(eventId).addProperty("membership", "PAID") }

    /** A test's read of what guests posted to event [eventId]'s list [name] ("guestbook", "toasts", "gallery"): texts, or urls for photos. */
    @Synchronized
    fun postedForTest(eventId: Int, name: String): List<String?> =
        items(event(eventId), name).map { if (name == "gallery") it.str("url") else it.str("text") }

    /** A test's read of the broadcast messages event [eventId]'s admins sent, oldest first. */
    @Synchronized
    fun broadcastsForTest(eventId: Int): List<String?> = items(event(eventId), "broadcasts").map { it.str("body") }

    /** The answer ("Y", "N" or "M") guest [guestId] of event [eventId] has for sub-event [subEventId], or null. */
    fun rsvpAnswer(eventId: Int, guestId: Int, subEventId: Int): String? =
        synchronized(this) { rsvps(event(eventId)).getAsJsonObject("$guestId:$subEventId")?.str("attend") }

    /** A copy of event [eventId] as the stand-in stores it (its settings, groups and guests), for a test to read. */
    fun storedEvent(eventId: Int): JsonObject = synchronized(this) { event(eventId).deepCopy() }

    /** A copy of user [uid] as the stand-in stores it (its notification settings among others), for a test to read. */
    fun storedUser(uid: Int): JsonObject = synchronized(this) { userById(uid)!!.deepCopy() }

    /** The e-mail addresses that asked for a password reset, oldest first. */
    @Synchronized
    fun passwordResetRequests(): List<String> = ArrayList(passwordResets)

    private fun sslContext(): SSLContext {
        val password = "standin".toCharArray()
        val keys = KeyStore.getInstance("PKCS12")
        FileInputStream(File(dir, "server.p12")).use { keys.load(it, password) }
        val trusted = KeyStore.getInstance("PKCS12")
        FileInputStream(File(dir, "server-trust.p12")).use { trusted.load(it, password) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, tmf.trustManagers, null) }
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        if (ex.requestMethod == "POST" && path == "/api/store/S3") {
            reply(ex, 200, upload(ex))
            return
        }
        if (ex.requestMethod == "GET" && path.startsWith("/files/")) {
            val file = synchronized(this) { uploads[path.removePrefix("/files/")] }
            if (file == null) {
                ex.sendResponseHeaders(404, -1)
            } else {
                ex.responseHeaders.add("Content-Type", file.first)
                ex.sendResponseHeaders(200, file.second.size.toLong())
                ex.responseBody.write(file.second)
            }
            return
        }
        val q = query(ex.requestURI.rawQuery)
        val input = JsonObject().apply { q.filterKeys { !it.startsWith("password") }.forEach { (k, v) -> addProperty(k, v) } }
        val endpoint = endpoints[path]
        val envelope = JsonObject()
        var code = 200
        if (endpoint == null) {
            code = 404
            envelope.fail(input, "Unknown call $path")
        } else {
            try {
                val result = synchronized(this) { endpoint(q) }
                envelope.addProperty("status", 1)
                envelope.add("input", input)
                envelope.add("result", result)
                envelope.add("errors", JsonNull.INSTANCE)
            } catch (e: Refused) {
                envelope.fail(input, e.message ?: "Refused")
            }
        }
        reply(ex, code, envelope)
    }

    private fun JsonObject.fail(input: JsonObject, message: String) {
        addProperty("status", 0)
        add("input", input)
        add("result", JsonNull.INSTANCE)
        add("errors", JsonArray().apply { add(message) })
    }

    private fun reply(ex: HttpExchange, code: Int, body: JsonElement) {
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun query(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            val k = if (i < 0) it else it.substring(0, i)
            val v = if (i < 0) "" else it.substring(i + 1)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    // The upload service: stores the posted image and answers where it can be read.
    @Synchronized
    private fun upload(ex: HttpExchange): JsonObject {
        val bytes = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream"
        val name = UUID.randomUUID().toString() + if (type == "image/jpeg") ".jpg" else ""
        uploads[name] = type to bytes
        val host = ex.requestHeaders.getFirst("Host") ?: "localhost:${server.address.port}"
        return JsonObject().apply {
            addProperty("url", "https://$host/files/$name")
            addProperty("filename", name)
            addProperty("type", type)
            addProperty("size", bytes.size)
        }
    }

    // ---- state helpers ----

    private fun list(name: String): JsonArray = state.getAsJsonArray(name)
    private fun JsonObject.int(name: String): Int? = get(name)?.takeIf { !it.isJsonNull }?.asInt
    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
    private fun Map<String, String>.int(name: String): Int? = this[name]?.toIntOrNull()
    private fun Map<String, String>.need(name: String): String =
        this[name]?.takeIf { it.isNotEmpty() } ?: throw Refused("Missing $name")

    private fun users() = list("users").map { it.asJsonObject }
    private fun events() = list("events").map { it.asJsonObject }
    private fun userByEmail(email: String?) = users().firstOrNull { it.str("email").equals(email, true) }
    private fun userById(uid: Int?) = users().firstOrNull { it.int("uid") == uid }
    private fun event(id: Int?) = events().firstOrNull { it.int("id") == id } ?: throw Refused("Event not found")
    private fun guests(event: JsonObject) = event.getAsJsonArray("guests").map { it.asJsonObject }
    private fun sections(event: JsonObject) = event.getAsJsonArray("sections").map { it.asJsonObject }
    private fun subevents(event: JsonObject) = event.getAsJsonArray("subevents").map { it.asJsonObject }
    private fun isAdmin(event: JsonObject, uid: Int?) = event.getAsJsonArray("admins").any { it.asInt == uid }
    private fun nextId(items: List<JsonObject>, key: String, floor: Int) = (items.mapNotNull { it.int(key) }.maxOrNull() ?: floor) + 1

    private fun session(q: Map<String, String>): Session =
        sessions[q["authv"]] ?: throw Refused("Not signed in")

    private fun userSession(q: Map<String, String>): JsonObject =
        userById(session(q).uid) ?: throw Refused("Not signed in as a user")

    private fun newSession(s: Session): String = UUID.randomUUID().toString().replace("-", "").also { sessions[it] = s }

    private fun sectionOf(e: JsonObject, type: String) =
        sections(e).firstOrNull { it.str("type") == type } ?: throw Refused("This event has no $type section")

    /** The event's list [name] (key people groups, guest-book entries, toasts, gallery photos), created empty when missing. */
    private fun items(e: JsonObject, name: String): List<JsonObject> {
        if (e.getAsJsonArray(name) == null) e.add(name, JsonArray())
        return e.getAsJsonArray(name).map { it.asJsonObject }
    }

    /** Guest-book entries and toasts as the app reads them: a map keyed by id. */
    private fun entries(e: JsonObject, type: String, name: String): JsonObject {
        val section = sectionOf(e, type)
        return JsonObject().apply {
            addProperty("section_id", section.int("section_id")); addProperty("title", section.str("title"))
            add("entries", JsonObject().apply { items(e, name).forEach { add(it.int("id").toString(), it.deepCopy()) } })
        }
    }

    /** A new entry by whoever the session is: the guest, or the admin as the guest of their e-mail. */
    private fun posted(e: JsonObject, q: Map<String, String>, id: Int, text: String?): JsonObject {
        val s = session(q)
        val user = userById(s.uid)
        val g = guests(e).firstOrNull { it.int("guest_id") == s.guestId }
            ?: guests(e).firstOrNull { user != null && it.str("email").equals(user.str("email"), true) }
        val name = listOfNotNull(g?.str("name_first") ?: user?.str("name_first"), g?.str("name_last") ?: user?.str("name_last")).joinToString(" ")
        return JsonObject().apply {
            addProperty("id", id); addProperty("text", text)
            addProperty("ctime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
            addProperty("guest_id", g?.int("guest_id") ?: 0); addProperty("guest_name", name); add("guest_pic", JsonNull.INSTANCE)
        }
    }

    private fun copy(from: JsonObject, vararg keys: String) = JsonObject().apply { keys.forEach { add(it, from.get(it) ?: JsonNull.INSTANCE) } }

    // ---- answers ----

    private fun login(user: JsonObject, authv: String): JsonObject {
        val uid = user.int("uid")
        val mine = events().filter { isAdmin(it, uid) }
        return copy(user, "uid", "account_id", "email", "reg_source").apply {
            addProperty("logged_in", true)
            addProperty("ip", "127.0.0.1")
            addProperty("me", uid)
            add("events", JsonObject().apply {
                mine.forEach { e ->
                    add(e.int("id").toString(), JsonObject().apply {
                        addProperty("admin", 1)
                        addProperty("gid", guests(e).firstOrNull { it.str("email").equals(user.str("email"), true) }?.int("guest_id") ?: 0)
                        addProperty("membership", e.str("membership"))
                        addProperty("prod_type", "EVENT")
                    })
                }
            })
            add("events_list", JsonObject().apply {
                mine.forEach { e -> add(e.int("id").toString(), copy(e, "name", "date_start").apply { addProperty("url_img", e.str("url")) }) }
            })
            addProperty("status", 1)
            addProperty("authv", authv)
        }
    }

    private fun netEvent(e: JsonObject): JsonObject {
        val out = JsonObject()
        for (key in listOf("id", "account_id", "type", "name", "code", "date_start", "date_end", "hash", "tz", "layout", "slug",
            "welcome", "theme_id", "legacy", "public", "verify_guest_email", "searchable", "indexable", "guestlist_match",
            "rsvp_noemail", "theme_font_pkg_id", "theme_font_package", "guest_upload", "email_name", "seo_name", "owner_uid",
            "custom_domain", "default_plusone", "demo", "url", "membership", "status")) out.add(key, e.get(key) ?: JsonNull.INSTANCE)
        val sections = sections(e).sortedBy { it.int("w") }
        out.add("sections", JsonArray().apply { sections.forEach { add(it.str("type")) } })
        out.add("section", JsonArray().apply { sections.forEach { add(copy(it, "section_id", "title", "type")) } })
        val subs = subevents(e).sortedBy { it.int("weight") }
        val main = subs.firstOrNull { it.int("is_main") == 1 } ?: subs.firstOrNull()
        out.add("countdown", if (main == null) JsonNull.INSTANCE else JsonObject().apply {
            addProperty("seid", main.int("id"))
            addProperty("ts", main.int("ts_start").toString())
            addProperty("tz", main.str("tz"))
            add("subevents", JsonArray().apply {
                subs.forEach { s -> add(JsonObject().apply {
                    addProperty("id", s.int("id")); addProperty("name", s.str("name"))
                    addProperty("ts", s.int("ts_start").toString()); addProperty("tz", s.str("tz")); addProperty("w", s.int("weight"))
                }) }
            })
        })
        return out
    }

    private fun theme(themeId: Int?, fontPackage: String?): JsonObject {
        val t = list("themes").map { it.asJsonObject }.firstOrNull { it.int("theme_id") == themeId } ?: throw Refused("Theme not found")
        val pkg = fontPackage?.takeIf { state.getAsJsonObject("font_packages").has(it) } ?: t.str("font_package")
        return t.deepCopy().apply {
            addProperty("font_package", pkg)
            add("font_package_info", state.getAsJsonObject("font_packages").get(pkg) ?: JsonObject())
        }
    }

    private fun guestAuth(e: JsonObject, g: JsonObject) = JsonObject().apply {
        addProperty("event_id", e.int("id")); addProperty("guest_id", g.int("guest_id"))
        addProperty("email", g.str("email")); addProperty("code", e.str("code"))
    }

    private fun findGuest(e: JsonObject, email: String?, first: String?, last: String?): Pair<JsonObject, String>? {
        guests(e).firstOrNull { !email.isNullOrEmpty() && it.str("email").equals(email, true) }?.let { return it to "email" }
        if (e.int("guestlist_match") == 1 && !first.isNullOrEmpty() && !last.isNullOrEmpty()) {
            guests(e).firstOrNull { it.str("name_first").equals(first, true) && it.str("name_last").equals(last, true) }
                ?.let { return it to "name" }
        }
        return null
    }

    private fun addGuest(e: JsonObject, email: String?, first: String?, last: String?, status: String, message: String?): JsonObject {
        val g = JsonObject().apply {
            addProperty("guest_id", nextId(events().flatMap { guests(it) }, "guest_id", 500))
            addProperty("name_first", first); addProperty("name_last", last); addProperty("email", email)
            add("phone", JsonNull.INSTANCE)
            addProperty("group_id", e.getAsJsonArray("groups").firstOrNull()?.asJsonObject?.int("id"))
            addProperty("is_child", 0); addProperty("flags", ""); addProperty("status", status); addProperty("message", message)
            add("notify", JsonObject().apply {
                addProperty("enabled", "Y"); addProperty("deliver_via", "email"); addProperty("email_instant", "N"); addProperty("email_digest", "N")
            })
        }
        e.getAsJsonArray("guests").add(g)
        return g
    }

    /** The event of q's event_id, when the session is one of its guests or admins. */
    private fun memberEvent(q: Map<String, String>): JsonObject {
        val s = session(q)
        val e = event(q.int("event_id"))
        if (s.eventId != e.int("id") && (s.uid == null || !isAdmin(e, s.uid))) throw Refused("Not a guest of this event")
        return e
    }

    private fun guestOf(q: Map<String, String>): Pair<JsonObject, JsonObject> {
        val s = session(q)
        val e = event(s.eventId)
        val g = guests(e).firstOrNull { it.int("guest_id") == s.guestId } ?: throw Refused("Guest not found")
        return e to g
    }

    private fun netUser(u: JsonObject, e: JsonObject?) = copy(u, "uid", "name_first", "name_last", "email", "role_id", "lang", "tz",
        "membership", "notify_settings", "ctime", "mtime").apply {
        addProperty("account_status", "ACTIVE")
        addProperty("permissions", "ALL")
        addProperty("last_login", u.int("last_login"))
        addProperty("admin_type", if (e?.int("owner_uid") == u.int("uid")) "OWNER" else "CO_ADMIN")
        addProperty("current_admin", 1)
    }

    /** The RSVP answers of [e], by "guestId:subEventId" (kept in memory with the event). */
    /** A sub-event as the RSVP lists send it; the caller adds its "rsvp" answers. */
    private fun rsvpSubEvent(se: JsonObject) = JsonObject().apply {
        addProperty("subevent_id", se.int("id")); addProperty("weight", se.int("weight")); addProperty("name", se.str("name"))
        addProperty("public", if (se.str("public") == "Y") 1 else 0); addProperty("adultsonly", se.int("rsvp_adultsonly"))
        for (key in listOf("venue", "url", "tz", "ts_start", "ts_end", "rsvpby_ts")) add(key, se.get(key) ?: JsonNull.INSTANCE)
        add("address", se.get("address") ?: JsonNull.INSTANCE); add("rsvp_text", JsonNull.INSTANCE); add("rsvp_count", JsonNull.INSTANCE)
    }
    /** A co-admin change is confirmed with the signed-in user's own password. */
    private fun confirmPassword(q: Map<String, String>) {
        if (q["password"] != userSession(q).str("password")) throw Refused("Wrong password")
    }
    private fun invites(user: JsonObject) = (user.getAsJsonArray("invites") ?: JsonArray().also { user.add("invites", it) }).map { it.asJsonObject }
    // A guest removes their own entry of list [name] (toasts, guest book, gallery); an admin any.
    private fun removePosted(q: Map<String, String>, name: String, id: Int?): JsonNull {
        val e = memberEvent(q)
        val s = session(q)
        val item = items(e, name).firstOrNull { it.int("id") == id } ?: throw Refused("Entry not found")
        if (item.int("guest_id") != s.guestId && (s.uid == null || !isAdmin(e, s.uid))) throw Refused("Not your entry")
        e.getAsJsonArray(name).remove(item)
        return JsonNull.INSTANCE
    }
    private fun story(s: JsonObject, q: Map<String, String>) {
        for ((key, field) in listOf("title" to "title", "text" to "text", "files[0][img]" to "url")) q[key]?.let { s.addProperty(field, it) }
    }
    /** Every widget of the event: the sub-events' RSVP questions and the travel, hotels and registry pages' items. */
    private fun widgetLists(e: JsonObject): List<JsonArray> =
        subevents(e).map { se -> se.getAsJsonArray("widgets_rsvp") ?: JsonArray().also { se.add("widgets_rsvp", it) } } +
            listOf("travel", "hotels", "registry").mapNotNull { e.getAsJsonObject(it)?.getAsJsonArray("items") }
    private fun widget(e: JsonObject, id: Int?) = widgetLists(e).flatMap { l -> l.map { it.asJsonObject } }.firstOrNull { it.int("id") == id }
        ?: throw Refused("Widget not found")
    private fun widgetFields(w: JsonObject, q: Map<String, String>) {
        for (key in listOf("title", "title2", "listedas", "link", "link_name", "text", "fa_icon")) q[key]?.let { w.addProperty(key, it) }
        // A question keeps its description in title2, where the RSVP editor reads it back; the editor sends it as subtitle.
        if (w.str("type") != "BASE") q["subtitle"]?.let { w.addProperty("title2", it) }
        q.int("weight")?.let { w.addProperty("w", it) }
        q["rsvp_flags"]?.let { w.add("flags", JsonArray().apply { add(it) }) }
        if (q["imgs[0][img]"] != null) w.add("pics", JsonArray().apply {
            generateSequence(0) { it + 1 }.takeWhile { q["imgs[$it][img]"] != null }.forEach { i ->
                add(JsonObject().apply { addProperty("id", 4900 + i); addProperty("url", q["imgs[$i][img]"]); addProperty("w", i) })
            }
        })
    }
    private fun keyGroup(e: JsonObject, id: Int?) = items(e, "keyppl").firstOrNull { it.int("sk_id") == id } ?: throw Refused("Group not found")
    private fun keyPerson(p: JsonObject, q: Map<String, String>) {
        for ((key, field) in listOf("fn" to "name_first", "ln" to "name_last", "rel" to "rel", "text" to "desc", "files[0][img]" to "url"))
            q[key]?.let { p.addProperty(field, it) }
    }
    private fun adminInvites(e: JsonObject) = (e.getAsJsonArray("admin_invites") ?: JsonArray().also { e.add("admin_invites", it) }).map { it.asJsonObject }
    private fun rsvps(e: JsonObject): JsonObject = e.getAsJsonObject("rsvps") ?: JsonObject().also { e.add("rsvps", it) }
    private fun groupOf(e: JsonObject, g: JsonObject) = e.getAsJsonArray("groups").map { it.asJsonObject }.firstOrNull { it.int("id") == g.int("group_id") }
    private fun groupGuests(e: JsonObject, g: JsonObject) = guests(e).filter { it.int("group_id") == g.int("group_id") && it.str("status") == "ACTIVE" }
    /** A group's plus-ones ("po") less those its guests have added. */
    private fun plusOnesLeft(e: JsonObject, group: JsonObject?) =
        (group?.int("po") ?: 0) - guests(e).count { it.int("group_id") == group?.int("id") && it.int("plusone_of") != null }

    private val endpoints: Map<String, (Map<String, String>) -> JsonElement> = mapOf(
        "/user/login" to { q ->
            val user = userByEmail(q["email"])
            if (user == null || user.str("password") != q["password"]) throw Refused("Wrong e-mail or password")
            user.addProperty("last_login", System.currentTimeMillis() / 1000)
            login(user, newSession(Session(user.int("uid"), null, null)))
        },
        "/user/reauth" to { q ->
            val user = userSession(q)
            // The app keeps using the session it re-authenticated (AccountsRepository.loadFromNet
            // stores its account with the old authv), so that session stays open.
            login(user, newSession(Session(user.int("uid"), null, null)))
        },
        "/user/pwreset" to { q ->
            val email = q.need("email")
            userByEmail(email) ?: throw Refused("No account uses $email")
            passwordResets.add(email)
            JsonNull.INSTANCE
        },
        "/user/check_email" to { q ->
            val e = event(q.int("event_id"))
            val email = q.need("email")
            val user = userByEmail(email)
            val guest = guests(e).firstOrNull { it.str("email").equals(email, true) && it.str("status") == "ACTIVE" }
            JsonObject().apply {
                addProperty("uid", user?.int("uid")); addProperty("guest_id", guest?.int("guest_id"))
                addProperty("is_guest", guest != null); addProperty("is_user", user != null)
                addProperty("is_admin", user != null && isAdmin(e, user.int("uid")))
                addProperty("admin_perms", if (user != null && isAdmin(e, user.int("uid"))) "ALL" else null)
                addProperty("valid_user", Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email))
            }
        },
        "/user/profile" to { q ->
            val user = userSession(q)
            if (q.int("uid") != user.int("uid")) throw Refused("Not your profile")
            val newEmail = q["email"]?.takeIf { it.isNotEmpty() && !it.equals(user.str("email"), true) }
            if ((newEmail != null || q.containsKey("password_new")) && q["password"] != user.str("password")) throw Refused("Wrong password")
            if (newEmail != null && userByEmail(newEmail) != null) throw Refused("$newEmail is taken")
            newEmail?.let { user.addProperty("email", it) }
            q["password_new"]?.takeIf { it.isNotEmpty() }?.let { user.addProperty("password", it) }
            for (key in listOf("lang", "name_first", "name_last", "addr_line1", "addr_line2", "addr_city", "addr_province",
                "addr_postcode", "addr_cc", "addr_phone")) q[key]?.let { user.addProperty(key, it) }
            q["tz"]?.let { user.addProperty("tz", it) }
            q["files[0][img]"]?.let { user.addProperty("url", it) }
            if (q.keys.any { it != "authv" && it != "uid" }) user.addProperty("mtime", System.currentTimeMillis() / 1000)
            JsonObject().apply {
                add("error", JsonNull.INSTANCE); add("items", JsonNull.INSTANCE)
                add("user", copy(user, "uid", "name_first", "name_last", "url", "ctime", "mtime", "email", "lang", "addr_line1",
                    "addr_line2", "addr_city", "addr_province", "addr_postcode", "addr_cc", "addr_country", "addr_phone").apply {
                    add("timezone", user.get("tz"))
                })
            }
        },
        "/admin/get_admins" to { q ->
            val user = userSession(q)
            val e = events().firstOrNull { isAdmin(it, user.int("uid")) }
            JsonObject().apply {
                add("error", JsonNull.INSTANCE)
                add("items", JsonArray().apply {
                    if (e == null) add(netUser(user, null))
                    else e.getAsJsonArray("admins").mapNotNull { userById(it.asInt) }.forEach { add(netUser(it, e)) }
                })
            }
        },
        "/event/get_admins" to { q ->
            val user = userSession(q)
            val e = event(q.int("event_id"))
            if (!isAdmin(e, user.int("uid"))) throw Refused("Not an admin of this event")
            JsonObject().apply {
                add("items", JsonArray().apply {
                    e.getAsJsonArray("admins").mapNotNull { userById(it.asInt) }.forEach { u ->
                        add(copy(u, "account_id", "uid", "name_first", "name_last", "email", "url", "role_id", "ctime", "mtime", "last_login").apply {
                            add("admin_invite_id", JsonNull.INSTANCE); addProperty("atime", u.int("last_login"))
                            addProperty("admin_status", "ACTIVE")
                        })
                    }
                    adminInvites(e).forEach { add(copy(it, "admin_invite_id", "name_first", "name_last", "email", "role_id").apply { addProperty("admin_status", "INVITED") }) }
                })
            }
        },
        // A co-admin added by an admin who confirms with their password: a user already known joins the
        // event's admins, anyone else is invited by e-mail (the app keys both by one id, so invites count from 901).
        "/event/add_admin" to { q ->
            val e = adminEvent(q)
            confirmPassword(q)
            val email = q.need("email")
            val known = userByEmail(email)
            if (known != null) { if (!isAdmin(e, known.int("uid"))) e.getAsJsonArray("admins").add(known.int("uid")) }
            else if (adminInvites(e).none { it.str("email").equals(email, true) }) e.getAsJsonArray("admin_invites").add(JsonObject().apply {
                addProperty("admin_invite_id", nextId(adminInvites(e), "admin_invite_id", 900)); addProperty("email", email)
                addProperty("name_first", q["name_first"]); addProperty("name_last", q["name_last"]); addProperty("role_id", q.int("role_id"))
            })
            JsonNull.INSTANCE
        },
        "/event/del_admin" to { q ->
            val e = adminEvent(q)
            confirmPassword(q)
            q.int("target_uid")?.let { uid ->
                if (uid == e.int("owner_uid")) throw Refused("The event's owner stays an admin")
                e.getAsJsonArray("admins").remove(JsonPrimitive(uid))
            }
            q.int("target_invite_id")?.let { id -> e.getAsJsonArray("admin_invites")?.removeAll { it.asJsonObject.int("admin_invite_id") == id } }
            JsonNull.INSTANCE
        },
        "/event/get_info" to { q -> JsonObject().apply { add("event", netEvent(event(q.int("event_id")))) } },
        "/event/get_info_by_code" to { q ->
            val code = q.need("event_code")
            val e = events().firstOrNull { it.str("code").equals(code, true) } ?: throw Refused("No event uses the code $code")
            JsonObject().apply {
                add("event", netEvent(e))
                add("theme", theme(e.int("theme_id"), e.str("theme_font_package")))
            }
        },
        "/event/get_sections" to { q ->
            val user = userSession(q)
            val e = event(q.int("event_id"))
            if (!isAdmin(e, user.int("uid"))) throw Refused("Not an admin of this event")
            JsonObject().apply {
                add("sections", JsonArray().apply {
                    sections(e).sortedBy { it.int("w") }.forEach { add(it.deepCopy()) }
                })
            }
        },
        "/theme/get" to { q -> theme(q.int("theme_id"), q["font_package"]) },
        "/theme/get_all" to { q ->
            // The catalogue in its short form: designers by name, each theme's images from its vars.
            val themes = list("themes").map { it.asJsonObject }.filter { it.str("private") != "YES" }
            val designers = themes.map { it.str("designer") }.distinct()
            JsonObject().apply {
                add("designers", JsonArray().apply {
                    designers.forEachIndexed { i, name -> add(JsonObject().apply {
                        addProperty("id", i + 1); addProperty("name", name); addProperty("text", "")
                        addProperty("prop", q["property"] ?: "AC"); add("url", JsonNull.INSTANCE); addProperty("w", i)
                    }) }
                })
                add("style_groups", state.get("style_groups"))
                add("themes", JsonArray().apply {
                    themes.forEachIndexed { i, t -> add(JsonObject().apply {
                        val v = t.getAsJsonObject("vars")
                        val bg = v.get("app_bg") as? JsonObject
                        addProperty("id", t.int("theme_id")); add("pid", JsonNull.INSTANCE)
                        addProperty("n", t.str("name")); addProperty("s", t.str("swatch"))
                        addProperty("did", designers.indexOf(t.str("designer")) + 1); add("sid", t.get("style_groups"))
                        addProperty("ai", bg?.getAsJsonObject("HOME")?.str("normal") ?: v.str("file_mobile_bg1") ?: "")
                        addProperty("wm", v.str("web_multi") ?: ""); addProperty("ws", v.str("web_single") ?: "")
                        addProperty("bg", bg?.getAsJsonObject("BG")?.str("normal"))
                        addProperty("al", t.str("app_layout")?.toInt() ?: 1); addProperty("f", t.str("font_package"))
                        addProperty("d1", if (t.str("app_date_show") == "YES") 1 else 0); addProperty("d2", t.str("app_date_shape"))
                        add("v", v); add("y", JsonArray().apply { add(t.int("event_type_id")) })
                        addProperty("p", 0); addProperty("r", t.int("event_type_id")); addProperty("w", i); addProperty("g", 0)
                        add("related", JsonNull.INSTANCE)
                    }) }
                })
                add("font_packages", state.get("font_packages"))
            }
        },
        "/geo/get_countries" to { _ -> JsonObject().apply { add("countries", state.get("countries")) } },
        "/geo/get_us_states" to { _ -> JsonObject().apply { add("us_states", state.get("us_states")) } },
        "/event/get_types" to { _ ->
            JsonObject().apply {
                add("items", state.get("event_types"))
                addProperty("max_w", list("event_types").map { it.asJsonObject.int("w") ?: 0 }.maxOrNull() ?: 0)
            }
        },
        "/guest/login" to { q ->
            val e = event(q.int("event_id"))
            val found = findGuest(e, q["email"], q["name_first"], q["name_last"])
            val g = when {
                found != null -> found.takeIf { it.first.str("status") == "ACTIVE" }
                e.int("public") == 1 && !q["email"].isNullOrEmpty() && !q["name_first"].isNullOrEmpty() ->
                    addGuest(e, q["email"], q["name_first"], q["name_last"], "ACTIVE", null) to "new"
                else -> null
            }
            JsonObject().apply {
                addProperty("logged_in", g != null)
                addProperty("match", g?.second)
                add("auth", if (g == null) JsonNull.INSTANCE else guestAuth(e, g.first))
                addProperty("authv", g?.let { newSession(Session(null, e.int("id"), it.first.int("guest_id"))) })
            }
        },
        "/guest/register" to { q ->
            val e = event(q.int("event_id"))
            val email = q.need("email")
            // A pending guest's later registration updates what it sends (her name, her request's message).
            val g = findGuest(e, email, q["name_first"], q["name_last"])?.first
                ?.also { g -> if (g.str("status") == "PENDING") listOf("name_first", "name_last", "message").forEach { k -> q[k]?.let { g.addProperty(k, it) } } }
                ?: addGuest(e, email, q["name_first"], q["name_last"], if (e.int("public") == 1) "ACTIVE" else "PENDING", q["message"])
            JsonObject().apply {
                addProperty("logged_in", false)
                addProperty("pending", g.str("status") == "PENDING")
                add("auth", guestAuth(e, g))
            }
        },
        "/guest/get" to { q ->
            val (_, g) = guestOf(q)
            JsonObject().apply {
                add("error", JsonNull.INSTANCE)
                add("guest", copy(g, "guest_id", "name_first", "name_last", "email", "phone", "flags", "is_child", "group_id").apply {
                    add("uid", JsonNull.INSTANCE); add("tags", JsonNull.INSTANCE); add("url", JsonNull.INSTANCE)
                    add("address", JsonNull.INSTANCE)
                })
            }
        },
        "/admin/guest_notify_settings" to { q ->
            val (e, g) = guestOf(q)
            val notify = g.getAsJsonObject("notify")
            if (q["mode"] == "set" || q["mode"] == "update") q["enabled"]?.let { notify.addProperty("enabled", it) }
            JsonObject().apply {
                add("error", JsonNull.INSTANCE)
                add("data", JsonObject().apply {
                    addProperty("event_id", e.int("id")); addProperty("guest_id", g.int("guest_id")); add("settings", notify.deepCopy())
                })
            }
        },
        // The access requests of an event: its guests still waiting (registered to a private event).
        "/admin/get_notify" to { q ->
            val e = adminEvent(q)
            JsonObject().apply {
                add("error", JsonNull.INSTANCE)
                add("items", JsonArray().apply {
                    guests(e).filter { it.str("status") == "PENDING" }.forEach { g ->
                        add(JsonObject().apply {
                            addProperty("id", g.int("guest_id")); add("subevent_id", JsonNull.INSTANCE); addProperty("viewed", 0)
                            addProperty("action_type", "ACCESS"); add("action_data", g.get("message") ?: JsonNull.INSTANCE)
                            addProperty("action_reason", if (e.int("guestlist_match") == 1) "GLM" else "CODE")
                            add("guest", copy(g, "name_first", "name_last", "email").apply { addProperty("id", g.int("guest_id")) })
                            addProperty("ctime", 0); addProperty("mtime", 0)
                        })
                    }
                })
            }
        },
        // An admin lets a waiting guest in (accept) or turns them away (deny).
        "/admin/mod_notify" to { q ->
            val uid = session(q).uid
            val g = events().filter { isAdmin(it, uid) }.flatMap { guests(it) }
                .firstOrNull { it.int("guest_id") == q.int("id") && it.str("status") == "PENDING" } ?: throw Refused("Request not found")
            g.addProperty("status", when (q["action"]) { "accept" -> "ACTIVE"; "deny" -> "DENIED"; else -> throw Refused("Unknown action") })
            JsonNull.INSTANCE
        },
        "/admin/get_email_user_tpls" to { q -> JsonObject().apply { add("items", adminEvent(q).get("email_templates") ?: JsonArray()) } },
        // The invitation cards are the signed-in admin's own, kept on their user.
        "/admin/get_event_invite" to { q ->
            val id = q.int("event_invite_id")
            JsonObject().apply {
                add("error", JsonNull.INSTANCE)
                add("items", JsonArray().apply { invites(userSession(q)).filter { id == null || it.int("id") == id }.forEach { add(it.deepCopy()) } })
            }
        },
        "/admin/modify_event_invite" to { q ->
            val user = userSession(q)
            val isNew = q.int("new") == 1
            val invite = if (isNew) JsonObject().apply {
                addProperty("id", nextId(invites(user), "id", 7000)); addProperty("hash_id", UUID.randomUUID().toString().take(8))
                addProperty("view_count", 0); addProperty("ct", System.currentTimeMillis() / 1000); user.getAsJsonArray("invites").add(this)
            } else invites(user).firstOrNull { it.int("id") == q.int("event_invite_id") } ?: throw Refused("Invite not found")
            invite.addProperty("title", q["title"] ?: ""); invite.addProperty("host_name", q["host_name"])
            invite.addProperty("event_date", q["event_date"]?.takeIf { it.isNotEmpty() }); invite.addProperty("text", q["text"])
            invite.addProperty("video_link", q["video_link"]?.takeIf { it.isNotEmpty() })
            invite.addProperty("bool_footer", if (q["bool_footer"] == "Y") 1 else 0); invite.addProperty("bool_rsvp", if (q["bool_rsvp"] == "Y") 1 else 0)
            q["files[0][img]"]?.let { invite.addProperty("url", it) }
            invite.addProperty("mt", System.currentTimeMillis() / 1000)
            JsonObject().apply {
                add("error", JsonNull.INSTANCE)
                if (isNew) { addProperty("event_invite_id_new", invite.int("id")); addProperty("event_invite_hash_id", invite.str("hash_id")) }
            }
        },
        "/admin/modify_notify_settings" to { q ->
            val user = userSession(q)
            if (user.int("uid") != q.int("admin_uid")) throw Refused("Not your settings")
            val settings = user.getAsJsonObject("notify_settings")
            for (key in listOf("enabled", "email_instant", "email_digest")) q[key]?.let { settings.addProperty(key, if (it.equals("y", true)) 1 else 0) }
            q["deliver_via"]?.let { settings.addProperty("deliver_via", it) }
            JsonNull.INSTANCE
        },
        "/subevents/get" to { q ->
            val e = memberEvent(q)
            JsonObject().apply {
                addProperty("section_id", sections(e).firstOrNull { it.str("type") == "EVENTS" }?.int("section_id"))
                add("subevents", JsonArray().apply {
                    subevents(e).sortedBy { it.int("weight") }.forEach { se ->
                        add(copy(se, "id", "is_main", "name", "weight", "venue", "host", "url", "public", "rsvp", "rsvpby_ts",
                            "rsvp_adultsonly", "tz", "ts_start", "ts_end").apply {
                            add("address", se.get("address") ?: JsonNull.INSTANCE)
                            add("widgets", JsonArray()); add("widgets_rsvp", se.get("widgets_rsvp")?.deepCopy() ?: JsonArray())
                        })
                    }
                })
            }
        },
        // An admin changes a section: what is sent of its visibility, title, position, text and image. As an update of
        // the event's rows, an id that is none of them (the app's own Home row, -1000) changes nothing.
        "/admin/modify_section" to { q ->
            sections(adminEvent(q)).firstOrNull { it.int("section_id") == q.int("section_id") }?.let { s ->
                q.int("enabled")?.let { s.addProperty("enabled", it) }
                q["title"]?.let { s.addProperty("title", it) }
                q.int("weight")?.let { s.addProperty("w", it) }
                q["text"]?.let { s.addProperty("text", it) }
                q["imgs[0][img]"]?.let { s.addProperty("url", it) }
            }
            JsonNull.INSTANCE
        },
        // The cover: its section, and the stored item with its images.
        "/event/get_cover" to { q ->
            val e = memberEvent(q)
            val section = sectionOf(e, "COVER")
            JsonObject().apply {
                addProperty("section_id", section.int("section_id")); addProperty("title", section.str("title"))
                add("item", e.get("cover")?.deepCopy() ?: JsonNull.INSTANCE)
            }
        },
        // An admin changes the cover: its texts, flags and colours; uploaded files are added to its images, del_list ones removed.
        "/admin/modify_cover" to { q ->
            val e = adminEvent(q)
            sectionOf(e, "COVER").takeIf { it.int("section_id") == q.int("section_id") } ?: throw Refused("Section not found")
            val cover = e.getAsJsonObject("cover") ?: JsonObject().apply { addProperty("id", 3300); add("media", JsonArray()); e.add("cover", this) }
            for ((key, field) in listOf("title1" to "title1", "title2" to "title2", "text" to "text", "video_link" to "video_link",
                    "var_name_color_overlay" to "color_overlay", "var_name_color_text" to "color_text", "slider_type" to "slider"))
                q[key]?.let { cover.addProperty(field, it) }
            for (key in listOf("bool_date", "bool_rsvp", "bool_addr", "bool_bg")) q.int(key)?.let { cover.addProperty(key, it) }
            val media = cover.getAsJsonArray("media")
            val deleted = q.filterKeys { it.startsWith("del_list[") }.values.mapNotNull { it.toIntOrNull() }
            media.removeAll { it.asJsonObject.int("id") in deleted }
            generateSequence(0) { it + 1 }.takeWhile { q["files[$it][img]"] != null }.forEach { i ->
                media.add(JsonObject().apply {
                    addProperty("id", nextId(media.map { it.asJsonObject }, "id", 3310)); addProperty("url", q["files[$i][img]"]); addProperty("w", media.size())
                })
            }
            JsonNull.INSTANCE
        },
        // An admin changes a sub-event, or adds one (no subevent_id); only the fields sent are stored.
        "/admin/modify_subevent" to { q ->
            val e = adminEvent(q)
            val se = q.int("subevent_id")?.let { id -> subevents(e).firstOrNull { it.int("id") == id } ?: throw Refused("Sub-event not found") }
                ?: JsonObject().apply {
                    addProperty("id", nextId(events().flatMap { subevents(it) }, "id", 2000)); addProperty("is_main", 0)
                    addProperty("weight", subevents(e).size); addProperty("public", "Y"); addProperty("rsvp", "N")
                    addProperty("rsvp_adultsonly", 0); addProperty("tz", e.str("tz")); e.getAsJsonArray("subevents").add(this)
                }
            for (key in listOf("name", "venue", "host", "url", "tz")) q[key]?.let { se.addProperty(key, it) }
            for ((key, field) in listOf("date_start" to "ts_start", "date_end" to "ts_end", "rsvp_deadline" to "rsvpby_ts", "weight" to "weight"))
                q[key]?.let { se.addProperty(field, it.toLongOrNull()) }
            for (key in listOf("public", "rsvp")) q[key]?.let { se.addProperty(key, it.uppercase()) }
            q["rsvp_adultsonly"]?.let { se.addProperty("rsvp_adultsonly", if (it.equals("y", true)) 1 else 0) }
            if (q.keys.any { it.startsWith("addr_") }) se.add("address", JsonObject().apply {
                for ((key, field) in listOf("addr_line1" to "line1", "addr_line2" to "line2", "addr_city" to "city", "addr_province" to "state",
                    "addr_postcode" to "zip", "addr_cc" to "cc", "addr_phone" to "phone")) addProperty(field, q[key])
            })
            q["default_plusone"]?.toIntOrNull()?.let { e.addProperty("default_plusone", it) }
            JsonNull.INSTANCE
        },
        "/stories/get" to { q ->
            val e = memberEvent(q)
            val section = sections(e).firstOrNull { it.str("type") == "STORIES" }
                ?: throw Refused("This event has no stories")
            JsonObject().apply {
                addProperty("section_id", section.int("section_id")); addProperty("title", section.str("title"))
                add("stories", JsonArray().apply {
                    (e.getAsJsonArray("stories") ?: JsonArray()).map { it.asJsonObject }.sortedBy { it.int("w") }.forEach { add(it.deepCopy()) }
                })
            }
        },
        "/event/rsvp_guests" to { q ->
            val (e, g) = guestOf(q)
            val group = groupOf(e, g)
            JsonObject().apply {
                addProperty("group_plusone", plusOnesLeft(e, group))
                addProperty("group_id", group?.int("id"))
                add("guests", JsonArray().apply {
                    groupGuests(e, g).forEach { m ->
                        add(copy(m, "guest_id", "name_first", "name_last", "email").apply { addProperty("is_child", if (m.int("is_child") == 1) "Y" else "N") })
                    }
                })
            }
        },
        "/event/rsvp_subevent_guests" to { q ->
            val (e, g) = guestOf(q)
            val answers = rsvps(e)
            JsonObject().apply {
                add("subevents", JsonArray().apply {
                    subevents(e).filter { it.str("rsvp") == "Y" }.sortedBy { it.int("weight") }.forEach { se ->
                        val invited = groupGuests(e, g).filter { se.int("rsvp_adultsonly") != 1 || it.int("is_child") != 1 }
                        add(rsvpSubEvent(se).apply {
                            add("rsvp", JsonObject().apply {
                                invited.forEach { m ->
                                    val answer = answers.getAsJsonObject("${m.int("guest_id")}:${se.int("id")}")
                                    add(m.int("guest_id").toString(), JsonObject().apply {
                                        addProperty("gid", m.int("guest_id")); addProperty("group_id", m.int("group_id"))
                                        addProperty("name_first", m.str("name_first")); addProperty("name_last", m.str("name_last"))
                                        addProperty("email", m.str("email")); addProperty("is_child", m.int("is_child"))
                                        addProperty("attend", answer?.str("attend")); addProperty("rsvp_ts", answer?.int("rsvp_ts"))
                                    })
                                }
                            })
                        })
                    }
                })
            }
        },
        "/admin/rsvp_subevent_guests" to { q ->
            val e = adminEvent(q)
            val answers = rsvps(e)
            JsonObject().apply {
                add("subevents", JsonObject().apply {
                    subevents(e).filter { it.str("rsvp") == "Y" }.forEach { se ->
                        val invited = guests(e).filter { g ->
                            g.str("status") == "ACTIVE" && (se.int("rsvp_adultsonly") != 1 || g.int("is_child") != 1) &&
                                (se.str("public") == "Y" || g.getAsJsonArray("se_access")?.any { it.asInt == se.int("id") } == true)
                        }
                        add(se.int("id").toString(), rsvpSubEvent(se).apply {
                            add("rsvp", JsonObject().apply {
                                invited.groupBy { it.int("group_id") }.forEach { (groupId, members) ->
                                    add(groupId.toString(), JsonObject().apply {
                                        members.forEach { m ->
                                            val answer = answers.getAsJsonObject("${m.int("guest_id")}:${se.int("id")}")
                                            add(m.int("guest_id").toString(), JsonObject().apply {
                                                addProperty("gid", m.int("guest_id")); addProperty("group_id", groupId)
                                                addProperty("fn", m.str("name_first")); addProperty("ln", m.str("name_last"))
                                                addProperty("attend", answer?.str("attend")); addProperty("rsvp_ts", answer?.int("rsvp_ts"))
                                            })
                                        }
                                    })
                                }
                            })
                        })
                    }
                })
            }
        },
        "/event/rsvp" to { q ->
            val e = event(q.int("event_id"))
            val g = guests(e).firstOrNull { it.int("guest_id") == q.int("guest_id") } ?: throw Refused("Guest not found")
            // A guest answers for their own group; an admin (rsvp_by_guest_id is then the admin's uid) for anyone.
            if (!isAdmin(e, q.int("rsvp_by_guest_id"))) {
                val by = guests(e).firstOrNull { it.int("guest_id") == q.int("rsvp_by_guest_id") } ?: throw Refused("Guest not found")
                if (g.int("group_id") != by.int("group_id")) throw Refused("Not your group")
            }
            val se = subevents(e).firstOrNull { it.int("id") == q.int("subevent_id") && it.str("rsvp") == "Y" }
                ?: throw Refused("Sub-event not found")
            val key = "${g.int("guest_id")}:${se.int("id")}"
            when (val status = q["rsvp_status"].orEmpty().uppercase()) {
                "" -> rsvps(e).remove(key)
                "Y", "N", "M" -> rsvps(e).add(key, JsonObject().apply {
                    addProperty("attend", status); addProperty("rsvp_ts", System.currentTimeMillis() / 1000); addProperty("by", q.int("rsvp_by_guest_id"))
                })
                else -> throw Refused("Unknown answer $status")
            }
            JsonNull.INSTANCE
        },
        "/guest/add_plusone" to { q ->
            val e = event(q.int("event_id"))
            val g = guests(e).firstOrNull { it.int("guest_id") == q.int("guest_id") && it.str("status") == "ACTIVE" } ?: throw Refused("Guest not found")
            val first = q.need("name_first")
            if (plusOnesLeft(e, groupOf(e, g)) <= 0) throw Refused("Your group has no plus-ones left")
            addGuest(e, q["email"]?.takeIf { it.isNotEmpty() }, first, q["name_last"], "ACTIVE", null).apply {
                addProperty("group_id", g.int("group_id")); addProperty("is_child", if (q["is_child"] == "Y") 1 else 0)
                addProperty("plusone_of", g.int("guest_id"))
            }
            JsonNull.INSTANCE
        },
        "/user/register" to { q ->
            val email = q.need("email")
            val password = q.need("password")
            val first = q.need("name_first")
            val last = q.need("name_last")
            val eventName = q.need("event_name")
            if (userByEmail(email) != null) throw Refused("$email is taken")
            val now = System.currentTimeMillis() / 1000
            val user = JsonObject().apply {
                addProperty("uid", nextId(users(), "uid", 0)); addProperty("account_id", nextId(users(), "account_id", 0))
                addProperty("email", email); addProperty("password", password)
                addProperty("name_first", first); addProperty("name_last", last)
                addProperty("role_id", q.int("role_id") ?: 1); addProperty("lang", "en"); addProperty("tz", "UTC")
                addProperty("membership", "FREE"); addProperty("reg_source", q["reg_source"])
                addProperty("ctime", now); addProperty("mtime", now)
                for (key in listOf("addr_line1", "addr_line2", "addr_city", "addr_province", "addr_postcode", "addr_cc", "addr_country",
                    "addr_phone", "url")) add(key, JsonNull.INSTANCE)
                add("notify_settings", JsonObject().apply {
                    addProperty("enabled", 1); addProperty("deliver_via", "email"); addProperty("email_instant", 1); addProperty("email_digest", 0)
                })
            }
            list("users").add(user)
            val id = nextId(events(), "id", 100)
            val e = JsonObject().apply {
                addProperty("id", id); addProperty("account_id", user.int("account_id")); addProperty("owner_uid", user.int("uid"))
                add("admins", JsonArray().apply { add(user.int("uid")) })
                addProperty("type", q["event_type"]?.takeIf { it.isNotEmpty() } ?: "OTHER"); addProperty("name", eventName)
                addProperty("code", "EVENT$id"); addProperty("date_start", q["event_date_start"]); addProperty("hash", "e$id")
                addProperty("tz", "UTC"); addProperty("theme_id", q.int("theme_id")); addProperty("public", 1)
                addProperty("membership", "FREE"); addProperty("status", "ACTIVE"); addProperty("demo", 0)
                for (key in listOf("sections", "groups", "guests", "subevents")) add(key, JsonArray())
            }
            list("events").add(e)
            JsonObject().apply {
                add("error_code", JsonNull.INSTANCE)
                addProperty("account_id", user.int("account_id")); addProperty("uid", user.int("uid"))
                addProperty("event_id", id); addProperty("event_code", e.str("code"))
                add("login", login(user, newSession(Session(user.int("uid"), null, null))))
            }
        },
        "/keyppl/get" to { q ->
            val e = memberEvent(q)
            val section = sectionOf(e, "KEYPPL")
            JsonObject().apply {
                addProperty("section_id", section.int("section_id")); addProperty("title", section.str("title"))
                add("groups", JsonArray().apply { items(e, "keyppl").sortedBy { it.int("w") }.forEach { add(it.deepCopy()) } })
            }
        },
        // Widget types by location (a type's location names every place it may go), as one group.
        "/admin/get_widget_types" to { q ->
            val location = q.need("location")
            JsonObject().apply { add("items", JsonObject().apply { add(location, JsonArray().apply {
                list("widget_types").map { it.asJsonObject }.filter { location in it.str("location")!!.split(",") }.forEach { add(it.deepCopy()) }
            }) }) }
        },
        // An admin's widgets: an RSVP question goes to its sub-event, any other to the page of its location (or section); added last.
        "/admin/add_widget" to { q ->
            val e = adminEvent(q)
            val type = list("widget_types").map { it.asJsonObject }.firstOrNull { it.int("wt_id") == q.int("widget_type_id") } ?: throw Refused("Unknown widget type")
            val location = q["location"] ?: sections(e).firstOrNull { it.int("section_id") == q.int("section_id") }?.str("type") ?: throw Refused("Section not found")
            val items = if (location == "RSVP") (subevents(e).firstOrNull { it.int("id") == q.int("subevent_id") } ?: throw Refused("Sub-event not found")).let { se ->
                se.getAsJsonArray("widgets_rsvp") ?: JsonArray().also { se.add("widgets_rsvp", it) }
            } else (e.getAsJsonObject(location.lowercase()) ?: throw Refused("This event has no $location page")).getAsJsonArray("items")
            val id = nextId(widgetLists(e).flatMap { l -> l.map { it.asJsonObject } }, "id", 4000)
            items.add(JsonObject().apply {
                addProperty("id", id); addProperty("type", type.str("type")); addProperty("type_id", type.int("wt_id")); addProperty("tid", type.int("wt_id"))
                addProperty("enabled", 1); addProperty("w", items.size()); add("choices", JsonArray()); add("pics", JsonArray())
                widgetFields(this, q)
            })
            JsonObject().apply { addProperty("widget_id", id) }
        },
        "/admin/modify_widget" to { q -> widgetFields(widget(adminEvent(q), q.int("widget_id")), q); JsonNull.INSTANCE },
        "/admin/del_widget" to { q ->
            val e = adminEvent(q)
            val w = widget(e, q.int("widget_id"))
            widgetLists(e).forEach { it.remove(w) }
            JsonNull.INSTANCE
        },
        // A question's choices: choice[i] are added after the others; a deletion names its choice_id.
        "/admin/add_widget_choice" to { q ->
            val choices = widget(adminEvent(q), q.int("widget_id")).getAsJsonArray("choices")
            generateSequence(0) { it + 1 }.takeWhile { q["choice[$it]"] != null }.forEach { i ->
                choices.add(JsonObject().apply {
                    addProperty("id", nextId(events().flatMap { widgetLists(it) }.flatMap { l -> l.map { it.asJsonObject } }
                        .flatMap { w -> (w.getAsJsonArray("choices") ?: JsonArray()).map { it.asJsonObject } }, "id", 4500))
                    addProperty("name", q["choice[$i]"]); addProperty("w", choices.size()); addProperty("tally", 0); addProperty("chosen", 0)
                })
            }
            JsonNull.INSTANCE
        },
        "/admin/del_widget_choice" to { q ->
            widget(adminEvent(q), q.int("widget_id")).getAsJsonArray("choices").removeAll { it.asJsonObject.int("id") == q.int("choice_id") }
            JsonNull.INSTANCE
        },
        // An admin's stories: a new one is added last; a change or a deletion names its story_id.
        "/admin/add_story" to { q ->
            val e = adminEvent(q)
            val stories = items(e, "stories")
            val id = nextId(stories, "id", 3200)
            e.getAsJsonArray("stories").add(JsonObject().apply {
                addProperty("id", id); addProperty("w", stories.size); story(this, q)
            })
            JsonObject().apply { add("error", JsonNull.INSTANCE); addProperty("section_story_id", id) }
        },
        "/admin/modify_story" to { q ->
            val s = items(adminEvent(q), "stories").firstOrNull { it.int("id") == q.int("story_id") } ?: throw Refused("Story not found")
            story(s, q); q.int("weight")?.let { s.addProperty("w", it) }
            JsonNull.INSTANCE
        },
        "/admin/del_story" to { q ->
            val e = adminEvent(q)
            e.getAsJsonArray("stories").remove(items(e, "stories").firstOrNull { it.int("id") == q.int("story_id") } ?: throw Refused("Story not found"))
            JsonNull.INSTANCE
        },
        // An admin's key people: groups (sk_id) and the people in them (kp_id).
        "/admin/add_keyppl_group" to { q ->
            val e = adminEvent(q)
            val groups = items(e, "keyppl")
            e.getAsJsonArray("keyppl").add(JsonObject().apply {
                addProperty("sk_id", nextId(groups, "sk_id", 3000)); addProperty("title", q["title"] ?: "")
                addProperty("w", groups.size); add("people", JsonArray())
            })
            JsonNull.INSTANCE
        },
        "/admin/modify_keyppl_group" to { q ->
            val g = keyGroup(adminEvent(q), q.int("sk_id"))
            q["title"]?.let { g.addProperty("title", it) }; q.int("weight")?.let { g.addProperty("w", it) }
            JsonNull.INSTANCE
        },
        "/admin/del_keyppl_group" to { q ->
            val e = adminEvent(q)
            e.getAsJsonArray("keyppl").remove(keyGroup(e, q.int("sk_id")))
            JsonNull.INSTANCE
        },
        "/admin/add_keyppl_person" to { q ->
            val e = adminEvent(q)
            val people = keyGroup(e, q.int("sk_id")).getAsJsonArray("people")
            people.add(JsonObject().apply {
                addProperty("kp_id", nextId(items(e, "keyppl").flatMap { it.getAsJsonArray("people").map { p -> p.asJsonObject } }, "kp_id", 3100))
                addProperty("w", people.size()); keyPerson(this, q)
            })
            JsonNull.INSTANCE
        },
        "/admin/modify_keyppl_person" to { q ->
            val e = adminEvent(q)
            val from = keyGroup(e, q.int("sk_id")).getAsJsonArray("people")
            val p = from.map { it.asJsonObject }.firstOrNull { it.int("kp_id") == q.int("kp_id") } ?: throw Refused("Person not found")
            q.int("sk_id2")?.takeIf { it != q.int("sk_id") }?.let { to -> keyGroup(e, to).getAsJsonArray("people").add(p); from.remove(p) }
            keyPerson(p, q); q.int("weight")?.let { p.addProperty("w", it) }
            JsonNull.INSTANCE
        },
        "/admin/del_keyppl_person" to { q ->
            val people = keyGroup(adminEvent(q), q.int("sk_id")).getAsJsonArray("people")
            people.remove(people.firstOrNull { it.asJsonObject.int("kp_id") == q.int("kp_id") } ?: throw Refused("Person not found"))
            JsonNull.INSTANCE
        },
        "/event/get_travel" to { q ->
            val e = memberEvent(q)
            val hotels = q["hotels"] == "1"
            val section = sectionOf(e, if (hotels) "HOTELS" else "TRAVEL")
            val page = e.getAsJsonObject(if (hotels) "hotels" else "travel") ?: JsonObject()
            copy(page, "text", "url", "media", "items").apply { addProperty("section_id", section.int("section_id")) }
        },
        "/event/get_registry" to { q ->
            val e = memberEvent(q)
            val section = sectionOf(e, "REGISTRY")
            val page = e.getAsJsonObject("registry") ?: JsonObject()
            copy(page, "text", "items").apply { addProperty("section_id", section.int("section_id")); addProperty("title", section.str("title")) }
        },
        "/guestbook/get" to { q -> entries(memberEvent(q), "GUESTBOOK", "guestbook") },
        "/guestbook/add" to { q ->
            val e = memberEvent(q)
            val text = q.need("text")
            items(e, "guestbook").let { all ->
                e.getAsJsonArray("guestbook").add(posted(e, q, nextId(all, "id", 5000), text).apply {
                    addProperty("url", q["imgs[0][img]"]?.takeIf { it.isNotEmpty() }); addProperty("url_t", q["imgs[0][img]"]?.takeIf { it.isNotEmpty() })
                })
            }
            JsonNull.INSTANCE
        },
        "/toasts/get" to { q -> entries(memberEvent(q), "TOASTS", "toasts") },
        "/toasts/add" to { q ->
            val e = memberEvent(q)
            val text = q.need("text")
            e.getAsJsonArray("toasts").add(posted(e, q, nextId(items(e, "toasts"), "id", 5100), text))
            JsonNull.INSTANCE
        },
        "/toasts/del" to { q -> removePosted(q, "toasts", q.int("toast_id")) },
        "/guestbook/del" to { q -> removePosted(q, "guestbook", q.int("sg_id")) },
        "/gallery/del" to { q -> removePosted(q, "gallery", q.int("item_id")) },
        "/gallery/get" to { q ->
            val e = memberEvent(q)
            val section = sectionOf(e, "GALLERY")
            JsonObject().apply {
                addProperty("section_id", section.int("section_id")); addProperty("title", section.str("title"))
                add("items", JsonArray().apply { items(e, "gallery").sortedBy { it.int("w") }.forEach { add(it.deepCopy()) } })
            }
        },
        "/gallery/add" to { q ->
            val e = memberEvent(q)
            val s = session(q)
            if (e.int("guest_upload") != 1 && (s.uid == null || !isAdmin(e, s.uid))) throw Refused("Guests may not upload photos")
            val url = q.need("files[0][img]")
            val all = items(e, "gallery")
            e.getAsJsonArray("gallery").add(posted(e, q, nextId(all, "id", 5200), null).apply {
                remove("text"); remove("ctime")
                addProperty("url", url); addProperty("url_t", url); add("width", JsonNull.INSTANCE); add("height", JsonNull.INSTANCE)
                addProperty("format", q["files[0][type]"]); add("caption", JsonNull.INSTANCE)
                addProperty("w", (all.mapNotNull { it.int("w") }.maxOrNull() ?: -1) + 1)
            })
            JsonNull.INSTANCE
        },
        "/admin/get_guest_list" to { q ->
            val e = adminEvent(q)
            JsonObject().apply {
                addProperty("count", guests(e).count { it.str("status") == "ACTIVE" })
                add("groups", JsonObject().apply {
                    e.getAsJsonArray("groups").map { it.asJsonObject }.forEach { group ->
                        val members = guests(e).filter { it.int("group_id") == group.int("id") && it.str("status") == "ACTIVE" }
                        if (members.isEmpty()) return@forEach
                        add(group.int("id").toString(), JsonObject().apply {
                            addProperty("id", group.int("id")); addProperty("name", group.str("name")); addProperty("po", group.int("po"))
                            add("se_po", group.get("se_po") ?: JsonNull.INSTANCE)
                            add("guests", JsonArray().apply {
                                members.forEachIndexed { i, g ->
                                    add(copy(g, "guest_id", "name_first", "name_last", "email", "phone", "flags", "is_child", "group_id",
                                        "address", "login", "se_access").apply {
                                        add("uid", userByEmail(g.str("email"))?.get("uid") ?: JsonNull.INSTANCE)
                                        addProperty("w", i); add("tags", JsonNull.INSTANCE); add("url", JsonNull.INSTANCE)
                                    })
                                }
                            })
                        })
                    }
                })
            }
        },
        "/guest/get_login_stats" to { q ->
            val active = guests(adminEvent(q)).filter { it.str("status") == "ACTIVE" }
            JsonObject().apply {
                add("error", JsonNull.INSTANCE)
                add("login_stats", JsonObject().apply {
                    addProperty("none", active.count { it.str("login") == null })
                    for (via in listOf("web", "app", "web_and_app")) addProperty(via, active.count { it.str("login") == via })
                })
            }
        },
        // Whether another event already uses the access code or website address (slug) the host typed.
        "/event/check" to { q ->
            val field = q["field_name"]?.takeIf { it == "code" || it == "slug" } ?: throw Refused("Unknown field")
            val value = q.need("field_value")
            JsonObject().apply {
                add("error", JsonNull.INSTANCE)
                addProperty("found", events().any { it.int("id") != q.int("event_id") && it.str(field).equals(value, ignoreCase = true) })
            }
        },
        "/event/modify" to { q ->
            val e = adminEvent(q)
            q["guestlist_match"]?.let { e.addProperty("guestlist_match", if (it.equals("y", true)) 1 else 0) }
            q.int("default_plusone")?.let { e.addProperty("default_plusone", it) }
            for (key in listOf("name", "code", "slug", "welcome", "date_start", "tz", "seo_name")) q[key]?.let { e.addProperty(key, it) }
            // The website layout is sent as MULTI or SINGLE and reported in lower case, as the website screen reads it.
            q["layout"]?.let { e.addProperty("layout", it.lowercase()) }
            for (key in listOf("theme_id", "theme_font_pkg_id", "public", "searchable", "indexable", "guest_upload"))
                q[key]?.let { e.addProperty(key, it.toIntOrNull() ?: if (it.equals("y", true)) 1 else 0) }
            JsonObject().apply { add("event", netEvent(e)) }
        },
        "/admin/modify_guestlist_guest" to { q ->
            val s = session(q)
            val e = event(q.int("event_id"))
            val self = q.int("guest_id")
            if (!isAdmin(e, s.uid) && (self == null || s.eventId != e.int("id") || s.guestId != self)) throw Refused("Not an admin of this event")
            val json = JsonParser.parseString(q.need("json")).asJsonObject
            for (item in json.getAsJsonArray("guests")?.map { it.asJsonObject }.orEmpty()) {
                val id = item.int("id") ?: self
                if (!isAdmin(e, s.uid) && id != self) throw Refused("Not your guest record")
                if (item.int("delete") == 1) {
                    e.getAsJsonArray("guests").remove(guests(e).firstOrNull { it.int("guest_id") == id } ?: throw Refused("Guest not found"))
                    continue
                }
                val g = if (id == null || guests(e).none { it.int("guest_id") == id }) {
                    if (id != null) throw Refused("Guest not found")
                    if (item.str("name_first").isNullOrEmpty()) throw Refused("Missing name")
                    val groups = e.getAsJsonArray("groups")
                    val groupId = nextId(events().flatMap { ev -> ev.getAsJsonArray("groups").map { it.asJsonObject } }, "id", 0)
                    groups.add(JsonObject().apply {
                        addProperty("id", groupId); addProperty("name", "${item.str("name_first")} ${item.str("name_last").orEmpty()}".trim())
                        addProperty("po", e.int("default_plusone") ?: 0)
                    })
                    addGuest(e, null, null, null, "ACTIVE", null).apply { addProperty("group_id", groupId) }
                } else guests(e).first { it.int("guest_id") == id }
                for (key in listOf("name_first", "name_last", "email", "phone")) item.str(key)?.let { g.addProperty(key, it.ifEmpty { null }) }
                item.str("is_child")?.let { g.addProperty("is_child", if (it.equals("y", true)) 1 else 0) }
                if (item.has("addr_line1")) g.add("address", JsonObject().apply {
                    addProperty("line1", item.str("addr_line1")); addProperty("line2", item.str("addr_line2"))
                    addProperty("city", item.str("addr_city")); addProperty("state", item.str("addr_province"))
                    addProperty("zip", item.str("addr_postcode")); addProperty("country", item.str("addr_cc"))
                })
                item.getAsJsonArray("subevents")?.let { ids -> g.add("se_access", JsonArray().apply { ids.forEach { add(it.asInt) } }) }
            }
            JsonNull.INSTANCE
        },
        "/admin/modify_guestlist_group" to { q ->
            val e = adminEvent(q)
            val json = JsonParser.parseString(q.need("json")).asJsonObject
            val groups = e.getAsJsonArray("groups")
            val ids = json.getAsJsonArray("guests")?.map { it.asJsonObject.int("id") }.orEmpty()
            when (json.str("mode")) {
                // The listed guests become one group: the first one's, or a new one.
                "add_guest" -> {
                    val members = ids.map { id -> guests(e).firstOrNull { it.int("guest_id") == id } ?: throw Refused("Guest not found") }
                    val groupId = json.int("group_id") ?: nextId(events().flatMap { ev -> ev.getAsJsonArray("groups").map { it.asJsonObject } }, "id", 0)
                    if (groups.none { it.asJsonObject.int("id") == groupId }) groups.add(JsonObject().apply {
                        addProperty("id", groupId)
                        addProperty("name", members.joinToString(" & ") { it.str("name_first").orEmpty() })
                        addProperty("po", members.mapNotNull { m -> groupOf(e, m)?.int("po") }.maxOrNull() ?: 0)
                    })
                    members.forEach { it.addProperty("group_id", groupId) }
                }
                "mod_group" -> {
                    val group = groups.map { it.asJsonObject }.firstOrNull { it.int("id") == json.int("group_id") } ?: throw Refused("Group not found")
                    json.getAsJsonArray("subevents")?.let { se -> group.add("se_po", JsonArray().apply { se.forEach { add(it.asInt) } }) }
                    json.int("group_po")?.let { group.addProperty("po", it) }
                }
                else -> throw Refused("Unknown mode ${json.str("mode")}")
            }
            JsonNull.INSTANCE
        },
        "/event/broadcast" to { q ->
            val e = adminEvent(q)
            when (q["mode"]) {
                "SEND_PUSH" -> {
                    val body = q.need("body")
                    val id = nextId(items(e, "broadcasts"), "id", 5300)
                    e.getAsJsonArray("broadcasts").add(JsonObject().apply {
                        addProperty("id", id); addProperty("body", body)
                        addProperty("section", q["section"]?.takeIf { it.isNotEmpty() }); addProperty("ctime", System.currentTimeMillis() / 1000)
                    })
                    JsonNull.INSTANCE
                }
                "LIST" -> JsonObject().apply {
                    add("items", JsonArray().apply { items(e, "broadcasts").sortedByDescending { it.int("id") }.forEach { add(it.deepCopy()) } })
                }
                else -> throw Refused("Unknown mode ${q["mode"]}")
            }
        },
    )

    /** The event of q's event_id, when the session is one of its admins. */
    private fun adminEvent(q: Map<String, String>): JsonObject {
        val e = event(q.int("event_id"))
        if (!isAdmin(e, session(q).uid)) throw Refused("Not an admin of this event")
        return e
    }

    companion object {
        /** Starts the stand-in from the command line: args = [folder holding seed.json and the key stores] [port]. */
        @JvmStatic
        fun main(args: Array<String>) {
            val dir = File(args.getOrElse(0) { "stubs/backend" })
            val port = StandInBackend(dir, args.getOrElse(1) { "8443" }.toInt()).start()
            println("Stand-in backend on https://localhost:$port/ - set com.garroro.android.control.session.custom_api_url to localhost:$port")
        }
    }
}
