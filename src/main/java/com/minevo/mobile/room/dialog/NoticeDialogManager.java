/*
 * Holds one process-wide manager that builds and shows notice dialog fragments and keeps a small
 * queue of them. getInstance creates the single instance lazily with double-checked locking on a
 * private lock, and the volatile field makes the finished object visible to other threads.
 * showNotice picks a fragment class from the message type, attaches the caller's button listener
 * and shows it on the activity's fragment manager. The queue holds at most two fragments. Once
 * clear has set it to null, enqueue, dequeue and remove do nothing on this instance.
 */
package com.minevo.mobile.room.dialog;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.erban.libcommon.base.fragment.BtnClickListener;
import com.pelridor.xchat_core.bean.IMChatRoomMember;
import com.pelridor.xchat_core.bean.VideoRoomMessage;

import java.util.concurrent.ConcurrentLinkedQueue;

public class NoticeDialogManager {
    private static volatile NoticeDialogManager instance;
    private ConcurrentLinkedQueue<AbstractNoticeDialogFragment> fragmentQueue;
    private static final Object lock = new Object();

    private NoticeDialogManager() {
        fragmentQueue = new ConcurrentLinkedQueue<>();
    }

    public static NoticeDialogManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new NoticeDialogManager();
                }
            }
        }
        return instance;
    }

    private void showFragment(AbstractNoticeDialogFragment f, FragmentActivity context) {
        if (f != null) {
            try {
                // The fragment's simple class name serves as its tag in the fragment manager.
                f.show(context.getSupportFragmentManager(), f.getClass().getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showNotice(FragmentActivity context, int type, VideoRoomMessage roomMessage, BtnClickListener<Object> btnClickListener) {
        AbstractNoticeDialogFragment fragment = null;
        // Type 50 chooses by the message's own type: 8 gives the exclusive up-mic dialog and
        // anything else gives the room invite. Type 49 always gives the exclusive dialog, and
        // every other type shows nothing.
        if (type == 50) {
            IMChatRoomMember motherMember = roomMessage.getMotherMember();
            if (roomMessage.getType() == 8) {
                fragment = ExclusiveUpMicroDialog.newInstance(motherMember);
            } else {
                fragment = InviteRoomDialog.newInstance(motherMember);
            }
        } else if (type == 49) {
            fragment = ExclusiveUpMicroDialog.newInstance(roomMessage.getMotherMember());
        }
        // Skips a fragment that is already attached, so the same instance is not shown twice.
        if (fragment != null && !fragment.isAdded()) {
            fragment.setOnBtnClickListener(btnClickListener);
            showFragment(fragment, context);
        }

    }


    /**
     * Keeps at most two notices queued; the oldest one is dismissed to make room.
     */
    public void enqueue(AbstractNoticeDialogFragment fragment) {
        if (fragmentQueue != null) {
            // With two entries queued, the head is polled and dismissed if it is attached, and the
            // call then recurses. The size is now one, so the new fragment is offered, which
            // leaves two entries: the newer old one and the new one.
            if (fragmentQueue.size() >= 2) {
                AbstractNoticeDialogFragment earliestFragment = dequeue();
                if (earliestFragment != null && earliestFragment.isAdded()) {
                    earliestFragment.dismiss();
                }
                enqueue(fragment);
            } else {
                fragmentQueue.offer(fragment);
            }
        }
    }

    public AbstractNoticeDialogFragment dequeue() {
        if (fragmentQueue != null) {
            return fragmentQueue.poll();
        }
        return null;
    }

    public void clear() {
        if (fragmentQueue != null) {
            fragmentQueue.clear();
            // The singleton outlives this call, so every later queue operation on it is ignored
            // because the queue is never recreated.
            fragmentQueue = null;
        }
    }

    public void remove(AbstractNoticeDialogFragment fragment) {
        // Removes one matching entry, compared with equals; a fragment that is absent leaves the
        // queue unchanged.
        if (fragmentQueue != null && !fragmentQueue.isEmpty()) {
            fragmentQueue.remove(fragment);
        }
    }
}
