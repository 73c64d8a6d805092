/*
 * Handler bound to the given Looper, whose thread runs what is posted.
 */
package player

import android.os.Handler
import android.os.Looper

class EventHandler(looper: Looper) : Handler(looper)
