/*
 * Chainable setup for a supporter cell: an id, a camp, a placeholder, a camp type, a Support and a
 * no-argument finish callback.
 */
package app.pk.model;

import com.pelridor.xchat_core.bean.Support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PkSupporterBuilder {

    PkSupporterBuilder id(Number... ids);

    PkSupporterBuilder setCamp(int value);

    PkSupporterBuilder setSupporterPlaceholderFirst(int value);

    PkSupporterBuilder setCampType(int value);

    PkSupporterBuilder setSupporter(Support supporter);

    PkSupporterBuilder setOnFinish(Function0<Unit> onFinish);

}
