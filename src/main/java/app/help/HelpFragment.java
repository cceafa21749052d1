/*
 * Shows a help-centre page whose address depends on the region RegionResolver reports, or a
 * no-connection layout with a retry button when the device is offline. Page progress reaches
 * progressBar through FileChromeClient with kind 1, and LinkWebViewClient hides the bar when a
 * page finishes. The address is chosen in order: a country equal to "china" in any case, then a
 * European region, and every other region falls to the global address. For example, "China"
 * selects the cn address even if isEuropeanRegion would accept it.
 */
package app.help;

import region.RegionResolver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

public class HelpFragment extends Fragment implements View.OnClickListener {
    public View contentView;
    public ProgressBar progressBar;
    
    public RegionResolver regionResolver;

    /**
     * Creates {@link #contentView} for this fragment.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network, or one that is not connected, leads to the no-connection layout.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            // Inflate the layout for this fragment
            contentView = inflater.inflate(R.layout.fragment_help, container, false);

            progressBar = contentView.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(100);
            // The bar starts at 1 out of 100 so it shows while the first page loads.
            progressBar.setProgress(1);

            WebView webView = contentView.findViewById(R.id.webView);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
            }

            // A new resolver is built from the application context each time the view is created.
            regionResolver = new RegionResolver(getContext().getApplicationContext(), 1);
            WebSettings settings = webView.getSettings();
            settings.setDomStorageEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setJavaScriptEnabled(true);
            // This kind 0 client is replaced after loadUrl by the kind 1 client. Both hide the
            // progress bar on page finish, and only kind 1 sends wa.me, telegram.me and m.me links
            // to an ACTION_VIEW intent instead of loading them.
            webView.setWebViewClient(new LinkWebViewClient(this, 0));
            webView.setWebChromeClient(new FileChromeClient(1, this));

            String endpoint;
            // getCountry must not return null, since equalsIgnoreCase is called on its result.
            String server = regionResolver.getCountry();
            // The china check runs before isEuropeanRegion, so it wins if both would match.
            if (server.equalsIgnoreCase("china")) {
                endpoint = "https://cn.broker.example/cn/help-resources/help-centre";
            } else if (regionResolver.isEuropeanRegion(server)) {
                endpoint = "https://eu.broker.example/en/help-resources/faqs";
            } else {
                endpoint = "https://www.broker.example/global/en/help-resources/help-centre";
            }
            webView.loadUrl(endpoint);

            webView.setWebViewClient(new LinkWebViewClient(this, 1));
        } else {
            contentView = inflater.inflate(R.layout.fragment_central_no_connection, container, false);
            Button btnRetry = contentView.findViewById(R.id.btn_try_connect);
            btnRetry.setOnClickListener(this);
        }
        return contentView;
    }

    @Override
    public final void onClick(View view) {
        // Detaching and attaching in one transaction rebuilds the fragment's view, so onCreateView
        // runs again and repeats the connectivity check.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = new FragmentTransaction(fragmentManager);
        fragmentTransaction.detach(this);
        fragmentTransaction.attach(this);
        fragmentTransaction.commit(false);
    }
}
