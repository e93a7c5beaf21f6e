/*
 * Shows the medal ranking list with a header card for the current user's own entry, loaded through
 * MedalRankPresenter. initiate triggers the first load, and pull-to-refresh repeats it.
 * showMedalRank replaces the list contents, refreshes the adapter and fills the header, while
 * showEmpty only stops the refresh spinner. Tapping a row opens that user's profile, and the rule
 * button opens a reused rules dialog.
 */
package com.minevo.mobile.feature.usermedal;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.SizeConstKt;
import com.pelridor.xchat_core.bean.CountryInfo;
import com.pelridor.xchat_core.bean.MedalRankInfo;
import com.pelridor.xchat_core.bean.RankMedalListBean;
import com.pelridor.xchat_core.components.CountryService;
import com.pelridor.xchat_core.utils.ImageLoadEngineKt;
import com.minevo.mobile.R;
import com.minevo.mobile.base.fragment.BaseMvpFragment;
import com.minevo.mobile.contract.presenter.MedalRankPresenter;
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity;
import com.minevo.mobile.feature.widget.UserGenderView;
import com.minevo.mobile.view.LevelView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

@CreatePresenter(MedalRankPresenter.class)
public class MedalRankFragment extends BaseMvpFragment<MedalRankView, MedalRankPresenter> implements MedalRankView, View.OnClickListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private MedalRankAdapter adapter;
    private ImageView rankingIcon, headImage, countryIcon;
    private TextView rankText, nickText, heartNumText;
    private UserGenderView genderView;
    private LevelView levelView;

    /**
     * Passed to MedalRankAdapter at construction and refilled in place by showMedalRank; it is
     * never reassigned.
     */
    private List<RankMedalListBean> rankList = new ArrayList<>();
    private MedalRuleDialog ruleDialog;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_medal_rank;
    }

    @Override
    public void initiate() {
        getMvpPresenter().loadMedalRank();
    }

    @Override
    protected boolean needSetupStatusBar(int backgroundOnFullscreen) {
        return true;
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(R.id.medal_rank_list);
        refreshLayout = mView.findViewById(R.id.swipe_refresh);
        rankingIcon = mView.findViewById(R.id.iv_ranking);
        // The ranking icon stays hidden, and the rank is shown as text instead.
        rankingIcon.setVisibility(View.GONE);
        headImage = mView.findViewById(R.id.riv_head);
        countryIcon = mView.findViewById(R.id.iv_country);
        rankText = mView.findViewById(R.id.tv_ranking);
        nickText = mView.findViewById(R.id.nick_name_text_view);
        heartNumText = mView.findViewById(R.id.tv_heart_num);
        genderView = mView.findViewById(R.id.user_gender_view);
        levelView = mView.findViewById(R.id.recycler_view);
        View ruleBtn = mView.findViewById(R.id.tv_medal_rule);
        ruleBtn.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MedalRankAdapter(this, rankList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onSetListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMvpPresenter().loadMedalRank();
            }
        });
        adapter.setClickListener(new MedalRankAdapter.RankingListClickListener() {
            @Override
            public void onItemClick(@Nullable View itemView, @Nullable RankMedalListBean bean) {
                // Opens the profile for the tapped entry's uid.
                UserInfoActivity.Companion.start(mContext, bean.getUid());
            }
        });
    }

    @Override
    public void showEmpty() {
        // An empty result stops the spinner and keeps whatever list and header were shown before.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showMedalRank(MedalRankInfo info) {
        refreshLayout.setRefreshing(false);
        rankList.clear();
        // Rows are replaced wholesale before notifyDataSetChanged, and info.getList() must be
        // non-null for addAll to succeed.
        rankList.addAll(info.getList());
        adapter.notifyDataSetChanged();
        bindRankInfo(info);
    }

    private void bindRankInfo(MedalRankInfo info) {
        nickText.setText(info.getNick());
        // A positive rank is shown as is, so 7 shows "7"; a rank of 0 or below shows "99+".
        if (info.getRank() > 0) {
            rankText.setText("" + info.getRank());
        } else {
            rankText.setText("99+");
        }
        rankText.setVisibility(View.VISIBLE);
        genderView.setGender(info.getGender());
        genderView.setUserBirth(info.getBirth());
        // An empty country code falls back to "SA", and if no CountryInfo matches, the flag icon
        // is left unchanged.
        CountryInfo country = CountryService.INSTANCE.getCountryInfoByCode(
                TextUtils.isEmpty(info.getCountry()) ? "SA" : info.getCountry()
        );
        if (country != null) {
            ImageLoadEngineKt.loadPicture(countryIcon, mContext, country.getCountryIcon(), 0, 0);
        }

        // The empty-string prefix turns the numeric score into text, and the same is done for the
        // rank above.
        heartNumText.setText("" + info.getMyScore());

        // Loads the avatar at medium head-portrait size, with the circle avatar placeholder passed
        // in both drawable slots.
        ImageLoadEngineKt.loadPicture(
                headImage,
                mContext,
                info.getAvatar(),
                SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT(),
                SizeConstKt.getSIZE_MEDIUM_HEAD_PORTRAIT(),
                R.drawable.ic_user_circle_avatar_placeholder,
                R.drawable.ic_user_circle_avatar_placeholder,
                0,
                true
        );
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_medal_rule) {
            // The dialog is built on the first tap and reused, and show is skipped while it is
            // already visible.
            if (ruleDialog == null) {
                ruleDialog = new MedalRuleDialog(mContext);
            }
            if (!ruleDialog.isShowing()) {
                ruleDialog.show();
            }
        }
    }
}
