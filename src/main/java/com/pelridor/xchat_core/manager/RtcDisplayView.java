/*
 * Pairs a string uid with a rendering TextureView. Visibility and id changes are forwarded only
 * while a view is held, and release detaches the view from its parent before dropping it.
 */
package com.pelridor.xchat_core.manager;

import android.view.TextureView;
import android.view.ViewGroup;

import com.qualerix.library_utils.log.LogUtil;

public class RtcDisplayView {

    private String uid;
    private TextureView renderTextureView;

    public TextureView getRenderTextureView() {
        return renderTextureView;
    }

    /**
     * Does nothing while no view is held, so calls made before setRenderTextureView or after
     * release are silently ignored.
     */
    public void setVisibility(int visibility) {
        if (renderTextureView != null) {
            renderTextureView.setVisibility(visibility);
        }
    }

    public void setId(int id) {
        if (renderTextureView != null) {
            renderTextureView.setId(id);
        }
    }

    public String getUid() {
        return uid;
    }

    public void setRenderTextureView(TextureView renderTextureView) {
        this.renderTextureView = renderTextureView;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Removes the view from the ViewGroup holding it, then clears the reference even when the view
     * had no parent. The uid is kept, and later setVisibility or setId calls become no-ops.
     */
    public void release() {
        LogUtil.i("room_log_IM", "release--");
        if (renderTextureView != null) {
            LogUtil.i("room_log_IM", "release -- surfaceView");
            ViewGroup parent = (ViewGroup) renderTextureView.getParent();
            if (parent != null) {
                parent.removeView(renderTextureView);
            }
        }
        renderTextureView = null;
    }


}
