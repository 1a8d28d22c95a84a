// Part of a stand-in for the YouTube Android Player API (com.google.android.youtube.player), which
// is not served here and needs Google's YouTube service on the device.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Why a player or thumbnail view could not be initialized. The stand-in's views always
 * initialize, so no value is ever reported and the enum has none.
 */
public enum YouTubeInitializationResult {
    ;

    /** Whether the dialog lets the user fix the failure; the stand-in reports none other. */
    public boolean isUserRecoverableError() {
        return true;
    }

    /**
     * A dialog that names the failure; the caller shows it.
     */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(name()).create();
    }
}
