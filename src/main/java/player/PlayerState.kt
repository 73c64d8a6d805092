/*
 * Empty class with no state; its instances compare equal only to themselves.
 */
package player

class PlayerState
