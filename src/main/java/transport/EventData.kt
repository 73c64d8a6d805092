/*
 * Empty class with no state; each instance equals only itself.
 */
package transport

class EventData
