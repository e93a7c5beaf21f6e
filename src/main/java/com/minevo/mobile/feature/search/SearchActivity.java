/*
 * Search screen that looks up rooms and users by keyword and keeps a history of up to ten past
 * keywords. Input comes from the search button, the keyboard's search action or a tapped history
 * tag, and all of it goes through search(). search() checks the keyword before performSearch()
 * saves it, prepares the adapter and asks HomePresenter for results. Results come back through
 * showHomeRooms or showNoData. History is a SafeJson whose keys are the keywords, stored as one
 * string under "search_history" in MmkvStore and redrawn as tags after every change.
 */
package com.minevo.mobile.feature.search;

import com.blankj.utilcode.util.KeyboardUtils;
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

import app.storage.MmkvStore;
import app.storage.SafeJson;
import app.storage.StringUtils;
import app.ui.view.FollowersView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.HomeRoom;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.contract.presenter.HomePresenter;
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity;
import com.minevo.mobile.room.avroom.other.RoomLauncher;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.CollectionUtils;

/**
 * The annotation tells the MVP base class which presenter to create, and getMvpPresenter() returns
 * that instance.
 */
@CreatePresenter(HomePresenter.class)
public class SearchActivity extends BaseMvpActivity<FollowersView, HomePresenter> implements FollowersView {

    private SearchAdapter adapter;
    private View historyView;
    private TagFlowLayout tagLayout;
    private LayoutInflater inflater;
    private EditText searchEdit;
    /**
     * Keywords are held as keys with empty values, so a repeated keyword does not add a second
     * key.
     */
    private SafeJson history;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
        // initView must run first, because refreshHistoryTags uses historyView, tagLayout and
        // searchEdit, which initView assigns.
        loadHistory();
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        tagLayout = findViewById(R.id.flow_search);
        TextView tvSearch = findViewById(R.id.tv_search);
        ImageView ivBack = findViewById(R.id.iv_back);
        historyView = findViewById(R.id.ll_search_history_bg);
        View clearHistory = findViewById(R.id.iv_search_clear_history);
        searchEdit = findViewById(R.id.search_edit);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new SearchAdapter());

        ivBack.setOnClickListener(this::onBackClick2);
        tvSearch.setOnClickListener(this::onSearchClick);

        searchEdit.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchEdit.getText().toString());
                return true;
            }
            return false;
        });

        clearHistory.setOnClickListener(this::onClearHistoryClick);

        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // Clicks are ignored while the list is empty, for example while loading after
            // setNewData(null).
            if (this.adapter == null || !CollectionUtils.isNotEmpty(this.adapter.getData()))
                return;
            HomeRoom item = this.adapter.getData().get(position);
            if (item.isValid()) { // 房间
                RoomLauncher.enterRoomWithId(this, item.getUid(), item.getType(), false, item.getRoomId());
            } else { //个人头像
                UserInfoActivity.start(SearchActivity.this, item.getUid());
            }
        });

        // Until a search runs, the status area shows the prompt to enter a keyword.
        showNoDataMessage(getString(R.string.s_please_enter_the_keywords_you_want_to_search));
    }

    private void loadHistory() {
        // On a first launch the stored value defaults to an empty string, which becomes the
        // history passed to SafeJson.fromStrings.
        history = SafeJson.fromStrings((String) MmkvStore.getValue("search_history", ""));
        refreshHistoryTags();
    }

    private void clearHistory() {
        // The stored string and the in-memory history are both reset, then the tag area is redrawn
        // and hidden because it has no keys.
        MmkvStore.putValue("search_history", "");
        history = new SafeJson();
        refreshHistoryTags();
    }

    private void refreshHistoryTags() {
        List<String> hkeys = new ArrayList<>();
        Collections.addAll(hkeys, history.getKeyArray());
        if (hkeys.size() > 0) {
            // The key order is reversed for display. saveHistory drops the first key when full, so
            // the first key is the oldest and the newest keyword shows first.
            Collections.reverse(hkeys);
            historyView.setVisibility(View.VISIBLE);

            // The inflater field is reused by the tag adapter's getView for every tag.
            inflater = LayoutInflater.from(SearchActivity.this);

            tagLayout.setAdapter(new TagAdapter<String>(hkeys) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) inflater.inflate(R.layout.tv_flowlayout_menu_search, tagLayout, false);
                    tv.setText(o);
                    return tv;
                }
            });
            tagLayout.setOnTagClickListener((view, position, parent) -> {
                // A tapped tag fills the input, moves the cursor to the end and searches, which
                // also moves that keyword in the history through saveHistory.
                searchEdit.setText(hkeys.get(position));
                searchEdit.setSelection(searchEdit.getText().length());
                search(hkeys.get(position));
                return false;
            });
        } else {
            historyView.setVisibility(View.GONE);
        }
    }

    private void onClearHistoryClick(View view) {
        clearHistory();
    }

    private void onBackClick2(View view) {
        finish();
    }

    private void search(String keyword) {
        // An empty keyword clears the results and shows the prompt again instead of searching.
        if (StringUtils.isEmpty(keyword)) {
            adapter.setNewData(null);
            showNoDataMessage(getString(R.string.s_please_enter_the_keywords_you_want_to_search));
            return;
        }
        // Single-character keywords are refused with a toast; the results are left unchanged.
        if (keyword.length() < 2) {
            toast(R.string.s_if_the_keyword_is_greater_than_or_equal_to_two_digits);
            return;
        }

        if (keyword.length() == 2
                && (getString(R.string.todo26).equals(keyword)
                || getString(R.string.todo26).equals(keyword)
                || getString(R.string.todo26).equals(keyword))) {
            toast(R.string.s_cant_search_for_keywords_such_as_host);
            return;
        }
        performSearch(keyword);
    }

    private void performSearch(String keyword) {
        // The keyboard is hidden and the keyword saved before the request goes out. The list is
        // cleared and the loading state shown, then the adapter gets the keyword so the returned
        // rows are highlighted with it.
        KeyboardUtils.hideSoftInput(this);
        saveHistory(keyword);
        adapter.setNewData(null);
        showLoading();
        adapter.setKeyword(keyword);
        getMvpPresenter().searchMatchMakers(keyword);
    }

    private void saveHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) return;
        if (null == history) history = SafeJson.fromStrings((String) MmkvStore.getValue("search_history", ""));
        String[] keys = history.getKeyArray();
        // The cap keeps at most ten keys. For example, with 10 stored, keys[0] is removed, leaving
        // 9, and the new keyword makes 10 again.
        if (keys.length > 9) history.remove(keys[0]);
        history.putStringSafe(keyword, "");
        // The whole history is written back as one string after each search, so it survives
        // restarts.
        MmkvStore.putValue("search_history", history.toString());
        refreshHistoryTags();
    }

    private void onSearchClick(View view) {
        search(searchEdit.getText().toString());
    }

    @Override
    public void showNoData() {
        showNoDataMessage(getString(R.string.dearch_no_data));
    }

    @Override
    public void showHomeRooms(List<HomeRoom> rooms) {
        // The loading or status view is removed first so that the list or the no-data message
        // becomes visible.
        removeStatusFragment();
        if (CollectionUtils.isNotEmpty(rooms)) {
            adapter.setNewData(rooms);
        } else {
            showNoData();
        }
    }
}
