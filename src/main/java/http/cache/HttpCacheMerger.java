/*
 * Coil cache strategy that stores network responses as received, except for 304 Not Modified. When
 * a 304 arrives and a cached response exists, the combined headers are written instead. Reads hand
 * back the cached response unchanged.
 */
package http.cache;

import coil3.network.CacheStrategy;
import coil3.network.NetworkRequest;
import coil3.network.NetworkResponse;
import coil3.network.internal.UtilsKt;

import kotlin.coroutines.Continuation;

import coil3.request.Options;

public final class HttpCacheMerger implements CacheStrategy {

   @Override
   public Object write(NetworkResponse prev, NetworkRequest req, NetworkResponse next, Options options, Continuation continuation) {
         // On 304 with a cached entry, copies next with prev's headers combined with next's
         // through UtilsKt.plus and null for the body argument. Any other code, or no cached
         // entry, writes next as is.
         return next.getCode() == 304 && prev != null ? (new CacheStrategy.WriteResult(next.copy(next.getCode(), next.getRequestMillis(), next.getResponseMillis(), UtilsKt.plus(prev.getHeaders(), next.getHeaders()), null, next.getDelegate()))) : (new CacheStrategy.WriteResult(next));
      }

   @Override
   public Object read(NetworkResponse prev, NetworkRequest req, Options options, Continuation continuation) {
         // Returns the cached response without inspecting the request or options.
         return new CacheStrategy.ReadResult(prev);
      }
}
