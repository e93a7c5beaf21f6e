/*
 * Shows a user's private photos in a horizontal list and handles taps on them. A caller passes the
 * user to bindUser, which stores it and decides whether the adapter shows an add-photo entry. For
 * other users it also decides whether the list or a placeholder text is visible, then hands the
 * photo list to the adapter. The adapter reports taps back here: the edit entry opens the photo
 * editing screen for the stored user's uid, and a photo opens a full-screen Mojito preview of all
 * photo URLs starting at the tapped one.
 */
package com.minevo.mobile.ui.me.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.library_utils.DisplayUtils;
import com.pelridor.xchat_core.auth.IAuthCore;
import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_core.user.bean.UserPhoto;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.utils.UIHelper;

import io.realm.RealmList;

import java.util.List;

import kotlin.Unit;

import net.mikaelzero.mojito.Mojito;

import photo.AlbumPhotoAdapter;

import preview.PreviewIndicator;
import preview.PreviewLoader;

import util.CollectionUtils;

public class AlbumView extends FrameLayout implements AlbumPhotoAdapter.OnPhotoClickListener {
    /**
     * Placeholder shown instead of the list when another user has no private photos, switched only
     * when bindUser's isShowView is true.
     */
    private View contentTextView;
    private RecyclerView photoRecycler;
    private AlbumPhotoAdapter photoAdapter;
    /**
     * Set by bindUser and null until then, which onEditPhotosClick checks.
     */
    private UserInfo userInfo;

    /**
     * XML inflation constructor; passes a zero default style attribute so setup runs once in the
     * three-argument constructor.
     */
    public AlbumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.layout_album_view, this);
        contentTextView = findViewById(R.id.egg_full_banner_content_text_view);
        photoRecycler = findViewById(R.id.photo_recyclerView);

        this.initPhotoList();
    }

    private void initPhotoList() {
        photoRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new AlbumPhotoAdapter();
        photoRecycler.setFocusableInTouchMode(false);
        photoRecycler.setAdapter(photoAdapter);
        photoRecycler.requestFocus();
        int padding = DisplayUtils.dip2px(getContext(), 10);
        // Adds a 10 dp gap to the right of every item, including the last, using the pixel value
        // computed once above.
        photoRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = padding;
            }
        });
    }

    /**
     * On the viewer's own profile the adapter shows its add entry, and the list and placeholder
     * visibility are left as they were. For another user the list is hidden when there are no
     * photos and shown otherwise, while the placeholder changes only when isShowView is true, so
     * false leaves it in its previous state. In both cases the same list goes to the adapter and
     * this view is registered again as its click listener.
     */
    public void bindUser(UserInfo userInfo, boolean isShowView) {
        this.userInfo = userInfo;
        RealmList<UserPhoto> photoList = userInfo.getPrivatePhoto();

        if (CoreManager.getCore(IAuthCore.class).isMyself(userInfo.getUid())) {
            photoAdapter.setShowAddItem(true);
        } else {
            if (CollectionUtils.isEmpty(photoList)) {
                if (isShowView) {
                    contentTextView.setVisibility(VISIBLE);
                }
                photoRecycler.setVisibility(GONE);
            } else {
                if (isShowView) {
                    contentTextView.setVisibility(GONE);
                }
                photoRecycler.setVisibility(VISIBLE);
            }
            photoAdapter.setShowAddItem(false);
        }
        photoAdapter.setPhotos(photoList);
        photoAdapter.setOnPhotoClickListener(this);
    }

    @Override
    public void onEditPhotosClick() {
        if (userInfo != null) {
            UIHelper.showModifyPhotosAct(getContext(), userInfo.getUid());
        }
    }

    /**
     * Builds the preview URLs from the adapter's current photos on each tap, so they match what
     * the list shows. Example: with the add entry at adapter position 0, tapping position 3 opens
     * the preview at index 2.
     */
    @Override
    public void onPhotoClick(int position, UserPhoto photo, ImageView view) {
        Mojito.Companion.start(getContext(), (builder) -> {
            List<UserPhoto> list = photoAdapter.getPhotos();
            List<String> photoUrlList = (List<String>) com.blankj.utilcode.util.CollectionUtils.collect(list, UserPhoto::getPhotoUrl);

            // 显示添加入口时首项不是照片
            builder.targetImageUrls(photoUrlList)
                    .position(photoAdapter.isShowAddItem() ? position - 1 : position)
                    .autoLoadTarget(false)
                    .setProgressLoader(PreviewLoader::new)
                    .setFragmentCoverLoader(PreviewLoader::new)
                    .setIndicator(new PreviewIndicator());
            // The Mojito builder callback is a Kotlin function returning Unit, so the Java lambda
            // must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }
}
