/*
 * Shows web content from the source extra in a WebView with JavaScript, zoom and wide-viewport
 * layout, hides the progress bar when a page finishes, and closes on exit or back. The source is
 * either inline HTML or an address. With the sign_up extra set, navigation is watched so the
 * screen can close itself when a given page is requested.
 */
package teach.core.ui.activities.materials;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import teach.core.R;

public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.scorm)
    WebView webView;

    @BindView(R.id.progress)
    ProgressBar mProgress;

    @BindView(R.id.exit)
    ImageView exit;

    public int time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scorm);
        ButterKnife.bind(this);

        String source = getIntent().getExtras().getString("source");
        boolean isSignUp = getIntent().getExtras().getBoolean("sign_up",false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page finish, including later navigations, so the bar hides
                // after the first load and stays hidden.
                mProgress.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Close the screen once the sign-up flow reaches its final page
                if(isSignUp && url != null){
                    if(url.contains("https://portal.example/iframe-registration-final.html")){
                        finish();
                        return true;
                    }
                }
                // Returning false lets the WebView load every other URL itself.
                return false;
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        webSettings.setSupportZoom(true);

        // Display tweaks and a desktop browser user agent apply whenever the text contains
        // "iframe" anywhere, a looser test than the one that picks inline loading below.
        if(source.contains("iframe") || source.contains("<html>")) {
            webSettings.setDisplayZoomControls(false);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(false);
            webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:56.0) Gecko/20100101 Firefox/56.0");
        }

        if(source.contains("<iframe") || source.contains("<html>")) {
            // Inline HTML is loaded with no base URL; any other source is loaded as an address.
            webView.loadDataWithBaseURL(null, source, "text/html", "UTF-8", null);
        } else {
            webView.loadUrl(source);
        }

        exit.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen rather than stepping back through the WebView's page history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
