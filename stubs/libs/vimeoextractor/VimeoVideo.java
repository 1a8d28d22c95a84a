// Part of a stand-in for AndroidVimeoExtractor (package vimeoextractor), which is not served here
// and reads video details from Vimeo, an outside service.
package vimeoextractor;

import java.util.Map;

/**
 * A Vimeo video's details. The stand-in's lookups all fail, so none is ever made.
 */
public class VimeoVideo {
    private final Map<String, String> streams;
    private final Map<String, String> thumbs;

    private VimeoVideo(Map<String, String> streams, Map<String, String> thumbs) {
        this.streams = streams;
        this.thumbs = thumbs;
    }

    /** Stream URLs by quality, such as "720p". */
    public Map<String, String> getStreams() {
        return streams;
    }

    /** Thumbnail URLs by width, such as "640". */
    public Map<String, String> getThumbs() {
        return thumbs;
    }

    public boolean hasThumbs() {
        return !thumbs.isEmpty();
    }
}
