/*
 * Reads one Firestore document of ad entries for the device language, keeps the entries whose
 * target app is not installed, and stores them in descending id order. loadAds sets loading and
 * starts the asynchronous read. onAdsFetched runs when the read completes, clears loading and
 * fills items. Callers read items and loading directly, and doneFun runs only when at least one
 * entry survives the filter.
 */
package app.ads3

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import app.functions.NullaryFunction
import app.collections.MapFields
import java.util.Locale

class RemoteAdsLoader {

    val collectionName = "ads"

    var items: ArrayList<MyAppAd>? = null
    var loading = false

    fun loadAds(context: Context, doneFun: NullaryFunction<Unit>?) {
        loading = true
        // English and Slovak keep their own document; any other language, such as "fr", reads the
        // "ar" document.
        val lang = Locale.getDefault().language.let { if (it == "en" || it == "sk") it else "ar" }
        SecondaryFirebase
            .getInstance(context)
            .firestore
            .collection(collectionName)
            .document(lang)
            .get()
            .addOnCompleteListener { onAdsFetched(doneFun, context, it) }
    }

    private fun onAdsFetched(
        doneFun: NullaryFunction<Unit>?,
        context: Context,
        task: Task<DocumentSnapshot>,
    ) {
        val err = task.exception
        // A failed read clears items and returns without invoking doneFun.
        if (err != null) {
            items = null
            loading = false
            return
        }

        val list = arrayListOf<MyAppAd>()
        // Each top-level field of the document is one ad, with the field key as its numeric id and
        // the value as a map of its fields; values that are not maps are skipped.
        task.result?.data?.forEach {
            @Suppress("UNCHECKED_CAST")
            val element = it.value as? Map<String, Any?> ?: return@forEach
            try {
                val urlApp = MapFields.field(element, "urlApp").toString()
                if (context.isNotInstalled(urlApp)) {
                    // A non-numeric key makes toLong throw, and the catch below drops that entry.
                    list += MyAppAd(
                        id = it.key.toLong(),
                        nameApp = MapFields.field(element, "nameApp").toString(),
                        decApp = MapFields.field(element, "decApp").toString(),
                        urlApp = urlApp,
                        urlImageApp = MapFields.field(element, "urlImageApp").toString(),
                    )
                }
            } catch (ex: Exception) {
                // entries with missing or malformed fields are skipped
            }
        }
        loading = false
        if (list.isNotEmpty()) {
            // Swapping pairs leaves the list in descending id order: ids 3, 7, 5 become 7, 5, 3.
            for (i in list.indices) {
                for (j in i + 1 until list.size) {
                    if (list[i].id < list[j].id) {
                        val t = list[i]
                        list[i] = list[j]
                        list[j] = t
                    }
                }
            }
            items = list
            doneFun?.invoke()
            Log.d("anas_ads", (doneFun == null).toString())
        }
    }

    /**
     * The app counts as installed when any installed package name occurs anywhere inside the given
     * string, so a store link that contains a package name matches that package.
     */
    fun Context.isNotInstalled(fullPackageName: String): Boolean {
        return packageManager.getInstalledApplications(PackageManager.GET_META_DATA).map { it.packageName }
            .any { fullPackageName.contains(it) }.not()
    }
}
