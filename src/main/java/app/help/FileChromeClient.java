package app.help;

import androidx.fragment.app.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

/**
 * Chrome client shared by the web fragments: forwards page progress to the host's progress bar
 * and, for ChatFragment ({@code kind} 0) and LoginFragment ({@code kind} 2), opens the file chooser.
 */
public final class FileChromeClient extends WebChromeClient {

    /**
     * host is cast by kind: 0 must be a ChatFragment, 1 a HelpFragment and any other value a
     * LoginFragment, or the casts throw ClassCastException.
     */
    public final int kind;
    public final Fragment host;

    public FileChromeClient(int kind, Fragment host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // newProgress runs from 0 to 100, matching the max of 100 that each host sets on its bar.
        switch (kind) {
            case 0: { // ChatFragment
                ChatFragment f = (ChatFragment) host;
                f.progressBar.setProgress(newProgress);
                break;
            }
            case 1: { // HelpFragment
                HelpFragment f = (HelpFragment) host;
                f.progressBar.setProgress(newProgress);
                break;
            }
            default: { // LoginFragment
                LoginFragment f = (LoginFragment) host;
                f.progressBar.setProgress(newProgress);
                break;
            }
        }
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback callback, FileChooserParams params) {
        // Kind 1, and any value other than 0 and 2, falls back to the default chooser handling.
        switch (kind) {
            case 0: { // ChatFragment
                ChatFragment f = (ChatFragment) host;
                // Double check that we don't have any existing callbacks
                if (f.filePathCallback != null) {
                    // Resolve the earlier request with null before the field is overwritten, so
                    // that page is not left waiting.
                    f.filePathCallback.onReceiveValue(null);
                    f.filePathCallback = null;
                }
                f.filePathCallback = callback;
                Intent fileChooser = params.createIntent();
                try {
                    // Request code 100 is the code that onActivityResult checks before handing the result to
                    // filePathCallback.
                    f.startActivityForResult(fileChooser, 100);
                } catch (ActivityNotFoundException e) {
                    // Returning false means this callback will not be used, so the field is
                    // cleared and onActivityResult skips it.
                    f.filePathCallback = null;
                    Toast.makeText(f.getContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }

                return true;
            }
            case 2: { // LoginFragment
                LoginFragment f = (LoginFragment) host;
                // Double check that we don't have any existing callbacks
                if (f.filePathCallback != null) {
                    f.filePathCallback.onReceiveValue(null);
                    f.filePathCallback = null;
                }
                f.filePathCallback = callback;
                Intent fileChooser = params.createIntent();
                try {
                    // Same request code 100 that LoginFragment.onActivityResult checks.
                    f.startActivityForResult(fileChooser, 100);
                } catch (ActivityNotFoundException e) {
                    f.filePathCallback = null;
                    Toast.makeText(f.getContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }

                return true;
            }
            default: // HelpFragment
                return super.onShowFileChooser(view, callback, params);
        }
    }
}
