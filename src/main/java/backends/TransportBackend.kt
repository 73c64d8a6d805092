/*
 * Single-method interface mapping a possibly null event to a possibly null event.
 */
package backends

import transport.EventData

fun interface TransportBackend {
    fun transform(event: EventData?): EventData?
}
