/*
 * Restarts MainActivity's blink animation each time it ends, so the connecting text keeps blinking
 * until the activity reports a connection or blinkAnimatorSet is null.
 */
package app.ui.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import de.zenredex.app.activity.MainActivity;

@SuppressWarnings("ALL")
public class AnimationLoopListener extends AnimatorListenerAdapter {

    public final MainActivity activity;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (activity.blinkAnimatorSet != null && !activity.isConnected()) {
            activity.blinkAnimatorSet.start();
        }
    }

    public AnimationLoopListener(MainActivity activity) {
        this.activity = activity;
    }
}
