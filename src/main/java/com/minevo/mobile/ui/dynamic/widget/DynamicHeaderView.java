/*
 * Header view that bindData fills with a banner carousel and a topics title and entry. Banners
 * appear only when the info has any. Clicking a banner reads its skip type and opens a web page, a
 * live room, an intent URI or a topic detail page; room and topic targets are parsed from JSON
 * held in the skip URI. The topic title and entry appear only when topics exist, and tapping the
 * entry opens the topic list. Taps through the topic adapter open that topic's detail page.
 */
package com.minevo.mobile.ui.dynamic.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import utils.ContextCheckUtils;
import util.CollectionUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.xchat_core.dynamic.DynamicInfo;
import com.pelridor.xchat_core.bean.DynamicTopicInfo;
import com.pelridor.xchat_core.bean.BannerInfo;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import app.storage.SafeJson;
import app.storage.StringUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.room.avroom.other.RoomNavigator;
import com.minevo.mobile.ui.dynamic.activity.DynamicTopicDetailActivity;
import com.minevo.mobile.ui.dynamic.activity.DynamicTopicListActivity;
import com.minevo.mobile.ui.dynamic.adapter.DynamicTopicListAdapter;
import com.minevo.mobile.ui.web.CommonWebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

public class DynamicHeaderView extends RelativeLayout implements BaseQuickAdapter.OnItemClickListener {

    private View titleView;
    private View topicView;
    private Banner hotBanner;

    private DynamicTopicListAdapter topicAdapter;

    public DynamicHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.layout_dynamic_header, this);
        titleView = findViewById(R.id.tv_title);
        topicView = findViewById(R.id.tv_topic);
        hotBanner = findViewById(R.id.b_hot_banner);

        topicView.setOnClickListener(view -> openTopicList(context, view));
    }

    private void openTopicDetail(String skipJson) {
        // Expects JSON with topicId and topicTitle. A non-positive id opens nothing, and any
        // exception while parsing or starting is caught and printed, so a bad banner does nothing
        // on tap.
        if (StringUtils.isNotEmpty(skipJson)) {
            try {
                SafeJson wrapper = new SafeJson(skipJson);
                long topicId = wrapper.getLong("topicId");
                String topicTitle = wrapper.getString("topicTitle");
                if (topicId > 0L) {
                    DynamicTopicDetailActivity.Companion.start(getContext(), topicId, topicTitle);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private static void openTopicList(Context context, View v) {
        DynamicTopicListActivity.Companion.start(context);
    }

    private void openLiveRoom(String json) {
        // Needs both roomUid and type to be positive. For example, roomUid 88 with type 0 opens
        // nothing. Exceptions are caught and printed.
        if (StringUtils.isNotEmpty(json)) {
            try {
                SafeJson wrapper = new SafeJson(json);
                long roomId = wrapper.getLong("roomUid");
                int roomType = wrapper.getInt("type");
                if (roomType > 0 && roomId > 0) {
                    RoomNavigator.openRoom(getContext(), roomId, roomType);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void onShow() {

    }
    public void onHide() {

    }
    /**
     * Clears the topic adapter's data and listener and drops the reference, so onItemClick ignores
     * taps from then on.
     */
    public void releaseAdapter() {
        if (topicAdapter != null) {
            topicAdapter.getData().clear();
            topicAdapter.setOnItemClickListener(null);
            topicAdapter = null;
        }
    }

    public void bindData(LifecycleOwner lifecycleOwner, DynamicInfo info) {
        if (info != null && CollectionUtils.isNotEmpty(info.getBanners())) {
            hotBanner.setVisibility(VISIBLE);
            // Each bind builds a new adapter over the info's banners, replacing the earlier pages.
            // The lifecycle observer lets the banner follow the owner's lifecycle.
            hotBanner.setAdapter(new BannerImageAdapter<BannerInfo>(info.getBanners()) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerInfo data, int position, int size) {
                    holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Images are stretched to fill the holder and requested at 718 by 272, using
                    // the banner placeholder drawable.
                    ImageLoadEngineKt.loadPicture(holder.imageView, getContext(), data.bannerPic, 718, 272, R.drawable.ic_common_banner_placeholder, R.drawable.ic_common_banner_placeholder, 0, false, true, true);
                    holder.itemView.setOnClickListener(v -> {
                        // Skip type 3 opens the URI in the in-app web view, 2 reads it as room
                        // JSON, 4 starts it as an intent URI, and 5 reads it as topic JSON. Any
                        // other type does nothing.
                        if (data.getSkipType() == 3) {
                            CommonWebViewActivity.start(getContext(), data.getSkipUri());
                        } else if (data.getSkipType() == 2) {
                            openLiveRoom(data.getSkipUri());
                        } else if (data.getSkipType() == 4) {
                            // For type 4, the context is checked first. Any exception from
                            // startActivity, such as no activity handling the URI, is swallowed.
                            if (ContextCheckUtils.isValid(getContext())) {
                                Intent intent = new Intent();
                                intent.setData(Uri.parse(data.getSkipUri()));
                                try {
                                    getContext().startActivity(intent);
                                } catch (Exception e) {}
                            }
                        } else if (data.getSkipType() == 5) {
                            openTopicDetail(data.getSkipUri());
                        }
                    });
                }
            }).addBannerLifecycleObserver(lifecycleOwner);
        } else {
            hotBanner.setVisibility(GONE);
        }
        // The title and the topic entry are shown or hidden together, and only the presence of
        // topics decides which.
        if (info != null && CollectionUtils.isNotEmpty(info.getTopics())) {
            titleView.setVisibility(View.VISIBLE);
            topicView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
            topicView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A released adapter or an empty list is ignored before the data is indexed by position.
        if (topicAdapter != null && CollectionUtils.isNotEmpty(topicAdapter.getData())) {
            DynamicTopicInfo info = topicAdapter.getData().get(position);
            DynamicTopicDetailActivity.Companion.start(getContext(), info.getId(), info.getTitle());
        }
    }
}
