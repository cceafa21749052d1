package app.help;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of {@link HelpFragment}: {@code kind} 0 and 1 hide the progress bar when a page has loaded,
 * {@code kind} 1 also opens messenger links outside the web view.
 */
public final class LinkWebViewClient extends WebViewClient {

    public final HelpFragment host;
    /** Selects which override body runs. */
    public final int kind;

    public LinkWebViewClient(HelpFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Kinds 0 and 1 hide the bar; other kinds keep the default page-finished handling.
        switch (kind) {
            case 0:
            case 1:
                HelpFragment fragment = this.host;
                if (fragment.progressBar != null) {
                    fragment.progressBar.setVisibility(View.GONE);
                }
                return;
            default:
                super.onPageFinished(view, url);
                return;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (kind) {
            case 1:
                // Matched as substrings anywhere in the URL.
                boolean shouldOpenLink = url.contains("wa.me") || url.contains("telegram.me") || url.contains("m.me");
                // Open messenger
                if (shouldOpenLink) {
                    Intent openLinkView = new Intent(Intent.ACTION_VIEW);
                    openLinkView.setData(Uri.parse(url));
                    HelpFragment fragment = host;
                    fragment.startActivity(openLinkView);
                    // true keeps the web view from loading the URL itself; false lets it load.
                    return true;
                }
                return false;
            default:
                // Kind 0 never intercepts links.
                return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
