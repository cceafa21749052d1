/*
 * Stand-in for Glide: images load from the app's own drawables, at once, on the caller's thread.
 */
package com.bumptech.glide;

import androidx.fragment.app.Fragment;

public final class Glide {
    public static final Glide instance = new Glide();

    /** The request manager of a fragment. */
    public static RequestManager with(Fragment fragment) {
        return new RequestManager(instance, fragment.getContext());
    }
}
