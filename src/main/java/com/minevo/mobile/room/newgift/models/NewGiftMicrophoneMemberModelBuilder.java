/*
 * Fluent setter contract for NewGiftMicrophoneMemberWithHolderModel, covering the mic member,
 * click callback, select-all type and select-all state, plus id setters where ids combines several
 * numbers into one id.
 */
package com.minevo.mobile.room.newgift.models;

import com.pelridor.xchat_core.bean.MicMemberInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface NewGiftMicrophoneMemberModelBuilder {

  NewGiftMicrophoneMemberModelBuilder id(CharSequence id);

  NewGiftMicrophoneMemberModelBuilder microphoneMemberModel(MicMemberInfo microphoneMemberModel);

  NewGiftMicrophoneMemberModelBuilder clickListener(Function0<Unit> clickListener);

  NewGiftMicrophoneMemberModelBuilder microphoneMemberSelectAllType(boolean microphoneMemberSelectAllType);

  NewGiftMicrophoneMemberModelBuilder selectAll(boolean selectAll);

  NewGiftMicrophoneMemberModelBuilder ids(Number... ids);
}
