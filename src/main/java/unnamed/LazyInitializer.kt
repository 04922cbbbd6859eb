package unnamed

import okhttp3.OkHttpClient

/** Builds PasseurApp's HTTP client on first use ([kind] is unused). */
class LazyInitializer(kind: Int) : () -> OkHttpClient {
    override fun invoke() = OkHttpClient()
}
