// Stand-in for Anko (org.jetbrains.anko): the two Context helpers the app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.widget.Toast
import java.io.Serializable

/** Shows message as a short toast and returns it. */
fun Context.toast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

/** Starts activity T with params as extras (Parcelable or Serializable values; null is allowed). */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        when (value) {
            is Parcelable -> intent.putExtra(key, value)
            is Serializable? -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Extra $key of type ${value?.javaClass?.name} is not supported")
        }
    }
    startActivity(intent)
}
