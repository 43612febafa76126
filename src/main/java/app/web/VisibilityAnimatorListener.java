/*
 * Sets CheraActivity's progress view to VISIBLE or GONE, chosen by the flag given at construction,
 * once an animation ends. onAnimationEnd also fires after a cancel, so the final visibility is
 * applied either way.
 */
package app.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.toearn.money.today.CheraActivity;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final CheraActivity activity;
    public final boolean visible;

    public VisibilityAnimatorListener(CheraActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        CheraActivity.getProgressView(activity).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
