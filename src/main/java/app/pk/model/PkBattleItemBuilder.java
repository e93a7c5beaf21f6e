/*
 * Chainable setup calls for a PK battle item: one or more ids, a gift, and a callback that takes
 * an Integer.
 */
package app.pk.model;

import com.pelridor.xchat_core.bean.GiftInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PkBattleItemBuilder {

    PkBattleItemBuilder id(Number... ids);

    PkBattleItemBuilder setGift(GiftInfo gift);

    PkBattleItemBuilder setItemCallback(Function1<? super Integer, Unit> itemCallback);

}
