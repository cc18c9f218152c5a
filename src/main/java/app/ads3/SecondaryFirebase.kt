/*
 * Keeps one lazily built wrapper around a second, named FirebaseApp and exposes that app's
 * Firestore.
 */
package app.ads3

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore

/** The second Firebase app, whose Firestore holds the own-app promo list. */
class SecondaryFirebase private constructor(context: Context) {

    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance(FirebaseApp.initializeApp(context, APP_NAME))

    companion object {
        const val APP_NAME = "secondary"
        private var instance: SecondaryFirebase? = null

        // Synchronized so that concurrent first calls build the named app only once. The
        // application context is stored, so no Activity is held.
        @Synchronized
        fun getInstance(context: Context): SecondaryFirebase =
            instance ?: SecondaryFirebase(context.applicationContext).also { instance = it }
    }
}
