/*
 * Plays an array of drawable resources frame by frame as the background of an ImageView, on the
 * main thread. The constructor posts a start step to a main-looper Handler. That step fires
 * onAnimationStart and runs mNextFrame, which shows the frame at mIndex and reposts itself after
 * mFrameDuration ms. At the end of the array it either stops with onAnimationEnd or wraps to frame
 * 0 with onAnimationRepeat. release drops every pending post, including a start that has not run
 * yet.
 */
package com.lanvatra.tiantianzhuan.widget.animation;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Plays drawable frames as the background of an ImageView, starting right after construction.
 */
public class FrameAnimation {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final ImageView mImageView;
    private final int[] mFrameResIds;
    private final int mFrameDuration;
    private final boolean mIsRepeat;
    private AnimationListener mAnimationListener;
    /**
     * Index of the next frame to show; it equals the array length once the last frame is up.
     */
    private int mIndex;

    private final Runnable mNextFrame = new Runnable() {
        @Override
        public void run() {
            // For three frames at 100 ms without repeat, frames show at 0, 100 and 200 ms and
            // onAnimationEnd fires at 300 ms, so the last frame also stays up for a full duration.
            if (mIndex == mFrameResIds.length) {
                if (!mIsRepeat) {
                    if (mAnimationListener != null) {
                        mAnimationListener.onAnimationEnd();
                    }
                    return;
                }
                mIndex = 0;
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationRepeat();
                }
            }
            mImageView.setBackgroundResource(mFrameResIds[mIndex++]);
            mHandler.postDelayed(this, mFrameDuration);
        }
    };

    public FrameAnimation(ImageView imageView, int[] frameResIds, int frameDuration, boolean isRepeat) {
        mImageView = imageView;
        mFrameResIds = frameResIds;
        mFrameDuration = frameDuration;
        mIsRepeat = isRepeat;
        // Posted, so that a listener set right after the constructor gets onAnimationStart.
        mHandler.post(() -> {
            if (mAnimationListener != null) {
                mAnimationListener.onAnimationStart();
            }
            mNextFrame.run();
        });
    }

    public void setAnimationListener(AnimationListener animationListener) {
        mAnimationListener = animationListener;
    }

    /**
     * Stops the animation; no callback follows.
     */
    public void release() {
        // Passing null clears every runnable and message of this handler, which serves only this
        // animation.
        mHandler.removeCallbacksAndMessages(null);
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationRepeat();

        void onAnimationPause();
    }
}
