/*
 * Builds each endpoint URL at call time by appending a fixed path to activeServerUrl, which starts
 * as the https production URL on port 443. setDevMode() and setLocalMode() swap in the prebuilt
 * dev or local URL and raise the dev flag. setServerUrl replaces the base and leaves the flag
 * unchanged. Because routes read the base on each call, switching it redirects later calls but not
 * URLs already built.
 */
package obdeno.baseserver.model

/**
 * configure here hostname, port
 */
class ServerRoutes {
    companion object {
        private var devModeEnabled = false

        /**
         * *** CHANGE HOSTNAME/PORTS HERE ***
         */
        private const val protocol = "https"
        private var serverDomain = "ml.server.example"
        private var devServerDomain = "dev.server.example"
        private const val serverPost = "443"

        /**
         * local dev setup
         */
        private const val localProtocol = "http"
        private var localServerDomain = "10.10.0.137"
        private const val localServerPost = "3001"

        private var activeServerUrl: String = "$protocol://$serverDomain:$serverPost/api"
        private var devServerUrl: String = "$protocol://$devServerDomain:$serverPost/api"
        private var localServerUrl: String = "$localProtocol://$localServerDomain:$localServerPost/api"

        val isDevMode: Boolean
            get() = devModeEnabled

        /**
         * Changes only the flag, so setDevMode(false) after setLocalMode still routes to the local
         * server.
         */
        fun setDevMode(enableDevMode: Boolean) {
            devModeEnabled = enableDevMode
        }

        fun setDevMode() {
            activeServerUrl = devServerUrl
            setDevMode(true)
        }

        fun setLocalMode() {
            activeServerUrl = localServerUrl
            setDevMode(true)
        }

        /**
         * Points every route at the given server URL, such as "http://127.0.0.1:8080/api".
         */
        fun setServerUrl(serverUrl: String) {
            activeServerUrl = serverUrl
        }

        fun isServiceAvailableUrl(): String {
            return "$activeServerUrl/is-service-available"
        }

        fun getUploadPhotoUrl(): String {
            return "$activeServerUrl/send-photo-to-process"
        }

        fun getCheckStatusUrl(): String {
            return "$activeServerUrl/check-job-status"
        }

        fun getProcessedResultUrl(): String {
            return "$activeServerUrl/get-processed-result"
        }

        fun getCancelJobUrl(): String {
            return "$activeServerUrl/cancel-job"
        }
    }
}
