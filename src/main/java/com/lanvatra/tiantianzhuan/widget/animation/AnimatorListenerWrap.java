/*
 * Adapts Animator.AnimatorListener so subclasses override only the start and end hooks they need;
 * cancel and repeat are dropped.
 */
package com.lanvatra.tiantianzhuan.widget.animation;

import android.animation.Animator;

/**
 * Animator listener whose callbacks forward to *Wrap methods, which subclasses override as needed.
 */
public abstract class AnimatorListenerWrap implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animator) {
        onAnimationStartWrap(animator);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so onAnimationEndWrap runs for
        // cancelled animations too.
        onAnimationEndWrap(animator);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStartWrap(Animator animator) {
    }

    public void onAnimationEndWrap(Animator animator) {
    }
}
