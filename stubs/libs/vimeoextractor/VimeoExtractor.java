// Part of a stand-in for AndroidVimeoExtractor (package vimeoextractor), which is not served here
// and reads video details from Vimeo, an outside service.
package vimeoextractor;

import java.io.IOException;

/**
 * Looks up a Vimeo video's streams and thumbnails. Vimeo cannot be reached from here, so every
 * lookup fails.
 */
public class VimeoExtractor {
    private static final VimeoExtractor INSTANCE = new VimeoExtractor();

    private VimeoExtractor() {
    }

    public static VimeoExtractor getInstance() {
        return INSTANCE;
    }

    /**
     * Calls the listener's onFailure before returning.
     *
     * @param videoPassword null for a public video
     */
    public void fetchVideoWithIdentifier(String identifier, String videoPassword, OnVimeoExtractionListener listener) {
        listener.onFailure(new IOException("Vimeo is not reachable: video " + identifier));
    }
}
