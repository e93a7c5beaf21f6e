/*
 * Pairs a TextureView used as a video render surface with a string uid, and lets callers set its
 * id and visibility or detach and drop the view once rendering ends.
 */
package com.pelridor.xchat_core.rtc;

import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.qualerix.library_utils.log.LogUtil;

public final class RtcDisplayView {
    private TextureView renderTextureView;
    private String uid;

    public TextureView getRenderTextureView() {
        return this.renderTextureView;
    }

    public String getUid() {
        return this.uid;
    }

    /**
     * Clears the surface listener before detaching so the old listener gets no callbacks caused by
     * the removal, then drops the reference; afterwards setId and setVisibility do nothing and a
     * second release is a no-op.
     */
    public void release() {
        if (this.renderTextureView != null) {
            LogUtil.i("room_log_IM", "release -- surfaceView");
            this.renderTextureView.setSurfaceTextureListener(null);
            ViewGroup viewGroup = (ViewGroup) this.renderTextureView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(this.renderTextureView);
            }
            this.renderTextureView = null;
        }
    }

    public void setId(int id) {
        View view = this.renderTextureView;
        if (view != null) {
            view.setId(id);
        }
    }

    public void setRenderTextureView(TextureView textureView) {
        this.renderTextureView = textureView;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVisibility(int visibility) {
        View view = this.renderTextureView;
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
