// Stand-in for SVGAPlayer's SVGAImageView (the library is not served): an ImageView that steps an SVGADrawable through its frames, loops and reports to an SVGACallback.
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Plays the SVGADrawable set by setVideoItem. startAnimation runs a linear ValueAnimator over
 * frames 0 to frames-1 for frames/fps seconds, repeating loops-1 times or forever, and pushes each
 * new frame to the drawable and to onStep. When playback ends, finish clears the view, rewinds it
 * or holds the last frame, according to clearsAfterStop and fillMode.
 */
public class SVGAImageView extends ImageView {

    public enum FillMode {
        Backward,
        Forward,
        Clear
    }

    /** Times to play; 0 or less plays until stopped. */
    private int loops = 0;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private boolean animating;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the framework attributes reach the view. SVGAPlayer's own XML attributes, such as
     * source, autoPlay and loopCount, are ignored here, unlike the library, which loads and plays
     * the movie from them.
     */
    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public SVGAVideoEntity getVideoItem() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? ((SVGADrawable) drawable).getVideoItem() : null;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setVideoItem(videoItem, null);
    }

    /** Shows the movie's first frame; startAnimation plays it. */
    public void setVideoItem(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        if (videoItem == null) {
            setImageDrawable(null);
            return;
        }
        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicItem != null ? dynamicItem : new SVGADynamicEntity());
        drawable.setCleared(false);
        setImageDrawable(drawable);
    }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        final SVGADrawable drawable = (SVGADrawable) getDrawable();
        final int frames = drawable.getVideoItem().getFrames();
        if (frames <= 0) {
            return;
        }
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
        drawable.setCleared(false);
        drawable.setCurrentFrame(0);
        final boolean repeating = loops <= 0 || loops > 1;
        final ValueAnimator next = ValueAnimator.ofInt(0, frames - 1);
        next.setInterpolator(new LinearInterpolator());
        next.setDuration(frames * 1000L / drawable.getVideoItem().getFps());
        next.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        final int[] lastFrame = {-1};
        next.addUpdateListener(animation -> {
            int frame = (Integer) animation.getAnimatedValue();
            if (frame != lastFrame[0]) {
                lastFrame[0] = frame;
                drawable.setCurrentFrame(frame);
                if (callback != null) {
                    callback.onStep(frame, (frame + 1) / (double) frames);
                }
            }
        });
        next.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (repeating && callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator != animation) {
                    return;
                }
                animator = null;
                animating = false;
                finish(drawable);
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator = next;
        animating = true;
        next.start();
    }

    public void pauseAnimation() {
        stopAnimation(false);
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        ValueAnimator running = animator;
        animator = null;
        if (running != null) {
            running.cancel();
        }
        animating = false;
        if (clear && getDrawable() instanceof SVGADrawable) {
            ((SVGADrawable) getDrawable()).setCleared(true);
        }
    }

    /** Stops and blanks the view, keeping its movie for a later start. */
    public void clear() {
        stopAnimation(true);
        invalidate();
    }

    private void finish(SVGADrawable drawable) {
        if (clearsAfterStop || fillMode == FillMode.Clear) {
            drawable.setCleared(true);
        } else if (fillMode == FillMode.Backward) {
            drawable.setCurrentFrame(0);
        } else {
            drawable.setCurrentFrame(drawable.getVideoItem().getFrames() - 1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }
}
