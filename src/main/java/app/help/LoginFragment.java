/*
 * Shows the page held in url in a WebView when the device has a connected network, and otherwise a
 * no-connection layout with a retry button. FileChromeClient with kind 2 drives progressBar and
 * stores the page's file-chooser callback in filePathCallback, starting the chooser with request
 * code 100. onActivityResult returns the chosen files to that callback and clears it. After
 * loading, the page-finished client hides the bar and focuses the login and password fields.
 */
package app.help;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

public final class LoginFragment extends Fragment implements View.OnClickListener {
    public View contentView;
    public ProgressBar progressBar;
    public ValueCallback filePathCallback;
    /**
     * Read once, by loadUrl in onCreateView; a change made after the view is created is not loaded
     * until the view is rebuilt.
     */
    public String url;

    /**
     * Creates {@link #contentView} for this fragment.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
                                 ViewGroup container) {

        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {

            // Inflate the layout for this fragment
            contentView = inflater.inflate(R.layout.fragment_login, container, false);

            // Progress bar
            progressBar = contentView.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            progressBar.setProgress(1);

            WebView webView = contentView.findViewById(R.id.webView);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
            }

            // Beyond the settings shared with the chat page, this page also gets file and content
            // access.
            WebSettings settings = webView.getSettings();
            settings.setDomStorageEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setJavaScriptEnabled(true);
            settings.setAllowContentAccess(true);
            settings.setLoadWithOverviewMode(true);
            settings.setAllowFileAccess(true);
            settings.setUseWideViewPort(true);
            // This plain client is active only until the PageFinishedClient below replaces it.
            // That client is created with kind 1, and any kind other than 0 runs its LoginFragment
            // branch.
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new FileChromeClient(2, this));
            webView.loadUrl(url);

            webView.setWebViewClient(new PageFinishedClient(1, this));

        } else {
            contentView = inflater.inflate(R.layout.fragment_central_no_connection, container, false);
            Button btnRetry = contentView.findViewById(R.id.btn_try_connect);
            btnRetry.setOnClickListener(this);
        }

        // Return the contentView
        return contentView;

    }

    @Override
    public final void onClick(View v) {
        // Detaching and attaching in one transaction rebuilds the fragment's view, so onCreateView
        // runs again and repeats the connectivity check.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = new FragmentTransaction(fragmentManager);
        fragmentTransaction.detach(this);
        fragmentTransaction.attach(this);
        fragmentTransaction.commit(false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 100 is handled, the code FileChromeClient starts the chooser with; the
        // callback is cleared after its single delivery so the next chooser starts with an empty
        // field.
        if(requestCode == 100) {
            if(filePathCallback != null) {
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                filePathCallback = null;
            }
        }
    }
}
