package unnamed

import androidx.compose.runtime.collection.mutableVectorOf

/**
 * Holds the registered [RequestHandler]s and offers each request to all of
 * them in turn.
 */
class RequestDispatcher {
    val requests = mutableVectorOf<RequestHandler>()

    /** Offers [request] to every handler, one after another. */
    suspend fun dispatch(request: Request) {
        // Handlers run in the vector's order; each is given the same request.
        requests.forEach { handler -> handleRequest(handler) { request } }
    }
}
