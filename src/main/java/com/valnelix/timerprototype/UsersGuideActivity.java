/*
 * Full-screen activity without a title bar that shows the user's guide in a WebView. It reuses the
 * terms-of-use layout and WebView id, loads the shared settings, enables built-in zoom, and loads
 * the address held in the usersGuide string resource.
 */
package com.valnelix.timerprototype;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.stastnj1.discreettimer.R;

import app.timer.Settings;

public class UsersGuideActivity extends android.app.Activity {

    Settings settings = Settings.getInstance();
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before setContentView, or the window feature request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_terms_of_use);
        webView = findViewById(R.id.webTermsOfUse);

        settings.load((Vibrator) getSystemService(VIBRATOR_SERVICE), this);

        // load data here
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);

        webView.loadUrl(getString(R.string.usersGuide));
    }
}
