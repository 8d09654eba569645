/*
 * Uploads a file to the api/v1/files/upload path, trying the rotator's servers in turn. It stops
 * on success or on a failure after bytes were sent. A success on any server after the first makes
 * that server active and is tracked. A run that ends without an ApiResult is tracked with the
 * number of servers actually tried.
 */
package unnamed

import java.io.File

@Suppress("LongParameterList")
class UploadWithFallback(
    private val client: GeoIpClient,
    private val file: File,
    private val fileName: String,
    private val fileHash: String,
    private val fileExtension: String,
    private val uploadParams: UploadOptions,
) {

    suspend fun run(): ApiResponse<*> {
        val rotator = client.hostRotator as HostRotator
        val servers = rotator.servers()
        val preferred = rotator.preferred()
        // The preferred server is tried first, then the remaining ones in their configured order
        val ordered = if (preferred == null) {
            servers
        } else {
            val head = listOf(preferred)
            // Example: servers [a, b, c] with preferred b gives [b, a, c]. A preferred server
            // missing from the list is still tried first.
            val tail = servers.filterNot { it == preferred }
            head + tail
        }

        if (ordered.isEmpty()) return client.missingHostError()

        // If every URL fails to build, this error is returned and the failure event reports zero
        // servers tried.
        var lastResult: ApiResponse<*> = client.missingHostError()
        var serversTried = 0
        for ((serverIndex, server) in ordered.withIndex()) {
            // Servers whose URL cannot be built are skipped and not counted as tried.
            val url = client.buildUrl(emptyMap(), listOf("api", "v1", "files", "upload"), server) ?: continue

            serversTried++
            val transform = ClientRequestTransform(client, 4)
            val progress = ProgressHolder()
            val request = UploadRequest(
                file = file,
                fileName = fileName,
                fileHash = fileHash,
                fileExtension = fileExtension,
                url = url,
                progress = progress,
                uploadParams = uploadParams,
            )
            lastResult = client.sendWithRetry(
                client.fastClient,
                transform,
                GeoIpClient.SINGLE_OK_CODE,
                request,
            )
            if (lastResult is ApiResult && serverIndex > 0) {
                val hostRotator = client.hostRotator as HostRotator
                // The rotator is read again, and the server becomes active only if it is still
                // listed.
                if (server in hostRotator.servers()) {
                    hostRotator.activeServer = server
                }
                client.analytics.track(
                    "upload_server_fallback_success",
                    mapOf(
                        "from" to ordered.first(),
                        "to" to server,
                    ),
                )
            }
            // Only retry on another server when the upload failed before any bytes were sent
            if (lastResult !is ApiError || progress.uploadedBytes > 0L) break
        }
        if (lastResult !is ApiResult) {
            client.analytics.track(
                "upload_all_servers_failed",
                mapOf("servers_tried" to serversTried),
            )
        }
        return lastResult
    }
}
