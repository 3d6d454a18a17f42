/*
 * Shows a titled page in a WebView with JavaScript on, and hands any url not starting with "http"
 * to another app through an ACTION_VIEW intent. Both static starters build the same intent,
 * carrying the title and url as extras that onCreate reads back. The same openOutside check runs
 * on the start url and on every link the page follows. A non-http start url therefore closes this
 * screen at once.
 */
package com.rentetra.xinshidai.ui.user;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;

/**
 * 网页：标题栏 + WebView，非http链接（如alipays://）交给系统打开
 */
public class WebViewActivity extends AbstractContainerActivity {

    public static void startActivity(Context context, String title, String url) {
        context.startActivity(newIntent(context, title, url));
    }

    /**
     * 从非Activity（如推送广播）打开
     */
    public static void startActivityNewTask(Context context, String title, String url) {
        Intent intent = newIntent(context, title, url);
        // A Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent newIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // False lets the WebView load the link itself; true means the link was handed off
                // or a toast was shown, and the page stays.
                return openOutside(url);
            }
        });
        String url = getIntent().getStringExtra("url");
        if (openOutside(url)) {
            finish();
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * 非http链接交给能处理它的应用
     */
    private boolean openOutside(String url) {
        if (url.startsWith("http")) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast("未找到可打开此链接的应用");
        }
        // True even when no app was found, so such a link is never loaded in the WebView.
        return true;
    }
}
