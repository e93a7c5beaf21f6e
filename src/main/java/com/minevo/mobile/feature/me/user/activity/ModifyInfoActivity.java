/*
 * Edits one text field of the current user's profile and returns the new value to the caller as an
 * activity result. The "title" intent extra picks the mode: making-friends text, the s_1330_self
 * text, or nickname. init sets the toolbar title, the input limits and which field is visible, and
 * initData fills the field from the presenter's login user info. saveInput runs from the toolbar's
 * right button and compares the input with that stored value before finishing.
 */
package com.minevo.mobile.feature.me.user.activity;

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
import com.pelridor.xchat_core.bean.UserInfo;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.feature.me.MinePresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.storage.StringUtils;

import app.user.UserInfoView;

@CreatePresenter(MinePresenter.class)
public class ModifyInfoActivity extends BaseMvpActivity<UserInfoView, MinePresenter>
        implements UserInfoView {

    private AppToolBar toolbar;
    /**
     * contentEdit serves the two description modes; nickEdit is made visible, and contentEdit
     * hidden, only in nick mode.
     */
    private EditText contentEdit, nickEdit;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Mode key read from the "title" extra in init, then compared against string resources in
     * init, initData and saveInput.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_info);
        // Order matters: the view fields must be bound before the toolbar and fields are set up,
        // and init must set title before initData reads it.
        bindViews();
        setupToolbar();
        init();
        initData();
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        contentEdit = findViewById(R.id.et_content);
        nickEdit = findViewById(R.id.et_content_nick);
        coordinatorLayout = findViewById(R.id.layout_coordinator);
    }

    private void setupToolbar() {
        back(toolbar);
        toolbar.setOnRightBtnClickListener(this::saveInput);
    }

    private void saveInput(View v) {
        final String input = contentEdit.getText().toString();

        String nickName = nickEdit.getText().toString();
        // Newlines are stripped from the nickname before it is checked or returned, so a nick
        // typed over several lines comes back joined.
        nickName = removeNewlines(nickName);
        if (title.equals(getString(R.string.making_friends))) {
            UserInfo userInfo = getMvpPresenter().getLoginUserInfo();
            String userDesc = "";
            if (userInfo != null) {
                userDesc = userInfo.getUserDesc();
            }
            boolean isNoEdit = false;//文本被清空了
            boolean isFirstEdit = false;//首次设置文本
            boolean isCheckEdit = false;//文本被修改了
            if (input.trim().isEmpty() && StringUtils.isNotEmpty(userDesc)) { //是否编辑过 文本框是不是清空了，原本用户有话题资料
                isNoEdit = true;
            }
            if (!input.trim().isEmpty() && StringUtils.isEmpty(userDesc)) {
                isFirstEdit = true;
            }
            if (!input.trim().isEmpty() && !input.equals(userDesc)) {
                isCheckEdit = true;
            }

            // Example with stored "hi": input "hi" sets no flag, so the screen closes without a
            // result; input "   " sets isNoEdit; input "hey" sets isCheckEdit.
            if (isNoEdit || isFirstEdit || isCheckEdit) {
                Intent intent = new Intent();
                // The raw, untrimmed input goes back under "content", so clearing a previously set
                // text also sends back the blank string.
                intent.putExtra("content", input);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        } else if (title.equals(getString(R.string.s_1330_self))) {
            // Same check as above, but against the making-friends description, which is the value
            // initData loads in this mode.
            UserInfo userInfo = getMvpPresenter().getLoginUserInfo();
            String userSeekDesc = "";
            if (userInfo != null) {
                userSeekDesc = userInfo.getMakingFriendsDesc();
            }
            boolean isNoEdit = false;//文本被清空了
            boolean isFirstEdit = false;//首次设置文本
            boolean isCheckEdit = false;//文本被修改了
            if (input.trim().isEmpty() && StringUtils.isNotEmpty(userSeekDesc)) { //是否编辑过 文本框是不是清空了，原本用户有话题资料
                isNoEdit = true;
            }
            if (!input.trim().isEmpty() && StringUtils.isEmpty(userSeekDesc)) {
                isFirstEdit = true;
            }
            if (!input.trim().isEmpty() && !input.equals(userSeekDesc)) {
                isCheckEdit = true;
            }

            if (isNoEdit || isFirstEdit || isCheckEdit) {
                Intent intent = new Intent();
                intent.putExtra("content", input);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        } else if (!(nickName.trim().isEmpty()) && title.equals(getString(R.string.nick))) {
            Intent intent = new Intent();
            intent.putExtra("contentNick", nickName);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Snackbar.make(coordinatorLayout, getString(R.string.not_allow_empty), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes every newline together with any whitespace right before it, so "ab  \ncd" becomes
     * "abcd". Because \s also matches newlines, "a \n\n b" loses " \n\n" and yields "a b".
     */
    public static String removeNewlines(String s) {
        String regEx = "\\s*\n";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(s);
        return matcher.replaceAll("");
    }

    private void init() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        if (title.equals(getString(R.string.making_friends))) {
            // Making-friends text is capped at 60 characters; the s_1330_self mode gets no length
            // filter here.
            contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
        } else if (title.equals(getString(R.string.nick))) {
            nickEdit.setVisibility(View.VISIBLE);
            contentEdit.setVisibility(View.GONE);
            // Nickname input is capped at 15 characters.
            nickEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }

        setToolbarTitle(title);
    }

    private void initData() {
        UserInfo userInfo = getMvpPresenter().getLoginUserInfo();

        // Fields start empty when there is no login user info. Each mode loads the same stored
        // value that saveInput later compares against.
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

    /**
     * Sets only the toolbar text; the title field that selects the mode stays unchanged.
     */
    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }
}
