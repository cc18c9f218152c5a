// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served by the registry):
// no server. Each app's store is the JSON file named by the system property `firestore.data`
// (`firestore.data.<app name>` for another app), {"collection": {"document": {"field": value}}}, read
// at each get. get() answers from the store (a missing document when none is set); get(Source.SERVER)
// fails as on an offline device when none is set. Results come through play-services-tasks' Task,
// whose listeners run on the main looper.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException

class FirebaseFirestore private constructor(private val appName: String) {

    /**
     * Firestore rejects a path with an even number of segments; this stub takes any path.
     */
    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    /** The store's content, or null when no file is set for this app. */
    internal fun store(): JSONObject? {
        val key = if (appName == DEFAULT_APP_NAME) "firestore.data" else "firestore.data.$appName"
        val path = System.getProperty(key) ?: return null
        return JSONObject(File(path).readText())
    }

    companion object {
        private const val DEFAULT_APP_NAME = "[DEFAULT]"
        private val instances = HashMap<String, FirebaseFirestore>()

        /**
         * Firestore throws when no default FirebaseApp was initialized; this stub never checks.
         */
        @JvmStatic
        fun getInstance(): FirebaseFirestore = getInstance(DEFAULT_APP_NAME)

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseFirestore = getInstance(app.name)

        /** One instance per app name, each with its own store. */
        private fun getInstance(appName: String): FirebaseFirestore =
            synchronized(instances) { instances.getOrPut(appName) { FirebaseFirestore(appName) } }
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {

    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, path, documentPath)
}

class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val collectionPath: String,
    private val id: String,
) {
    fun get(): Task<DocumentSnapshot> = get(Source.DEFAULT)

    fun get(source: Source): Task<DocumentSnapshot> {
        val result = TaskCompletionSource<DocumentSnapshot>()
        try {
            val store = firestore.store()
            if (store == null && source == Source.SERVER) {
                // Firestore fails here with a FirebaseFirestoreException of code UNAVAILABLE, not
                // an IOException.
                result.setException(IOException("Failed to get document from server: the client is offline"))
            } else {
                val fields = store?.optJSONObject(collectionPath)?.optJSONObject(id)
                result.setResult(DocumentSnapshot(fields?.let { toValue(it) as Map<String, Any> }))
            }
        } catch (e: Exception) {
            // an unreadable or malformed store fails the read
            result.setException(e)
        }
        return result.task
    }

    /** JSON to Firestore's value types: maps, lists, Long for whole numbers. */
    private fun toValue(json: Any?): Any? = when (json) {
        is JSONObject -> LinkedHashMap<String, Any?>().also { map ->
            json.keys().forEach { map[it] = toValue(json.get(it)) }
        }
        is JSONArray -> (0 until json.length()).map { toValue(json.get(it)) }
        is Int -> json.toLong()
        JSONObject.NULL -> null
        else -> json
    }
}

class DocumentSnapshot internal constructor(
    /** The document's fields, null when it does not exist. */
    val data: Map<String, Any>?,
)

enum class Source { DEFAULT, SERVER }
