// Part of the stand-in photo server (see PhotoServer.kt): reads a multipart/form-data body.
package photoserver

import com.sun.net.httpserver.HttpExchange

object Multipart {
    /**
     * The form's fields by name, each as the bytes of its content.
     */
    fun parse(exchange: HttpExchange): Map<String, ByteArray> {
        val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: return emptyMap()
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return emptyMap()
        val body = exchange.requestBody.readBytes()
        val delimiter = "--$boundary".toByteArray()
        val fields = mutableMapOf<String, ByteArray>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            val partStart = start + delimiter.size + 2 // past the delimiter's CRLF
            val next = indexOf(body, delimiter, partStart)
            if (next < 0) break
            val headersEnd = indexOf(body, "\r\n\r\n".toByteArray(), partStart)
            if (headersEnd in 0 until next) {
                val headers = String(body, partStart, headersEnd - partStart)
                val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
                if (name != null) fields[name] = body.copyOfRange(headersEnd + 4, next - 2) // less the CRLF before the delimiter
            }
            start = next
        }
        return fields
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }
}
