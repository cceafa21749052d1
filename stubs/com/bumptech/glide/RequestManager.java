/*
 * Stand-in for Glide's RequestManager: the Glide and context that requests start from.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class RequestManager {
    /** The options that decode a request as a GIF. */
    public static final Class<?> DECODE_TYPE_GIF = GifDrawable.class;
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
