// Stand-in for SystemBarHelper (com.flyco.systembar), which is not served here.
package com.flyco.systembar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets an activity draw under the status bar.
 */
public class SystemBarHelper {

    private SystemBarHelper() {
    }

    /**
     * Lays the activity's content out under the status bar, which becomes black at this alpha
     * (0 = fully transparent, 1 = opaque).
     */
    public static void immersiveStatusBar(Activity activity, float alpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb(Math.round(alpha * 255), 0, 0, 0));
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * For a view at the top of an immersive activity (such as its toolbar): adds the status bar's
     * height to the view's top padding, and to its height when that is fixed, so its content
     * stays below the status bar.
     */
    public static void setHeightAndPadding(Context context, View view) {
        int statusBar = 0;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id != 0)
            statusBar = context.getResources().getDimensionPixelSize(id);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0)
            lp.height += statusBar;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBar,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
