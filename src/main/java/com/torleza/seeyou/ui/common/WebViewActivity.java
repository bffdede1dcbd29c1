/*
 * Shows a web page under the toolbar, with a loading indicator until a page finishes loading.
 * open() packs the URL and title into extras. onCreate reads them, sets the title, starts the
 * indicator and configures the WebView in loadUrl. Link navigation stays inside this WebView. Load
 * errors show their description as a toast. Page scripts can pass content width and height values
 * to a JavaScriptInterface object exposed as "HTMLOUT".
 */
package com.torleza.seeyou.ui.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.LoadingView;
import com.torleza.seeyou.uibase.ToolbarActivityEx;

public class WebViewActivity extends ToolbarActivityEx {

    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.loading)
    LoadingView mLoading;

    JavaScriptInterface jsInterface;

    String mUrl;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass any Context, including the application context.
     */
    public static void open(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        // open always supplies both keys; if a key is missing, the URL or title read here is null.
        Bundle bundle = getIntent().getExtras();
        mUrl = bundle.getString("url");
        setTitle(bundle.getString("title"));
        // The indicator starts before loading, so it covers the page until
        // MyWebViewClient.onPageFinished stops it.
        mLoading.load();
        loadUrl(mUrl);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void loadUrl(String url) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        jsInterface = new JavaScriptInterface();
        // Only methods marked @JavascriptInterface can be called from page script through the name
        // "HTMLOUT".
        mWebView.addJavascriptInterface(jsInterface, "HTMLOUT");
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString());

        mWebView.loadUrl(url);
    }

    /**
     * Stores sizes reported by page script; the values arrive as strings and are parsed to ints.
     */
    public class JavaScriptInterface {
        int contentWidth = 0;
        int contentHeight = 0;

        @JavascriptInterface
        public void setContentWidth(String width) {
            if (width != null) {
                // Integer.parseInt throws NumberFormatException on text that is not an integer,
                // for example "12.5" or "".
                contentWidth = Integer.parseInt(width);
            }

        }

        @JavascriptInterface
        public void setContentHeight(String height) {
            if (height != null) {
                contentHeight = Integer.parseInt(height);
            }
        }

    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // This runs for every page that finishes, including links followed later, not only the
            // first load.
            mLoading.finish();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The platform's error description is shown as it is; the loading indicator is not
            // stopped in this method.
            Toast.makeText(WebViewActivity.this, description, Toast.LENGTH_SHORT).show();
        }
    }
}
