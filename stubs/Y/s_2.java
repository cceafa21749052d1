/*
 * Stand-in for the AndroidX fragment, under its one-letter names: hands on to the platform's
 * android.app.Fragment, which runs the lifecycle and routes activity results.
 */
package Y;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class s_2 extends android.app.Fragment {
    /** The layout inflater, made by F on first need. */
    public LayoutInflater K;

    /** Creates the fragment's view. */
    public View B(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return B(inflater, container);
    }

    public LayoutInflater F(Bundle savedInstanceState) {
        return onGetLayoutInflater(savedInstanceState);
    }

    public final Context l() {
        return getContext();
    }

    public final K_2 p() {
        return new K_2(getFragmentManager());
    }

    public final Resources q() {
        return getResources();
    }

    /** An activity result for a request that this fragment made. */
    public void y(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        y(requestCode, resultCode, data);
    }

    public final void b(int requestCode, Intent intent) {
        startActivityForResult(intent, requestCode);
    }

    public final void R(Intent intent) {
        startActivity(intent);
    }
}
