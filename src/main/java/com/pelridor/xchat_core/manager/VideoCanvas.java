package com.pelridor.xchat_core.manager;

import android.view.SurfaceView;

import java.lang.ref.WeakReference;

/**
 * The view is held weakly so this canvas does not keep it alive after its screen is gone. Callers
 * must expect it to disappear.
 */
public class VideoCanvas<T extends SurfaceView> {

    public int renderMode;
    public int uid;
    private WeakReference<T> viewWeakReference;
    private boolean isSetupRemote;

    public VideoCanvas(T view) {
        viewWeakReference = new WeakReference<>(view);
        // This constructor always uses RENDER_MODE_HIDDEN and leaves uid at 0.
        this.renderMode = RENDER_MODE_HIDDEN;
    }

    public VideoCanvas(T view, int renderMode, int uid) {
        viewWeakReference = new WeakReference<>(view);
        // The mode is stored as given and is not checked against the constants below.
        this.renderMode = renderMode;
        this.uid = uid;
    }

    /**
     * Hidden(1): Uniformly scale the video until it fills the visible boundaries (cropped).
     * One dimension of the video may have clipped contents.
     */
    public static final int RENDER_MODE_HIDDEN = 1;
    /**
     * Fit(2): Uniformly scale the video until one of its dimension fits the boundary (zoomed to fit).
     * Areas that are not filled due to disparity in the aspect ratio are filled with black.
     */
    public static final int RENDER_MODE_FIT = 2;
    /**
     * Adaptive(3): The fill mode is adaptive.
     * @deprecated This mode is deprecated.
     */
    @Deprecated
    public static final int RENDER_MODE_ADAPTIVE = 3;

    /**
     * Builds an Agora canvas for the held view, or returns {@code null} once the view has been collected.
     */
    public io.agora.rtc.video.VideoCanvas getAgoraVideoCanvas(){
        if (viewWeakReference.get() == null) {
            return null;
        }
        return new io.agora.rtc.video.VideoCanvas(viewWeakReference.get(), renderMode, uid);
    }

    public boolean isSetupRemote() {
        return isSetupRemote;
    }

    /**
     * This flag is only stored here. Nothing in this class reads it.
     */
    public void setSetupRemote(boolean setupRemote) {
        isSetupRemote = setupRemote;
    }
}
