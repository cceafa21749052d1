/*
 * Stand-in for Glide's RequestManager: the Glide and context that requests start from.
 */
package com.bumptech.glide;

import android.content.Context;

import F0.GifDrawable;

public final class RequestManager {
    /** The options that decode a request as a GIF. */
    public static final Class<?> l = GifDrawable.class;
    public final Glide a;
    public final Context b;

    public RequestManager(Glide glide, Context context) {
        this.a = glide;
        this.b = context;
    }
}
