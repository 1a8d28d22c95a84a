package teach.core.utils

/**
 * Reads YouTube video ids out of links.
 */
object YouTubeHelper {

    // watch?v=ID, youtu.be/ID, embed/ID, v/ID and shorts/ID links; ids are 11 characters.
    private val VIDEO_ID = Regex("(?:youtu\\.be/|[?&]v=|/embed/|/v/|/shorts/)([A-Za-z0-9_-]{11})")

    /**
     * The video id in the link, or the text itself when no id pattern matches (it may already be
     * an id).
     */
    fun extractVideoIdFromUrl(url: String): String {
        return VIDEO_ID.find(url)?.groupValues?.get(1) ?: url
    }
}
