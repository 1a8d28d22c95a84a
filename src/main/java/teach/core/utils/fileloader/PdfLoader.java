package teach.core.utils.fileloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads one file into the app's cache folder, at cache/files/<hash of the url>/<file name>,
 * and reports the end on the main thread. The file is written under a temporary name and renamed
 * when complete, so a failed or parallel download never leaves a half file at that path. This
 * loader neither pauses nor queues, so OnPaused and OnPending are not called.
 */
public class PdfLoader {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final String mUrl;
    private final File mTarget;
    private boolean mRunning;

    PdfLoader(Context context, String url, String fileName) {
        mUrl = url;
        File dir = new File(new File(context.getCacheDir(), "files"), hash(url));
        // A "/" in a title would name a folder that does not exist.
        mTarget = new File(dir, fileName.replace('/', '_'));
    }

    /**
     * Starts the download. Called again before the end, it only reports OnBusy.
     */
    public void start(DowloadListener listener) {
        if (mRunning) {
            mMainHandler.post(listener::OnBusy);
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(mUrl).build();
        } catch (IllegalArgumentException e) {
            fail(listener, "Bad URL: " + mUrl);
            return;
        }
        mRunning = true;
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File tmp = null;
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        fail(listener, "HTTP " + r.code() + " for " + mUrl);
                        return;
                    }
                    File dir = mTarget.getParentFile();
                    dir.mkdirs();
                    tmp = File.createTempFile("download", ".part", dir);
                    try (BufferedSink sink = Okio.buffer(Okio.sink(tmp))) {
                        sink.writeAll(r.body().source());
                    }
                    if (!tmp.renameTo(mTarget)) throw new IOException("Cannot write " + mTarget);
                    String path = Uri.fromFile(mTarget).toString();
                    mMainHandler.post(() -> {
                        mRunning = false;
                        listener.OnSuccess(path);
                    });
                } catch (IOException e) {
                    if (tmp != null) tmp.delete();
                    fail(listener, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    private void fail(DowloadListener listener, String message) {
        mMainHandler.post(() -> {
            mRunning = false;
            listener.OnFailed(message);
        });
    }

    private static String hash(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(String.valueOf(url).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
