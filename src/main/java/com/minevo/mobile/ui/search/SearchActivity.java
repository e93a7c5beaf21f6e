/*
 * Runs the search screen: a typed or tapped keyword is checked for length, saved to a history kept
 * in preferences, and sent to HomePresenter.loadHomeRooms, whose answer comes back through
 * onRoomsLoaded into SearchAdapter. The history lives in searchHistory, a SafeJson whose keys are
 * past keywords. It is written under the "search_history" preference on every change and redrawn
 * as tags by refreshHistoryView. Tapping a result row either enters a room or opens a profile. The
 * other FansUserView callbacks are handed to shared helper classes.
 */
package com.minevo.mobile.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import homeview.FansUserView;
import homeview.FollowedUserCallbacks;
import upload.UploadStatusHelper;
import util.CollectionUtils;
import loading.LoadingHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.home.FansUser;
import com.pelridor.xchat_core.home.FollowedUser;
import com.pelridor.xchat_core.home.HomeRoom;
import app.storage.SafeJson;
import com.pelridor.xchat_framework.util.util.PreferenceUtil;
import app.storage.StringUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.presenter.home.HomePresenter;
import com.minevo.mobile.room.avroom.other.RoomNavigator;
import com.minevo.mobile.ui.me.user.activity.UserInfoActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@CreatePresenter(HomePresenter.class)
public class SearchActivity extends BaseMvpActivity<FansUserView, HomePresenter>
        implements FansUserView {

    private EditText searchEdit;
    private SearchAdapter searchAdapter;
    private TagFlowLayout tagFlowLayout;
    private LayoutInflater mInflater;
    private View historyBg;
    /**
     * Past keywords are stored as keys with empty values; the field is null until
     * loadSearchHistory or saveSearchHistory parses the stored preference.
     */
    private SafeJson searchHistory;

    /**
     * Empty input is ignored. Each save writes the whole JSON back to preferences and then redraws
     * the tags, so the stored and shown history stay in step.
     */
    private void saveSearchHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // Loads the stored history lazily if it has not been parsed yet.
        if (searchHistory == null) {
            searchHistory = SafeJson.parse((String) PreferenceUtil.get("search_history", ""));
        }
        String[] keywords = searchHistory.getKeyArray();
        // Holds the history to about ten entries. With 10 or more keys, the first key from
        // getKeyArray is removed before the new one is added, so 10 stays at 10.
        if (keywords.length > 9) {
            searchHistory.remove(keywords[0]);
        }
        searchHistory.putString(keyword, "");

        PreferenceUtil.put("search_history", searchHistory.toString());
        refreshHistoryView();
    }

    /**
     * Rebuilds the tag list from scratch on each call. The keys are reversed so that the last key
     * returned by getKeyArray is shown first; with no keys, the whole history block is hidden.
     */
    private void refreshHistoryView() {
        List<String> historyList = new ArrayList<>();
        Collections.addAll(historyList, searchHistory.getKeyArray());
        if (historyList.size() > 0) {
            Collections.reverse(historyList);
            historyBg.setVisibility(View.VISIBLE);
            // getView reads mInflater, so it is set before the adapter is attached.
            mInflater = LayoutInflater.from(this);
            TagAdapter tagAdapter = new TagAdapter<String>(historyList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv_flowlayout_menu_search,
                            tagFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            };

            tagFlowLayout.setAdapter(tagAdapter);
            // The lambda captures this same reversed list, so a tag's position maps to the keyword
            // drawn at that position.
            tagFlowLayout.setOnTagClickListener((view, position, parent)
                    -> onTagClick(historyList, view, position, parent));
        } else {
            historyBg.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters here. Old rows are cleared and the loading state is shown before the request.
     * The adapter keyword is also set first, so rows bound from the response are highlighted with
     * this keyword and not the previous one.
     */
    private void performSearch(String keyword) {
        hideIME();

        saveSearchHistory(keyword);

        searchAdapter.setNewData(null);
        startLoading();
        searchAdapter.setKeyword(keyword);
        getMvpPresenter().loadHomeRooms(keyword);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    /**
     * 校验并搜索
     *
     * @param key String
     */
    private void validateAndSearch(String key) {
        // There are three cases by length, counted on the text exactly as given. Empty text clears
        // the results and shows the prompt, and a single character shows a toast. Two characters
        // are compared with a string resource and refused on a match, while three or more search
        // directly. Example: "a" toasts, "ab" is checked, "abc" is searched.
        if (!StringUtils.isEmpty(key)) {
            if (key.length() >= 2) {
                // 处理2位非法关键字的敏感词
                if (key.length() == 2) {
                    if (getString(R.string.todo26).equals(key)
                            || getString(R.string.todo26).equals(key)
                            || getString(R.string.todo26).equals(key)) {
                        toast(R.string.s_cant_search_for_keywords_such_as_host);
                    } else {
                        performSearch(key);
                    }
                } else {
                    performSearch(key);
                }
            } else {
                toast(R.string.s_if_the_keyword_is_greater_than_or_equal_to_two_digits);
            }
        } else {
            searchAdapter.setNewData(null);
            showNoData(getString(R.string.s_please_enter_the_keywords_you_want_to_search));
        }
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        tagFlowLayout = findViewById(R.id.flow_search);
        TextView tvSearch = findViewById(R.id.tv_search);
        ImageView ivBack = findViewById(R.id.iv_back);
        historyBg = findViewById(R.id.ll_search_history_bg);
        View ivClear = findViewById(R.id.iv_search_clear_history);
        searchEdit = findViewById(R.id.search_edit);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter field is assigned here, before the item click listener below uses it.
        recyclerView.setAdapter(searchAdapter = new SearchAdapter());

        ivBack.setOnClickListener(this::onBackClick);
        tvSearch.setOnClickListener(this::onSearchClick);
        searchEdit.setOnEditorActionListener(this::onEditorAction);
        ivClear.setOnClickListener(this::onClearHistoryClick);

        searchAdapter.setOnItemClickListener(this::onResultItemClick);

        showNoData(getString(R.string.s_please_enter_the_keywords_you_want_to_search));
    }

    /**
     * Clears both the stored preference and the in-memory object, so the next save starts from no
     * keys and the history block hides.
     */
    private void clearSearchHistory() {
        PreferenceUtil.put("search_history", "");
        searchHistory = new SafeJson();
        refreshHistoryView();
    }

    private void loadSearchHistory() {
        searchHistory = SafeJson.parse((String) PreferenceUtil.get("search_history", ""));
        refreshHistoryView();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSearchClick(View v) {
        validateAndSearch(searchEdit.getText().toString());
    }

    /**
     * Only the keyboard search action is consumed by returning true; any other action returns
     * false so the editor keeps its default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            validateAndSearch(searchEdit.getText().toString());
            return true;
        }
        return false;
    }

    private void onClearHistoryClick(View v) {
        clearSearchHistory();
    }

    /**
     * position indexes getData directly, and the empty-data guard skips taps while the results are
     * cleared. A room that isValid is entered with its uid, type and room id; otherwise the user's
     * profile opens.
     */
    private void onResultItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (searchAdapter != null && CollectionUtils.isNotEmpty(searchAdapter.getData())) {
            HomeRoom info = searchAdapter.getData().get(position);
            if (info.isValid()) {
                RoomNavigator.enterRoom(this, info.getUid(), info.getType(), false, info.getRoomId());
            } else {
                UserInfoActivity.start(this, info.getUid());
            }
        }
    }

    /**
     * Puts the tapped keyword in the box with the cursor at its end, then runs the same validation
     * as a typed search, which also saves it to history again.
     */
    private boolean onTagClick(List<String> histories, View view, int position, FlowLayout parent) {
        searchEdit.setText(histories.get(position));
        searchEdit.setSelection(searchEdit.getText().length());
        validateAndSearch(histories.get(position));
        return false;
    }

    /**
     * Not tied to search results; it is forwarded with this activity to FollowedUserCallbacks,
     * like the other follow and fans callbacks below.
     */
    @Override
    public void onFollowedList(List followedList) {
        FollowedUserCallbacks.showFollowedList(this, followedList);
    }

    @Override
    public void onNoData() {
        showNoData(getString(R.string.dearch_no_data));
    }

    @Override
    public void onFansList(List fansUserList) {
        FollowedUserCallbacks.showFansList(this, fansUserList);
    }

    /**
     * hideStatus ends the loading state that performSearch started; a null or empty list shows the
     * no-data message instead of rows.
     */
    @Override
    public void onRoomsLoaded(List<HomeRoom> roomList) {
        hideStatus();

        if (CollectionUtils.isNotEmpty(roomList)) {
            searchAdapter.setNewData(roomList);
        } else {
            onNoData();
        }
    }

    @Override
    public void onFansSwitched(FansUser user, int followType) {
        FollowedUserCallbacks.switchFans(this, user, followType);
    }

    @Override
    public void onAttentionChanged(boolean success) {
        FollowedUserCallbacks.setAttentionChanged(this, success);
    }

    @Override
    public void setupUploadImageStatus(boolean success, String path) {
        UploadStatusHelper.showStatus(this, success, path);
    }

    @Override
    public void onGetPreparePowerResult(List prepareRule) {
        FollowedUserCallbacks.onPreparePowerResult(this, prepareRule);
    }

    @Override
    public void onFollowedChanged(FollowedUser user, int followType) {
        FollowedUserCallbacks.setFollowed(this, user, followType);
    }

    @Override
    public void showSwitchRoomDialog(long targetRoomId, int mode) {
        RoomDialogHelper.show(this, targetRoomId, mode);
    }

    @Override
    public void showLoading(View anchor) {
        LoadingHelper.show(this, anchor);
    }

    /**
     * initView must come before loadSearchHistory, because the history redraw uses views that
     * initView looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
        loadSearchHistory();
    }
}
