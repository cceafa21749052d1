/*
 * Stand-in for Glide's RequestBuilder: apply(options), load(drawable id), into(view) puts the drawable in
 * the view.
 */
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public final class RequestBuilder {
    public final Glide glide;
    public final RequestManager manager;
    public final Class<?> resourceClass;
    public final Context context;
    public Object options;
    public int resourceId;

    public RequestBuilder(Glide glide, RequestManager manager, Class<?> resourceClass, Context context) {
        this.glide = glide;
        this.manager = manager;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    public RequestBuilder apply(Object options) {
        this.options = options;
        return this;
    }

    public RequestBuilder load(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public void into(ImageView view) {
        // Set at once here; Glide loads asynchronously.
        view.setImageDrawable(context.getDrawable(resourceId));
    }
}
