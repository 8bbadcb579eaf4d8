package http.cache;

import app.media.fetch.b_2;
import app.media.fetch.o_2;
import app.media.fetch.q;

import kotlin.coroutines.Continuation;

import v8.n_2;

public final class HttpCacheMerger implements b_2 {

   @Override
   public Object a(q prev, o_2 req, q next, n_2 options, Continuation continuation) {
         // On a 304 with a previous response, returns a copy of next whose headers merge prev's
         // and next's. Otherwise returns next as it is.
         return next.d() == 304 && prev != null ? (new b_2.c_2(q.b(next, 0, 0L, 0L, SessionStore.mergeHeaders(prev.e(), next.e()), null, null, 39, (Object)null))) : (new b_2.c_2(next));
      }

   @Override
   public Object b(q prev, o_2 req, n_2 options, Continuation continuation) {
         // Keeps prev unchanged.
         return new b_2.b_3(prev);
      }
}
