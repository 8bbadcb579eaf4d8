/*
 * Turns one Response into a FetchResult and stores the fetcher's updated request and response in
 * the shared AtomicReferences, so the caller sees them after invoke returns.
 */
package app.media.fetch

import cache.MediaCache
import result.FetchResult
import session.SessionStore
import source.DataSource
import java.util.concurrent.atomic.AtomicReference

/**
 * Handles a network response. If the fetcher yields a stored entry, its body is returned;
 * otherwise the response body is read and returned when it is not empty.
 */
class FetchBodyCoroutine(
    private var requestRef: AtomicReference<MediaCache.MediaRequest?>,
    private val fetcher: MediaFetcher,
    var responseRef: AtomicReference<Response?>,
    private val options: FetchOptions,
) : suspend (Response) -> FetchResult? {

    override suspend fun invoke(response: Response): FetchResult? {

        // The previous request and response are passed in and the result replaces the request, so
        // a null result sends control to the SessionStore branch.
        requestRef.set(fetcher.fetchResponse(requestRef.get(), responseRef.get(), options, response))

        return if (requestRef.get() != null) {

            // The stored response replaces responseRef, and its Content-Type header, not the
            // incoming response's, sets mimeType.
            responseRef.set(fetcher.toFetchBody(requestRef.get()!!))
            val body = fetcher.toResponseBody(requestRef.get()!!)

            FetchResult(
                bufferedSource = body,
                mimeType = fetcher.resolveContentType(fetcher.userAgent(), responseRef.get()?.headers()?.get("Content-Type")),
                dataSource = DataSource.NETWORK
            )
        }
        else {
            val connectionPage = SessionStore.connectionPageFor(response)

            val body = SessionStore.loadBytes(connectionPage)
            // An empty byte body yields null rather than an empty result.
            if (body.size > 0L) {
                FetchResult(
                    bufferedSource = fetcher.toSource(body),
                    mimeType = fetcher.resolveContentType(fetcher.userAgent(), response.headers().get("Content-Type")),
                    dataSource = DataSource.NETWORK
                )
            }
            else {
                null
            }
        }
    }
}
