/*
 * Edits one profile text field, chosen by the "title" intent extra, which is matched against the
 * making_friends, s_1330_self and nick strings. init sets length limits and picks the visible
 * editor, and initData fills it from the presenter's current user. Saving returns the text as a
 * "content" or "contentNick" extra with RESULT_OK, or finishes without a result when nothing
 * changed. Every branch calls title.equals directly, so the launching intent must supply the
 * title.
 */
package com.minevo.mobile.ui.me.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.qualerix.androidx.widget.AppToolBar;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.user.bean.UserInfo;
import app.storage.StringUtils;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.ui.me.MinePresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.user.UserInfoView;

@CreatePresenter(MinePresenter.class)
public class ModifyInfoActivity extends BaseMvpActivity<UserInfoView, MinePresenter> implements UserInfoView {

    private EditText contentEdit;

    private EditText nickEdit;

    private AppToolBar toolbar;

    private CoordinatorLayout coordinatorLayout;

    private String title;

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        contentEdit = findViewById(R.id.et_content);
        nickEdit = findViewById(R.id.et_content_nick);
        coordinatorLayout = findViewById(R.id.layout_coordinator);
    }

    private void setupListeners() {
        back(toolbar);
        toolbar.setOnRightBtnClickListener((view) -> onSaveClick(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // bindViews must run first because the listeners, init and initData use the bound views;
        // init must precede initData, which reads the title that init stores.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_info);
        bindViews();
        setupListeners();
        init();
        initData();
    }

    //正则将包含换行符的空白字符串替换
    public static String removeLineBreaks(String str) {
        // Because \s also matches newlines, runs of blank lines go too: "ab \n\ncd" becomes
        // "abcd", while whitespace not followed by a newline stays.
        Pattern p = Pattern.compile("\\s*\n");
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    private void onSaveClick(View v) {
        // The text is returned untrimmed; trim() only tests for emptiness.
        String contentTrim = contentEdit.getText().toString();
        String nick = removeLineBreaks(nickEdit.getText().toString());
        if (title.equals(getString(R.string.making_friends))) {
            UserInfo userInfo = getMvpPresenter().getCurrentUserInfo();
            //是否进行了修改操作
            boolean modification = true;
            String userDesc = "";
            if (userInfo != null) {
                userDesc = userInfo.getUserDesc();
            }

            // A change means the field was cleared, newly filled, or replaced with different
            // non-blank text. Stored "hi" with input "" returns an empty content; input "hi"
            // finishes with no result; blank input over an empty description also counts as
            // unchanged.
            boolean makingFriendsNull = contentTrim.trim().isEmpty() && StringUtils.isNotEmpty(userDesc);
            boolean makingFriendsNotNull = !contentTrim.trim().isEmpty() && StringUtils.isEmpty(userDesc);
            boolean makingFriendsContentChange = !contentTrim.trim().isEmpty() && !contentTrim.equals(userDesc);

            if (!makingFriendsNull && !makingFriendsNotNull && !makingFriendsContentChange) {
                modification = false;
            }

            if (modification) {
                Intent intent = new Intent();
                intent.putExtra("content", contentTrim);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        } else if (title.equals(getString(R.string.s_1330_self))) {
            // Same change test, against the making-friends description that initData loads for
            // this title.
            UserInfo userInfo = getMvpPresenter().getCurrentUserInfo();
            //是否进行了修改操作
            boolean modification = true;
            String content = "";
            if(userInfo != null){
                content = userInfo.getMakingFriendsDesc();
            }
            boolean filletedNull = contentTrim.trim().isEmpty() && StringUtils.isNotEmpty(content);
            boolean makingFriendsNotNull = !contentTrim.trim().isEmpty() && StringUtils.isEmpty(content);
            boolean contentChange = !contentTrim.trim().isEmpty() && !contentTrim.equals(content);

            if (!filletedNull && !makingFriendsNotNull && !contentChange) {
                modification = false;
            }
            if (modification) {
                Intent intent = new Intent();
                intent.putExtra("content", contentTrim);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        } else if (!nick.trim().isEmpty() && title.equals(getString(R.string.nick))) {
            Intent intent = new Intent();
            intent.putExtra("contentNick", nick);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Snackbar.make(coordinatorLayout, getString(R.string.not_allow_empty), Snackbar.LENGTH_SHORT).P();
        }
    }

    private void init() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        // Making-friends text is capped at 60 characters; the nick title swaps in the separate
        // nick editor, capped at 15.
        if (title.equals(getString(R.string.making_friends))) {
            contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
        } else if (title.equals(getString(R.string.nick))) {
            nickEdit.setVisibility(View.VISIBLE);
            contentEdit.setVisibility(View.GONE);
            nickEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }
        setToolbarTitle(title);
    }
    private void initData() {
        // A null user leaves the editors empty; each title loads the same field that onSaveClick
        // later compares against.
        UserInfo userInfo = getMvpPresenter().getCurrentUserInfo();
        if (!StringUtil.isEmpty(title) && userInfo != null) {
            if (title.equals(getString(R.string.making_friends))) {
                contentEdit.setText(userInfo.getUserDesc());
            } else if (title.equals(getString(R.string.s_1330_self))) {
                contentEdit.setText(userInfo.getMakingFriendsDesc());
            } else if (title.equals(getString(R.string.nick))) {
                nickEdit.setText(userInfo.getNick());
            }
        }
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }
}
