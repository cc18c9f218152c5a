package app.collections

/** Fields of a store's map entries. */
object MapFields {

    /** The value of [key]; a missing or null field throws NoSuchElementException. */
    fun field(map: Map<String, Any?>, key: String): Any =
        map[key] ?: throw NoSuchElementException("no field $key")
}
