// Stand-in for Glide 4's DrawableTransitionOptions (not usable here, see Glide): withCrossFade()
// only; the stand-in loads at once and plays no transition.
package com.bumptech.glide.load.resource.drawable;

public final class DrawableTransitionOptions {

    private DrawableTransitionOptions() {
    }

    public static DrawableTransitionOptions withCrossFade() {
        return new DrawableTransitionOptions();
    }
}
