/*
 * Stand-in for Glide: images load from the app's own drawables, at once, on the caller's thread.
 */
package com.bumptech.glide;

import Y.s_2;

public final class Glide {
    public static final Glide instance = new Glide();

    /** The request manager of a fragment. */
    public static RequestManager d(s_2 fragment) {
        return new RequestManager(instance, fragment.l());
    }
}
