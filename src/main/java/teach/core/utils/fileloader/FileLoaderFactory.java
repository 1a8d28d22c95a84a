package teach.core.utils.fileloader;

import android.content.Context;

/**
 * Makes the loader for one file to download.
 */
public class FileLoaderFactory {

    private final Context mContext;
    private final String mUrl;
    private final String mFileName;

    public FileLoaderFactory(Context context, String url, String fileName) {
        mContext = context;
        mUrl = url;
        mFileName = fileName;
    }

    /**
     * The loader for the file; nothing is downloaded until its start is called.
     */
    public PdfLoader downloadFile() {
        return new PdfLoader(mContext, mUrl, mFileName);
    }
}
