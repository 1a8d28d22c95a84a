// Stand-in for the Lingver library (com.yariksoffice.lingver), which is not served here.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Sets the app's language. The choice is kept in shared preferences, becomes the default Locale
 * and goes into the configuration of the application's resources and of every activity created
 * after it. Until setLocale is called, or after setFollowSystemLocale, the app follows the
 * system's language.
 */
public class Lingver {
    private static final String PREFS = "lingver";
    private static final String KEY_LANGUAGE = "language";

    private static Lingver instance;

    private final Application application;
    private final SharedPreferences prefs;

    private Lingver(Application application) {
        this.application = application;
        this.prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Applies the stored language, if any, and keeps it applied to each new activity and after
     * configuration changes. Call once, from Application.onCreate.
     */
    public static Lingver init(Application application) {
        Lingver lingver = new Lingver(application);
        instance = lingver;
        lingver.apply(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                lingver.apply(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                lingver.apply(application);
            }

            @Override
            public void onLowMemory() {
            }
        });
        return lingver;
    }

    /**
     * @throws IllegalStateException before init
     */
    public static Lingver getInstance() {
        if (instance == null)
            throw new IllegalStateException("Lingver.init has not been called");
        return instance;
    }

    /**
     * Stores the language (such as "en") and applies it to the context and the application.
     */
    public void setLocale(Context context, String language) {
        prefs.edit().putString(KEY_LANGUAGE, language).apply();
        apply(context);
    }

    /**
     * Forgets the stored language and applies the system's to the context and the application.
     */
    public void setFollowSystemLocale(Context context) {
        prefs.edit().remove(KEY_LANGUAGE).apply();
        apply(context);
    }

    private Locale currentLocale() {
        String language = prefs.getString(KEY_LANGUAGE, null);
        return language != null ? new Locale(language)
                : Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    private void apply(Context context) {
        Locale locale = currentLocale();
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        if (context != application)
            update(application.getResources(), locale);
    }

    private static void update(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
