/*
 * Stand-in for the AndroidX fragment under its readable names; the same fragment as s_2.
 */
package Y;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseFragment extends s_2 {
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    public final Context requireContext() {
        return l();
    }

    public final Activity requireActivity() {
        return getActivity();
    }
}
