/*
 * Runnable that, when run, appends the context and event pair to the scheduler's shared
 * eventStore.
 */
package dispatch

import transport.EventData
import transport.TransportContext

class ScheduledEventTask(
    private val scheduler: TransportScheduler,
    private val context: TransportContext,
    private val event: EventData?,
    kind: Int,
) : Runnable {
    override fun run() { scheduler.eventStore.add(context to event) }
}
