// Stand-in for Glide 4's Transition (not usable here, see Glide): only a parameter type of
// CustomTarget.onResourceReady; the stand-in passes none.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
