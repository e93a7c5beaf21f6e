/*
 * Tells DiffUtil how two chat room member lists differ. Members are the same item when their
 * accounts are equal, and the same content when both account and nickname are equal. A null list
 * counts as empty.
 */
package com.minevo.mobile.room.avroom.other;

import androidx.recyclerview.widget.DiffUtil;

import com.pelridor.xchat_core.bean.IMChatRoomMember;

import java.util.List;
import java.util.Objects;

public class MemberDiffCallback extends DiffUtil.Callback {

    private List<IMChatRoomMember> oldMembers;
    private List<IMChatRoomMember> newMembers;

    public MemberDiffCallback(List<IMChatRoomMember> oldMembers, List<IMChatRoomMember> newMembers) {
        this.oldMembers = oldMembers;
        this.newMembers = newMembers;
    }

    @Override
    public int getOldListSize() {
        return oldMembers == null ? 0 : oldMembers.size();
    }

    @Override
    public int getNewListSize() {
        return newMembers == null ? 0 : newMembers.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil only asks for indices below the reported sizes, so a null list (size 0) is
        // never indexed here.
        final IMChatRoomMember oldMember = oldMembers.get(oldItemPosition);
        final IMChatRoomMember newMember = newMembers.get(newItemPosition);
        return Objects.equals(oldMember.getAccount(), newMember.getAccount());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final IMChatRoomMember oldMember = oldMembers.get(oldItemPosition);
        final IMChatRoomMember newMember = newMembers.get(newItemPosition);
        // A nickname change on the same account makes the row rebind. Changes to any other field
        // are not compared and will not refresh the row.
        return Objects.equals(oldMember.getAccount(), newMember.getAccount())
            && Objects.equals(oldMember.getNick(), newMember.getNick());
    }

}
