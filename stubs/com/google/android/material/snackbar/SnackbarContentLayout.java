// Stand-in for Material Components' SnackbarContentLayout (an AAR, not served): the content of a
// Snackbar's view, holding its message TextView.
package com.google.android.material.snackbar;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {

    private final TextView messageView;

    public SnackbarContentLayout(Context context) {
        super(context);
        messageView = new TextView(context);
        addView(messageView);
    }

    public TextView getMessageView() {
        return messageView;
    }
}
