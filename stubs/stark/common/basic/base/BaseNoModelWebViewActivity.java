// Stand-in for the maker's web page activity (not served): start() opens the subclass with a URL
// and a title; the page loads in the subclass's WebView, the title shows in its title view and
// the back view goes back in the page history, then closes.
package stark.common.basic.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseNoModelWebViewActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    public static void start(Context context, Class<? extends BaseNoModelWebViewActivity> cls, String url, String title, Bundle extras) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        if (extras != null) intent.putExtras(extras);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public abstract WebView getWebView();

    public abstract View getBackView();

    public abstract TextView getTitleView();

    @Override
    public void initView() {
        TextView titleView = getTitleView();
        if (titleView != null) titleView.setText(getIntent().getStringExtra(EXTRA_TITLE));
        View backView = getBackView();
        if (backView != null) backView.setOnClickListener(v -> onBackPressed());
        WebView webView = getWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        WebView webView = getWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }
}
