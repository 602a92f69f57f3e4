// Stand-in for Glide 4's Glide (an AAR whose dependencies are AARs, not usable here): with()
// gives a RequestManager that loads drawable resources at once, on the calling thread.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class Glide {

    private Glide() {
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
