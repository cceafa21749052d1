/*
 * Stand-in for the AndroidX fragment: hands on to the platform's android.app.Fragment, which runs
 * the lifecycle and routes activity results.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    /** The layout inflater, made by performGetLayoutInflater on first need. */
    public LayoutInflater mLayoutInflater;

    /** Creates the fragment's view. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public LayoutInflater performGetLayoutInflater(Bundle savedInstanceState) {
        return onGetLayoutInflater(savedInstanceState);
    }

    public final FragmentManager getParentFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    public final Context requireContext() {
        // Null when unattached; AndroidX's requireContext throws IllegalStateException.
        return getContext();
    }

    public final Activity requireActivity() {
        // Null when unattached; AndroidX's requireActivity throws IllegalStateException.
        return getActivity();
    }
}
