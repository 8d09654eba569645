// Stand-in for the photo enhancing server that the app's obdeno/baseserver calls, which can't be
// had here: a small HTTP server on this machine's loopback with the same routes. It does real
// work on the uploaded pixels with plain image operations (denoise and sharpen, and a local
// contrast boost for enhance_plus), not with a model; faces are found with OpenCV's Haar cascade.
//
// Run: java -Djava.library.path=/usr/lib/jni -cp <classes> photoserver.PhotoServerKt
//          [--port N] [--min-version-code N]
// It prints "listening on <port>" once it serves. Version codes below --min-version-code are no
// longer served, so the app shows its update-needed screen.
package photoserver

import com.google.firebase.auth.FirebaseAuth
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

private val JOB_TYPES = setOf("enhance", "enhance_plus")

/** Polls of check-job-status after which a job is finished; the ones before move it through created and started. */
private const val POLLS_TO_FINISH = 4

class Job(val id: Int, val uid: String, val dir: File, val result: EnhanceResult) {
    var polls = 0
}

class PhotoServer(private val minVersionCode: Long) {
    private val jobs = ConcurrentHashMap<Int, Job>()
    private val nextJobId = AtomicInteger(1)
    private val filesRoot: File = Files.createTempDirectory("photoserver").toFile()

    fun start(port: Int): HttpServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                send(exchange, 500, """{"error":"${e.message?.replace("\"", "'")}"}""")
            }
        }
        server.start()
        return server
    }

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = parseQuery(exchange.requestURI.rawQuery)
        when {
            path == "/api/is-service-available" -> {
                val versionCode = query["version_code"]?.toLongOrNull() ?: -1
                val available = query["job_type"] in JOB_TYPES && versionCode >= minVersionCode
                send(exchange, 200, """{"available":$available}""")
            }
            path == "/api/send-photo-to-process" && exchange.requestMethod == "POST" -> {
                val uid = authorizedUid(exchange) ?: return send(exchange, 401, """{"error":"unauthorized"}""")
                val form = Multipart.parse(exchange)
                val jobType = form["job_type"]?.let { String(it) }
                val photo = form["photo"]
                if (jobType !in JOB_TYPES || photo == null) return send(exchange, 400, """{"error":"bad request"}""")
                val wholePhoto = Regex("\"background\"\\s*:\\s*\"?true").containsMatchIn(form["options"]?.let { String(it) } ?: "")
                val id = nextJobId.getAndIncrement()
                val dir = File(filesRoot, id.toString()).apply { mkdirs() }
                File(dir, "upload").writeBytes(photo)
                val result = Enhancer.enhance(photo, jobType == "enhance_plus", wholePhoto, dir)
                jobs[id] = Job(id, uid, dir, result)
                send(exchange, 200, """{"job_id":$id}""")
            }
            path == "/api/check-job-status" -> {
                val job = jobs[query["job_id"]?.toIntOrNull()] ?: return send(exchange, 200, """{"status":-1,"percent":0}""")
                val polls = synchronized(job) { ++job.polls }
                val status = when {
                    polls == 1 -> 0
                    polls < POLLS_TO_FINISH -> 1
                    else -> 2
                }
                val percent = (100 * (polls - 1) / (POLLS_TO_FINISH - 1)).coerceAtMost(100)
                send(exchange, 200, """{"status":$status,"percent":$percent}""")
            }
            path == "/api/get-processed-result" -> {
                val uid = authorizedUid(exchange) ?: return send(exchange, 401, """{"error":"unauthorized"}""")
                val job = jobs[query["job_id"]?.toIntOrNull()]
                if (job == null || job.uid != uid) return send(exchange, 404, """{"error":"job not found"}""")
                val base = "http://${exchange.requestHeaders.getFirst("Host")}/files/${job.id}"
                val faces = (0 until job.result.faceCount).joinToString(",") {
                    """{"original_face":"$base/face-$it-original.jpg","processed_face":"$base/face-$it-processed.jpg"}"""
                }
                send(exchange, 200, """{"processed_photo_url":"$base/processed.jpg","processed_faces_urls":[$faces]}""")
            }
            path == "/api/cancel-job" && exchange.requestMethod == "POST" -> {
                val uid = authorizedUid(exchange) ?: return send(exchange, 401, """{"error":"unauthorized"}""")
                val id = Multipart.parse(exchange)["job_id"]?.let { String(it).toIntOrNull() }
                val job = jobs[id]
                if (job != null && job.uid == uid) {
                    jobs.remove(id)
                    job.dir.deleteRecursively()
                }
                send(exchange, 200, """{"cancelled":${job != null}}""")
            }
            path.startsWith("/files/") -> {
                val parts = path.removePrefix("/files/").split("/")
                val job = jobs[parts.getOrNull(0)?.toIntOrNull()]
                val file = job?.let { File(it.dir, parts.getOrNull(1) ?: "") }
                if (parts.size != 2 || file == null || !file.isFile) return send(exchange, 404, """{"error":"not found"}""")
                exchange.responseHeaders.add("Content-Type", "image/jpeg")
                sendBytes(exchange, 200, file.readBytes())
            }
            else -> send(exchange, 404, """{"error":"not found"}""")
        }
    }

    private fun authorizedUid(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { FirebaseAuth.verifyIdToken(it) }

    private fun parseQuery(rawQuery: String?): Map<String, String> =
        rawQuery.orEmpty().split("&").filter { it.contains("=") }.associate {
            val (name, value) = it.split("=", limit = 2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private fun send(exchange: HttpExchange, code: Int, json: String) {
        exchange.responseHeaders.add("Content-Type", "application/json")
        sendBytes(exchange, code, json.toByteArray())
    }

    private fun sendBytes(exchange: HttpExchange, code: Int, body: ByteArray) {
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}

fun main(args: Array<String>) {
    fun option(name: String) = args.indexOf(name).takeIf { it >= 0 }?.let { args[it + 1] }
    val server = PhotoServer(option("--min-version-code")?.toLong() ?: 0).start(option("--port")?.toInt() ?: 8080)
    println("listening on ${server.address.port}")
}
