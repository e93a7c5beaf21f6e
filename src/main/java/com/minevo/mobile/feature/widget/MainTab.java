/*
 * Image view for one bottom tab that swaps between a selected and an unselected icon. The two
 * local drawable ids come from XML attributes. When skin loading is enabled, refreshIcon instead
 * loads the image URL for the current state with Glide and resizes the view. Callers set the skin
 * flag and URLs first, then call setTabSelected or refreshIcon to apply them.
 */
package com.minevo.mobile.feature.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.minevo.mobile.R;

public class MainTab extends AppCompatImageView {

    private int unselectedIconRes;
    private int selectedIconRes;
    private boolean selected;
    private boolean loadSkin = false;
    private String selectedUrl;
    private String unselectedUrl;
    /**
     * Pixel sizes used only for skin images: 36dp when selected, 30dp otherwise.
     */
    private final int selectedSize = com.blankj.utilcode.util.ConvertUtils.dp2px(36.0F);
    private final int unselectedSize = com.blankj.utilcode.util.ConvertUtils.dp2px(30.0F);

    public MainTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Index 0 is read as the unselected icon and index 1 as the selected icon, so the
        // attribute order in the MainTab styleable has to match.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainTab);
        unselectedIconRes = typedArray.getResourceId(0, 0);
        selectedIconRes = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        // Applies the local unselected icon at construction, since the skin flag is still false
        // here.
        setTabSelected(false);
    }

    public void setTabSelected(boolean selected) {
        // A tab missing either icon attribute ignores selection changes, keeping both its selected
        // field and its image unchanged.
        if (selectedIconRes != 0 && unselectedIconRes != 0) {
            this.selected = selected;
            refreshIcon();
        }
    }

    public void refreshIcon() {
        int resId = selected ? selectedIconRes : unselectedIconRes;
        if (loadSkin) {
            String imageUrl = selected ? selectedUrl : unselectedUrl;
            // If the URL for the current state is null or empty, skin mode is switched off for
            // this tab and the call repeats once on the local-resource path. Later calls stay
            // local unless setLoadSkin(true) is called again.
            if (TextUtils.isEmpty(imageUrl)) {
                loadSkin = false;
                this.refreshIcon();
                return;
            }
            // The cast requires the tab's direct parent to be a FrameLayout; width and height are
            // forced to the same square size.
            final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
            layoutParams.width = layoutParams.height = this.selected ? selectedSize : unselectedSize;
            this.setLayoutParams(layoutParams);
            // DiskCacheStrategy.ALL makes Glide keep both the downloaded data and the decoded
            // result on disk.
            Glide.with(getContext()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(this);
        } else {
            setImageResource(resId);
        }
    }

    /**
     * Takes effect only on the next refreshIcon or setTabSelected call.
     */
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
