/*
 * Handles the page-finished event for the chat and login fragments. On each finished load it hides
 * the host's progress bar and then focuses two form fields through javascript: URLs.
 */
package app.help;

import androidx.fragment.app.Fragment;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hides the host's progress bar when a page has loaded and focuses the form fields:
 * name/email for ChatFragment ({@code kind} 0), login/password for LoginFragment.
 */
public final class PageFinishedClient extends WebViewClient {

    public final int kind;
    public final Fragment host;

    public PageFinishedClient(int kind, Fragment host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Kind 0 casts the host to ChatFragment, and every other kind casts it to LoginFragment,
        // so a host of the wrong class throws ClassCastException.
        switch (kind) {
            case 0: { // ChatFragment
                ChatFragment f = (ChatFragment) host;
                if (f.progressBar != null) {
                    f.progressBar.setVisibility(View.GONE);
                }
                // Each javascript: URL calls focus on the first element with that name attribute,
                // name first and then email.
                view.loadUrl("javascript:document.getElementsByName('name')[0].focus();");
                view.loadUrl("javascript:document.getElementsByName('email')[0].focus();");
                break;
            }
            default: { // LoginFragment
                LoginFragment f = (LoginFragment) host;
                if (f.progressBar != null) {
                    f.progressBar.setVisibility(View.GONE);
                }
                view.loadUrl("javascript:document.getElementsByName('login')[0].focus();");
                view.loadUrl("javascript:document.getElementsByName('password')[0].focus();");
                break;
            }
        }
    }
}
