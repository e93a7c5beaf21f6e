/*
 * Dialog base whose show adds the fragment in its own transaction and registers it with
 * NoticeDialogManager. Its onDestroyView removes it from that manager.
 */
package com.minevo.mobile.room.dialog;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelridor.erban.libcommon.base.fragment.BaseDialogFragment;

public abstract class AbstractNoticeDialogFragment extends BaseDialogFragment<Object> {
    @Override
    public void onDestroyView() {
        NoticeDialogManager.getInstance().remove(this);
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.add(this, tag);
        // Commits even after the host state is saved, instead of throwing. The dialog is enqueued
        // only after the commit.
        fragmentTransaction.commitAllowingStateLoss();
        NoticeDialogManager.getInstance().enqueue(this);
    }
}
