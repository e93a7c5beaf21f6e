/*
 * Image view for a bottom-bar tab that shows one of two images depending on its selection state.
 * The images come either from drawable resources read from XML attributes or, in skin mode, from
 * remote URLs loaded through ImageLoader. Callers set skin mode and the URLs first, then call
 * setSelectedState or refreshImage to apply them. The constructor shows the unselected resource
 * before any skin data exists.
 */
package com.minevo.mobile.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import image.ImageLoader;
import res.Styleable;

public class MainTab extends AppCompatImageView {

    private int selectedResId;
    private int unselectedResId;
    private boolean selected;

    //皮肤相关
    private boolean loadSkin = false;
    private String selectedUrl;
    private String unselectedUrl;
    /**
     * These sizes are applied only on the skin path: 36dp when selected, 30dp otherwise.
     */
    private final int selectedSize = ConvertUtils.dp2px(36f);
    private final int unselectedSize = ConvertUtils.dp2px(30f);

    public MainTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, Styleable.MainTab);
        unselectedResId = array.getResourceId(0, 0);
        selectedResId = array.getResourceId(1, 0);
        array.recycle();
        setSelectedState(false);
    }

    public void setSelectedState(boolean selected) {
        // If either resource is missing from XML, the call is ignored and the selected flag keeps
        // its old value.
        if (selectedResId == 0 || unselectedResId == 0) {
            return;
        }
        this.selected = selected;
        refreshImage();
    }

    public void refreshImage() {
        int resId = selected ? selectedResId : unselectedResId;
        if (!loadSkin) {
            setImageResource(resId);
        } else {
            String url = selected ? selectedUrl : unselectedUrl;
            // A missing URL switches skin mode off for this tab until setLoadSkin is called again.
            // The recursive call then takes the resource branch, so it recurses at most once.
            if (TextUtils.isEmpty(url)) {
                loadSkin = false;
                refreshImage();
            } else {
                // The cast requires the tab's parent to be a FrameLayout.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.getLayoutParams();
                int value = this.selected ? this.selectedSize : this.unselectedSize;
                lp.width = value;
                lp.height = value;
                setLayoutParams(lp);

                //加载皮肤
                ImageLoader.with(getContext()).
                        load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(this);
            }
        }
    }

    public void setLoadSkin(boolean loadSkin) {
        this.loadSkin = loadSkin;
    }

    public void setSelectedUrl(String selectedUrl) {
        this.selectedUrl = selectedUrl;
    }

    public void setUnselectedUrl(String unselectedUrl) {
        this.unselectedUrl = unselectedUrl;
    }
}
