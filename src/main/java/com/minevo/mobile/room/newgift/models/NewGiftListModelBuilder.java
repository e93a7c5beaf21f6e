/*
 * Fluent setter contract for NewGiftListWithHolderModel, covering the gift, click callback,
 * selection, gift type and VIP flag; ids combines several numbers into one model id.
 */
package com.minevo.mobile.room.newgift.models;

import com.minevo.mobile.room.newgift.model.NewGiftModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface NewGiftListModelBuilder {

  NewGiftListModelBuilder giftModel(NewGiftModel giftModel);

  NewGiftListModelBuilder clickListener(Function0<Unit> clickListener);

  NewGiftListModelBuilder selected(boolean selected);

  NewGiftListModelBuilder giftType(int giftType);

  NewGiftListModelBuilder meetVip(boolean meetVip);

  NewGiftListModelBuilder ids(Number... ids);
}
