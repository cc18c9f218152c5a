// Stand-in for Firebase's app registry (com.google.firebase:firebase-common, not served by the
// registry): a named app, one instance per name, nothing more. The Firestore of a named app reads
// that app's store (see firestore/FirebaseFirestore.kt).
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val name: String) {

    companion object {
        private val apps = HashMap<String, FirebaseApp>()

        /**
         * A name already in use returns its existing app here, where Firebase throws.
         */
        @JvmStatic
        fun initializeApp(context: Context, name: String): FirebaseApp =
            synchronized(apps) { apps.getOrPut(name) { FirebaseApp(name) } }
    }
}
