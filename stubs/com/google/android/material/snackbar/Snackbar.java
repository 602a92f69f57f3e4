// Stand-in for Material Components' Snackbar (an AAR, not served): a bar whose view (a
// SnackbarLayout holding a SnackbarContentLayout) show() adds at the bottom of the nearest
// FrameLayout above the given view and removes after the duration; with no such parent it shows
// the message as a Toast.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

/**
 * Unlike Material's Snackbar, which throws from make when it finds no suitable parent and prefers
 * a CoordinatorLayout, this stub looks only for FrameLayouts, falls back to a Toast in show, and
 * adds and removes its view without animation.
 */
public class Snackbar {

    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final SnackbarLayout view;
    private int duration;

    private Snackbar(ViewGroup parent, SnackbarLayout view, int duration) {
        this.parent = parent;
        this.view = view;
        this.duration = duration;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = null;
        View candidate = view;
        while (candidate != null) {
            if (candidate instanceof FrameLayout) {
                parent = (ViewGroup) candidate;
                if (candidate.getId() == android.R.id.content) {
                    break;
                }
            }
            ViewParent next = candidate.getParent();
            candidate = next instanceof View ? (View) next : null;
        }
        SnackbarLayout layout = new SnackbarLayout(view.getContext());
        SnackbarContentLayout content = new SnackbarContentLayout(view.getContext());
        content.getMessageView().setText(text);
        layout.addView(content);
        return new Snackbar(parent, layout, duration);
    }

    public View getView() {
        return view;
    }

    public Snackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public void show() {
        SnackbarContentLayout content = (SnackbarContentLayout) view.getChildAt(0);
        if (parent == null) {
            Toast.makeText(view.getContext(), content.getMessageView().getText(), Toast.LENGTH_LONG).show();
            return;
        }
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        view.postDelayed(() -> parent.removeView(view), duration > 0 ? duration : 2750);
    }

    public static final class SnackbarLayout extends FrameLayout {

        public SnackbarLayout(Context context) {
            super(context);
        }
    }
}
