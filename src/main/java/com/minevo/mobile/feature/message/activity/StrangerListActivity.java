/*
 * Shows one RecentContactFragment inside the fl_container slot, below a toolbar wired for back
 * navigation; start() launches it with no extras.
 */
package com.minevo.mobile.feature.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import app.ui.view.FriendView;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.contract.presenter.UserMsgPresenter;
import com.minevo.mobile.ui.message.fragment.RecentContactFragment;

@CreatePresenter(UserMsgPresenter.class)
public class StrangerListActivity extends BaseMvpActivity<FriendView, UserMsgPresenter>
        implements FriendView {

    private RecentContactFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stranger_list);
        back((AppToolBar) findViewById(R.id.toolbar));
        // The reference is kept so onDestroy can hand the same instance back to the fragment
        // manager. Filter type 2 lists the contacts who are not friends.
        fragment = RecentContactFragment.newInstance(2);
        // replace swaps out any fragment already in the container, and commit() is queued, so the
        // fragment attaches after onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate assigned the field;
        // commitAllowingStateLoss is used because state may already be saved by onDestroy, when a
        // plain commit() would throw IllegalStateException.
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, StrangerListActivity.class));
    }
}
