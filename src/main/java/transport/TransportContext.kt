/*
 * Names a backend; it is not a data class, so equality is by identity.
 */
package transport

class TransportContext(val backendName: String)
