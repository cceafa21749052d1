/*
 * Stand-in for Glide's GifDrawable: only its class names a request's type here.
 */
package com.bumptech.glide.load.resource.gif;

/**
 * Not a Drawable here, unlike Glide's GifDrawable.
 */
public final class GifDrawable {
}
