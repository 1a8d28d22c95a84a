// Part of a stand-in for AndroidVimeoExtractor (package vimeoextractor), which is not served here
// and reads video details from Vimeo, an outside service.
package vimeoextractor;

public interface OnVimeoExtractionListener {
    void onSuccess(VimeoVideo video);

    void onFailure(Throwable throwable);
}
