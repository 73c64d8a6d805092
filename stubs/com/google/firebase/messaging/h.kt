// Stand-in for Firebase messaging's service base class.
package com.google.firebase.messaging

import android.content.Intent

abstract class h {
    abstract fun handleIntent(intent: Intent?)
}
