/*
 * Shows a medal leaderboard with a header for the current user's own standing. The presenter loads
 * the ranking when initiate runs or on pull-to-refresh, then calls onRankLoaded with a
 * MedalRankInfo. That object fills both the list and the header, or the presenter calls
 * stopRefresh to end the spinner. Tapping a row opens that user's profile, and the rule text opens
 * a reusable rules dialog.
 */
package com.minevo.mobile.ui.usermedal;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.CountryInfo;
import com.pelridor.xchat_core.model.MedalRankInfo;
import com.pelridor.xchat_core.model.RankMedalListBean;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.pelridor.xchat_core.utils.ImageLoadUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpFragment;
import com.minevo.mobile.ui.me.user.activity.UserInfoActivity;
import com.minevo.mobile.ui.widget.UserGenderView;
import com.minevo.mobile.view.LevelView;
import country.CountryInfoHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

@CreatePresenter(MedalRankPresenter.class)
public class MedalRankFragment extends BaseMvpFragment<MedalRankView, MedalRankPresenter>
        implements MedalRankView, View.OnClickListener {

    private RecyclerView rankList;
    private SwipeRefreshLayout refreshLayout;
    private ImageView rankingIcon;
    private ImageView avatarView;
    private ImageView countryIcon;
    private TextView rankText;
    private TextView nickText;
    private TextView scoreText;
    private UserGenderView genderView;
    private LevelView levelView;
    private MedalRuleDialog ruleDialog;

    private List<RankMedalListBean> rankData = new ArrayList<>();
    private MedalRankAdapter adapter;

    /**
     * Fills the header with the current user's nick, rank, worn medal, gender, birth, country
     * flag, score and avatar.
     */
    private void bindHeader(MedalRankInfo item) {
        nickText.setText(item.getNick());
        // A rank of zero or below is shown as "99+"; for example, rank 7 shows "7" and rank 0
        // shows "99+".
        if (item.getRank() > 0) {
            rankText.setText("" + item.getRank());
        } else {
            rankText.setText("99+");
        }
        rankText.setVisibility(View.VISIBLE);

        levelView.setMedal(item.getMyWear());
        genderView.setGender(item.getGender());
        genderView.setUserBirth(item.getBirth());
        // An empty country falls back to "SA"; the flag loads only when CountryInfoHelper finds an
        // entry for the id.
        String countryId = TextUtils.isEmpty(item.getCountry()) ? "SA" : item.getCountry();
        CountryInfo countryInfo = CountryInfoHelper.INSTANCE.getCountryInfo(countryId);
        if (countryInfo != null) {
            ImageLoadEngineKt.loadPicture(countryIcon, mContext, countryInfo.getCountryIcon(), 0, 0);
        }
        scoreText.setText("" + item.getMyScore());
        ImageLoadUtils.loadImage(mContext, item.getAvatar(), avatarView);
    }

    @Override
    public void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRankLoaded(MedalRankInfo myInfo) {
        refreshLayout.setRefreshing(false);
        // rankData is the list passed to the adapter's constructor, so it is refilled in place
        // rather than replaced.
        rankData.clear();
        rankData.addAll(myInfo.getList());
        adapter.notifyDataSetChanged();
        bindHeader(myInfo);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_medal_rank;
    }

    @Override
    public void onFindViews() {
        rankList = mView.findViewById(R.id.medal_rank_list);
        refreshLayout = mView.findViewById(R.id.swipe_refresh);
        rankingIcon = mView.findViewById(R.id.iv_ranking);
        // The ranking icon is always hidden in this screen.
        rankingIcon.setVisibility(View.GONE);
        avatarView = mView.findViewById(R.id.riv_head);
        countryIcon = mView.findViewById(R.id.iv_country);
        rankText = mView.findViewById(R.id.tv_ranking);
        nickText = mView.findViewById(R.id.nick_name_text_view);
        scoreText = mView.findViewById(R.id.tv_heart_num);
        genderView = mView.findViewById(R.id.user_gender_view);
        levelView = mView.findViewById(R.id.recycler_view);
        mView.findViewById(R.id.tv_medal_rule).setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rankList.setLayoutManager(layoutManager);
        // The adapter must exist before onSetListener runs, since a click listener is attached to
        // it there.
        adapter = new MedalRankAdapter(this, rankData);
        rankList.setAdapter(adapter);
    }

    @Override
    public void onSetListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMvpPresenter().loadMedalRank();
            }
        });
        adapter.setOnItemClickListener(new MedalRankAdapter.OnRankItemClickListener() {
            @Override
            public void onItemClick(@Nullable View parent, @Nullable RankMedalListBean bean) {
                // Opens the profile of the tapped row's user.
                UserInfoActivity.Companion.start(mContext, bean.getUid());
            }
        });
    }

    @Override
    public void initiate() {
        // Initial load; refreshes later call the same presenter method.
        getMvpPresenter().loadMedalRank();
    }

    @Override
    protected boolean needSetupStatusBar(int darkTextColorId) {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_medal_rule) {
            // The rule dialog is created on first tap, reused afterwards, and not shown again
            // while already visible.
            if (ruleDialog == null) {
                ruleDialog = new MedalRuleDialog(mContext);
            }
            if (!ruleDialog.isShowing()) {
                ruleDialog.show();
            }
        }
    }

    @Override
    public void showSwitchRoomDialog(long uid, int roomType) {
        // Delegates to RoomDialogHelper with this fragment as the host.
        RoomDialogHelper.showSwitchRoomDialog(this, uid, roomType);
    }
}
