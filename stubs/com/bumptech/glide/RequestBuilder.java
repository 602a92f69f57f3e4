// Stand-in for Glide 4's RequestBuilder (not usable here, see Glide): into() puts the drawable of
// the loaded resource id into the view or target at once, or the error drawable when the id does
// not resolve. The transition is not played.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;

public class RequestBuilder<T> {

    private final Context context;
    private final Integer resourceId;
    private int errorId;

    RequestBuilder(Context context, Integer resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    public RequestBuilder<T> transition(DrawableTransitionOptions options) {
        return this;
    }

    public RequestBuilder<T> error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public void into(ImageView view) {
        Drawable drawable = drawable(resourceId);
        view.setImageDrawable(drawable != null ? drawable : drawable(errorId));
    }

    @SuppressWarnings("unchecked")
    public <Y extends CustomTarget<T>> Y into(Y target) {
        Drawable drawable = drawable(resourceId);
        // A missing resource calls nothing on the target; Glide would call onLoadFailed with the
        // error drawable.
        if (drawable != null) {
            target.onResourceReady((T) drawable, null);
        }
        return target;
    }

    private Drawable drawable(Integer id) {
        try {
            return id == null ? null : context.getDrawable(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
