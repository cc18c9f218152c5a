package model

/**
 * A direct link to a video file or stream found on a hosting page.
 */
class VideoLink(val url: String)
