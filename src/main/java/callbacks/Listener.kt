/*
 * Empty marker interface; implementers supply nothing, so any object can be one.
 */
package callbacks

interface Listener
