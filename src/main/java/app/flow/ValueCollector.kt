/*
 * Receives values either directly through accept or by suspending through emit.
 */
package app.flow

interface ValueCollector {
    fun accept(value: Any?)

    suspend fun emit(value: Any?)
}
