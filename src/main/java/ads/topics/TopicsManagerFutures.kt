/*
 * Exposes the topics request to Java callers as a future: each getTopicsAsync call creates its own
 * scope on the IO dispatcher, starts the request on the held manager inside it, and wraps the
 * started job with AnalyticsLogger.asFuture.
 */
package ads.topics

import androidx.activity.result.c_2
import common.AnalyticsLogger
import common.IoDispatchers
import concurrent.FutureResult
import coroutines.ScopeFactory
import futures.AsyncBuilder
import topics.TopicsManagerImpl
import topics.TopicsRequest
import topics.TopicsResponse

abstract class TopicsManagerFutures {

    class Api33Ext4JavaImpl(manager: TopicsManagerImpl) : TopicsManagerFutures() {

        @JvmField
        val a: c_2 = manager

        fun getTopicsAsync(request: TopicsRequest): FutureResult<TopicsResponse> {
            val scope = ScopeFactory.create(IoDispatchers.dispatcher)
            return AnalyticsLogger.asFuture(
                AsyncBuilder.start(scope) { a.b(request) }
            )
        }
    }
}
