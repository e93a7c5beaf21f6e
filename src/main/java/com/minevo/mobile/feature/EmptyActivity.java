/*
 * Shows a transparent screen that closes on touch and can start room entry. start puts TYPE 1, the
 * room type and a uid into the intent. onCreate reads them back and, only when TYPE is 1, hands
 * the uid and room type to RoomLauncher.enterRoom. Touching the content or receiving any activity
 * result closes it.
 */
package com.minevo.mobile.feature;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.pelridor.erban.libcommon.base.IMvpBaseView;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.contract.EmptyPresenter;
import com.minevo.mobile.room.avroom.other.RoomLauncher;

public class EmptyActivity extends BaseMvpActivity<Object, EmptyPresenter> implements IMvpBaseView {

    /**
     * Returning false leaves the touch event unconsumed, but the activity still finishes on the
     * first event it sees.
     */
    private boolean onContentTouch(View view, MotionEvent event) {
        finish();
        return false;
    }

    /**
     * 进房
     *
     * @param context
     * @param uid
     * @param roomType
     */
    public static void start(Context context, long uid, int roomType) {
        Intent intent = new Intent(context, EmptyActivity.class);
        // Android requires this flag when the given context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TYPE", 1);
        intent.putExtra("ROOM_TYPE", roomType);
        intent.putExtra("ROOM_UID", uid);
        context.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result returned here, whatever its request or result code, closes this screen.
        finish();
    }

    @Override
    protected boolean initStatusBar(int color) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_transparent);
        findViewById(R.id.content_layout).setOnTouchListener(this::onContentTouch);
        // When the intent lacks these extras, TYPE defaults to 0, so no room is entered.
        final int type = getIntent().getIntExtra("TYPE", 0);
        int roomType = getIntent().getIntExtra("ROOM_TYPE", 0);
        long uid = getIntent().getLongExtra("ROOM_UID", 0);

        if (type == 1) {
            RoomLauncher.enterRoom(this, uid, roomType);
        }
    }

}
