package app.ads3

/** One of the own apps that the promo rows show, from the remote list. */
data class MyAppAd(
    val id: Long,
    val nameApp: String,
    val decApp: String,
    val urlApp: String,
    val urlImageApp: String,
)
