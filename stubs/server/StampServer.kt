// Stand-in for the stamp identification web service that ApiService calls (not reachable here).
// A MockWebServer on a free loopback port whose Dispatcher computes every answer from the data
// file stamps.json beside this file and from the request: details, prices, most valuable stamps,
// the stamps' images (plain one-colour PNGs), cropStamp (the stamp's box in the upload) and
// detectStamp (the data file's stamps ranked by closeness of mean colour to the upload's).
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.math.sqrt
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class StampServer(dataFile: File = File("stubs/server/stamps.json")) : Dispatcher() {
    private val stamps = JsonParser.parseString(dataFile.readText()).asJsonObject["stamps"].asJsonArray
        .map { it.asJsonObject }.associateBy { it["stampId"].asInt }
    private val endpoints = setOf("stamps", "stampPrice", "mostValuableStamps", "cropStamp", "detectStamp", "images", "buy")
    val web = MockWebServer().also { it.dispatcher = this }

    fun start() = web.start(InetAddress.getLoopbackAddress(), 0)

    /** The API base URL on this server, the form of the app's base_url. */
    fun baseUrl() = web.url("/api/v2/").toString()

    fun stop() = web.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val segs = url.pathSegments
        val at = segs.indexOfFirst { it in endpoints }
        if (at < 0) return notFound()
        val base = url.newBuilder().query(null).encodedPath("/" + segs.take(at).joinToString("") { "$it/" }).build()
        val arg = segs.getOrNull(at + 1)
        return when (segs[at]) {
            "stamps" -> stamp(arg)?.let { json("data", detail(it, base)) }
            "stampPrice" -> stamp(arg)?.let { json("data", prices(it, base)) }
            "mostValuableStamps" -> json("data", JsonArray().apply {
                stamps.values.filter { it["valuable"].asBoolean }.forEach { s ->
                    add(obj("stampId" to s["stampId"].asInt, "name" to s["name"].asString, "country" to s["country"].asString,
                        "price" to s["prices"].asJsonArray[0].asJsonObject["price"].asString, "image" to image(s, 1, base)))
                }
            })
            "images" -> image(arg)
            "cropStamp" -> upload(request, "image")?.let { json("data", crop(it)) } ?: badRequest()
            "detectStamp" -> upload(request, "picture_upload")?.let { json("data", detect(it, base)) } ?: badRequest()
            else -> null
        } ?: notFound()
    }

    private fun stamp(id: String?) = id?.toIntOrNull()?.let { stamps[it] }

    private fun image(s: JsonObject, n: Int, base: HttpUrl) =
        if (n == 2 && !s["secondImage"].asBoolean) "0" else base.resolve("images/${s["stampId"].asInt}_$n.png").toString()

    private fun detail(s: JsonObject, base: HttpUrl) = s.deepCopy().apply {
        listOf("color", "secondImage", "prices", "valuable").forEach { remove(it) }
        add("images", JsonArray().apply { add(image(s, 1, base)); add(image(s, 2, base)) })
    }

    private fun prices(s: JsonObject, base: HttpUrl) = JsonArray().apply {
        s["prices"].asJsonArray.forEach { p ->
            val price = p.asJsonObject
            add(obj("price" to price["price"].asString, "title" to price["title"].asString,
                "buyUrl" to base.resolve(price["buyUrl"].asString).toString(), "img" to image(s, 1, base)))
        }
    }

    /** images/{id}_{n}.png: the stamp's colour, the second image a darker shade. */
    private fun image(name: String?): MockResponse? {
        val (id, n) = Regex("""(\d+)_([12])\.png""").matchEntire(name ?: "")?.destructured ?: return null
        val s = stamps[id.toInt()] ?: return null
        if (n == "2" && !s["secondImage"].asBoolean) return null
        var rgb = s["color"].asString.toInt(16)
        if (n == "2") rgb = (rgb shr 1) and 0x7f7f7f
        val img = BufferedImage(64, 80, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 80) for (x in 0 until 64) img.setRGB(x, y, rgb)
        val out = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }
        return MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(out.toByteArray()))
    }

    /** The picture in the multipart part named [part], or null. */
    private fun upload(request: RecordedRequest, part: String): BufferedImage? {
        val boundary = request.getHeader("Content-Type")?.toMediaType()?.parameter("boundary") ?: return null
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val p = reader.nextPart() ?: return null
                if (p.headers["Content-Disposition"]?.contains("name=\"$part\"") == true) {
                    return ImageIO.read(p.body.inputStream())
                }
            }
        }
    }

    private fun diff(a: Int, b: Int) = (0..16 step 8).maxOf { abs((a shr it and 255) - (b shr it and 255)) }

    /** "left top right bottom" of the pixels that differ from the picture's border colour. */
    private fun crop(img: BufferedImage): String {
        val border = img.getRGB(0, 0)
        var l = img.width; var t = img.height; var r = 0; var b = 0
        for (y in 0 until img.height) for (x in 0 until img.width) {
            if (diff(img.getRGB(x, y), border) > 40) {
                l = minOf(l, x); t = minOf(t, y); r = maxOf(r, x + 1); b = maxOf(b, y + 1)
            }
        }
        return if (r == 0) "0 0 ${img.width} ${img.height}" else "$l $t $r $b"
    }

    private fun detect(img: BufferedImage, base: HttpUrl): JsonObject {
        val sums = LongArray(3)
        for (y in 0 until img.height) for (x in 0 until img.width) {
            val c = img.getRGB(x, y)
            for (i in 0..2) sums[i] += (c shr (16 - 8 * i) and 255).toLong()
        }
        val mean = sums.map { it.toDouble() / (img.width * img.height) }
        val ranked = stamps.values.map { s ->
            val c = s["color"].asString.toInt(16)
            val d = sqrt((0..2).sumOf { i -> (mean[i] - (c shr (16 - 8 * i) and 255)).let { it * it } })
            s to Math.round((1 - d / sqrt(3.0 * 255 * 255)) * 1000) / 1000.0
        }.sortedByDescending { it.second }
        return obj("stamp" to JsonArray().apply {
            ranked.forEachIndexed { i, (s, avg) ->
                add(obj("c_id" to s["stampId"].asInt, "p_id" to i + 1, "avg" to avg,
                    "item_info" to obj("name" to s["name"].asString, "image" to image(s, 1, base))))
            }
        })
    }

    private fun obj(vararg pairs: Pair<String, Any>) = JsonObject().apply {
        pairs.forEach { (k, v) -> add(k, Gson().toJsonTree(v)) }
    }

    private fun json(key: String, value: Any) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(obj(key to value).toString())

    private fun notFound() = MockResponse().setResponseCode(404)

    private fun badRequest() = MockResponse().setResponseCode(400)
}
