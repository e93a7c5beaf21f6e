/*
 * Shows a user's private photos as a horizontal strip and opens a full-screen preview when a photo
 * is tapped. The constructor inflates the layout and builds the list and its adapter, and
 * bindUserInfo then fills that adapter and decides what is shown. On the signed-in user's own
 * profile an add button comes before the photos and opens the photo editing screen. For other
 * users the list is hidden when there are no photos. Clicks reach this view only after
 * bindUserInfo has attached it as the adapter's listener.
 */
package com.minevo.mobile.feature.me.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.pelridor.xchat_core.bean.UserInfo;
import com.pelridor.xchat_core.bean.UserPhoto;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.utils.UIHelper;

import java.util.List;

import kotlin.Unit;

import net.mikaelzero.mojito.Mojito;
import net.mikaelzero.mojito.MojitoBuilder;

import user.photo.PhotoAdapter;

import net.mikaelzero.mojito.impl.DefaultPercentProgress;
import net.mikaelzero.mojito.impl.NumIndicator;
import preview.PreviewLoader;

import util.CollectionUtils;

public class AlbumView extends FrameLayout implements PhotoAdapter.PhotoActionListener {

    private View emptyView;
    private RecyclerView photoRecyclerView;
    private PhotoAdapter photoAdapter;
    private UserInfo userInfo;

    /**
     * Passes a default style of 0 so that all inflation and setup run in the three-argument
     * constructor.
     */
    public AlbumView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Needs photoRecyclerView to have been found by initView first, and creates the one adapter
     * that every later bindUserInfo call refills.
     */
    private void initRecyclerView() {
        photoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL,
                false));
        photoAdapter = new PhotoAdapter();
        photoRecyclerView.setFocusableInTouchMode(false);
        photoRecyclerView.setAdapter(photoAdapter);
        photoRecyclerView.requestFocus();
        // Converts 10dp to pixels once and captures it in the decoration, so the gap is 30px on a
        // screen with a density of 3.
        final int offset = ConvertUtils.dp2px(10.0F);
        photoRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the right edge gets the gap, and every item gets it, so there is also space
                // after the last photo.
                outRect.right = offset;
            }
        });
    }

    /**
     * Inflates into this FrameLayout itself, so both ids must exist in layout_album_view or the
     * lookups return null.
     */
    private void initView(Context context) {
        inflate(context, R.layout.layout_album_view, this);
        emptyView = findViewById(R.id.egg_full_banner_content_text_view);
        photoRecyclerView = findViewById(R.id.photo_recyclerView);
        initRecyclerView();
    }

    /**
     * Returns Unit because Mojito takes this as a Kotlin function; the URL list is rebuilt from
     * the adapter's current photos on every tap, so it matches what is displayed.
     */
    private Unit showPhotoPreview(int position, MojitoBuilder builder) {
        // When the add button is shown it takes the first item, so the photo index is one less
        builder.targetImageUrls((List) com.blankj.utilcode.util.CollectionUtils.collect(photoAdapter.getPhotos(), UserPhoto::getPhotoUrl))
                .position(photoAdapter.isAddButtonShown() ? position - 1 : position)
                .autoLoadTarget(false)
                .setProgressLoader(DefaultPercentProgress::new)
                .setFragmentCoverLoader(PreviewLoader::new)
                .setIndicator(new NumIndicator());
        return Unit.INSTANCE;
    }

    @Override
    public void onItemClick(int position, UserPhoto userPhoto, ImageView imageView) {
        // The builder is configured when the preview starts, using the position reported by the
        // adapter.
        Mojito.Companion
                .start(getContext(), builder -> showPhotoPreview(position, builder));
    }

    @Override
    public void onAddClick() {
        // Before the first bindUserInfo, userInfo is null and add clicks do nothing.
        if (userInfo != null) {
            UIHelper.showModifyPhotosAct(getContext(), userInfo.getUid());
        }
    }

    /**
     * The userInfo argument is dereferenced at once, so it must not be null. updateEmptyView lets
     * the caller keep control of the empty view while the list visibility still follows the
     * photos.
     */
    public void bindUserInfo(UserInfo userInfo, boolean updateEmptyView) {
        this.userInfo = userInfo;
        List<UserPhoto> photos = userInfo.getPrivatePhoto();
        // On the own-profile branch neither view's visibility is changed, so both keep whatever an
        // earlier bind left.
        if (CoreManager.getCore(IAuthCore.class).isMyself(userInfo.getUid())) {
            photoAdapter.setAddButtonShown(true);
        } else {
            if (CollectionUtils.isEmpty(photos)) {
                if(updateEmptyView) {
                    emptyView.setVisibility(View.VISIBLE);
                }
                photoRecyclerView.setVisibility(View.GONE);
            } else {
                if(updateEmptyView){
                    emptyView.setVisibility(View.GONE);
                }

                photoRecyclerView.setVisibility(View.VISIBLE);
            }
            photoAdapter.setAddButtonShown(false);
        }
        // The listener is set on every bind, which routes item and add clicks back to this view.
        photoAdapter.setPhotos(photos);
        photoAdapter.setListener(this);
    }

    public AlbumView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }
}
