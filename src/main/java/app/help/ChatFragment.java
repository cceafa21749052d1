/*
 * Shows a chat web page in a WebView when the device has a connected network, and otherwise a
 * no-connection layout with a retry button. FileChromeClient with kind 0 drives progressBar and
 * stores the page's file-chooser callback in filePathCallback before starting the chooser with
 * request code 100. onActivityResult hands the picked files back to that callback and clears it.
 * PageFinishedClient with kind 0 hides the bar and focuses the form fields once the page has
 * loaded. Retry detaches and reattaches the fragment, so the view is rebuilt and the network is
 * checked again.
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
import android.widget.Button;
import android.widget.ProgressBar;

public class ChatFragment extends Fragment implements View.OnClickListener {
    public View contentView;
    public ProgressBar progressBar;
    public final String chatUrl = "https://chatwidget.broker.example/zendesk.html";
    public ValueCallback filePathCallback;

    /**
     * Creates {@link #contentView} for this fragment.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
                           ViewGroup container) {

        // Check network connection
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected only when an active network exists and reports itself connected; a null active
        // network leads to the no-connection layout.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {

            // Inflate the layout for this fragment
            contentView = inflater.inflate(R.layout.fragment_chat, container, false);

            WebView chatView = contentView.findViewById(R.id.webView);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                chatView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
            }

            // Progress bar
            progressBar = contentView.findViewById(R.id.progressBar);
            // The bar starts at 1 out of 100, so it shows at once; FileChromeClient moves it as
            // the page loads and PageFinishedClient hides it when loading ends.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            progressBar.setProgress(1);

            WebSettings webSettings = chatView.getSettings();
            webSettings.setDomStorageEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);

            // Both clients get kind 0, which makes them cast their host to ChatFragment and use
            // its progressBar and filePathCallback.
            chatView.setWebChromeClient(new FileChromeClient(0, this));
            chatView.setWebViewClient(new PageFinishedClient(0, this));

            chatView.loadUrl(chatUrl);

        } else {
            contentView = inflater.inflate(R.layout.fragment_central_no_connection, container, false);
            Button btnRetry = contentView.findViewById(R.id.btn_try_connect);
            btnRetry.setOnClickListener(this);
        }

        return contentView;

    }

    @Override
    public final void onClick(View v) {
        // Detaching and attaching in one transaction rebuilds the fragment's view, so onCreateView
        // runs again and repeats the connectivity check.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
        transaction.detach(this);
        transaction.attach(this);
        transaction.commit(false);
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
