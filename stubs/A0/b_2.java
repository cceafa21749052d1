/*
 * Stand-in for an AndroidX compat helper: the API 26 autofill call on a web view.
 */
package A0;

import android.view.View;
import android.webkit.WebView;

public final class b_2 {
    public static void v(WebView view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
