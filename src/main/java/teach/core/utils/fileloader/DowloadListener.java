package teach.core.utils.fileloader;

/**
 * Hears how a download ends. The loaders call it on the main thread.
 */
public interface DowloadListener {

    /**
     * The file is in place; path is its file:// URI, ready for Uri.parse.
     */
    void OnSuccess(String path);

    /**
     * The download did not finish; the text says why.
     */
    void OnFailed(String path);

    void OnPaused(String path);

    void OnPending(String path);

    /**
     * start was called again while this loader was still downloading; nothing new is started.
     */
    void OnBusy();
}
