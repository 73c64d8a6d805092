/*
 * Holds backends keyed by name, an executor, a logger named after the class and an ordered,
 * mutable list of context and event pairs that tasks append to.
 */
package dispatch

import backends.TransportBackend
import java.util.concurrent.Executor
import java.util.logging.Logger
import transport.EventData
import transport.TransportContext

class TransportScheduler(val backendFactory: Map<String, TransportBackend>, val executor: Executor) {
    val eventStore = mutableListOf<Pair<TransportContext, EventData?>>()

    companion object {
        val LOGGER: Logger = Logger.getLogger(TransportScheduler::class.java.name)
    }
}
