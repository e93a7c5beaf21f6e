/*
 * Inflates a header holding a title, a topic-list entry and a banner, and bindInfo fills it from a
 * DynamicInfo. When banners are present, each one is loaded as an image and routes its click by
 * skip type to a web page, a room, a data-URI intent or a topic. openRoom and openTopic parse the
 * skip URI as JSON and open a screen only when the parsed ids are positive; any parse or launch
 * exception is printed and swallowed. The title and the topic entry are shown only when the topic
 * list is non-empty, and a null DynamicInfo hides the banner, title and topic entry. onItemClick
 * opens a topic's detail from topicAdapter's data, and release empties that adapter, detaches its
 * listener and drops it.
 */
package com.minevo.mobile.feature.dynamic.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.xchat_core.bean.BannerInfo;
import com.pelridor.xchat_core.bean.DynamicInfo;
import com.pelridor.xchat_core.bean.DynamicTopicInfo;
import com.pelridor.xchat_core.components.auth.IAuthCore;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.pelridor.xchat_framework.coremanager.CoreManager;
import com.minevo.mobile.R;
import com.minevo.mobile.feature.dynamic.activity.DynamicTopicDetailActivity;
import com.minevo.mobile.feature.dynamic.activity.DynamicTopicListActivity;
import com.minevo.mobile.feature.dynamic.adapter.DynamicTopicListAdapter;
import com.minevo.mobile.feature.web.CommonWebViewActivity;
import com.minevo.mobile.room.avroom.other.RoomLauncher;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import util.CollectionUtils;

import app.storage.SafeJson;
import app.storage.StringUtils;

public class DynamicHeaderView extends RelativeLayout implements BaseQuickAdapter.OnItemClickListener {

  private DynamicTopicListAdapter topicAdapter;

  private View titleView;
  private View topicView;
  private Banner banner;

  public DynamicHeaderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DynamicHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  private void initView(final Context context) {
    View.inflate(context, R.layout.layout_dynamic_header, this);

    titleView = findViewById(R.id.tv_title);
    topicView = findViewById(R.id.tv_topic);
    banner = findViewById(R.id.b_hot_banner);
    // The captured construction context, not the clicked view, is used to start the topic list.
    topicView.setOnClickListener((v) -> openTopicList(context, v));
  }

  private static void openTopicList(Context context, View Read) {
    DynamicTopicListActivity.Launcher.start(context);
  }

  public void onShow() {
  }

  /**
   * Safe to call repeatedly: once topicAdapter is null, later calls do nothing.
   */
  public void release() {
    if (topicAdapter != null) {
      topicAdapter.getData().clear();
      topicAdapter.setOnItemClickListener(null);
      topicAdapter = null;
    }
  }

  public void onHide() {
  }


  /**
   * For example, a skip URI of {"topicId":12,"topicTitle":"News"} opens topic 12 with that title,
   * while a zero or negative topicId opens nothing.
   */
  private void openTopic(String skipUri) {
    if (StringUtils.isNotEmpty(skipUri)) {
      try {
        SafeJson jsonObject = new SafeJson(skipUri);
        long topicId = jsonObject.readLong("topicId");
        String topicTitle = jsonObject.readString("topicTitle");
        if (topicId > 0) {
          DynamicTopicDetailActivity.Launcher.start(getContext(), topicId, topicTitle);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Both the room uid and the value under the key "type" must be positive before a room is opened.
   */
  private void openRoom(String skipUri) {
    if (StringUtils.isNotEmpty(skipUri)) {
      try {
        SafeJson jsonObject = new SafeJson(skipUri);
        long roomUid = jsonObject.readLong("roomUid");
        int roomType = jsonObject.readInt("type");
        if (roomType > 0 && roomUid > 0) {
          RoomLauncher.openRoom(getContext(), roomUid, roomType);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Each call builds a new banner adapter over the current banner list and ties the banner to the
   * given lifecycle owner.
   */
  public void bindInfo(LifecycleOwner lifeCycle, DynamicInfo dynamicInfo) {
    if (dynamicInfo != null && CollectionUtils.isNotEmpty(dynamicInfo.getBanners())) {
      banner.setVisibility(View.VISIBLE);
      banner.setAdapter(new BannerImageAdapter<BannerInfo>(dynamicInfo.getBanners()) {
        @Override
        public void onBindView(BannerImageHolder holder, BannerInfo data, int position, int size) {
          // FIT_XY stretches each image to fill its cell whatever its aspect ratio.
          holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
          ImageLoadEngineKt.loadPicture(holder.imageView,
            DynamicHeaderView.this.getContext(),
            data.bannerPic
            , 359 * 2, 136 * 2,
            R.drawable.ic_common_banner_placeholder,
            R.drawable.ic_common_banner_placeholder,
            0, false, true, true);
          holder.itemView.setOnClickListener((v) -> onBannerClick(data, v));
        }

        private void onBannerClick(BannerInfo data, View currentView) {
          // Skip types that match no branch make the banner click do nothing.
          if (data.getSkipType() == 3) {
            // web page
            CommonWebViewActivity.start(DynamicHeaderView.this.getContext(), data.getSkipUri());
          } else if (data.getSkipType() == 2) {
            // room
            openRoom(data.getSkipUri());
          } else if (data.getSkipType() == 4) {
            // link opened by an intent, only when logged in
            if (CoreManager.getCore(IAuthCore.class).isLogin()) {
              // An implicit intent with only a data URI lets the system pick the handler; if no
              // activity can take it, the exception is dropped.
              Intent intent = new Intent();
              intent.setData(Uri.parse(data.getSkipUri()));
              try {
                DynamicHeaderView.this.getContext().startActivity(intent);
              } catch (Exception exception) {
                // ignored
              }
            }
          } else if (data.getSkipType() == 5) {
            // topic
            openTopic(data.getSkipUri());
          }
        }
      }).addBannerLifecycleObserver(lifeCycle);

    } else {
      banner.setVisibility(View.GONE);
    }

    if(dynamicInfo != null && CollectionUtils.isNotEmpty(dynamicInfo.getTopics())){
      titleView.setVisibility(View.VISIBLE);
      topicView.setVisibility(View.VISIBLE);
    } else {
      titleView.setVisibility(View.GONE);
      topicView.setVisibility(View.GONE);
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Does nothing while topicAdapter is unset or its data is empty.
    if (topicAdapter != null && CollectionUtils.isNotEmpty(topicAdapter.getData())) {
      DynamicTopicInfo dynamicTopicInfo = topicAdapter.getData().get(position);
      DynamicTopicDetailActivity.Launcher.start(getContext(), dynamicTopicInfo.getId(), dynamicTopicInfo.getTitle());
    }
  }

}
