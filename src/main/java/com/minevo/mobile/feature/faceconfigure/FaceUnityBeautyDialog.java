/*
 * Bottom-sheet dialog with three tabs (beauty sliders, filter list, sticker list) that reads and
 * writes face-effect settings through FaceBeautySource. onCreate binds the views, wires tab and
 * check-box clicks, then runs initFaceunity before showDialog, because showDialog uses the filter
 * adapter created there. The beauty slider edits whichever check box is selected and stores its
 * value as a ratio, while filter and sticker taps save the config together with the list position.
 * Stickers come from DemoCache or, when that is empty, from a StickerFileManager fetch. The dialog
 * registers itself with StickerFileManager for change notices, saves the whole configuration on
 * dismiss and unregisters its callbacks on detach.
 */
package com.minevo.mobile.feature.faceconfigure;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.callback.DataCallBack;
import app.storage.NetworkUtils;
import app.storage.StringUtils;

import com.androidx.faceunity.entity.FaceunityFilterConfig;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.xchat_core.DemoCache;
import com.pelridor.xchat_core.bean.StickerInfo;
import com.pelridor.xchat_core.components.faceu.repo.FaceBeautySource;
import com.minevo.mobile.R;
import com.minevo.mobile.component.sticker.StickerFileManager;
import com.minevo.mobile.component.sticker.StickerListener;
import com.minevo.mobile.view.FaceuCheckBox;

import java.util.ArrayList;
import java.util.List;

public class FaceUnityBeautyDialog extends Dialog implements StickerListener {
    /**
     * Its ordinal is passed to selectTab in initFaceunity as the opening tab index: 0 beauty, 1
     * filter, 2 sticker.
     */
    private LiveRoomFaceunityType faceunityType;
    /**
     * View id of the selected beauty check box. While it is -1, slider moves only update the label
     * and nothing is saved.
     */
    private int mSelectedItemId = -1;

    /**
     * Without a type argument the dialog opens on the Beauty tab.
     */
    public FaceUnityBeautyDialog(Context context) {
        super(context, R.style.GiftBottomSheetDialog);
        faceunityType = LiveRoomFaceunityType.Beauty;
    }

    public FaceUnityBeautyDialog(Context context, LiveRoomFaceunityType type) {
        super(context, R.style.GiftBottomSheetDialog);
        this.faceunityType = type;
    }

    RecyclerView mFilterRecycleView;
    RecyclerView mStickerRecyclerView;
    Group mGroupBeauty;
    SeekBar mBeautySeekBar;

    TextView mBeautyBarValueTv;
    private FilterRecyclerAdapter mFilterRecyclerAdapter;
    private StickerRecyclerAdapter mStickerRecyclerAdapter;

    //标题
    List<TextView> mTitleList = new ArrayList<>();
    //标题的指示器
    List<TextView> mIVHiList = new ArrayList<>();
    //美颜所有的控件
    List<FaceuCheckBox> mCheckBoxList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_room_faceunity);
        mBeautySeekBar = (SeekBar) findViewById(R.id.beauty_seek_bar);
        mStickerRecyclerView = (RecyclerView) findViewById(R.id.sticker_recycler_view);
        mFilterRecycleView = (RecyclerView) findViewById(R.id.filter_recycle_view);
        mGroupBeauty = (Group) findViewById(R.id.group_beauty);
        mBeautyBarValueTv = (TextView) findViewById(R.id.beauty_bar_value_tv);
        FaceuCheckBox beautySkinFcb = (FaceuCheckBox) findViewById(R.id.beauty_skin_fcb);
        FaceuCheckBox beautyBuffingFcb = (FaceuCheckBox) findViewById(R.id.beauty_buffing_fcb);
        FaceuCheckBox beautyFaceLiftFcb = (FaceuCheckBox) findViewById(R.id.beauty_face_lift_fcb);
        FaceuCheckBox beautyBigEyesFcb = (FaceuCheckBox) findViewById(R.id.beauty_big_eyes_fcb);

        // Every box click goes through selectBeautyBox, which unchecks the other boxes and loads
        // the stored value into the slider.
        beautySkinFcb.setOnClickListener(v -> {
            selectBeautyBox(beautySkinFcb);
        });
        beautyBuffingFcb.setOnClickListener(v -> {
            selectBeautyBox(beautyBuffingFcb);
        });
        beautyFaceLiftFcb.setOnClickListener(v -> {
            selectBeautyBox(beautyFaceLiftFcb);
        });
        beautyBigEyesFcb.setOnClickListener(v -> {
            selectBeautyBox(beautyBigEyesFcb);
        });

        // Index 0 is the skin box, which showDialog selects when the dialog first opens.
        mCheckBoxList.add(beautySkinFcb);
        mCheckBoxList.add(beautyBuffingFcb);
        mCheckBoxList.add(beautyFaceLiftFcb);
        mCheckBoxList.add(beautyBigEyesFcb);


        TextView tvIHBeauty = (TextView) findViewById(R.id.tv_beauty_indicator);
        TextView tvHiFilter = (TextView) findViewById(R.id.tv_filter_indicator);
        TextView tvHInSticker = (TextView) findViewById(R.id.tv_sticker_indicator);

        tvIHBeauty.setOnClickListener(this::onTabClick);
        tvHiFilter.setOnClickListener(this::onTabClick);
        tvHInSticker.setOnClickListener(this::onTabClick);

        // The order of adds must match the tab indices used by onTabClick and selectTab. Indicator
        // i and title i both belong to tab i.
        mIVHiList.add(tvIHBeauty);
        mIVHiList.add(tvHiFilter);
        mIVHiList.add(tvHInSticker);

        TextView tvTitleBeauty = (TextView) findViewById(R.id.tv_beauty_title);
        TextView tvTitleFilter = (TextView) findViewById(R.id.tv_filter_title);
        TextView tvTitleSticker = (TextView) findViewById(R.id.tv_sticker_title);

        tvTitleBeauty.setOnClickListener(this::onTabClick);
        tvTitleFilter.setOnClickListener(this::onTabClick);
        tvTitleSticker.setOnClickListener(this::onTabClick);

        mTitleList.add(tvTitleBeauty);
        mTitleList.add(tvTitleFilter);
        mTitleList.add(tvTitleSticker);

        // Stretches the dialog to full width and pins it to the bottom of the screen.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        setCanceledOnTouchOutside(true);
        initFaceunity();
        showDialog();
        // Persists all edits made in the dialog once, when it closes, instead of saving on every
        // change.
        setOnDismissListener(dialog -> FaceBeautySource.INSTANCE.saveFaceUnityConfigure());

        // Makes onChanged receive sticker updates; onDetachedFromWindow clears this again.
        StickerFileManager.INSTANCE.setListener(this);
    }

    /**
     * 初始化美颜数据
     */
    private void initFaceunity() {
        mBeautySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows both user drags and programmatic setProgress calls.
                // Programmatic calls from selectBeautyBox return before saving, so loading a
                // stored value never writes it back.
                mBeautyBarValueTv.setText(progress + "%");
                if (!fromUser) {
                    return;
                }
                if (mSelectedItemId == -1) {
                    return;
                }
                // Progress becomes a ratio; for example progress 45 is saved as 0.45 for the
                // selected box.
                saveBeautyValue(mSelectedItemId, progress * 1f / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mFilterRecyclerAdapter = new FilterRecyclerAdapter(R.layout.item_beauty_filter);
        mFilterRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mFilterRecycleView.setAdapter(mFilterRecyclerAdapter);
        mFilterRecycleView.setItemAnimator(null);
        // Only items whose extra is a FaceunityFilterConfig are saved, together with their
        // position; other taps change nothing stored.
        mFilterRecyclerAdapter.setListener((view, filterItem, position) -> {
            if (filterItem.getExtra() != null && filterItem.getExtra() instanceof FaceunityFilterConfig) {
                FaceBeautySource.INSTANCE.saveFilterConfig((FaceunityFilterConfig) filterItem.getExtra(), position);
            }
        });
        mStickerRecyclerAdapter = new StickerRecyclerAdapter();
        mStickerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mStickerRecyclerView.setAdapter(mStickerRecyclerAdapter);
        mStickerRecyclerView.setItemAnimator(null);
        mStickerRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StickerInfo stickerInfo = mStickerRecyclerAdapter.getItem(position);
                if (stickerInfo == null) {
                    return;
                }
                // A sticker already on disk, or one with id -1, is applied at once without a
                // download, so its downloading flag is cleared.
                if (StringUtils.isNoneBlank(stickerInfo.getLocalFilePath()) || stickerInfo.getId() == -1) {
                    stickerInfo.setDownloading(false);
                    FaceBeautySource.INSTANCE.saveStickerConfig(stickerInfo, position);
                    mStickerRecyclerAdapter.setSelectedPosition(position);
                } else {
                    // With no URL the tap shows a toast and changes neither the selection nor the
                    // saved config.
                    if (StringUtils.isBlank(stickerInfo.getStickerUrl())) {
                        ToastUtils.showShort("This sticker effect is temporarily unavailable。");
                        return;
                    }
                    // Offline, the tapped item is highlighted, but no config is saved and no
                    // download is requested.
                    if (!NetworkUtils.isNetworkStrictlyAvailable(Utils.getApp())) {
                        ToastUtils.showShort("The current network is unstable, disconnected from the server, please check the network");
                        mStickerRecyclerAdapter.setSelectedPosition(position);
                        return;
                    }
                    // The downloading flag takes the result of requestSticker. The config and
                    // selection are stored right away, before any download finishes, and onChanged
                    // refreshes the list later.
                    stickerInfo.setDownloading(StickerFileManager.INSTANCE.requestSticker(stickerInfo));
                    FaceBeautySource.INSTANCE.saveStickerConfig(stickerInfo, position);
                    mStickerRecyclerAdapter.setSelectedPosition(position);
                }
            }
        });
        final List<StickerInfo> stickerList = DemoCache.readRoomStickerList();
        // With no cached list the adapter stays empty until the callback fires. Both paths run
        // resolveLocalStickers before the data is shown.
        if (stickerList.isEmpty()) {
            StickerFileManager.INSTANCE.setListCallback(new DataCallBack<List<StickerInfo>>() {
                @Override
                public void onSuccess(List<StickerInfo> stickers) {
                    StickerFileManager.resolveLocalStickers(stickers);
                    mStickerRecyclerAdapter.setNewData(stickers);
                }
            });
            // 本地没有缓存的贴纸列表时，先注册回调再拉取
            StickerFileManager.fetchStickerList();
        } else {
            StickerFileManager.resolveLocalStickers(stickerList);
            mStickerRecyclerAdapter.setNewData(stickerList);
        }
        selectTab(faceunityType.ordinal());
        // Restores the previously saved sticker highlight after the list data has been set.
        mStickerRecyclerAdapter.setSelectedPosition(FaceBeautySource.INSTANCE.readStickerPosition());
    }

    /**
     * Records the box id, checks only that box, and turns its stored ratio into a whole percent.
     * For example, 0.7 gives 70 and the label "70%". The cast truncates, so 0.999 gives 99, and an
     * unknown id gives 0.
     */
    void selectBeautyBox(FaceuCheckBox faceuCheckBox) {
        mSelectedItemId = faceuCheckBox.getId();
        for (FaceuCheckBox checkBox : mCheckBoxList) {
            checkBox.setCheck(mSelectedItemId == checkBox.getId());
        }
        double ratio;
        if (mSelectedItemId == R.id.beauty_skin_fcb) {
            ratio = FaceBeautySource.INSTANCE.readBeautyColorLevel();
        } else if (mSelectedItemId == R.id.beauty_buffing_fcb) {
            ratio = FaceBeautySource.INSTANCE.readBeautyBlurLevel();
        } else if (mSelectedItemId == R.id.beauty_face_lift_fcb) {
            ratio = FaceBeautySource.INSTANCE.readBeautyCheekThin();
        } else if (mSelectedItemId == R.id.beauty_big_eyes_fcb) {
            ratio = FaceBeautySource.INSTANCE.readBeautyEnlargeEye();
        } else {
            ratio = 0;
        }
        int progress = (int) (ratio * 100);
        mBeautyBarValueTv.setText(progress + "%");
        mBeautySeekBar.setProgress(progress);
    }

    /**
     * 保存美颜数值
     */
    private void saveBeautyValue(int id, float value) {
        // Values of 1000 or more are stored as 0; any other value passes through unchanged.
        value = value >= 1000 ? 0 : value;
        // An id that matches none of the four boxes saves nothing.
        switch (id) {
            case R.id.beauty_skin_fcb:
                FaceBeautySource.INSTANCE.saveBeautyColorLevel(value);
                break;
            case R.id.beauty_buffing_fcb:
                FaceBeautySource.INSTANCE.saveBeautyBlurLevel(value);
                break;
            case R.id.beauty_face_lift_fcb:
                FaceBeautySource.INSTANCE.saveBeautyCheekThin(value);
                break;
            case R.id.beauty_big_eyes_fcb:
                FaceBeautySource.INSTANCE.saveBeautyEnlargeEye(value);
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * The indicator and the title of the same tab map to the same index. Clicks from any other
     * view are ignored.
     */
    public void onTabClick(View view) {
        int position = -1;
        switch (view.getId()) {
            // 美颜
            case R.id.tv_beauty_indicator:
            case R.id.tv_beauty_title:
                position = 0;
                break;
            // 滤镜
            case R.id.tv_filter_indicator:
            case R.id.tv_filter_title:
                position = 1;
                break;
            // 贴纸
            case R.id.tv_sticker_indicator:
            case R.id.tv_sticker_title:
                position = 2;
                break;
            default:
                break;
        }
        if (position >= 0) {
            selectTab(position);
        }
    }

    /**
     * Hides all three panels first, so exactly one is shown afterwards. The selected title turns
     * white with its indicator visible, and the others turn grey with indicators INVISIBLE so they
     * keep their space. An index outside 0..2 leaves every panel hidden.
     */
    private void selectTab(int index) {
        mGroupBeauty.setVisibility(View.GONE);
        mFilterRecycleView.setVisibility(View.GONE);
        mStickerRecyclerView.setVisibility(View.GONE);
        for (int i = 0; i < mTitleList.size(); i++) {
            if (i == index) {
                mTitleList.get(i).setTextColor(getContext().getResources().getColor(R.color.white));
                mIVHiList.get(i).setVisibility(View.VISIBLE);
            } else {
                mIVHiList.get(i).setVisibility(View.INVISIBLE);
                mTitleList.get(i).setTextColor(Color.parseColor("#A19F9F"));
            }
        }
        switch (index) {
            case 0:
                mGroupBeauty.setVisibility(View.VISIBLE);
                break;
            case 1:
                mFilterRecycleView.setVisibility(View.VISIBLE);
                break;
            case 2:
                mStickerRecyclerView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        // Selecting the first box fills the slider and label with its stored value, so the beauty
        // tab never opens blank.
        selectBeautyBox(mCheckBoxList.get(0));
        mFilterRecyclerAdapter.selectPosition(FaceBeautySource.INSTANCE.readFilterPosition());
    }

    /**
     * The sticker list is refreshed only while the sticker tab is showing; when the tab is hidden,
     * the notice is ignored.
     */
    @Override
    public void onChanged() {
        if (mStickerRecyclerView.getVisibility() == View.VISIBLE) {
            mStickerRecyclerAdapter.refreshAll();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Clears both the list callback and the listener so StickerFileManager no longer calls
        // into this dialog once it has left the window.
        super.onDetachedFromWindow();
        StickerFileManager.INSTANCE.setListCallback(null);
        StickerFileManager.INSTANCE.setListener(null);
    }
}
