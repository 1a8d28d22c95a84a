/*
 * An Application subclass that publishes itself in the static sCtx, sets up locale handling,
 * Firebase, Realm and the VK SDK at startup, and gives static helpers for Markdown rendering, a
 * quick connectivity check, recursive folder size and a SHA-256 hash. Every static helper reads
 * sCtx, so onCreate must have run before any of them is called. The default Realm set up here is
 * the database the API controllers read and write.
 */
package teach.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vk.api.sdk.VK;
import com.yariksoffice.lingver.Lingver;

import io.noties.markwon.Markwon;
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin;
import io.noties.markwon.ext.tasklist.TaskListPlugin;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.image.ImagesPlugin;
import io.noties.markwon.image.file.FileSchemeHandler;
import io.noties.markwon.image.network.OkHttpNetworkSchemeHandler;
import io.noties.markwon.linkify.LinkifyPlugin;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class App extends Application {
    public static Markwon markwon;

    @SuppressLint("StaticFieldLeak")
    public static App sCtx;
    public static boolean isOnline = true;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        // sCtx is assigned before anything else so code reached later, such as the context
        // fallback in BaseController, sees a non-null application context.
        sCtx = this;
        Lingver.init(this);
        FirebaseApp.initializeApp(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Realm.init has to come before the configuration is built and set as the default;
        // Realm.getDefaultInstance calls elsewhere depend on this order.
        Realm.init(this);
        VK.initialize(this);
        // With deleteRealmIfMigrationNeeded, a schema change wipes the stored data instead of
        // failing to open, so cached courses are downloaded again.
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name("teach_base")
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(configuration);
    }


    /**
     * Built once on first use and then reused: images load over OkHttp for network URLs and from
     * assets for file URLs, with links, task lists, strikethrough and HTML enabled.
     */
    public static Markwon getMarkwon() {
        if (markwon == null) {
            markwon = Markwon.builder(sCtx)
                    .usePlugin(ImagesPlugin.create(plugin -> plugin.addSchemeHandler(OkHttpNetworkSchemeHandler.create()).addSchemeHandler(FileSchemeHandler.createWithAssets(sCtx.getAssets()))))
                    .usePlugin(LinkifyPlugin.create())
                    .usePlugin(TaskListPlugin.create(sCtx))
                    .usePlugin(StrikethroughPlugin.create())
                    .usePlugin(HtmlPlugin.create())
                    .build();
        }
        return markwon;
    }

    /**
     * Logs a SELECT_CONTENT event with the given category and name; mFirebaseAnalytics is only set
     * once onCreate has run.
     */
    public synchronized void sendAction(String itemCategory, String itemName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public static boolean isOnlineFastCheck() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) sCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // This local isOnline shadows the static field of the same name, which this method
            // leaves unchanged.
            boolean isOnline = false;
            // A missing active network counts as offline; a network that is still connecting
            // counts as online. Any exception, for example from a null ConnectivityManager, gives
            // false.
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                isOnline = true;
            }
            return isOnline;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Adds up file lengths and recurses into every entry that is not a file; a folder holding a
     * 10-byte file and a subfolder with a 5-byte file returns 15.
     */
    public static long folderSize(File directory) {
        Log.d("offline", "directory " + directory.getAbsolutePath() + " " + directory.exists());
        long length = 0;
        File[] files = directory.listFiles();
        // listFiles() returns null for a missing or unreadable directory
        if (files == null) {
            return length;
        }
        for (File file : files) {
            if (file.isFile())
                length += file.length();
            else
                length += folderSize(file);
        }
        Log.d("service", "length " + length);
        return length;
    }

    /**
     * Hashes the bytes of the input in the platform default charset. Base64.DEFAULT wraps lines
     * and ends the text with a newline, so that newline is part of every returned value. Returns
     * an empty string if SHA-256 is unavailable.
     */
    public static String SHA256(String password) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
            md.update(password.getBytes());
            byte[] hashInBytes = md.digest();
            return Base64.encodeToString(hashInBytes, Base64.DEFAULT);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
