/*
 * Lets a room admin or owner edit the room's topic title and notice. onCreate takes the current
 * room from AvRoomDataManager, prefills both fields from it, and hooks the toolbar's right title
 * to submitTopic. submitTopic checks the title and passes both texts to RoomTopicPresenter.
 */
package com.minevo.mobile.room.avroom.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.qualerix.androidx.widget.AppToolBar;
import com.pelridor.erban.libcommon.base.factory.CreatePresenter;
import com.pelridor.xchat_core.bean.RoomInfo;
import com.pelridor.xchat_core.components.AvRoomDataManager;
import com.minevo.mobile.R;
import com.minevo.mobile.base.activity.BaseMvpActivity;
import com.minevo.mobile.contract.presenter.RoomTopicPresenter;

import contract.RoomTopicView;

@CreatePresenter(RoomTopicPresenter.class)
public class RoomTopicActivity extends BaseMvpActivity<RoomTopicView, RoomTopicPresenter>
        implements RoomTopicView {

    AppToolBar toolbar;
    EditText titleEdit;
    EditText contentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A current room must exist here, because its notice and description are read without a
        // null check.
        RoomInfo roomInfo = AvRoomDataManager.get().getCurrentRoomInfo();
        setContentView(R.layout.room_topic_edit);
        toolbar = (AppToolBar) findViewById(R.id.toolbar);
        titleEdit = (EditText) findViewById(R.id.edt_topic_title);
        contentEdit = findViewById(R.id.edt_topic_content);

        String roomNotice = roomInfo.getRoomNotice();
        // An empty notice leaves the content field as the layout defines it.
        if (!TextUtils.isEmpty(roomNotice)) {
            contentEdit.setText(roomNotice);
        }

        back(toolbar);
        titleEdit.setText(roomInfo.getRoomDesc());
        // Submission is reached only through this toolbar click. The fields are read at click
        // time, so any edits made after opening are what get sent.
        toolbar.setOnRightTitleClickListener(this::submitTopic);
    }

    private void submitTopic() {
        String title = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();
        // An empty title is rejected with a toast, but content may be empty. Submission needs the
        // user to be admin or owner; anyone else's tap does nothing.
        if (TextUtils.isEmpty(title)) {
            toast(R.string.s_topic_cannot_be_empty);
        } else if (AvRoomDataManager.get().isRoomAdmin() || AvRoomDataManager.get().isRoomOwner()) {
            getLoadingDialog().showProgressDialog();
            getMvpPresenter().updateRoomTopic(title, content);
        }
    }

}
