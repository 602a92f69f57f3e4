// Stand-in for Glide 4's CustomTarget (not usable here, see Glide): the target a caller writes,
// handed the loaded drawable through onResourceReady.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public abstract class CustomTarget<T> {

    public abstract void onResourceReady(T resource, Transition<? super T> transition);

    public abstract void onLoadCleared(Drawable placeholder);
}
