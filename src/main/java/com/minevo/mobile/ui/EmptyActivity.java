/*
 * Starts a transparent activity from any Context that opens a room through RoomNavigator and
 * closes itself when touched or when a started activity returns a result. launch marks the intent
 * with TYPE 1 plus the room uid and room type, and onCreate opens the room only for that type.
 */
package com.minevo.mobile.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.pelridor.erban.libcommon.base.RoomDialogHelper;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.room.avroom.other.RoomNavigator;
import loading.LoadingHelper;

public class EmptyActivity extends BaseMvpActivity<IMvpBaseView, Object> implements IMvpBaseView {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context, such as an application context, start
     * this activity.
     */
    public static void launch(Context context, long uid, int roomType) {
        Intent intent = new Intent(context, EmptyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TYPE", 1);
        intent.putExtra("ROOM_TYPE", roomType);
        intent.putExtra("ROOM_UID", uid);
        context.startActivity(intent);
    }

    @Override
    protected boolean isLoginRequired(int needLogin) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_transparent);
        // Any touch on the transparent layout closes this activity
        findViewById(R.id.content_layout).setOnTouchListener((v, event) -> {
            finish();
            // Returning false leaves the touch unconsumed after finishing.
            return false;
        });
        // Missing extras default to 0, so starting the activity without launch only shows the
        // transparent layout and opens no room.
        int showType = getIntent().getIntExtra("TYPE", 0);
        int roomType = getIntent().getIntExtra("ROOM_TYPE", 0);
        long uid = getIntent().getLongExtra("ROOM_UID", 0);
        if (showType == 1) {
            RoomNavigator.openRoom(this, uid, roomType);
        }
    }

    /**
     * Finishes on any returned result, whatever the request code or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public void showLoading(View view) {
        LoadingHelper.showLoading(EmptyActivity.this, view);
    }

    @Override
    public void showSwitchRoomDialog(long roomUid, int roomType) {
        RoomDialogHelper.showSwitchRoomDialog(this, roomUid, roomType);
    }

}
