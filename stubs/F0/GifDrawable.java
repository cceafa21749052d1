/*
 * Stand-in for Glide's GifDrawable: only its class names a request's type here.
 */
package F0;

public final class GifDrawable {
}
