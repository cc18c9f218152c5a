package events

/**
 * An event of the web player's page: "play", "pause", "video_end", ...
 */
class PlayerEvent(val type: String)
