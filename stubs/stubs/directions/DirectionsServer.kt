// Stand-in for Google's Directions web API (directions/json): a small HTTP server on 127.0.0.1
// that works routes out from the coordinates it is asked about. Each leg is the straight line
// between two stops; its length is the great-circle distance times ROAD_FACTOR, driven at
// SPEED_KMH. start() sets the system property "directions.base.url", which the app's Directions
// calls read, to this server.
package stubs.directions

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Answers Directions-style GET requests on a loopback port: start() opens the socket and a daemon
 * accept thread that hands each connection to a four-thread pool, and serve() reads the request
 * head, parses the query, and writes one JSON or plain-text reply before closing. start() and
 * stop() are synchronized over the shared socket, pool and base URL, so a second start() reuses
 * the running server, and start() after stop() opens a new one.
 */
object DirectionsServer {
    /** The system property the app reads its Directions base URL from. */
    const val BASE_URL_PROPERTY = "directions.base.url"

    /** Road length over straight-line length. */
    const val ROAD_FACTOR = 1.3

    /** Driving speed used for durations. */
    const val SPEED_KMH = 50.0

    /** As many waypoints as one request may carry; more gives MAX_WAYPOINTS_EXCEEDED. */
    const val MAX_WAYPOINTS = 25

    private const val EARTH_RADIUS_M = 6_371_009.0
    private const val MAX_HEAD_BYTES = 64 * 1024
    private const val READ_TIMEOUT_MS = 5_000

    private var socket: ServerSocket? = null
    private var workers: ExecutorService? = null
    private var baseUrl: String? = null

    /** Starts the server (once) and returns its base URL, "http://127.0.0.1:<port>/". */
    @JvmStatic
    @Synchronized
    fun start(): String {
        baseUrl?.let { System.setProperty(BASE_URL_PROPERTY, it); return it }
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        val pool = Executors.newFixedThreadPool(4) { task ->
            Thread(task, "directions-stub").apply { isDaemon = true }
        }
        Thread({ acceptLoop(server, pool) }, "directions-stub-accept").apply {
            isDaemon = true
            start()
        }
        val url = "http://127.0.0.1:${server.localPort}/"
        socket = server
        workers = pool
        baseUrl = url
        System.setProperty(BASE_URL_PROPERTY, url)
        return url
    }

    /** Stops the server and clears the base URL setting it made. */
    @JvmStatic
    @Synchronized
    fun stop() {
        socket?.close()
        workers?.shutdownNow()
        if (baseUrl != null && System.getProperty(BASE_URL_PROPERTY) == baseUrl) {
            System.clearProperty(BASE_URL_PROPERTY)
        }
        socket = null
        workers = null
        baseUrl = null
    }

    private fun acceptLoop(server: ServerSocket, pool: ExecutorService) {
        while (!server.isClosed) {
            val client = try {
                server.accept()
            } catch (e: IOException) {
                return
            }
            try {
                pool.execute { serve(client) }
            } catch (e: RejectedExecutionException) {
                client.close()
                return
            }
        }
    }

    private fun serve(client: Socket) {
        client.use {
            try {
                it.soTimeout = READ_TIMEOUT_MS
                val head = readHead(it.getInputStream()) ?: return
                val target = head.substringBefore("\r\n").split(' ').takeIf { p -> p.size >= 2 && p[0] == "GET" }
                val path = target?.get(1)?.substringBefore('?')
                val (code, body) = when {
                    target == null -> 405 to "Only GET is served"
                    path != "/directions/json" -> 404 to "Not found: $path"
                    else -> 200 to answer(parseQuery(target[1].substringAfter('?', ""))).toString()
                }
                val bytes = body.toByteArray(Charsets.UTF_8)
                val reason = mapOf(200 to "OK", 404 to "Not Found", 405 to "Method Not Allowed")[code]
                val type = if (code == 200) "application/json" else "text/plain"
                it.getOutputStream().apply {
                    write(
                        ("HTTP/1.1 $code $reason\r\nContent-Type: $type; charset=UTF-8\r\n" +
                            "Content-Length: ${bytes.size}\r\nConnection: close\r\n\r\n")
                            .toByteArray(Charsets.ISO_8859_1)
                    )
                    write(bytes)
                    flush()
                }
            } catch (e: IOException) {
                // The client went away or was too slow; nothing more to do with it.
            }
        }
    }

    /** The request line and headers, up to the blank line; null when the client sent none. */
    private fun readHead(input: InputStream): String? {
        val head = ByteArrayOutputStream()
        var last4 = 0
        while (head.size() < MAX_HEAD_BYTES) {
            val b = input.read()
            if (b < 0) break
            head.write(b)
            last4 = (last4 shl 8) or b
            if (last4 == 0x0D0A0D0A) break
        }
        return head.toString(Charsets.ISO_8859_1.name()).takeIf { it.isNotEmpty() }
    }

    private fun parseQuery(query: String): Map<String, String> =
        query.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to
                URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    private class Point(val lat: Double, val lng: Double)

    /** "lat,lng" or "lat, lng"; null for anything else. */
    private fun parsePoint(text: String): Point? {
        /**
         * Only literal coordinates are accepted, so an address, a place ID or a "via:" waypoint
         * gives NOT_FOUND here, where Google's service would geocode or honour them.
         */
        val parts = text.split(',').map { it.trim().toDoubleOrNull() }
        val lat = parts.getOrNull(0)
        val lng = parts.getOrNull(1)
        if (parts.size != 2 || lat == null || lng == null || lat !in -90.0..90.0 || lng !in -180.0..180.0) {
            return null
        }
        return Point(lat, lng)
    }

    /** The Directions answer for the request [params], routes computed from its coordinates. */
    private fun answer(params: Map<String, String>): JsonObject {
        // Only origin, destination and waypoints are read: a missing API key, mode, avoid,
        // alternatives and the rest are ignored, unlike Google's service, which rejects a request
        // without a key.
        val originText = params["origin"]
        val destinationText = params["destination"]
        if (originText.isNullOrBlank() || destinationText.isNullOrBlank()) {
            return failure("INVALID_REQUEST", "Invalid request. Missing the 'origin' or 'destination' parameter.")
        }
        val tokens = params["waypoints"].orEmpty().split('|').map { it.trim() }.filter { it.isNotEmpty() }
        val optimize = tokens.firstOrNull() == "optimize:true"
        val waypointTexts = if (optimize) tokens.drop(1) else tokens
        if (waypointTexts.size > MAX_WAYPOINTS) return failure("MAX_WAYPOINTS_EXCEEDED", null)

        val origin = parsePoint(originText)
        val destination = parsePoint(destinationText)
        val waypoints = waypointTexts.map { parsePoint(it) }
        if (origin == null || destination == null || waypoints.any { it == null }) {
            return failure("NOT_FOUND", null)
        }
        val stops = waypoints.filterNotNull()
        val order = if (optimize) nearestNeighbourOrder(origin, stops) else stops.indices.toList()
        val route = listOf(origin) + order.map { stops[it] } + destination

        val legs = JsonArray()
        val overview = mutableListOf<Point>()
        // Unlike Google's answers, each leg holds exactly one step with no html_instructions, the
        // summary is empty, and any two valid points get a route, so ZERO_RESULTS never comes
        // back.
        route.zipWithNext { from, to ->
            val metres = (greatCircle(from, to) * ROAD_FACTOR).roundToInt()
            val seconds = (metres / (SPEED_KMH / 3.6)).roundToInt()
            val step = JsonObject().apply {
                add("distance", distance(metres))
                add("duration", duration(seconds))
                add("start_location", location(from))
                add("end_location", location(to))
                add("polyline", JsonObject().apply { addProperty("points", encodePolyline(listOf(from, to))) })
                addProperty("travel_mode", "DRIVING")
            }
            legs.add(JsonObject().apply {
                add("distance", distance(metres))
                add("duration", duration(seconds))
                addProperty("start_address", address(from))
                addProperty("end_address", address(to))
                add("start_location", location(from))
                add("end_location", location(to))
                add("steps", JsonArray().apply { add(step) })
            })
            if (overview.isEmpty()) overview.add(from)
            overview.add(to)
        }
        val routeJson = JsonObject().apply {
            add("bounds", JsonObject().apply {
                add("northeast", location(Point(route.maxOf { it.lat }, route.maxOf { it.lng })))
                add("southwest", location(Point(route.minOf { it.lat }, route.minOf { it.lng })))
            })
            add("legs", legs)
            add("overview_polyline", JsonObject().apply { addProperty("points", encodePolyline(overview)) })
            addProperty("summary", "")
            add("waypoint_order", JsonArray().apply { order.forEach { add(it) } })
        }
        // Google's successful answers also carry a geocoded_waypoints array, which this reply
        // leaves out.
        return JsonObject().apply {
            add("routes", JsonArray().apply { add(routeJson) })
            addProperty("status", "OK")
        }
    }

    private fun failure(status: String, message: String?): JsonObject = JsonObject().apply {
        message?.let { addProperty("error_message", it) }
        add("routes", JsonArray())
        addProperty("status", status)
    }

    /** Waypoint indices, each next one the nearest not yet visited, starting from [origin]. */
    private fun nearestNeighbourOrder(origin: Point, waypoints: List<Point>): List<Int> {
        val left = waypoints.indices.toMutableList()
        val order = mutableListOf<Int>()
        var here = origin
        while (left.isNotEmpty()) {
            val next = left.minByOrNull { greatCircle(here, waypoints[it]) }!!
            left.remove(next)
            order.add(next)
            here = waypoints[next]
        }
        return order
    }

    /** Haversine distance in metres. */
    private fun greatCircle(a: Point, b: Point): Double {
        val dLat = Math.toRadians(b.lat - a.lat)
        val dLng = Math.toRadians(b.lng - a.lng)
        val h = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(a.lat)) * cos(Math.toRadians(b.lat)) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * EARTH_RADIUS_M * asin(sqrt(h.coerceIn(0.0, 1.0)))
    }

    private fun location(p: Point) = JsonObject().apply {
        addProperty("lat", p.lat)
        addProperty("lng", p.lng)
    }

    private fun address(p: Point) = String.format(Locale.US, "%.6f,%.6f", p.lat, p.lng)

    /** "850 m" below a kilometre, else kilometres with one decimal, e.g. "12.3 km". */
    private fun distance(metres: Int) = JsonObject().apply {
        addProperty("text", if (metres < 1000) "$metres m" else String.format(Locale.US, "%.1f km", metres / 1000.0))
        addProperty("value", metres)
    }

    /** Whole minutes (at least 1), with hours from 60 minutes on, e.g. "1 hour 5 mins". */
    private fun duration(seconds: Int) = JsonObject().apply {
        val minutes = maxOf(1, (seconds / 60.0).roundToInt())
        val hours = minutes / 60
        val rest = minutes % 60
        val mins = if (rest == 1) "1 min" else "$rest mins"
        val text = when {
            hours == 0 -> mins
            rest == 0 -> if (hours == 1) "1 hour" else "$hours hours"
            else -> (if (hours == 1) "1 hour " else "$hours hours ") + mins
        }
        addProperty("text", text)
        addProperty("value", seconds)
    }

    /** Google's encoded polyline: 1e-5 degree deltas, zig-zag signed, 5-bit chunks + 63. */
    private fun encodePolyline(points: List<Point>): String {
        val out = StringBuilder()
        var lastLat = 0L
        var lastLng = 0L
        for (p in points) {
            val lat = (p.lat * 1e5).roundToLong()
            val lng = (p.lng * 1e5).roundToLong()
            encodeValue(lat - lastLat, out)
            encodeValue(lng - lastLng, out)
            lastLat = lat
            lastLng = lng
        }
        return out.toString()
    }

    private fun encodeValue(delta: Long, out: StringBuilder) {
        var v = if (delta < 0) (delta shl 1).inv() else delta shl 1
        while (v >= 0x20) {
            out.append(((0x20 or (v and 0x1f).toInt()) + 63).toChar())
            v = v shr 5
        }
        out.append((v + 63).toInt().toChar())
    }
}
